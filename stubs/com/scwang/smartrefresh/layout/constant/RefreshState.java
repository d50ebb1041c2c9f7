// Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout): what the layout is doing.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
