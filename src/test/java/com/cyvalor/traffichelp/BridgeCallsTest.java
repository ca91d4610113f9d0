/*
 * Drives the main screen's JS bridge handlers the way the page would and checks how the app
 * replies. Each test stores privacy consent, builds WebViewActivity and waits for the web view
 * that AgentWeb adds. It then calls handlers through callBridge and inspects the last evaluated
 * JavaScript, written files, broadcasts or EventBus posts. The test object is its own EventBus
 * subscriber: only the event test registers it, and it is unregistered after every test.
 */
package com.cyvalor.traffichelp;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.WebViewActivity;
import com.cyvalor.traffichelp.event.LoadUserLocationEvent;
import com.cyvalor.traffichelp.model.CancelInfoToApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Bridge calls on the main screen's page: save an image, location and cancel events, closing, goback. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BridgeCallsTest extends AppTest {
    private WebViewActivity main;
    private WebView web;
    /**
     * Filled by onEvent, in post order, while the test is registered.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void openMain() throws Exception {
        SPUtils.getInstance().put("isAgreePrivacy", true);
        main = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The web view is added later, so the main looper is pumped until fl_web has a child.
        waitFor(() -> webOf(main) != null);
        web = webOf(main);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * A parameter of type Object makes EventBus deliver every posted event type here.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Test
    public void saveImgToLocalSavesAJpegInTheCameraFolder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The folder must not exist yet; the handler is expected to write into it.
        assertTrue(camera.mkdirs());
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4×3 red PNG goes in as Base64; the checks below expect a JPEG of the same width, so
        // the handler re-encodes it.
        callBridge(web, "saveImgToLocal", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));

        assertEquals("javascript:saveImgResult('{\"res\":\"1\"}')", lastJs(web));
        File[] saved = camera.listFiles();
        assertEquals(1, saved.length);
        // The file name is four digits, then five underscore-separated two-digit groups, then
        // .jpg.
        assertTrue(saved[0].getName().matches("\\d{4}(_\\d\\d){5}\\.jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        assertEquals(4, jpeg.outWidth);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved[0]).equals(i.getData())));

        // Base64 of bytes that are not an image gives res 0 instead of 1.
        callBridge(web, "saveImgToLocal", Base64.encodeToString("no image".getBytes(), Base64.DEFAULT));
        assertEquals("javascript:saveImgResult('{\"res\":\"0\"}')", lastJs(web));
    }

    @Test
    public void locationAndCancelArePostedOnTheEventBus() throws Exception {
        EventBus.getDefault().register(this);
        callBridge(web, "loadUserLocation", "");
        callBridge(web, "cancelInfoToApp", "");
        // Exactly two events arrive, location before cancel, in the order of the calls.
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof LoadUserLocationEvent);
        assertTrue(events.get(1) instanceof CancelInfoToApp);
    }

    @Test
    public void gobackAnswersSuccessAndPopNavBackCloses() throws Exception {
        callBridge(web, "goback", "");
        // The answer goes to JSBridge._callback with callbackId 1, the id that callBridge always
        // sends.
        assertEquals("JSBridge._callback('1', \"success\")", lastJs(web));
        callBridge(web, "popNavBack", "");
        assertTrue(main.isFinishing());
    }
}
