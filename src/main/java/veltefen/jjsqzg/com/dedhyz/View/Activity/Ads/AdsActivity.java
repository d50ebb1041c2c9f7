/*
 * A full-screen web page. onCreate binds the views, and initView then reads the url and title
 * extras, configures the WebView and starts loading. A WebViewClient shows the loading view when a
 * page starts, hides it when the page finishes, and fills an empty title from the page's own
 * title. The back key steps through the page history before leaving, while the top-bar back button
 * closes the screen at once.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Ads;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;

/**
 * Web page of an ad or a web message: loads the "url" extra and shows the "title" extra, if any,
 * in the top bar. Links stay inside this page.
 */
public class AdsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.ads_webView)
    WebView mAdsWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // Must follow setContentView, because the views it binds exist only after the layout has
        // been inflated.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A null or empty title leaves the top bar blank, which later lets onPageFinished put the
        // page's title there.
        if (TextUtil.isNotEmpty(title)) mTopTitle.setText(title);
        WebSettings webSettings = mAdsWebView.getSettings();
        // JavaScript and DOM storage are on for pages that rely on scripts and localStorage; wide
        // viewport with overview mode scales a wide page to fit the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        mAdsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView and returns true, so no other app is opened
                // for it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every page start, including link clicks, so the loading view returns for
                // each new page.
                showLoadView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadView();
                // Without a given title the page's own title is shown.
                if (TextUtil.isEmpty(mTopTitle.getText().toString()) && view.getTitle() != null) {
                    mTopTitle.setText(view.getTitle());
                }
            }
        });
        // With no url extra, nothing loads and the page stays blank.
        if (TextUtil.isNotEmpty(url)) mAdsWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, and the screen closes only from the first page.
        if (mAdsWebView.canGoBack()) {
            mAdsWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.top_prev)
    public void onPrevClicked() {
        // Closes immediately, skipping the page history that the hardware back key walks.
        finish();
    }
}
