package com.ixdabex.guazidirectbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.ixdabex.guazidirectbuy.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the real MyApplication against the back-end replacement: the server starts on a free port,
 * the app's "area" setting (the stored city's server) and the JDK's proxy settings point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    protected MyApplication app;

    @Before
    public void startServer() throws Exception {
        forgetLastTaps();
        server = new BackendServer().start(0);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        idle();
        pointAtServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each test's clock starts again at the same time, while the tap filters keep static state: the
     * app's Utils.isFastDoubleClick and ButterKnife's lock that a posted reset releases.
     */
    private static void forgetLastTaps() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Points "area" at the stored city's server (mCity), after the app has written its own host. */
    protected void pointAtServer() {
        SPUtils.put(app, "area", server.baseUrl((String) SPUtils.get(app, "mCity", "")));
    }

    /** The stored city is this one, so "area" points at its server. */
    protected void inCity(String city) {
        SPUtils.put(app, "mCity", city);
        pointAtServer();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
