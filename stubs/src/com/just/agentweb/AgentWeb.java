// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): the builder chain the app calls, over a real android.webkit.WebView.
package com.just.agentweb;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {

    private final WebView mWebView;
    private final Map<String, Map<String, String>> mHeaders;

    private AgentWeb(WebView webView, Map<String, Map<String, String>> headers) {
        mWebView = webView;
        mHeaders = headers;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder();
    }

    public IAgentWebSettings getAgentWebSettings() {
        return new IAgentWebSettings() {
            @Override
            public WebSettings getWebSettings() {
                return mWebView.getSettings();
            }
        };
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
                mWebView.resumeTimers();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onDestroy() {
                if (mWebView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.destroy();
            }
        };
    }

    AgentWeb load(String url) {
        if (url == null) return this;
        Map<String, String> headers = mHeaders.get(url);
        if (headers != null) mWebView.loadUrl(url, headers);
        else mWebView.loadUrl(url);
        return this;
    }

    public static class AgentBuilder {
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(parent, lp));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder mCommon;

        IndicatorBuilder(CommonBuilder common) {
            mCommon = common;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            mCommon.mIndicatorColor = color;
            mCommon.mIndicatorHeightDp = heightDp;
            return mCommon;
        }

        public CommonBuilder closeIndicator() {
            return mCommon;
        }
    }

    public static class CommonBuilder {
        private final ViewGroup mParent;
        private final ViewGroup.LayoutParams mLayoutParams;
        private final Map<String, Map<String, String>> mHeaders = new HashMap<>();
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        int mIndicatorColor;
        int mIndicatorHeightDp;

        CommonBuilder(ViewGroup parent, ViewGroup.LayoutParams lp) {
            mParent = parent;
            mLayoutParams = lp;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public CommonBuilder additionalHttpHeader(String url, String name, String value) {
            Map<String, String> headers = mHeaders.get(url);
            if (headers == null) {
                headers = new HashMap<>();
                mHeaders.put(url, headers);
            }
            headers.put(name, value);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(mParent.getContext());
            WebView webView = new WebView(mParent.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            WebChromeClient chrome = mWebChromeClient != null ? mWebChromeClient : new WebChromeClient();
            if (mIndicatorHeightDp > 0) {
                ProgressBar bar = new ProgressBar(mParent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setProgressDrawable(new ColorDrawable(mIndicatorColor));
                float density = mParent.getResources().getDisplayMetrics().density;
                frame.addView(bar, new FrameLayout.LayoutParams(-1, (int) (mIndicatorHeightDp * density + 0.5f)));
                chrome.mIndicator = bar;
            }
            webView.setWebViewClient(mWebViewClient != null ? mWebViewClient : new WebViewClient());
            webView.setWebChromeClient(chrome);
            mParent.addView(frame, mLayoutParams);
            return new PreAgentWeb(new AgentWeb(webView, mHeaders));
        }
    }
}
