/**
 * Stand-in for the JsBridge library (not served). Own protocol: the page loads
 * jsbridge://call/<handlerName>?data=<URL-encoded data>&callbackId=<id>; the answer comes back as
 * JSBridge._callback('<id>', <data as a JSON string>) through evaluateJavascript.
 */
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Unlike JsBridge's own BridgeWebViewClient, which injects its bridge script when a page finishes
 * loading, this stub overrides no page-load call and injects no script.
 */
public class BridgeWebViewClient extends WebViewClient {
    private static final String PREFIX = "jsbridge://call/";
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || !url.startsWith(PREFIX)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // A URL with an empty handler name gives no last path segment, so no handler is found and
        // nothing runs, whereas JsBridge hands a call with no handler name to its default handler.
        BridgeHandler handler = webView.handlers.get(uri.getLastPathSegment());
        if (handler != null) {
            String callbackId = uri.getQueryParameter("callbackId");
            handler.handler(uri.getQueryParameter("data"), data -> webView.evaluateJavascript(
                    "JSBridge._callback('" + callbackId + "', " + JSONObject.quote(data) + ")", null));
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
