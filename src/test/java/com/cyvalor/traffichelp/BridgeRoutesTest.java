/*
 * Checks how openUrlWithWebVc picks a screen and how the document screen fetches a file. The route
 * test calls the handler three times on one main screen and reads each started intent: an
 * onlinePreview URL goes to AttBrowsingActivity, a PDF to TbsActivity and any other page to
 * StandardWebActivity. The document tests start TbsActivity on a stub-server path and expect a
 * progress dialog saying the file is downloading. Once the download ends, they check the saved
 * copy and the toasts.
 */
package com.cyvalor.traffichelp;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.AttBrowsingActivity;
import com.cyvalor.traffichelp.activity.StandardWebActivity;
import com.cyvalor.traffichelp.activity.TbsActivity;
import com.cyvalor.traffichelp.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** openUrlWithWebVc's three routes, and the document screen downloading from the stub server. */
public class BridgeRoutesTest extends AppTest {

    /**
     * Each call takes the next started intent off the shadow's queue, so consecutive calls each
     * see their own intent; the result is null if nothing started.
     */
    private static Intent open(WebViewActivity main, String json) throws Exception {
        callBridge(webOf(main), "openUrlWithWebVc", json);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void openUrlWithWebVcRoutesByUrl() throws Exception {
        SPUtils.getInstance().put("isAgreePrivacy", true);
        WebViewActivity main = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        waitFor(() -> webOf(main) != null);

        // A URL with onlinePreview=1 and a title is expected to open the attachment viewer.
        String preview = server.url() + "h5/index.html?onlinePreview=1";
        Intent att = open(main, "{\"url\":\"" + preview + "\",\"title\":\"附件\"}");
        assertEquals(AttBrowsingActivity.class.getName(), att.getComponent().getClassName());
        // Started with that intent, the attachment screen shows the title in its bar and loads the
        // URL unchanged.
        AttBrowsingActivity screen = Robolectric.buildActivity(AttBrowsingActivity.class, att).setup().get();
        assertEquals("附件", ((TextView) screen.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(preview, shadowOf(webOf(screen)).getLastLoadedUrl());

        String pdf = server.url() + "docs/sample.pdf";
        // Read permission is granted before the PDF call; the document route is only checked with
        // that permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        Intent tbs = open(main, "{\"url\":\"" + pdf + "\"}");
        assertEquals(TbsActivity.class.getName(), tbs.getComponent().getClassName());
        assertEquals(pdf, tbs.getStringExtra("url"));

        Intent web = open(main, "{\"url\":\"" + server.url() + "h5/index.html\",\"hideShare\":true}");
        assertEquals(StandardWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "h5/index.html", web.getStringExtra("url"));
        // hideShare from the JSON arrives as a boolean extra.
        assertTrue(web.getBooleanExtra("hideShare", false));
    }

    /**
     * Mounts external storage and builds the document screen without starting it; callers choose
     * between setup and create alone.
     */
    private static ActivityController<TbsActivity> documentScreen(String path) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TbsActivity.class)
                .putExtra("url", server.url() + path);
        return Robolectric.buildActivity(TbsActivity.class, intent);
    }

    private static void openDocument(String path) throws Exception {
        documentScreen(path).setup();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("文件正在下载", shadowOf(progress).getMessage());
        // The dialog closes when the download ends, whether it succeeded or failed.
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void tbsDownloadsTheDocumentThenFindsNoEngine() throws Exception {
        openDocument("docs/sample.pdf");
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sample.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/docs/sample.pdf").toPath()),
                Files.readAllBytes(saved.toPath()));
        assertNull(toastText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The load-failed toast only appears once the looper has run 500 ms past the end of the
        // download.
        assertEquals("加载失败，请重试！", toastText());
    }

    @Test
    public void tbsClosedWhileDownloadingShowsNothingMore() throws Exception {
        // create alone already shows the progress dialog.
        ActivityController<TbsActivity> tbs = documentScreen("docs/sample.pdf").create();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        tbs.destroy();
        assertFalse(progress.isShowing());
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "sample.pdf");
        // The download keeps running after destroy, so the test waits for the full file before
        // checking for late toasts.
        waitFor(() -> saved.length() == new File("stubs/data/docs/sample.pdf").length());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(toastText());
    }

    @Test
    public void tbsReportsAMissingDocument() throws Exception {
        openDocument("docs/missing.pdf");
        assertEquals("文件下载失败", toastText());
        // A missing document gives the download-failed toast and leaves no file behind.
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "missing.pdf").exists());
    }
}
