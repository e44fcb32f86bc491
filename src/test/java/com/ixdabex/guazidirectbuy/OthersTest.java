/*
 * Exercises the older map fragments and the older house list, hosted in a bare FragmentActivity or
 * started directly, and the WeChat entry activity, all against the test server's data. Map tests
 * may set a simulated fix with locateAt and choose a city before hosting a fragment, then wait for
 * markers whose titles come from server tables. List tests open popups, tap rows by position and
 * check the list through waitForRows, which compares the adapter count and the visible texts. One
 * test checks that removing a fragment leaves its map without markers, including when a server
 * answer arrives afterwards.
 */
package com.ixdabex.guazidirectbuy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ixdabex.guazidirectbuy.activity.HouseResourceListActivity;
import com.ixdabex.guazidirectbuy.activity.LaunchActivity;
import com.ixdabex.guazidirectbuy.fragment.MapFindHouseFragment;
import com.ixdabex.guazidirectbuy.fragment.MapFindingRoomFragment;
import com.ixdabex.guazidirectbuy.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Older map and list screens hosted or started directly; the WeChat entry. */
public class OthersTest extends AppTestBase {

    // ---- older map and list screens ----

    @Test
    public void olderMapPageShowsItsLayoutInTheHost() {
        MapFindingRoomFragment page = new MapFindingRoomFragment();
        FragmentActivity host = host(page, new Intent());
        assertTrue(page.getView().isShown());
        // The map found through the host is the page's own, so the page's layout is what the host
        // shows.
        assertSame(page.getView().findViewById(R.id.map), host.findViewById(R.id.map));
        assertTrue(host.findViewById(R.id.ly_location).isShown());
    }

