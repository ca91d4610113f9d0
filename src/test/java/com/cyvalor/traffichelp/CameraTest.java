/*
 * Exercises the watermark camera end to end. The page calls startWaterCamera with a name, and
 * CustomCameraActivity takes a frame posted on EventBus as if it came from the preview. Two taps
 * on ok take the photo and then confirm it. The JPEG in the result goes back to the main screen,
 * which uploads it to the stub server and reports the URL through waterCameraResult. A second test
 * taps through without any frame.
 */
package com.cyvalor.traffichelp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.WebViewActivity;
import com.cyvalor.traffichelp.camera.BitmapEvent;
import com.cyvalor.traffichelp.camera.ClickUtils;
import com.cyvalor.traffichelp.camera.CustomCameraActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

/** The watermark camera: startWaterCamera, a capture from a preview frame, its upload and waterCameraResult. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest extends AppTest {

    /** ClickUtils keeps the last click across activities; the clock starts over in each test. */
    @Before
    public void forgetLastClick() throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // -1000 replaces whatever a previous test left, so the first tap here is not compared with
        // an earlier test's tap.
        last.set(null, -1000L);
    }

    /**
     * Runs the camera screen through one capture. The first tap relabels ok as confirm and shows
     * the no button, and the second tap confirms. The activity is destroyed before returning, and
     * its views stay readable.
     */
    private static CustomCameraActivity capture(Intent intent, Bitmap frame) {
        ActivityController<CustomCameraActivity> controller = Robolectric.buildActivity(CustomCameraActivity.class, intent).setup();
        CustomCameraActivity camera = controller.get();
        // Setup work posted to the main looper runs before the frame is posted.
        shadowOf(Looper.getMainLooper()).idle();
        if (frame != null) {
            // A null frame skips the post, leaving the screen with no frame to use.
            EventBus.getDefault().post(new BitmapEvent(frame));
        }
        TextView ok = camera.findViewById(R.id.ok);
        ok.performClick();
        assertEquals("确认", ok.getText().toString());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.no).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        ok.performClick();
        controller.destroy();
        return camera;
    }

    @Test
    public void photoIsReturnedUploadedAndGivenToThePage() throws Exception {
        SPUtils.getInstance().put("isAgreePrivacy", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WebViewActivity main = Robolectric.setupActivity(WebViewActivity.class);
        waitFor(() -> webOf(main) != null);
        WebView web = webOf(main);
        callBridge(web, "startWaterCamera", "{\"name\":\"张三\"}");
        IntentForResult start = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CustomCameraActivity.class.getName(), start.intent.getComponent().getClassName());
        assertEquals("张三", start.intent.getStringExtra("name"));

        Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        CustomCameraActivity camera = capture(start.intent, frame);
        // The name extra is drawn on the screen.
        assertEquals("张三", ((TextView) camera.findViewById(R.id.customCaneraName)).getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) camera.findViewById(R.id.layoutBg)).getDrawable()).getBitmap();
        // The shown picture is 30 wide, the frame's height, not the frame's width of 40.
        assertEquals(30, shown.getWidth());
        assertTrue(camera.isFinishing());
        Intent result = shadowOf(camera).getResultIntent();
        byte[] jpeg = result.getByteArrayExtra("imgfile");
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        View lay = camera.findViewById(R.id.screenshotLay);
        // The photo is as wide as screenshotLay, and a pixel at mid-width, row 10, is still
        // strongly red.
        assertEquals(lay.getWidth(), photo.getWidth());
        assertTrue(Color.red(photo.getPixel(photo.getWidth() / 2, 10)) > 200);

        // Handing the result to the main screen starts the upload; the page hears of it in
        // waterCameraResult, with errorDesc '-' and the uploaded URL.
        shadowOf(main).receiveResult(start.intent, Activity.RESULT_OK, result);
        waitFor(() -> String.valueOf(lastJs(web)).startsWith("javascript:waterCameraResult('"));
        // The JSON is the text between the first two single quotes of the script.
        JSONObject answer = new JSONObject(lastJs(web).split("'")[1]);
        assertEquals("-", answer.getString("errorDesc"));
        try (InputStream in = new URL(answer.getString("url")).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
    }

    @Test
    public void noFrameYetFails() {
        CustomCameraActivity camera = capture(new Intent(RuntimeEnvironment.getApplication(), CustomCameraActivity.class), null);
        // Without a frame, the confirm tap shows the upload-failed toast, and the screen stays
        // open with no result.
        assertEquals("上传照片失败，请重试！", toastText());
        assertFalse(camera.isFinishing());
        assertNull(shadowOf(camera).getResultIntent());
    }
}
