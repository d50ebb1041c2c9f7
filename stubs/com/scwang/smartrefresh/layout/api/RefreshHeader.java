// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout): the view shown
// above the content while it is pulled down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    /** success is only meaningful for RefreshFinish. */
    void onStateChanged(RefreshLayout layout, RefreshState state, boolean success);
}
