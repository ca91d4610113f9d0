/** Stand-in for the AgentWeb library (not served): a WebChromeClient link that passes each call on to the next. */
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class MiddlewareWebChromeBase extends WebChromeClient {
    /**
     * Always a do-nothing client, so each call ends here: the file chooser calls do nothing, and
     * onShowFileChooser gives false. In AgentWeb, this link goes to the next client in the chain
     * it builds.
     */
    WebChromeClient next = new WebChromeClient();

    @Override
    public void onReceivedTitle(WebView view, String title) {
        next.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        next.onProgressChanged(view, newProgress);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        next.openFileChooser(uploadFile);
    }

    @Override
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        next.openFileChooser(valueCallback, acceptType);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        next.openFileChooser(uploadFile, acceptType, capture);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return next.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
