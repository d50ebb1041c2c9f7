// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreater (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
