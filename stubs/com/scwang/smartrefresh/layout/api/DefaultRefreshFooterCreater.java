// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreater (com.scwang.smartrefresh.layout).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
