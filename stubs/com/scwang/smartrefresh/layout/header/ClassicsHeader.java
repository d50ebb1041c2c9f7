// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout): a line of text
// that tells the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Shows only the state text, where the library's ClassicsHeader also draws an arrow or progress
 * icon and a last-update time.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        int h = (int) (60 * context.getResources().getDisplayMetrics().density);
        setMinHeight(h);
        setText("下拉可以刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState state, boolean success) {
        switch (state) {
            case ReleaseToRefresh:
                setText("释放立即刷新");
                break;
            case Refreshing:
                setText("正在刷新...");
                break;
            case RefreshFinish:
                setText(success ? "刷新完成" : "刷新失败");
                break;
            default:
                setText("下拉可以刷新");
        }
    }
}
