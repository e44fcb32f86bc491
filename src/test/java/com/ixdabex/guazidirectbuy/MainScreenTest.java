/*
 * Tests the main screen and the app's start under Robolectric: tab and "flag" navigation, the
 * two-step back press, the statement dialog, the choice of city and server from a location fix,
 * the version dialog under different networks, and the about page. CityGeocoder stands in for
 * Geocoder, so a fix resolves to whatever city a test puts in its static field. network() changes
 * the active network that ConnectivityManager reports. startMain keeps the controller in main, so
 * later steps can send new intents to the same activity.
 */
package com.ixdabex.guazidirectbuy;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.activity.MainActivity;
import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.ixdabex.guazidirectbuy.view.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    /** Geocoder's answer for the tests: the city named here (Robolectric's own has none). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so a test can change the answer between fixes; it stays null until a test sets
         * it.
         */
        static String city;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Latitude, longitude and max are ignored: every call returns exactly one address
            // whose locality is city.
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    private ActivityController<MainActivity> main;

    /**
     * A new controller replaces the one in main on each call, so newIntent always reaches the
     * latest activity.
     */
    private MainActivity startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return main.get();
    }

    /** Lets the start's replies (map counts, version) arrive. */
    private static void settle() throws Exception {
        // end is fixed once, so this waits about 1500 ms of wall time whatever waitFor's polling;
        // nothing here checks that a reply actually arrived.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Dialog versionDialog() throws Exception {
        waitFor(() -> shownDialog() != null);
        return shownDialog();
    }

    /**
     * A dismissed dialog counts as none. versionDialog polls this until a dialog is both created
     * and showing.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String tabTitle(ViewGroup tabs, int i) {
        // Takes each tab item's second child as its title TextView, so this depends on the tab
        // item layout.
        return ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText().toString();
    }

    private void raiseServerVersion() {
        synchronized (server.data()) {
            // Raising version_code to "2" is what makes the start show the version dialog in the
            // update tests.
            server.data().version().put("version_code", "2");
        }
    }

    private void network(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null active network info models no connection at all; otherwise a connected network of
        // the given type is reported.
        shadowOf(cm).setActiveNetworkInfo(!connected ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void fourPagesMovedByTabsAndFlagsNotBySwipes() throws Exception {
        MainActivity activity = startMain();
        assertNull("no statement, same version: no dialog", shownDialog());
        ViewGroup tabs = activity.findViewById(R.id.tab_main);
        NoScrollViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(4, tabs.getChildCount());
        assertEquals("地图找房", tabTitle(tabs, 0));
        assertEquals("免费找房", tabTitle(tabs, 1));
        assertEquals("在售房源", tabTitle(tabs, 2));
        assertEquals("关于我们", tabTitle(tabs, 3));
        assertEquals(4, pager.getAdapter().getCount());

        tabs.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // A touch-down at (300, 200) must be neither intercepted nor consumed by the pager, which
        // is how swipes are kept from changing pages.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));

        // Flag 2 selects page 1 and flag 1 selects page 0. After flag 0 the pager is still on page
        // 0.
        main.newIntent(new Intent(app, MainActivity.class).putExtra("flag", 2));
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        main.newIntent(new Intent(app, MainActivity.class).putExtra("flag", 1));
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(0).isSelected());
        main.newIntent(new Intent(app, MainActivity.class).putExtra("flag", 0));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void firstBackWarnsAndArmsForTwoSeconds() throws Exception {
        MainActivity activity = startMain();
        // Read with get(null), so isExit is a static field of MainActivity.
        java.lang.reflect.Field armed = MainActivity.class.getDeclaredField("isExit");
        armed.setAccessible(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertEquals(true, armed.get(null));
        assertFalse(activity.isFinishing());
        // a second press now would end the process (System.exit), so the test only sees it disarm
        Thread.sleep(2300);
        assertEquals(false, armed.get(null));
    }

    @Test
    public void statementShownWhenSetAndItsButtonStoresZero() throws Exception {
        // Storing 1 before the start makes the statement dialog appear; its button must dismiss it
        // and store 0.
        SPUtils.put(app, "statement", 1);
        startMain();
        Dialog dialog = shownDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_statement_content)).getText().toString()
                .startsWith("欢迎使用本应用"));
        dialog.findViewById(R.id.btn_know).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, SPUtils.get(app, "statement", 1));
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void locationFixPicksCityAndServer() {
        SharedPreferences pay = app.getSharedPreferences("pay_success", Context.MODE_PRIVATE);
        // Permission, enabled GPS and a last-known fix at 30.66/104.07 let a location request
        // reach CityGeocoder.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.66);
        fix.setLongitude(104.07);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CityGeocoder.city = "成都市";
        // has_pay is set to 1 before a fix, so the test can see that the fix resets it to 0.
        pay.edit().putInt("has_pay", 1).commit();

        app.init();
        // Right after init, before the looper runs, mCity still holds the starting city; the fix
        // only lands after idle().
        assertEquals("昆山市", SPUtils.get(app, "mCity", ""));
        idle();
        assertEquals("成都市", SPUtils.get(app, "mCity", ""));
        assertEquals("30.66", SPUtils.get(app, "mLatitude", ""));
        assertEquals("104.07", SPUtils.get(app, "mLongitude", ""));
        // With "成都市" the area is the second-city URL. With "上海市" below, it is the first-city URL.
        assertEquals("https://second-city.service.example/index.php?", SPUtils.get(app, "area", ""));
        assertEquals(0, pay.getInt("has_pay", 1));

        CityGeocoder.city = "上海市";
        pointAtServer();
        app.mLocationClient.startLocation();
        idle();
        assertEquals("上海市", SPUtils.get(app, "mCity", ""));
        assertEquals("https://first-city.service.example/index.php?", SPUtils.get(app, "area", ""));

        // After permission is denied, a new request still leaves area on the first-city URL and
        // again resets has_pay to 0.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        pointAtServer();
        pay.edit().putInt("has_pay", 1).commit();
        app.mLocationClient.startLocation();
        idle();
        assertEquals("https://first-city.service.example/index.php?", SPUtils.get(app, "area", ""));
        assertEquals(0, pay.getInt("has_pay", 1));
    }

    @Test
    public void newerVersionOnWifiDownloadsAndRefusesAForeignFile() throws Exception {
        // On WiFi, accepting starts a download behind a progress dialog. The served file "package
        // 1" is written to update.apk, yet the app reports the download as failed, closes the
        // progress dialog and starts no install activity.
        raiseServerVersion();
        MainActivity activity = startMain();
        Dialog dialog = versionDialog();
        network(ConnectivityManager.TYPE_WIFI, true);
        dialog.findViewById(R.id.btn_version_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        ProgressDialog progress = (ProgressDialog) shownDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> "下载新版本失败".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertFalse(progress.isShowing());
        File file = new File(activity.getExternalFilesDir(null), "update.apk");
        assertEquals("package 1", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertNull("nothing installed", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newerVersionWithoutWifiWarnsOrAsks() throws Exception {
        raiseServerVersion();
        startMain();
        // With no network, accepting only shows a toast and no further dialog. On mobile data a
        // second dialog with btn_check_ok is shown.
        network(ConnectivityManager.TYPE_WIFI, false);
        versionDialog().findViewById(R.id.btn_version_ok).performClick();
        idle();
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog());

        // A fresh activity starts while the server version is still raised, so the version dialog
        // appears again.
        startMain();
        network(ConnectivityManager.TYPE_MOBILE, true);
        versionDialog().findViewById(R.id.btn_version_ok).performClick();
        idle();
        assertTrue(shownDialog().findViewById(R.id.btn_check_ok) != null);
    }

    @Test
    public void aboutPageShowsNameAndVersion() throws Exception {
        MainActivity activity = startMain();
        ViewGroup tabs = activity.findViewById(R.id.tab_main);
        tabs.getChildAt(3).performClick();
        idle();
        NoScrollViewPager pager = activity.findViewById(R.id.vp_main);
        assertEquals(3, pager.getCurrentItem());
        TextView version = activity.findViewById(R.id.tv_version);
        assertTrue(version.isShown());
        assertEquals("当前版本：1.0", version.getText().toString());
        // Takes the parent's third child as the text that holds the app's name.
        assertEquals("二手房", ((TextView) ((ViewGroup) version.getParent()).getChildAt(2)).getText().toString());
    }
}
