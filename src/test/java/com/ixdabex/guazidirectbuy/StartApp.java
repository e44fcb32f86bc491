package com.ixdabex.guazidirectbuy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.activity.GuideActivity;
import com.ixdabex.guazidirectbuy.activity.LaunchActivity;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs the program as a host would. It starts the back-end replacement, lets
 * Robolectric create the real MyApplication, points its "area" setting at the stored city's server, starts
 * LaunchActivity, grants the location permission when it asks, and follows each activity started,
 * printing each screen's class and visible texts. Then it starts the app a second time.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start(0);
        try {
            MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
            settle(200);
            // after the app's own location report, which writes a fixed host: the stored city's server
            SPUtils.put(app, "area", server.baseUrl((String) SPUtils.get(app, "mCity", "")));
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.out.println("\n===== first start =====");
            run(app);
            System.out.println("\n===== second start =====");
            run(app);
        } finally {
            server.stop();
        }
    }

    private static void run(MyApplication app) throws Exception {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(activity);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null) {
            // the system's permission dialog opens; the user taps "allow"
            shadowOf(activity).getNextStartedActivity();
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            System.out.println("(location permission granted)");
        }
        while (true) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                return;
            }
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            activity = Robolectric.buildActivity(next, intent).setup().get();
            settle(2000); // replies from the server, delayed steps (the splash's 1.5 s)
            print(activity);
            if (activity instanceof GuideActivity) {
                System.out.println("(taps 立即体验)");
                activity.findViewById(R.id.btn_experience).performClick();
            }
        }
    }

    /** Runs the main looper for about the given time, letting replies and delayed posts arrive. */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0
                    && view.getGlobalVisibleRect(new Rect())) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
