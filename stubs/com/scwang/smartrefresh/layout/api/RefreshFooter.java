// Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh.layout): the view shown
// below the content while it is pulled up and loading.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState state, boolean success);
}
