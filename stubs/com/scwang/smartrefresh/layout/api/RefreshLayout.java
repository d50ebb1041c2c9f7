// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout): the calls the app
// makes on a refresh layout handed to its listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);
}
