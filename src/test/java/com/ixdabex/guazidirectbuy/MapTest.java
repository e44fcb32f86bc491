/*
 * Drives the main map screen under Robolectric against the test server's data, checking that count
 * markers, camera zoom and the banner text agree with figures computed straight from the server's
 * tables. Most tests start with openMain, which builds MainActivity and waits until the 昆山市
 * district markers are on screen. titles, marker, bounds and inside read the live map, while
 * names, houses and housesInCity derive the expected sets and counts from server rows. tap,
 * openDrawer and layout drive popups and lists, and most checks wait for the map or banner to
 * settle rather than reading it once.
 */
package com.ixdabex.guazidirectbuy;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.ixdabex.guazidirectbuy.activity.CityPickActivity;
import com.ixdabex.guazidirectbuy.activity.HouseResourceList1Activity;
import com.ixdabex.guazidirectbuy.activity.MainActivity;
import com.ixdabex.guazidirectbuy.activity.SearchHistoryActivity;
import com.ixdabex.guazidirectbuy.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapTest extends AppTestBase {

    /**
     * Set by openMain; the controller is kept so tests can drive the lifecycle (pause, stop,
     * destroy, newIntent) of the same MainActivity whose map the helpers read.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private AMap map;

    private void openMain() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        map = ((MapView) main.findViewById(R.id.map)).getMap();
        // Exact equality means only district markers are present; the location pin is left out
        // because titles skips markers with no title.
        waitFor(() -> titles().equals(names("areas", "area_name", r -> "昆山市".equals(r.get("area_city")))));
    }

    /** Titles of the count markers on screen (the location pin has none). */
    private Set<String> titles() {
        // A sorted set so comparisons with names() ignore marker order and repeated titles
        // collapse into one.
        Set<String> out = new TreeSet<>();
        for (Marker m : map.getMapScreenMarkers()) {
            // The location pin carries no title, so it never enters the set.
            if (m.getOptions().getTitle() != null) {
                out.add(m.getOptions().getTitle());
            }
        }
        return out;
    }

    private Marker marker(String title) {
        for (Marker m : map.getMapScreenMarkers()) {
            // Calling equals on the wanted title keeps markers with a null title from throwing;
            // the first match wins.
            if (title.equals(m.getOptions().getTitle())) {
                return m;
            }
        }
        // An AssertionError makes a missing marker read as a test failure rather than an error.
        throw new AssertionError("no marker " + title);
    }

    private String banner() {
        return ((TextView) main.findViewById(R.id.tv_map_warn)).getText().toString();
    }

    private LatLngBounds bounds() {
        return map.getProjection().getVisibleRegion().latLngBounds;
    }

    private boolean inside(String lat, String lon) {
        LatLngBounds b = bounds();
        double y = Double.parseDouble(lat);
        double x = Double.parseDouble(lon);
        // Inclusive on every edge, so a point lying exactly on the visible border counts as
        // inside; e.g. with southwest (31.0, 120.5) and northeast (31.8, 121.4),
        // "31.3955","120.9755" is inside.
        return y >= b.southwest.latitude && y <= b.northeast.latitude && x >= b.southwest.longitude && x <= b.northeast.longitude;
    }

    private Set<String> names(String table, String key, Predicate<Map<String, String>> rule) {
        Set<String> out = new TreeSet<>();
        // Collects the key column of every row the rule accepts; rows sharing a name count once.
        for (Map<String, String> r : server.data().table(table)) {
            if (rule.test(r)) {
                out.add(r.get(key));
            }
        }
        return out;
    }

    /** Houses whose estate passes the rule and whose own row passes the second. */
    private int houses(Predicate<Map<String, String>> estate, Predicate<Map<String, String>> house) {
        int n = 0;
        for (Map<String, String> h : server.data().table("houses")) {
            // Each house's estate row is looked up by its premises_id; && means the house rule
            // runs only when the estate passes.
            if (estate.test(server.data().row("premises", "premises_id", h.get("premises_id"))) && house.test(h)) {
                n++;
            }
        }
        return n;
    }

    private int housesInCity(String city, Predicate<Map<String, String>> house) {
        Set<String> areas = names("areas", "area_id", r -> city.equals(r.get("area_city")));
        // A house counts when its estate's premises_area is one of the city's area ids; e.g. with
        // ids {1, 2}, an estate whose premises_area is "2" qualifies.
        return houses(p -> areas.contains(p.get("premises_area")), house);
    }

    private static boolean shows(View list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive substring test, so "南" also finds a view showing "南北".
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Taps the row (or grid cell, or button) of a view that shows the text. */
    private static void tap(View list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // The exact comparison stops a tap on "南" landing on "南北", which findViewsWithText
            // also returns.
            if (((TextView) v).getText().toString().equals(text)) {
                // Climbs from the text view to the nearest ancestor with a click listener, which
                // is the row, cell or button that reacts.
                while (!v.hasOnClickListeners()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                // Runs the work posted by the click before the test reads the result.
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private View openDrawer() {
        main.findViewById(R.id.ll_left).performClick();
        idle();
        // The drawer is a popup, so it is read from the latest popup window rather than from the
        // activity's views.
        View drawer = shadowOf(app).getLatestPopupWindow().getContentView();
        // Laid out by hand so the drawer's grids create child views that tap can find.
        layout(drawer);
        return drawer;
    }

    private static int count(View drawer, int grid) {
        // The item count includes one entry beyond the server rows, as the check against 1 + rows
        // shows.
        return ((RecyclerView) drawer.findViewById(grid)).getAdapter().getItemCount();
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @Test
    public void markerTapsStepInFromDistrictToRegionToEstateList() throws Exception {
        openMain();
        int all = housesInCity("昆山市", h -> true);
        // At the opening zoom the whole city is visible, so both counts in the banner equal every
        // house in 昆山市.
        assertEquals("可视范围内有" + all + "套房源，共" + all + "套", banner());
        assertEquals(10f, map.getCameraPosition().zoom, 0);
        // The snippet is the estate-house count for area id 1 plus the 套 suffix.
        assertEquals(houses(p -> "1".equals(p.get("premises_area")), h -> true) + "套", marker("玉山镇").getOptions().getSnippet());

        map.clickMarker(marker("玉山镇"));
        waitFor(() -> titles().contains("城北"));
        assertEquals(13f, map.getCameraPosition().zoom, 0);
        // After the district tap the camera sits at zoom 13 and only regions whose coordinates
        // fall in the visible bounds carry markers.
        assertEquals(names("regions", "region_name", r -> inside(r.get("region_latitude"), r.get("region_longitude"))), titles());

        map.clickMarker(marker("城北"));
        waitFor(() -> titles().contains("阳光花园"));
        assertEquals(15f, map.getCameraPosition().zoom, 0);

        map.clickMarker(marker("阳光花园"));
        // An estate marker ends the zoom steps and opens the list with the estate name as its
        // title.
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseResourceList1Activity.class.getName(), list.getComponent().getClassName());
        assertEquals("阳光花园", list.getStringExtra("title"));
    }

    @Test
    public void tierFollowsZoomAndBannerCountsVisibleHouses() throws Exception {
        openMain();
        // Values sit on both sides of the tier thresholds: 13 and 15 enter the region and estate
        // tiers, 14.9 stays with regions and 12.9 falls back to districts; each move starts from
        // the previous camera.
        float[] zooms = {13f, 15f, 14.9f, 12.9f};
        for (float zoom : zooms) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(31.3955, 120.9755), zoom, 0, 0)));
            Set<String> expected;
            if (zoom < 13) {
                expected = names("areas", "area_name", r -> "昆山市".equals(r.get("area_city"))
                        && inside(r.get("area_latitude"), r.get("area_longitude")));
            } else if (zoom < 15) {
                expected = names("regions", "region_name", r -> inside(r.get("region_latitude"), r.get("region_longitude")));
            } else {
                expected = names("premises", "premises_name", p -> inside(p.get("premises_y"), p.get("premises_x")));
            }
            // Guards against a vacuous pass where an empty expected set matches an empty map.
            assertTrue(expected.size() > 0);
            waitFor(() -> titles().equals(expected));
            if (zoom >= 13) {
                // premises_y is passed as latitude and premises_x as longitude, so only estates
                // inside the current bounds add their houses.
                int visible = houses(p -> inside(p.get("premises_y"), p.get("premises_x")), h -> true);
                assertEquals("可视范围内有" + visible + "套房源，共" + housesInCity("昆山市", h -> true) + "套", banner());
            }
        }
    }

    @Test
    public void pinOpensNothingAndLeavingReleasesTheMapBeforeLateAnswers() throws Exception {
        openMain();
        // Zoom 15 is the estate tier, where the test looks for the location pin.
        map.moveCamera(CameraUpdateFactory.zoomTo(15));
        idle();
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getOptions().getTitle() == null) {
                map.clickMarker(m); // the location pin
            }
        }
        // Tapping the untitled pin starts no activity, unlike the titled estate markers.
        assertNull(shadowOf(main).getNextStartedActivity());

        map.moveCamera(CameraUpdateFactory.zoomTo(13));
        idle();
        Thread.sleep(300); // the region answer is on its way
        // Destroyed before idle, so the region answer requested by the zoom-13 move is handled
        // only after the activity has gone.
        controller.pause().stop().destroy();
        idle();
        // The late answer must not put markers back on the map of a destroyed activity.
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }

    @Test
    public void locateButtonRecentresOnTheUsersFix() throws Exception {
        openMain();
        // Permission, an enabled GPS provider and a simulated fix are all set up before the app's
        // location client starts, so it receives that fix.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.3955);
        fix.setLongitude(120.9755);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        app.mLocationClient.startLocation();
        idle();
        pointAtServer(); // the fix wrote the first city's fixed host to "area"

        main.findViewById(R.id.iv_location).performClick();
        // The locate button centres exactly on the fix at zoom 15, the estate tier, which is why
        // an estate marker then appears.
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        assertEquals(31.3955, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(120.9755, map.getCameraPosition().target.longitude, 1e-9);
        waitFor(() -> titles().contains("阳光花园"));
    }

    @Test
    public void filterDrawerSendsChosenIdsCommaJoinedAndResetClearsThem() throws Exception {
        openMain();
        int all = housesInCity("昆山市", h -> true);
        // A one-slot array lets the lambda keep the drawer it reopens on each check, since a
        // lambda cannot assign a local variable.
        View[] drawer = new View[1];
        // Reopens the drawer until the first grid holds more than its one extra item, meaning the
        // properties have loaded.
        waitFor(() -> count(drawer[0] = openDrawer(), R.id.rl_1) > 1);
        // types and grids pair by index: grid i lists the properties of type types[i].
        String[] types = {"chaoxiang", "mianji", "louling", "zhuangxiu", "biaoqian", "price", "fangxing"};
        int[] grids = {R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7};
        for (int i = 0; i < grids.length; i++) {
            assertEquals(1 + server.data().rows("properties", "property_type", types[i]).size(), count(drawer[0], grids[i]));
        }
        View grid = drawer[0].findViewById(R.id.rl_1);
        // Both choices are made in the same grid so that both ids are sent together.
        tap(grid, "南");
        tap(grid, "南北");
        drawer[0].findViewById(R.id.st_2).performClick();
        int south = housesInCity("昆山市", h -> h.get("house_chaoxiang_id").equals("32"));
        int southNorth = housesInCity("昆山市", h -> h.get("house_chaoxiang_id").equals("35"));
        // Both ids must match some houses and together fewer than all, so the filtered banner
        // differs from the unfiltered one and from either id alone.
        assertTrue(south > 0 && southNorth > 0 && south + southNorth < all);
        // the server counts both ids only when they arrive as one comma list
        waitFor(() -> banner().equals("可视范围内有" + (south + southNorth) + "套房源，共" + all + "套"));

        View again = openDrawer();
        tap(again, "重置");
        // Laid out again after the reset so the drawer's views are current before the confirm
        // button is clicked.
        layout(again);
        idle();
        again.findViewById(R.id.st_2).performClick();
        // After the reset the banner returns to every house in the city.
        waitFor(() -> banner().equals("可视范围内有" + all + "套房源，共" + all + "套"));
    }

    @Test
    public void choosingACityStoresItAndRecentresTheMapOnItsDistricts() throws Exception {
        openMain();
        // has_pay is set to 1 first so that its reset to 0 by the city choice can be observed.
        app.getSharedPreferences("pay_success", Context.MODE_PRIVATE).edit().putInt("has_pay", 1).commit();
        main.findViewById(R.id.ll_1).performClick();
        CityPickActivity pick = next(main, CityPickActivity.class);
        controller.pause().stop(); // MainActivity is behind the picker
        View list = pick.findViewById(R.id.lr_1);
        waitFor(() -> shows(list, "成都市"));
        tap(list, "成都市");
        Intent back = shadowOf(pick).getNextStartedActivity();
        // The picker returns to MainActivity with flag 1, which is the intent later delivered
        // through newIntent.
        assertEquals(1, back.getIntExtra("flag", 0));
        assertEquals("成都市", SPUtils.get(app, "mCity", ""));
        assertEquals("https://area1.example/index.php?", SPUtils.get(app, "area", ""));
        // The city choice also resets has_pay to 0.
        assertEquals(0, app.getSharedPreferences("pay_success", Context.MODE_PRIVATE).getInt("has_pay", -1));

        pointAtServer(); // PLAN.md: a run points "area" back at the local server after a city choice
        controller.newIntent(back).restart().resume(); // singleTask: MainActivity comes back through onNewIntent
        waitFor(() -> titles().equals(names("areas", "area_name", r -> "成都市".equals(r.get("area_city")))));
        // After the new intent the camera centres on the chosen city's coordinates.
        assertEquals(30.62, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(104.06, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals("成都市", ((TextView) main.findViewById(R.id.tv_1)).getText().toString());

        map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(30.70, 104.10), 10, 0, 0)));
        idle();
        // Once the district markers are in, a later pan is not snapped back to the city centre.
        assertEquals(30.70, map.getCameraPosition().target.latitude, 1e-9); // a pan at district zoom stays
    }

    @Test
    public void otherCitiesGetTheOtherServerAndHasPayIsReset() throws Exception {
        app.getSharedPreferences("pay_success", Context.MODE_PRIVATE).edit().putInt("has_pay", 1).commit();
        // Built on its own, without MainActivity, to check what the picker stores for 昆山市.
        CityPickActivity pick = Robolectric.buildActivity(CityPickActivity.class).setup().get();
        View list = pick.findViewById(R.id.lr_1);
        waitFor(() -> shows(list, "昆山市"));
        tap(list, "昆山市");
        assertEquals("https://area2.example/index.php?", SPUtils.get(app, "area", ""));
        // The latitude is stored as a string with four decimals.
        assertEquals("31.3800", SPUtils.get(app, "mLatitude", ""));
        assertEquals(0, app.getSharedPreferences("pay_success", Context.MODE_PRIVATE).getInt("has_pay", -1));
        // The picker then starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchOpensTheListKeepsHistoryAndRefusesEmptyWords() throws Exception {
        openMain();
        main.findViewById(R.id.ll_right).performClick();
        SearchHistoryActivity search = next(main, SearchHistoryActivity.class);
        // Searching with an empty field shows a toast and starts nothing.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.et_search)).setText("阳光");
        search.findViewById(R.id.tv_search).performClick();
        HouseResourceList1Activity list = next(search, HouseResourceList1Activity.class);
        assertEquals("阳光", list.getIntent().getStringExtra("title"));

        // A freshly built history screen lists 阳光, so the earlier search was kept beyond its first
        // instance.
        SearchHistoryActivity later = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        View history = later.findViewById(R.id.rv_history);
        // Laid out so the history rows exist for tap to find.
        layout(history);
        tap(history, "阳光");
        assertEquals("阳光", next(later, HouseResourceList1Activity.class).getIntent().getStringExtra("title"));
    }
}
