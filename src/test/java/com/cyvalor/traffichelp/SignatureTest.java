/*
 * Covers the signature screen from both sides. The main screen opens it through startSignUesrName,
 * and sign draws a zigzag stroke on the pad and taps commit; the result carries a PNG and the path
 * of a JPEG. Fed back to the main screen, the JPEG is uploaded, its URL goes to
 * signUserNameCompele, and the file is deleted once that script's callback fires. Strokes with too
 * few points or too small a span are rejected, and the pad is reset.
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
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.SignatureActivity;
import com.cyvalor.traffichelp.activity.WebViewActivity;
import com.cyvalor.traffichelp.view.SignaturePad;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Signing: the pad's rules, the result, its upload and the page's signUserNameCompele. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest extends AppTest {

    /**
     * points sets the number of touches, and size sets the stroke's span as a fraction of the pad:
     * x steps from 10 by w/points, and y alternates between 10 and 10 + h. With a 500×400 pad, 60
     * points and a size of 0.8, w is 400 and h is 320, so x ends near 403 and y swings 10, 330,
     * 10.
     */
    private static SignaturePad sign(SignatureActivity activity, int points, float size) {
        shadowOf(Looper.getMainLooper()).idle();
        SignaturePad pad = activity.findViewById(R.id.signature_pad);
        float w = pad.getWidth() * size, h = pad.getHeight() * size;
        for (int i = 0; i < points; i++) {
            // The first event is DOWN, the last UP and the rest MOVE; a single point gives only
            // DOWN.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < points - 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i, action, 10 + w * i / points, 10 + h * (i % 2), 0));
        }
        activity.findViewById(R.id.tv_commitSignature).performClick();
        return pad;
    }

    @Test
    public void signatureIsReturnedUploadedAndDeleted() throws Exception {
        SPUtils.getInstance().put("isAgreePrivacy", true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WebViewActivity main = Robolectric.setupActivity(WebViewActivity.class);
        waitFor(() -> webOf(main) != null);
        WebView web = webOf(main);
        callBridge(web, "startSignUesrName", "{}");
        Intent start = shadowOf(main).getNextStartedActivityForResult().intent;

        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class, start).setup().get();
        sign(activity, 60, 0.8f);
        // An accepted signature hides the top notice and closes the screen with a result.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.signature_notice_top).getVisibility());
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        byte[] bytes = result.getByteArrayExtra("bitmap_byte");
        // Bytes 1 to 3 of a PNG header read PNG.
        assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(png.getWidth(), png.getHeight());
        assertEquals(Color.WHITE, png.getPixel(0, 0));
        File file = new File(result.getStringExtra("imgFilePath"));
        assertEquals(new File(main.getExternalFilesDir(null), "jiaotongbang/pic"), file.getParentFile());
        byte[] jpeg = Files.readAllBytes(file.toPath());
        // The file at imgFilePath begins with the JPEG marker 0xFFD8.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);

        shadowOf(main).receiveResult(start, Activity.RESULT_OK, result);
        waitFor(() -> String.valueOf(lastJs(web)).startsWith("javascript:signUserNameCompele('"));
        String url = lastJs(web).split("'")[1];
        assertTrue(url.startsWith(server.url()));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
        // Answering the evaluated script's callback is what deletes the local JPEG.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertFalse(file.exists());
    }

    @Test
    public void tooFewPointsOrTooSmallResetThePad() {
        SignatureActivity activity = Robolectric.setupActivity(SignatureActivity.class);
        // 49 points at 0.8 and 60 points at 0.1 are both refused. The same screen is reused, and
        // ShadowToast.reset keeps each round's toast check to its own toast.
        for (float[] bad : new float[][] {{49, 0.8f}, {60, 0.1f}}) {
            ShadowToast.reset();
            SignaturePad pad = sign(activity, (int) bad[0], bad[1]);
            assertTrue(pad.isEmpty());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.signature_notice_top).getVisibility());
            // The refusal toast uses the app's own layout, toast_layout_root.
            assertEquals(R.id.toast_layout_root, ShadowToast.getLatestToast().getView().getId());
            assertFalse(activity.isFinishing());
            assertNull(shadowOf(activity).getResultIntent());
        }
    }
}
