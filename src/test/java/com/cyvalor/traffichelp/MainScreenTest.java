/*
 * Starts the main screen with consent stored and checks what it sends and loads: the headers on
 * its H5 request, and the token kept from a response and sent after MainApp's set-up runs again.
 * It also checks the cookies and URL of the H5 load, the handler list given to the page once the
 * page finishes, and how tel: links depend on the phone permission. The stub server is shared
 * between tests, so its token is cleared after each one.
 */
package com.cyvalor.traffichelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.WebViewActivity;
import com.cyvalor.traffichelp.base.MainApp;
import com.cyvalor.traffichelp.common.LoginUser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import backend.StubServer;

/** The main screen after consent: HTTP set-up of MainApp, the H5 load, its method list and tel: links. */
public class MainScreenTest extends AppTest {

    @After
    public void noToken() {
        server.setToken(null);
    }

    private WebViewActivity startMain() throws Exception {
        SPUtils.getInstance().put("isAgreePrivacy", true);
        WebViewActivity main = Robolectric.setupActivity(WebViewActivity.class);
        waitFor(() -> webOf(main) != null);
        return main;
    }

    /**
     * Returns the latest recorded request whose path ends in terminal=TRAFFIC_ANDROID_H5; reduce
     * keeps the last one, and get fails if there is none.
     */
    private static StubServer.Request lastH5Request() {
        return server.requests().stream().filter(r -> r.path.endsWith("terminal=TRAFFIC_ANDROID_H5"))
                .reduce((a, b) -> b).get();
    }

    @Test
    public void commonHeadersAndTheGivenTokenAfterTheNextStart() throws Exception {
        server.setToken("tk-9");
        startMain();
        StubServer.Request first = lastH5Request();
        assertEquals("1.0.8", first.header("version"));
        // appname is sent percent-encoded.
        assertEquals("%E4%BA%A4%E9%80%9A%E5%B8%AE", first.header("appname"));
        // The first start has no stored token to send, yet it keeps the one the server handed out.
        assertNull(first.header("token"));
        assertEquals("tk-9", LoginUser.getInstance().getToken());

        // Running the application's onCreate again redoes the HTTP set-up, which now picks up the
        // stored token for the next start.
        RuntimeEnvironment.getApplication().onCreate();
        assertSame(RuntimeEnvironment.getApplication(), MainApp.getInstance());
        startMain();
        StubServer.Request next = lastH5Request();
        assertEquals("tk-9", next.header("token"));
        assertEquals("1.0.8", next.header("version"));
    }

    @Test
    public void loadsTheH5AddressWithCookiesAndMethodList() throws Exception {
        WebView web = webOf(startMain());
        String url = server.url() + "h5/index.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("from=app; navHeight=20; statuHeight=30; tabHeight=60; appScheme=jsyjxjy; token=",
                CookieManager.getInstance().getCookie(url));

        // Finishing the page makes the screen send getLocalMethodList with the 15 handler names in
        // this order.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("javascript:getLocalMethodList('{\"list\":[\"goback\",\"popNavBack\",\"openUrlWithWebVc\","
                + "\"openNewWebController\",\"loadNetWorkStatus\",\"setNetWorkStatus\",\"loadPickImgVc\","
                + "\"loadUserLocation\",\"startSignUesrName\",\"saveImgToLocal\",\"getContactInfo\","
                + "\"pauseLocalRecord\",\"resumeLocalRecord\",\"cancelInfoToApp\",\"startWaterCamera\"]}')",
                lastJs(web));
    }

    @Test
    public void telLinkDialsOnlyWithThePhonePermission() throws Exception {
        WebViewActivity main = startMain();
        WebView web = webOf(main);
        // A minimal main-frame request with a gesture, enough to pass a tel: link to the
        // request-based shouldOverrideUrlLoading.
        WebResourceRequest tel = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("tel:12122"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel);
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("拨打电话需要使用电话权限",
                ((TextView) tip.getContentView().findViewById(R.id.tv_content)).getText().toString());
        // Without CALL_PHONE, a popup explains that calling needs the phone permission, and
        // nothing is dialed.
        assertEquals(0, dials(main));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel);
        // Once the permission is granted, the same link starts exactly one dial.
        assertEquals(1, dials(main));
    }

    /** Dialer intents started so far; AndPermission starts its own screen from a thread of its own. */
    private static int dials(WebViewActivity main) {
        // Idling first lets callbacks posted to the main thread run.
        shadowOf(Looper.getMainLooper()).idle();
        int n = 0;
        // Drains every started intent and counts only ACTION_VIEW intents for tel:12122, so
        // permission screens don't count and the next call starts from zero.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            n += Intent.ACTION_VIEW.equals(i.getAction()) && "tel:12122".equals(i.getDataString()) ? 1 : 0;
        }
        return n;
    }
}
