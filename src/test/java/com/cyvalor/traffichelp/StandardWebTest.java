/*
 * Robolectric tests that start StandardWebActivity on the local server's index.html and then act
 * as the page by hand. They call the WebView's chrome and view clients through its shadow, or
 * invoke native handlers through callBridge. They then check what the activity did: cookies, bar
 * title, scripts run, popups, dialogs, toasts, goBack calls and finishing.
 */
package com.cyvalor.traffichelp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.StandardWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The second web page that openUrlWithWebVc opens: load, title, back, share and getuser. */
public class StandardWebTest extends AppTest {

    /**
     * setup() runs the activity through create, start and resume, so the WebView exists and has
     * been told to load the url before any assertion; every test here passes hideShare true.
     */
    private StandardWebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StandardWebActivity.class)
                .putExtra("url", url).putExtra("hideShare", true);
        return Robolectric.buildActivity(StandardWebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsWithCookiesTitleAndMethodList() {
        String url = server.url() + "h5/index.html";
        StandardWebActivity page = open(url);
        WebView web = webOf(page);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The cookies must be set for this exact URL, in this order and with an empty token value,
        // so adding or renaming one breaks the expected string.
        assertEquals("from=app; navHeight=20; statuHeight=30; tabHeight=60; appScheme=jsyjxjy; token=",
                CookieManager.getInstance().getCookie(url));

        // Calling the chrome client directly stands in for the page reporting its title, which the
        // activity copies into bar_title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "首页");
        assertEquals("首页", ((TextView) page.findViewById(R.id.bar_title)).getText().toString());

        // Finishing the page makes the activity pass the handler names to getLocalMethodList; the
        // names are in a fixed order, so registering, removing or reordering a handler changes
        // this string.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("javascript:getLocalMethodList('{\"list\":[\"goback\",\"popNavBack\",\"pauseMusic\","
                + "\"replayerMusic\",\"shareInfoToApp\",\"getuser\",\"cancelInfoToApp\",\"startWaterCamera\"]}')",
                lastJs(web));
    }

    @Test
    public void cameraPermissionTipShowsInThePageWindow() throws Exception {
        StandardWebActivity page = open(server.url() + "h5/index.html");
        callBridge(webOf(page), "startWaterCamera", "{\"name\":\"巡检\"}");
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("隐患排查中需要使用相机权限",
                ((TextView) tip.getContentView().findViewById(R.id.tv_content)).getText().toString());
        // The popup must carry this activity's window token, which shows the tip was attached to
        // the page's own window.
        assertEquals(page.getWindow().getDecorView().getWindowToken(),
                ((WindowManager.LayoutParams) tip.getContentView().getRootView().getLayoutParams()).token);
    }

    @Test
    public void backGoesBackOnlyOnTheLoginPage() {
        StandardWebActivity page = open(server.url() + "h5/index.html");
        WebView web = webOf(page);
        // Under the title 登录, back calls goBack once and keeps the activity. Under 首页 the same
        // click finishes it although canGoBack still returns true, so the choice follows the
        // title, not the history.
        shadowOf(web).setCanGoBack(true);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "登录");
        assertEquals(View.INVISIBLE, page.findViewById(R.id.ivShare).getVisibility());
        page.findViewById(R.id.ib_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());

        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "首页");
        page.findViewById(R.id.ib_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void shareOpensTheBoardAndChecksWeChat() throws Exception {
        StandardWebActivity page = open(server.url() + "h5/index.html");
        WebView web = webOf(page);
        callBridge(web, "shareInfoToApp", "{\"title\":\"通知\",\"desc\":\"说明\",\"url\":\"http://a.example/n\",\"isNow\":true}");
        // The share call makes the share icon visible even though the page was opened with
        // hideShare.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivShare).getVisibility());
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new CharSequence[] {"微信", "微信朋友圈"}, board.getItems());
        // Picking the first item ends in the install-WeChat toast, as no WeChat client is
        // installed in the test environment.
        board.clickOnItem(0);
        assertEquals("请安装微信客户端", toastText());
    }

    @Test
    public void getuserAnswersOnlyWhenLoggedIn() throws Exception {
        WebView web = webOf(open(server.url() + "h5/index.html"));
        SPUtils.getInstance("user_json").put("token", "tk");
        callBridge(web, "getuser", "");
        // With only a token stored, this assertion just rules out the empty answer; once user_data
        // holds "{}", the answer to callback id '1' is exactly an empty string.
        assertNotEquals("JSBridge._callback('1', \"\")", lastJs(web));

        SPUtils.getInstance("user_json").put("user_data", "{}");
        callBridge(web, "getuser", "");
        assertEquals("JSBridge._callback('1', \"\")", lastJs(web));
    }
}
