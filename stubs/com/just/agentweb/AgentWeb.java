/**
 * Stand-in for the AgentWeb library (not served): puts a WebView and a thin progress indicator into a
 * parent, chains middleware clients before the given clients, loads the url and handles back.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor, indicatorHeight;
        private WebView webView;
        private WebViewClient client = new WebViewClient();
        private WebChromeClient chrome = new WebChromeClient();
        private final List<MiddlewareWebClientBase> clients = new ArrayList<>();
        private final List<MiddlewareWebChromeBase> chromes = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Builder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeight = heightDp;
            return this;
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient chrome) {
            this.chrome = chrome;
            return this;
        }

        /**
         * The type is ignored in this stub, so no check is set up, whereas AgentWeb uses the
         * chosen security type to select the security checks it applies.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromes.add(middleware);
            return this;
        }

        public Builder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            clients.add(middleware);
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            parent.addView(view, params);
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setProgressTintList(ColorStateList.valueOf(indicatorColor != 0 ? indicatorColor : 0xFF1E88E5));
            float density = activity.getResources().getDisplayMetrics().density;
            parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ((indicatorHeight > 0 ? indicatorHeight : 3) * density)));
            // 进度条在中间件之后、调用方的 chrome 之前
            MiddlewareWebChromeBase indicator = new MiddlewareWebChromeBase() {
                @Override
                public void onProgressChanged(WebView v, int progress) {
                    bar.setProgress(progress);
                    bar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                    super.onProgressChanged(v, progress);
                }
            };
            indicator.next = chrome;
            WebChromeClient chromeHead = indicator;
            for (int i = chromes.size() - 1; i >= 0; i--) {
                chromes.get(i).next = chromeHead;
                chromeHead = chromes.get(i);
            }
            WebViewClient clientHead = client;
            for (int i = clients.size() - 1; i >= 0; i--) {
                clients.get(i).next = clientHead;
                clientHead = clients.get(i);
            }
            view.setWebViewClient(clientHead);
            view.setWebChromeClient(chromeHead);
            return new AgentWeb(view);
        }
    }
}
