/*
 * Checks the seller's house detail screen, its news list and its viewing log against the server's
 * seed houses, with SaleTest's tap, text and row helpers so every tap clears the double-tap
 * filter. open builds any of these screens with a house_id extra. detail also waits until either
 * the agent name is filled or the screen is finishing, because an unknown id closes the screen.
 * Filled lists are checked once their adapter is set, and empty ones once the loading dialog has
 * gone.
 */
package com.ixdabex.guazidirectbuy;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.maps.TextureMapView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixdabex.guazidirectbuy.activity.HouseRecordActivity;
import com.ixdabex.guazidirectbuy.activity.HousingResourcesDetailActivity;
import com.ixdabex.guazidirectbuy.activity.NewsDynamicActivity;
import com.ixdabex.guazidirectbuy.activity.SeeBigImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.moments.WechatMoments;

import static com.ixdabex.guazidirectbuy.SaleTest.row;
import static com.ixdabex.guazidirectbuy.SaleTest.tap;
import static com.ixdabex.guazidirectbuy.SaleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seller side: a listed house, its news and its viewing/deal log. */
public class SaleDetailTest extends AppTestBase {

    /**
     * The intent has no component; buildActivity sets it to the given class, so only the house_id
     * extra matters.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String houseId) {
        Intent intent = new Intent().putExtra("house_id", houseId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Checks isFinishing first, so a screen that closes for an unknown house ends the wait without
     * needing an agent name.
     */
    HousingResourcesDetailActivity detail(String houseId) throws Exception {
        final HousingResourcesDetailActivity d = open(HousingResourcesDetailActivity.class, houseId);
        waitFor(() -> d.isFinishing() || !text(d, R.id.tv_agent_name).isEmpty());
        return d;
    }

    @Test
    public void detailShowsTheHouseWithAgentAndOpensPicturesShareNewsAndLog() throws Exception {
        HousingResourcesDetailActivity d = detail("1");
        assertEquals("阳光花园 南北通透三房", text(d, R.id.tv_house_title));
        assertEquals("180万", text(d, R.id.tv_price));
        assertEquals("98.50㎡", text(d, R.id.tv_area));
        assertEquals("小区：阳光花园", text(d, R.id.tv_village));
        assertEquals("张伟", text(d, R.id.tv_agent_name));
        // The trend chart holds two data sets of six points each, and the first is labelled with
        // the village name.
        List<LineDataSet> trend = ((LineChart) d.findViewById(R.id.chart)).getData().getDataSets();
        assertEquals("阳光花园", trend.get(0).getLabel());
        assertEquals(6, trend.get(0).getEntries().size());
        assertEquals(6, trend.get(1).getEntries().size());
        TextureMapView map = d.findViewById(R.id.map_view);
        assertEquals(View.VISIBLE, map.getVisibility());
        // The map is shown with exactly one marker for the house.
        assertEquals(1, map.getMap().getMapScreenMarkers().size());

        // The banner's first child is its pager, and the first page is the video. The started
        // intent carries it both as "video" and as the first entry of "img_list".
        ViewGroup pager = (ViewGroup) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0);
        tap(pager.getChildAt(0));
        Intent big = shadowOf(d).getNextStartedActivity();
        assertEquals(SeeBigImageActivity.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringExtra("video").endsWith("/video/1.mp4"));
        assertTrue(big.getStringArrayListExtra("img_list").get(0).endsWith("/video/1.mp4"));

        tap(d.findViewById(R.id.imv_share));
        // The share button opens a popup window, and ll_2 in it shares to WeChat Moments and
        // closes the popup.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.ll_2));
        assertFalse(popup.isShowing());
        // Platform.lastSharedPlatform and Platform.lastShared hold the last share call, so the
        // test can read the platform, the type and the title.
        assertEquals(WechatMoments.NAME, Platform.lastSharedPlatform);
        assertEquals(Platform.SHARE_WEBPAGE, Platform.lastShared.getShareType());
        assertEquals("阳光花园 南北通透三房", Platform.lastShared.getTitle());

