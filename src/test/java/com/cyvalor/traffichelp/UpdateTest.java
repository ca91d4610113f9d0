/*
 * Robolectric tests of the update check that WebViewActivity runs against the local server. open
 * writes a TRAFFIC_ANDROID record for version 14 that points at a file on that server, stores
 * privacy consent, starts the activity and waits for the update dialog. tapUpdate mounts external
 * storage and grants read permission before pressing the dialog button, whose text the tests then
 * watch.
 */
package com.cyvalor.traffichelp;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** App update: version check, update dialog, APK download, signature check, update log. */
public class UpdateTest extends AppTest {
    private static final String APP = "TRAFFIC_ANDROID";

    /**
     * The server is shared, so the record written by open is put back after every test.
     */
    @After
    public void restoreRecord() throws Exception {
        restoreRecord(APP);
    }

    private static boolean requested(String path) {
        return server.requests().stream().anyMatch(r -> r.path.startsWith(path));
    }

    private Dialog open(String apk, boolean force) throws Exception {
        server.setRecord(APP, "{\"version\":\"14\",\"url\":\"{server}/" + apk
                + "\",\"description\":\"新功能\",\"forceUpdate\":" + force + "}");
        SPUtils.getInstance().put("isAgreePrivacy", true);
        Robolectric.setupActivity(WebViewActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private TextView tapUpdate(Dialog dialog) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        TextView btn = dialog.findViewById(R.id.btn);
        btn.performClick();
        return btn;
    }

    @Test
    public void dialogOnlyForANewerVersion() throws Exception {
        Dialog dialog = open("apk/app.apk", true);
        assertEquals("新功能", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("v14", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_n).getVisibility());
        assertEquals(R.drawable.btn_update_force, shadowOf(dialog.findViewById(R.id.btn).getBackground()).getCreatedFromResId());

        // With the record restored, a second activity's check must not add a dialog. The wait
        // finds its version request among those made since before, the sleep and looper idle let
        // any resulting dialog post, and the first dialog must still be the latest.
        restoreRecord();
        int before = server.requests().size();
        Robolectric.setupActivity(WebViewActivity.class);
        // Request.path holds the full URI with its query, so endsWith and startsWith can match
        // query parameters.
        waitFor(() -> server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.path.endsWith("terminal=" + APP)));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadedPackageNotSignedLikeTheAppIsRefused() throws Exception {
        Dialog dialog = open("apk/app.apk", false);
        TextView btn = tapUpdate(dialog);
        waitFor(() -> "下载失败".equals(btn.getText().toString()));
        // A package not signed like the app leaves is_install_apk set, shows the refusal toast,
        // disables the button, closes the dialog and removes the file.
        assertTrue(SPUtils.getInstance("app_update").getBoolean("is_install_apk"));
        assertEquals("安装包校验失败", toastText());
        assertFalse(btn.isEnabled());
        assertFalse(dialog.isShowing());
        assertTrue(requested("/apk/app.apk"));
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), BuildConfig.APPLICATION_ID + ".apk");
        assertFalse(apk.exists());
        // The prefix is matched against the full URI, so the log request must list terminal,
        // version and install in this order.
        waitFor(() -> requested("/traffic/traffic/version/public/update/log?terminal=" + APP + "&version=" + BuildConfig.VERSION_NAME + "&install=false"));
    }

    @Test
    public void failedDownloadSaysSo() throws Exception {
        Dialog dialog = open("apk/missing.apk", false);
        TextView btn = tapUpdate(dialog);
        waitFor(() -> "下载失败".equals(btn.getText().toString()));
        assertEquals("下载安装包失败", toastText());
        assertFalse(dialog.isShowing());
    }
}
