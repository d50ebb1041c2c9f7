/*
 * Shows one news page in a WebView and offers complaint, share and back actions. onCreate inflates
 * the layout through BaseActivity, binds views, then initView reads the id, title, content and
 * image extras, builds the page URL from the id, and configures and loads the WebView. The WebView
 * client keeps link navigation inside the view and toggles the base loading banner at each page
 * start and finish.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.Ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.socks.library.KLog;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.ShareUtils;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Complaint.ComplaintActivity;

public class NewsActivity extends BaseActivity {

    /**
     * Extra names a launching Intent must use; the id is needed to form the page URL, while title,
     * content and image only feed sharing.
     */
    public static String KEY_NEWS_ID = "KEY_NEWS_ID";
    public static String KEY_NEWS_TITLE = "KEY_NEWS_TITLE";
    public static String KEY_NEWS_CONTENT = "KEY_NEWS_CONTENT";
    public static String KEY_NEWS_IMG = "KEY_NEWS_IMG";
    @BindView(R.id.wv_detail_web)
    WebView mWvDetailWeb;
    @BindView(R.id.iv_detail_compalin)
    ImageView ivDetailCompalin;

    private String newsUrl;
    private String newsID;
    private String newsTitle;
    private String newsContent;
    private String newsImg;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, since the bound views and the base loading banner exist
        // only after this inflation.
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        newsID = getIntent().getStringExtra(KEY_NEWS_ID);
        newsTitle = getIntent().getStringExtra(KEY_NEWS_TITLE);
        newsContent = getIntent().getStringExtra(KEY_NEWS_CONTENT);
        // If the id extra is absent, getStringExtra returns null and concatenation yields a URL
        // ending in newsid=null.
        newsUrl = "http://api.community.example/PagesWy/CommunityActivityDetails.html?newsid=" + newsID;
        newsImg = getIntent().getStringExtra(KEY_NEWS_IMG);
        KLog.e(newsUrl);


        WebSettings webSettings = mWvDetailWeb.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // This call needs API 21, which is why this method and onCreate carry RequiresApi for
        // LOLLIPOP.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许混合模式  http和https混合
        webSettings.setJavaScriptEnabled(true);//设置webview可以和js交互

        mWvDetailWeb.loadUrl(newsUrl);

        mWvDetailWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //在当前WebView中打开，不交给系统浏览器
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, including redirects and links loaded in this view, shows the
                // banner; onPageFinished hides it again.
                showLoadView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadView();
            }
        });
    }

    @OnClick({R.id.iv_detail_compalin, R.id.top_prev, R.id.iv_detail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_compalin:
                Intent intent = new Intent(mContext, ComplaintActivity.class);
                // ComplaintActivity receives type 1 plus this news id; newsID may be null if the
                // extra was missing.
                intent.putExtra("type", 1);
                intent.putExtra("id", newsID);
                startActivity(intent);
                break;
            case R.id.top_prev:
                finish();
                break;
            case R.id.iv_detail_share:
                // Shares the same URL that was loaded, with the title, content and image taken
                // from the launching Intent.
                ShareUtils.showShareHtml(mContext, newsTitle, newsContent, newsUrl, newsImg);
                break;
        }
    }
}