        // screens and rows are paired by index: each row opens its screen with house_id "1".
        Class<?>[] screens = {NewsDynamicActivity.class, HouseRecordActivity.class};
        int[] rows = {R.id.ly_news_dynamic, R.id.ly_house_record};
        for (int i = 0; i < rows.length; i++) {
            tap(d.findViewById(rows[i]));
            Intent next = shadowOf(d).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("house_id"));
        }
    }

    @Test
    public void contactAgentDialogDialsTheAgentOnceCallingIsAllowed() throws Exception {
        HousingResourcesDetailActivity d = detail("24");
        tap(d.findViewById(R.id.ly_contact_agent));
        // Backing out of the dialog without calling enables the contact row again.
        ShadowDialog.getLatestDialog().onBackPressed();
        idle();
        assertTrue(d.findViewById(R.id.ly_contact_agent).isEnabled());
        tap(d.findViewById(R.id.ly_contact_agent));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13900000004", text(dialog.getWindow().getDecorView(), R.id.tv_hotline));
        // While the dialog is open the contact row stays disabled, so a second tap cannot open
        // another dialog.
        assertFalse(d.findViewById(R.id.ly_contact_agent).isEnabled());
        tap(dialog.findViewById(R.id.btn_call));
        // Tapping call asks for CALL_PHONE before dialling.
        String[] asked = shadowOf(d).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer permission requests, so the grant is made and the result
        // delivered by hand with request code 1 and grant value 0 (PERMISSION_GRANTED).
        d.onRequestPermissionsResult(1, asked, new int[]{0});
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000004", call.getDataString());
        // Placing the call also enables the contact row again.
        assertTrue(d.findViewById(R.id.ly_contact_agent).isEnabled());
    }

    @Test
    public void detailOfAnUnknownHouseClosesTheScreen() throws Exception {
        // House 999 is not in the server data, so the detail screen finishes.
        assertTrue(detail("999").isFinishing());
    }

    @Test
    public void newsShowEachEventTypeAndTheEmptyViewForAHouseWithNone() throws Exception {
        NewsDynamicActivity news = open(NewsDynamicActivity.class, "1");
        final ListView list = news.findViewById(R.id.listview_news_dynamic);
        waitFor(() -> list.getAdapter() != null);
        // Each row is content, date and new price. An empty price means tv_news_price is GONE;
        // only the price-change event shows it.
        String[][] expected = {{"经纪人变更  李娜", "2024-12-01", ""},
                {"房源价格  185万  调整为", "2024-11-15", "180万"},
                {"分配经纪人  张伟", "2024-10-01", ""}};
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = row(list, i);
            assertEquals(expected[i][0], text(row, R.id.tv_news_dynamic_content));
            assertEquals(expected[i][1], text(row, R.id.tv_news_dynamic_time));
            View price = row.findViewById(R.id.tv_news_price);
            assertEquals(expected[i][2].isEmpty() ? View.GONE : View.VISIBLE, price.getVisibility());
            if (!expected[i][2].isEmpty()) {
                assertEquals(expected[i][2], text(row, R.id.tv_news_price));
            }
        }

        NewsDynamicActivity none = open(NewsDynamicActivity.class, "3");
        // House 3 has no news; once the loading dialog hides, the empty view replaces the list.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_hava_no_data).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.listview_news_dynamic).getVisibility());
    }

    @Test
    public void houseLogListsAgentAndTimeAndTheEmptyViewForAHouseWithNone() throws Exception {
        HouseRecordActivity log = open(HouseRecordActivity.class, "1");
        final ListView list = log.findViewById(R.id.listview_house_record);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李娜", text(row(list, 0), R.id.seeing_people_name));
        assertEquals("2024-12-05 10:30", text(row(list, 0), R.id.tv_time));
        assertEquals("张伟", text(row(list, 1), R.id.seeing_people_name));
        // contact_him is hidden in each viewing-log row checked here.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.contact_him).getVisibility());

        final HouseRecordActivity none = open(HouseRecordActivity.class, "3");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_hava_no_data).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.listview_house_record).getVisibility());

        // With an empty house id no loading dialog is left showing, and the empty view appears
        // straight away.
        HouseRecordActivity noId = open(HouseRecordActivity.class, "");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, noId.findViewById(R.id.rl_hava_no_data).getVisibility());
    }

    @Test
    public void loadingDialogClosesOnlyWhenEveryShowIsHidden() throws Exception {
        final HouseRecordActivity log = open(HouseRecordActivity.class, "5");
        final ListView list = log.findViewById(R.id.listview_house_record);
        waitFor(() -> list.getAdapter() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Showing is counted: after two shows, the first hide keeps the same dialog open and only
        // the second closes it.
        log.showLoading();
        log.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        log.hideLoading();
        assertTrue(loading.isShowing());
        log.hideLoading();
        assertFalse(loading.isShowing());
    }
}