    @Test
    public void olderMapTabWalksTiersIntoTheOlderList() throws Exception {
        // The fix is set before the fragment is hosted, so the fragment can read it when it
        // starts.
        locateAt(30.66, 104.06);
        inCity("成都市");
        MapFindHouseFragment map = new MapFindHouseFragment();
        FragmentActivity host = host(map, new Intent());
        AMap amap = ((MapView) map.getView().findViewById(R.id.map)).getMap();
        assertEquals("成都市", text(map.getView(), R.id.tv_1));

        // Walks the tiers: a 成都市 district, then any region, then any estate, each waited for by
        // title from its table.
        amap.clickMarker(waitForMarker(amap, "areas", "area_name", "area_city", "成都市"));
        amap.clickMarker(waitForMarker(amap, "regions", "region_name", null, null));
        Marker estate = waitForMarker(amap, "premises", "premises_name", null, null);
        assertEquals(15f, amap.getCameraPosition().zoom, 0f);
        amap.clickMarker(estate);
        HouseResourceListActivity list = next(host, HouseResourceListActivity.class);
        String name = estate.getOptions().getTitle();
        assertEquals(name, text(list.getWindow().getDecorView(), R.id.et_1));
        // The house count must equal the server rows for that estate's premises_id, and every
        // visible tv_2 must show the estate name.
        waitForRows(list, R.id.tv_2, server.data().rows("houses", "premises_id", server.data()
                .row("premises", "premises_name", name).get("premises_id")).size(), name);

        map.getView().findViewById(R.id.iv_location).performClick();   // back to the location fix
        idle();   // lets ButterKnife's click debounce re-enable, as it is shared by later tests
        // The locate button recentres on the fix set by locateAt.
        assertEquals(30.66, amap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(104.06, amap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void filterDrawerOpensTheOlderListWithItsChoices() throws Exception {
        locateAt(30.66, 104.06);
        // Extras of the kind the city picker sends back; the fragment shows 昆山市 although the fix
        // lies elsewhere.
        Intent chosenCity = new Intent().putExtra("flag", 1).putExtra("city_name", "昆山市")
                .putExtra("latitude", "31.38").putExtra("longitude", "120.98");
        MapFindHouseFragment map = new MapFindHouseFragment();
        FragmentActivity host = host(map, chosenCity);
        AMap amap = ((MapView) map.getView().findViewById(R.id.map)).getMap();
        waitForMarker(amap, "areas", "area_name", "area_city", "昆山市");
        assertEquals("昆山市", text(map.getView(), R.id.tv_1));

        map.getView().findViewById(R.id.iv_1).performClick();
        View drawer = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView prices = drawer.findViewById(R.id.rl_6);
        RecyclerView sides = drawer.findViewById(R.id.rl_1);
        // Both grids need at least three children because position 2 is tapped in each.
        waitFor(() -> prices.getAdapter() != null && prices.getChildCount() > 2 && sides.getChildCount() > 2);
        prices.getChildAt(2).performClick();                      // 100-150万, id 12
        sides.getChildAt(2).performClick();                       // 南, id 32
        idle();
        drawer.findViewById(R.id.st_2).performClick();
        // peek leaves the intent queued, so next() below can still take it.
        Intent started = shadowOf(host).peekNextStartedActivity();
        assertEquals(2, started.getIntExtra("flag", 0));
        // Joined into one string so both extras are checked in one assertion; only more_1 carries
        // a trailing comma.
        assertEquals("12|32,", started.getStringExtra("more_6") + "|" + started.getStringExtra("more_1"));

        // 昆山市 has five houses at 100-150万, three of them facing 南
        HouseResourceListActivity list = next(host, HouseResourceListActivity.class);
        waitForRows(list, R.id.tv_4, 3, "125万", "135万", "105万");
    }

    @Test
    public void olderListTitleThenPriceAndLayoutTaps() throws Exception {
        inCity("成都市");
        // The title extra is set, unlike the region test below, which starts with no extras.
        HouseResourceListActivity list = Robolectric.buildActivity(HouseResourceListActivity.class,
                new Intent(app, HouseResourceListActivity.class).putExtra("title", "成都")).setup().get();
        waitFor(() -> !rows(list, R.id.tv_2).isEmpty());

        list.findViewById(R.id.ll_1).performClick();
        RecyclerView prices = popup().findViewById(R.id.rl_pop_price);
        waitFor(() -> prices.getChildCount() > 5);
        prices.getChildAt(5).performClick();                      // 300万以上
        // Three houses, whose prices must all be among the listed ones.
        waitForRows(list, R.id.tv_4, 3, "380万", "680万", "305万");
        assertEquals("300万以上", text(list.getWindow().getDecorView(), R.id.tv_2));

        list.findViewById(R.id.ll_2).performClick();
        RecyclerView layouts = popup().findViewById(R.id.rl_house_type);
        waitFor(() -> layouts.getChildCount() > 3);
        layouts.getChildAt(3).performClick();                     // 3室
        waitForRows(list, R.id.tv_4, 1, "380万");
        // The chosen layout replaces the text of tv_3 in the header.
        assertEquals("3室", text(list.getWindow().getDecorView(), R.id.tv_3));

        list.findViewById(R.id.ll_3).performClick();
        View more = popup();
        RecyclerView sides = more.findViewById(R.id.rl_1);
        waitFor(() -> sides.getChildCount() > 1);
        // Choosing 东 and then resetting leaves the single 380万 house, so the price and layout
        // choices survive this popup's reset.
        sides.getChildAt(1).performClick();                       // 东, which the 南北 house is not
        more.findViewById(R.id.tv_1).performClick();              // reset
        waitForRows(list, R.id.tv_4, 1, "380万");
    }

    @Test
    public void olderListRegionAndStationCalls() throws Exception {
        inCity("成都市");
        HouseResourceListActivity list = Robolectric.buildActivity(HouseResourceListActivity.class,
                new Intent(app, HouseResourceListActivity.class)).setup().get();
        waitFor(() -> !rows(list, R.id.tv_2).isEmpty());

        list.findViewById(R.id.ll_0).performClick();
        View area = popup();
        RecyclerView first = area.findViewById(R.id.rl_2);
        RecyclerView second = area.findViewById(R.id.rl_3);
        waitFor(() -> first.getChildCount() > 1);
        // Region first; the station grid fills only after it, hence the second wait.
        first.getChildAt(1).performClick();                       // 锦江区 (B2)
        waitFor(() -> second.getChildCount() > 1);
        second.getChildAt(1).performClick();                      // 春熙路
        waitForRows(list, R.id.tv_2, 3, "春熙公馆");
        assertEquals("春熙路", text(list.getWindow().getDecorView(), R.id.tv_1));

        list.findViewById(R.id.ll_0).performClick();
        View metro = popup();
        RecyclerView lines = metro.findViewById(R.id.rl_2);
        RecyclerView stations = metro.findViewById(R.id.rl_3);
        waitFor(() -> lines.getChildCount() > 0);
        // tv_2 switches the popup from regions to metro lines, after which the line grid gains
        // more entries.
        metro.findViewById(R.id.tv_2).performClick();
        waitFor(() -> lines.getChildCount() > 1);
        lines.getChildAt(1).performClick();                       // 1号线 (B3)
        waitFor(() -> stations.getChildCount() > 4);
        stations.getChildAt(4).performClick();                    // 天府三街站
        waitForRows(list, R.id.tv_2, 2, "天府新居");
        assertEquals("天府三街站", text(list.getWindow().getDecorView(), R.id.tv_1));

        list.findViewById(R.id.ll_0).performClick();
        RecyclerView areas = popup().findViewById(R.id.rl_2);
        waitFor(() -> areas.getChildCount() > 0);
        areas.getChildAt(0).performClick();                       // 不限
        RecyclerView lr = list.findViewById(R.id.lr_1);
        // 不限 clears the area or station, bringing back the first page of ten houses; the adapter
        // holds one item beyond the houses.
        waitFor(() -> lr.getAdapter().getItemCount() - 1 == 10);  // 成都市's first page, no station
        // The header text returns to 区域.
        assertEquals("区域", text(list.getWindow().getDecorView(), R.id.tv_1));
    }

    // ---- the WeChat entry ----

    @Test
    public void weChatMessagesReopenOrToastOrShowNothing() {
        WXMediaMessage plain = new WXMediaMessage();
        plain.description = "hello";
        WXEntryActivity entry = wx(plain);
        Intent launch = shadowOf(entry).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());
        // A message without a media object starts LaunchActivity and finishes the entry.
        assertTrue(entry.isFinishing());

        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自微信的房源";
        WXMediaMessage withExtend = new WXMediaMessage();
        withExtend.description = "extend";
        withExtend.mediaObject = extend;
        entry = wx(withExtend);
        // An app-extend object shows its extInfo as a toast instead of starting anything.
        assertEquals("来自微信的房源", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());

        WXMediaMessage other = new WXMediaMessage();
        other.description = "text";
        other.mediaObject = new OtherMedia();
        entry = wx(other);
        // Still one toast, from the extend message, so the third message shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    /**
     * A media object that is not a WXAppExtendObject, used to reach the branch that shows nothing.
     */
    static class OtherMedia implements WXMediaMessage.IMediaObject {
        @Override
        public int type() {
            return 1;
        }
    }

    // ---- helpers ----

    private WXEntryActivity wx(WXMediaMessage msg) {
        Intent intent = new Intent(app, WXEntryActivity.class).putExtra(WechatHandlerActivity.EXTRA_MESSAGE, msg);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        // Lets the entry's posted work, such as a toast or a start, run before the test reads it.
        idle();
        return entry;
    }

    private void locateAt(double lat, double lon) {
        // Unlike MapTest, no provider is enabled and no location client is started here; only the
        // fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    private static FragmentActivity host(Fragment fragment, Intent intent) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        // commitNow attaches the fragment at once, so getView() is set when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    /** Waits for a marker on screen whose title is a name in the server's table (rows with key = value). */
    private Marker waitForMarker(AMap amap, String table, String nameKey, String key, String value) throws Exception {
        List<String> names = new ArrayList<>();
        for (Map<String, String> row : server.data().table(table)) {
            // A null key takes every row; otherwise value must be non-null, since equals is called
            // on it.
            if (key == null || value.equals(row.get(key))) {
                names.add(row.get(nameKey));
            }
        }
        // A one-slot array hands the matching marker out of the lambda; the first on-screen marker
        // with a known title is returned.
        Marker[] found = new Marker[1];
        waitFor(() -> {
            for (Marker m : amap.getMapScreenMarkers()) {
                if (names.contains(m.getOptions().getTitle())) {
                    found[0] = m;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits until the list holds that many houses and the rows on screen show only these texts. */
    private static void waitForRows(HouseResourceListActivity list, int id, int houses, String... expected) throws Exception {
        Set<String> want = new HashSet<>(Arrays.asList(expected));
        RecyclerView lr = list.findViewById(R.id.lr_1);
        try {
            // containsAll means every visible text must be among the expected ones, not that every
            // expected text is visible; the count excludes the adapter's one extra item.
            waitFor(() -> lr.getAdapter().getItemCount() - 1 == houses
                    && !rows(list, id).isEmpty() && want.containsAll(rows(list, id)));
        } catch (AssertionError e) {
            // Rethrown with the rows and count seen, so a timeout shows what the list held.
            throw new AssertionError("rows " + rows(list, id) + " of " + (lr.getAdapter().getItemCount() - 1)
                    + ", expected " + want);
        }
    }

    private View popup() {
        // Runs posted work first so the popup opened by the last click is the latest one.
        idle();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of one view id in the list rows on screen. */
    private static List<String> rows(HouseResourceListActivity list, int id) {
        RecyclerView lr = list.findViewById(R.id.lr_1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lr.getChildCount(); i++) {
            TextView tv = lr.getChildAt(i).findViewById(id);
            // Children without this id are skipped, so they add nothing to the list.
            if (tv != null) {
                out.add(tv.getText().toString());
            }
        }
        return out;
    }

    // ---- older map pages going away ----

    @Test
    public void olderMapPagesWithoutAFixLoadAndLetGoOfTheirMapsWhenRemoved() throws Exception {
        inCity("成都市");
        MapFindHouseFragment map = new MapFindHouseFragment();
        FragmentActivity host = host(map, new Intent());          // this device has no location fix
        AMap amap = ((MapView) map.getView().findViewById(R.id.map)).getMap();
        waitForMarker(amap, "areas", "area_name", "area_city", "成都市");
        host.getSupportFragmentManager().beginTransaction().remove(map).commitNow();
        // Removing the fragment clears its map's markers.
        assertTrue(amap.getMapScreenMarkers().isEmpty());

        MapFindHouseFragment late = new MapFindHouseFragment();
        host = host(late, new Intent());
        host.getSupportFragmentManager().beginTransaction().remove(late).commitNow();
        // No assertion follows; this part passes only if handling the late answer after removal
        // throws nothing.
        Thread.sleep(300);                                        // its district answer comes after it has gone
        idle();

        MapFindingRoomFragment page = new MapFindingRoomFragment();
        host = host(page, new Intent());
        amap = ((MapView) page.getView().findViewById(R.id.map)).getMap();
        // A marker is added by hand so the empty-map check after removal means something.
        amap.addMarker(new com.amap.api.maps.model.MarkerOptions().position(amap.getCameraPosition().target));
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertTrue(amap.getMapScreenMarkers().isEmpty());
    }

    @Test
    public void olderMapLocationMarkerOpensNothing() throws Exception {
        locateAt(30.66, 104.06);
        inCity("成都市");
        MapFindHouseFragment map = new MapFindHouseFragment();
        FragmentActivity host = host(map, new Intent());
        AMap amap = ((MapView) map.getView().findViewById(R.id.map)).getMap();
        waitForMarker(amap, "areas", "area_name", "area_city", "成都市");
        map.getView().findViewById(R.id.iv_location).performClick(); // zoom 15 on the fix
        idle();
        // The untitled marker is the location pin, and tapping it must start nothing.
        for (Marker m : amap.getMapScreenMarkers()) {
            if (m.getOptions().getTitle() == null) {
                amap.clickMarker(m);
            }
        }
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
