/*
 * Hosts a single WebView page whose address comes either from the launching intent's "url" extra
 * or, when that is empty, from the integer "type" extra, which also picks the title text. onCreate
 * binds the views and reads both extras before initView configures the WebView, installs its
 * clients, resolves the URL and loads it. A request dialog is shown just before loading and is
 * hidden by the WebViewClient when the page finishes. JavaScript alerts are shown as the app's own
 * dialogs instead of the WebView's default ones.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Index.Style;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Common.Comm;
import veltefen.jjsqzg.com.dedhyz.Controller.Conf.Constants;
import veltefen.jjsqzg.com.dedhyz.Controller.UiView.UiAlertDialog;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.Logger;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.ToastUtils;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseFragmentActivity;

public class StyleActivity extends BaseFragmentActivity {


    @BindView(R.id.style_webView)
    WebView mStyleWebView;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    /**
     * Null until onCreate reads the "url" extra; a non-empty value skips the type switch in
     * initView entirely.
     */
    String webUrl = null;
    private int type;

    @BindView(R.id.rootView)
    RelativeLayout mRootView;
    private String communityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style);
        ButterKnife.bind(this);
        webUrl = getIntent().getStringExtra("url");
        // The fallback 998 matches none of the switch cases, so without a url extra no case
        // assigns webUrl.
        type = getIntent().getIntExtra("type", 998);
        initView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "DefaultLocale"})
    private void initView() {
        // Below API 19 image loading starts off and is switched on in onPageFinished, so text can
        // render before images are fetched; from 19 on, images load with the page.
        if (Build.VERSION.SDK_INT >= 19) {
            mStyleWebView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mStyleWebView.getSettings().setLoadsImagesAutomatically(false);
        }
        WebSettings webSettings = mStyleWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//js交互
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);//启用DOM存储
        webSettings.setAppCacheEnabled(true);//启用或禁用应用程序缓存
        webSettings.setDatabaseEnabled(true);//启用或禁用数据库
        webSettings.setUseWideViewPort(true);//将图片调整到适合wenview
        webSettings.setLoadWithOverviewMode(true);//设置webview加载的页面的模式。 true为任意比例缩放的大视图模式（即wide viewport）
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mStyleWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                Comm.AlertTip(mContext, message, new UiAlertDialog.UiAlertDialogLinster() {
                    @Override
                    public void Click(int type) {
                        if (type == UiAlertDialog.ALERT_OK) result.confirm();
                    }
                });
                return true;
            }
        });
        mStyleWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only flips the setting when it is off, which is the pre-19 path set up at the
                // top of initView.
                if (!mStyleWebView.getSettings().getLoadsImagesAutomatically()) {
                    mStyleWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                // Pairs with showRequestDialog just before loadUrl, so the dialog covers the whole
                // page load.
                DialogFactory.hideRequestDialog();
            }
        });
        if (TextUtil.isEmpty(webUrl)) {
            switch (type) {
                case 0:
                    mTopTitle.setText("物业风采");
                    // Prefers the currently selected community and falls back to the logged-in
                    // user's community; if neither is set, webUrl stays empty.
                    if (Constants.community != null) {
                        webUrl = "http://property.api.example/PagesWy/CommpanyInfo.html?CommunityID=" + Constants.community.getCommunityID();
                    } else if (Constants.userInfo != null && Constants.userInfo.getCommunity() != null) {
                        webUrl = "http://property.api.example/PagesWy/CommpanyInfo.html?CommunityID=" + Constants.userInfo.getCommunity().getCommunityID();
                    }
                    break;
                case 1:
                    mTopTitle.setText("我要加盟");
                    webUrl = "http://property.api.example/JiaMeng.aspx?userid=" + Constants.userInfo.getMemberID();
                    break;
                case 2:
                    // Uses the user's house community when the selected community has no ID; the
                    // house ID is turned into a string by concatenation.
                    if (Constants.community.getCommunityID() == null && Constants.userInfo.getHouseInfo() != null) {
                        communityId = Constants.userInfo.getHouseInfo().getCommunityID() + "";
                    } else {
                        communityId = Constants.community.getCommunityID();
                    }
                    // %d means getMemberID yields an integer type, and activeid is always 0. For
                    // example, member 42 and community "7" give
                    // ...userid=42&communityid=7&activeid=0.
                    webUrl = String.format("http://property.api.example/Activity_OpenLock.aspx?userid=%d&communityid=%s&activeid=%s", Constants.userInfo.getMemberID(), communityId, 0);
                    mTopTitle.setText("智能开锁");
                    break;
                case -1:
                    mTopTitle.setText("关于我们");
                    webUrl = "http://property.api.example/PagesWy/about_us.html";
                    break;
                case 3:
                    mTopTitle.setText("活动详情");
                    if (Constants.community.getCommunityID() == null && Constants.userInfo.getHouseInfo() != null) {
                        communityId = Constants.userInfo.getHouseInfo().getCommunityID() + "";
                    } else {
                        communityId = Constants.community.getCommunityID();
                    }
                    // Leaves initView with a toast before the dialog is shown, so no page is
                    // loaded for this case.
                    if (communityId == null) {
                        ToastUtils.notify("请重新选择社区");
                        return;
                    }
                    webUrl = String.format("http://property.api.example/Activity_LinLiZan.aspx?userid=%d&communityid=%s&activeid=%s", Constants.userInfo.getMemberID(), communityId, 0);
                    break;
            }
        }
        DialogFactory.showRequestDialog(mContext);
        Logger.i("webUrl", webUrl);
        mStyleWebView.loadUrl(webUrl);
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
