package com.cyvalor.traffichelp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cyvalor.traffichelp.common.HttpConstant;
import com.zhouyou.http.EasyHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/** Base of the app's tests: the stub server runs in-process and the app's settings point at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0, new File("stubs/data"));
        }
        HttpConstant.BASE_URL = server.url();
        HttpConstant.OSS_ENDPOINT = server.url();
        EasyHttp.getInstance().setBaseUrl(server.url());
        // AndPermission checks on an AsyncTask
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    /** utilcode keeps the first application and its SharedPreferences; each test has a new application. */
    @After
    public void forgetApplication() throws Exception {
        Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field app = Utils.class.getDeclaredField("sApp");
        app.setAccessible(true);
        app.set(null, null);
    }

    /** Puts the stub server's record of a terminal back as stubs/data/records holds it. */
    protected static void restoreRecord(String terminal) throws Exception {
        server.setRecord(terminal, new String(Files.readAllBytes(Paths.get("stubs/data/records/" + terminal + ".json")), "UTF-8"));
    }

    /** Runs the main looper until the condition holds; answers come from other threads. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Calls a bridge handler the way the page does: by loading the bridge URL through the web view's client. */
    protected static void callBridge(WebView web, String handler, String data) throws Exception {
        String url = "jsbridge://call/" + handler + "?data=" + URLEncoder.encode(data, "UTF-8") + "&callbackId=1";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web view that AgentWeb put into the screen's fl_web. */
    protected static WebView webOf(Activity activity) {
        ViewGroup web = activity.findViewById(R.id.fl_web);
        return web.getChildCount() > 0 ? (WebView) web.getChildAt(0) : null;
    }

    protected static String lastJs(WebView web) {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** Text of the latest toast, also of utilcode's ToastUtils, which draws its own view. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
