/*
 * Robolectric tests of StartUpActivity. The privacy dialog appears asynchronously, so the tests
 * poll for it, then press its buttons or link. They check the isAgreePrivacy flag in the default
 * SPUtils file, whether the splash finishes and which activity it starts. The agree test goes on
 * to build WebViewActivity from the started intent and checks that it loads index.html from the
 * shared local server.
 */
package com.cyvalor.traffichelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyvalor.traffichelp.activity.StartUpActivity;
import com.cyvalor.traffichelp.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The splash screen: privacy consent on a first launch, then the main screen with the H5 app. */
public class StartUpTest extends AppTest {

    /**
     * Polls until Robolectric has recorded any dialog and returns the latest, so it assumes the
     * privacy dialog is the first one shown.
     */
    private Dialog privacyDialog(StartUpActivity activity) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void agreeStoresConsentAndOpensTheH5App() throws Exception {
        StartUpActivity start = Robolectric.setupActivity(StartUpActivity.class);
        Dialog dialog = privacyDialog(start);
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("欢迎使用交通帮"));

        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("isAgreePrivacy"));
        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        // The next activity is built from the very intent the splash started; fl_web and its
        // WebView appear only later, hence the wait.
        WebViewActivity main = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        waitFor(() -> main.findViewById(R.id.fl_web) != null && webOf(main) != null);
        assertEquals(server.url() + "h5/index.html", shadowOf(webOf(main)).getLastLoadedUrl());
    }

    @Test
    public void cancelClosesAndStoresNothing() throws Exception {
        StartUpActivity start = Robolectric.setupActivity(StartUpActivity.class);
        privacyDialog(start).findViewById(R.id.btn_cancel).performClick();
        assertTrue(start.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isAgreePrivacy"));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void policyWithoutLinkOpensNothing() throws Exception {
        // A record with a description but no link field. The server is shared across tests, so the
        // finally block puts the default back even when an assertion fails.
        server.setRecord("PROTOCOL_JTB", "{\"version\":\"1\",\"description\":\"欢迎使用交通帮！\"}");
        try {
            StartUpActivity start = Robolectric.setupActivity(StartUpActivity.class);
            privacyDialog(start).findViewById(R.id.tv_url).performClick();
            assertNull(shadowOf(start).getNextStartedActivity());
        } finally {
            restoreRecord("PROTOCOL_JTB");
        }
    }

    @Test
    public void storedConsentGoesStraightOn() throws Exception {
        SPUtils.getInstance().put("isAgreePrivacy", true);
        StartUpActivity start = Robolectric.setupActivity(StartUpActivity.class);
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still finds it.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(WebViewActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
