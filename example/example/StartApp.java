package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyvalor.traffichelp.activity.StartUpActivity;
import com.cyvalor.traffichelp.common.HttpConstant;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The start of the app, doing the host's part and no more: Robolectric creates the application (MainApp), the base
 * URL setting is pointed at the stub server, StartUpActivity starts, and each activity the app asks to start is
 * started in turn. The ids given as arguments are tapped, as a phone user would. Each screen or dialog that shows is
 * saved as a PNG under target/screens/ and its visible texts are printed.
 * Usage (see start.sh): java example.StartApp <stub server url> [view id ...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int shot;
    private Activity current;

    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the arguments travel as system properties.
        System.setProperty("start.server", args[0]);
        System.setProperty("start.taps", String.join(",", Arrays.asList(args).subList(1, args.length)));
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String server = System.getProperty("start.server");
        HttpConstant.BASE_URL = server;
        HttpConstant.OSS_ENDPOINT = server;
        EasyHttp.getInstance().setBaseUrl(server);
        start(new Intent(RuntimeEnvironment.getApplication(), StartUpActivity.class));
        for (String tap : System.getProperty("start.taps").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            Application app = RuntimeEnvironment.getApplication();
            int id = app.getResources().getIdentifier(tap, "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view == null) {
                view = current.findViewById(id);
            }
            System.out.println("== tap " + tap + (view == null ? ": not on screen" : ""));
            if (view != null) {
                view.performClick();
                settle();
            }
        }
    }

    /** Starts the activity, lets it run, shows it, then starts what it asks to start. */
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        settle();
    }

    /** Runs the main looper while network answers arrive, then shows the screen and any dialog on it. */
    private void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        show(current.getClass().getSimpleName(), current.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("dialog", dialog.getWindow().getDecorView());
        }
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
        }
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== screen " + ++shot + ": " + name);
        print(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + shot + "-" + name + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + file);
        }
    }

    private void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("   [web] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
