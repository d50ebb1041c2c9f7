/*
 * Shows the page whose address arrives as the "url" intent extra, in a WebView with JavaScript,
 * zoom, geolocation, file access and DOM storage turned on. While each page loads, the base
 * activity's loading view is shown and then hidden. The top bar's back control closes the
 * activity.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Shop.NaviWeb;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

public class NaviWebActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.navi_webView)
    WebView mNaviWebView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_web);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        initView();
    }

    /**
     * Suppresses the lint warning that comes with enabling JavaScript in a WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mTopTitle.setText("网页导航");
        WebSettings webSettings = mNaviWebView.getSettings();
        //设置Javascript是否可用
        webSettings.setJavaScriptEnabled(true);
        //是否允许缩放
        webSettings.setSupportZoom(true);
        //设置是否显示放大缩小按钮
        webSettings.setBuiltInZoomControls(true);
        //地理位置是否可用
        webSettings.setGeolocationEnabled(true);
        //设置是否允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        //设置DOM STORAGE是否可用
        webSettings.setDomStorageEnabled(true);

        // Any WebViewClient keeps link navigation inside this WebView rather than handing it to a
        // browser. This plain one is swapped for the callback client right after loadUrl.
        mNaviWebView.setWebViewClient(new WebViewClient());
        mNaviWebView.loadUrl(url);
        // onPageStarted and onPageFinished pair up to show and hide BaseActivity's loading view
        // for every page, including links followed inside the view.
        mNaviWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadView();
            }
        });
    }

    @OnClick(R.id.top_prev)
    public void onViewClicked() {
        finish();
    }
}
