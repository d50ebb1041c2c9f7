/*
 * Displays a wallet usage explanation page in a WebView with JavaScript enabled. The request
 * dialog is shown while a page loads and hidden when it finishes. The back control closes the
 * screen, and onDestroy clears the WebView's history and destroys it.
 */
package veltefen.jjsqzg.com.dedhyz.View.Activity.User.List.Wallet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import veltefen.jjsqzg.com.dedhyz.Controller.Util.DialogFactory;
import veltefen.jjsqzg.com.dedhyz.R;
import veltefen.jjsqzg.com.dedhyz.View.Activity.Base.BaseActivity;


public class WalletExplainActivity extends BaseActivity {

    @BindView(R.id.top_prev)
    LinearLayout topPrev;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_action)
    TextView topAction;
    @BindView(R.id.vb_wallet_explain)
    WebView vbWalletExplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_explain);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        vbWalletExplain.loadUrl("http://payshop.api.example/wallet/walletUseInfo.html");
        vbWalletExplain.getSettings().setJavaScriptEnabled(true);
        // Every page start shows the dialog and every page finish hides it, so pages loaded by
        // redirects or links are covered too.
        vbWalletExplain.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                DialogFactory.showRequestDialog(mContext);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogFactory.hideRequestDialog();
            }
        });
    }

    @OnClick({R.id.top_prev, R.id.top_action})
    public void onViewClicked(View view) {
        // top_action is registered for clicks but falls to the default branch and does nothing.
        switch (view.getId()) {
            case R.id.top_prev:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the reset to null make sure clearHistory and destroy run only once.
        if (vbWalletExplain != null) {
            vbWalletExplain.clearHistory();
            vbWalletExplain.destroy();
            vbWalletExplain = null;
        }
    }
}
