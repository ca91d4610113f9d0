/** Stand-in for the AgentWeb library (not served): its WebViewClient type. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
