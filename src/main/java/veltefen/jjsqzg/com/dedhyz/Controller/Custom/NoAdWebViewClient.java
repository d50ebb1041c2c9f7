/*
 * Limits a WebView to addresses matched by the legal_url string array. Each resource request is
 * checked against a regex built from that array. Matching URLs load normally, and all others get
 * an empty WebResourceResponse instead of content. Clicked links are loaded in the same WebView.
 */
package veltefen.jjsqzg.com.dedhyz.Controller.Custom;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import veltefen.jjsqzg.com.dedhyz.Controller.Sys.Application.SysApplication;
import veltefen.jjsqzg.com.dedhyz.Controller.Util.TextUtil;
import veltefen.jjsqzg.com.dedhyz.R;

import java.util.regex.Pattern;

public class NoAdWebViewClient extends WebViewClient {
    private static class ADFilterTool {
        /**
         * Returns true only when url is non-empty, a pattern exists and the whole URL matches it.
         * An empty url or an empty array gives false, so the request is blocked.
         */
        private static boolean isLeagalUrl(String url) {
            boolean isAd = false;
            if (!TextUtils.isEmpty(url)) {
                String PATTERN = getPatternStr();
                if (TextUtil.isNotEmpty(PATTERN) && Pattern.matches(PATTERN, url)) {
                    isAd = true;
                }
            }
            return isAd;
        }

        /**
         * The pattern is rebuilt from resources on every call, and entries are inserted as regex
         * fragments as they stand. For example, entries a.com and b.cn give
         * ^(https|http)://.*(a.com|b.cn).* once the trailing | is cut.
         */
        private static String getPatternStr() {
            String patternStr;
            String[] adUrls = SysApplication.applicationContext.getResources().getStringArray(R.array.legal_url);
            if (adUrls.length > 0) {
                StringBuffer sb = new StringBuffer();
                sb.append("^(https|http)://.*(");
                for (String adUrl : adUrls) {
                    if (adUrl != null && adUrl.length() > 0) {
                        sb.append(adUrl).append("|");
                    }
                }
                patternStr = sb.substring(0, sb.length() - 1) + ").*";
            } else {
                patternStr = null;
            }
            return patternStr;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        boolean isAd = ADFilterTool.isLeagalUrl(url);
        if (isAd) {
            return super.shouldInterceptRequest(view, url);
        } else {
            return new WebResourceResponse(null, null, null);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //此处无需跳转到外部浏览网页
        view.loadUrl(url);
        // Returning true tells the WebView that the host has handled this navigation itself.
        return true;
    }
}
