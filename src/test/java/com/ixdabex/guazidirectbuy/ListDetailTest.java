package com.ixdabex.guazidirectbuy;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixdabex.guazidirectbuy.activity.HouseDetailActivity;
import com.ixdabex.guazidirectbuy.activity.HouseResourceList1Activity;
import com.ixdabex.guazidirectbuy.activity.SeeBigImageActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house list, the house detail, its big pictures, call and share. */
public class ListDetailTest extends AppTestBase {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream out;

    /** Keeps a copy of what the server prints: it logs every request with its fields. */
    @Before
    public void keepServerLog() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true, "UTF-8"));
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    /** The values of these fields in the last list request, from the server's log line "{k=v, ...}". */
    private String sent(String... keys) {
        String text = new String(log.toByteArray(), StandardCharsets.UTF_8);
        int at = text.lastIndexOf("[server] POST Search/index {") + 28;
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.substring(at, text.indexOf("}\n", at)).split(", ")) {
            fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            values.add(fields.get(key));
        }
        return String.join("|", values);
    }

    private HouseResourceList1Activity list(String title) throws Exception {
        return open(HouseResourceList1Activity.class, "title", title);
    }

    private HouseDetailActivity detail(String houseId) throws Exception {
        return open(HouseDetailActivity.class, "house_id", houseId);
    }

    /** Opens the screen with the extra its caller sends and waits for its first reply. */
    private <T extends Activity> T open(Class<T> type, String key, String value) throws Exception {
        T a = Robolectric.buildActivity(type, new Intent(app, type).putExtra(key, value)).setup().get();
        settle();
        return a;
    }

    /** Waits until every request made so far has been answered and its reply handled. */
    private static void settle() throws Exception {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /** Scrolls the row into view, as a user would, and returns it once it is laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int i) throws Exception {
        waitFor(() -> {
            boolean shown = rv.findViewHolderForAdapterPosition(i) != null;
            if (!shown) {
                rv.scrollToPosition(i);
            }
            return shown;
        });
        return rv.findViewHolderForAdapterPosition(i);
    }

    private static void tap(View list, int i) throws Exception {
        row((RecyclerView) list, i).itemView.performClick();
        idle();
    }

    /** The texts of these views of a screen or a row, joined by "|". */
    private static String text(Object from, int... ids) {
        View v = from instanceof View ? (View) from : ((Activity) from).getWindow().getDecorView();
        List<String> all = new ArrayList<>();
        for (int id : ids) {
            all.add(((TextView) v.findViewById(id)).getText().toString());
        }
        return String.join("|", all);
    }

    /** Taps a filter button and returns the content of the popup it opens. */
    private View popup(HouseResourceList1Activity a, int button) {
        a.findViewById(button).performClick();
        idle();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Picks row i of the list in the popup of this button and waits for the new list. */
    private void pick(HouseResourceList1Activity a, int button, int list, int i) throws Exception {
        tap(popup(a, button).findViewById(list), i);
        settle();
    }

    /** In the district popup (or its metro tab), picks a first-level row, then a second-level one if >= 0. */
    private void area(HouseResourceList1Activity a, boolean metro, int first, int second) throws Exception {
        View pop = popup(a, R.id.ll_0);
        if (metro) {
            pop.findViewById(R.id.tv_2).performClick();
        }
        tap(pop.findViewById(R.id.rl_2), first);
        if (second >= 0) {
            tap(pop.findViewById(R.id.rl_3), second);
        }
        settle();
    }

    /** The popup's button with this text (its grid rows reuse the buttons' ids). */
    private static View button(View popup, String text) {
        ArrayList<View> found = new ArrayList<>();
        popup.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static int rows(HouseResourceList1Activity a) {
        return ((RecyclerView) a.findViewById(R.id.lr_1)).getAdapter().getItemCount() - 1;
    }

    @Test
    public void listShowsTheTitlesHousesAndARowOpensItsDetail() throws Exception {
        HouseResourceList1Activity a = list("阳光花园");
        assertEquals("阳光花园|1", sent("searchVal", "prv"));
        assertEquals(4, rows(a));
        View first = row(a.findViewById(R.id.lr_1), 0).itemView;
        assertEquals("阳光花园", text(first, R.id.tv_2));
        first.performClick();
        HouseDetailActivity d = next(a, HouseDetailActivity.class);
        settle();
        assertEquals(text(first, R.id.tv_1), text(d, R.id.tv_1));
    }

    @Test
    public void wordsPagesToTheTotalThenNoMoreAndEmptyView() throws Exception {
        HouseResourceList1Activity a = list(null);
        LRecyclerView lr = a.findViewById(R.id.lr_1);
        assertEquals(10, rows(a));
        lr.scrollToPosition(10);
        waitFor(() -> rows(a) > 10);
        assertEquals("2", sent("prv"));
        assertEquals(20, rows(a)); // 昆山市's houses, the stored city
        TextView footer = (TextView) row(lr, 20).itemView;
        waitFor(() -> footer.getText().toString().equals("已经全部为你呈现了"));
        assertEquals("2", sent("prv"));
        lr.refresh();
        settle();
        assertEquals("1", sent("prv"));
        assertEquals(10, rows(a));

        EditText words = a.findViewById(R.id.et_1);
        shadowOf(a).setCurrentFocus(words);
        words.setText("无此小区");
        a.findViewById(R.id.iv_1).performClick();
        settle();
        assertEquals("无此小区|1", sent("searchVal", "prv"));
        assertEquals(0, rows(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bg).getVisibility());
        words.setText("学区");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("学区", sent("searchVal"));
        assertEquals(2, rows(a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_bg).getVisibility());
    }

    @Test
    public void districtRegionLineAndStationSendTheirIdsAndUnlimitedItsOwn() throws Exception {
        HouseResourceList1Activity a = list(null);
        String[] keys = {"premises_area", "region_id", "premises_metro_metro"};
        area(a, false, 1, 1);
        assertEquals("1|1|", sent(keys));
        assertEquals("城北", text(a, R.id.tv_1));
        assertEquals(6, rows(a));
        area(a, true, 1, 1);
        assertEquals("||101", sent(keys));
        assertEquals("花桥站", text(a, R.id.tv_1));
        assertEquals(4, rows(a));
        area(a, true, 1, 0);
        assertEquals("||100", sent(keys));
        assertEquals("S1线", text(a, R.id.tv_1));
        area(a, false, 0, -1);
        assertEquals("0||", sent(keys));
        assertEquals("区域", text(a, R.id.tv_1));
        assertEquals(10, rows(a));
    }

    /** The first-level names in a popup list: districts, or metro lines on its metro tab. */
    private static List<String> names(View list) throws Exception {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            out.add(text(row((RecyclerView) list, i).itemView, R.id.tv_1));
        }
        return out;
    }

    @Test
    public void eachCitysServerOffersAndFindsThatCitysRowsAlone() throws Exception {
        String[] expected = {"[不限, 玉山镇, 花桥镇, 周市镇]|[不限, S1线]|[阳光花园, 兆丰花园]",
                "[不限, 锦江区, 武侯区, 高新区]|[不限, 1号线, 2号线]|[东大街花园]"};
        String[] cities = {"昆山市", "成都市"};
        for (int c = 0; c < cities.length; c++) {
            inCity(cities[c]);
            HouseResourceList1Activity a = list("花园");
            pick(a, R.id.ll_2, R.id.rl_house_type, 3);
            List<String> estates = new ArrayList<>();
            for (int i = 0; i < rows(a); i++) {
                estates.add(text(row(a.findViewById(R.id.lr_1), i).itemView, R.id.tv_2));
            }
            View pop = popup(a, R.id.ll_0);
            List<String> districts = names(pop.findViewById(R.id.rl_2));
            pop.findViewById(R.id.tv_2).performClick();
            assertEquals(expected[c], districts + "|" + names(pop.findViewById(R.id.rl_2)) + "|" + estates);
        }
    }

    @Test
    public void priceLayoutAndMoreSendTheirIdsAndUnlimitedItsOwn() throws Exception {
        HouseResourceList1Activity a = list(null);
        pick(a, R.id.ll_1, R.id.rl_pop_price, 3);
        pick(a, R.id.ll_2, R.id.rl_house_type, 3);
        assertEquals("13|23", sent("house_shoujia_id", "house_fangxing_id"));
        assertEquals("150-200万 3室", text(a, R.id.tv_2) + " " + text(a, R.id.tv_3));
        assertEquals(3, rows(a));
        pick(a, R.id.ll_1, R.id.rl_pop_price, 0);
        assertEquals("0|23", sent("house_shoujia_id", "house_fangxing_id"));
        assertEquals("价格", text(a, R.id.tv_2));

        View more = popup(a, R.id.ll_3);
        tap(more.findViewById(R.id.rl_1), 2);
        tap(more.findViewById(R.id.rl_1), 4);
        tap(more.findViewById(R.id.rl_5), 4);
        button(more, "确定").performClick();
        settle();
        assertEquals("32,34|74", sent("house_chaoxiang_id", "house_fangyuanbiaoqian"));
        assertEquals(1, rows(a));
        button(popup(a, R.id.ll_3), "重置").performClick();
        settle();
        assertEquals("||23", sent("house_chaoxiang_id", "house_fangyuanbiaoqian", "house_fangxing_id"));
    }

    @Test
    public void moreTagsShowTheirOwnFlagAndKeepADeselection() throws Exception {
        HouseResourceList1Activity a = list(null);
        int[] grids = {R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5};
        int gray = app.getResources().getColor(R.color.foot_gray);
        View more = popup(a, R.id.ll_3);
        for (int grid : grids) {
            RecyclerView rv = more.findViewById(grid);
            tap(rv, 1);
            RecyclerView.ViewHolder chosen = row(rv, 1);
            rv.getAdapter().bindViewHolder(chosen, 2);   // the chosen tag's row reused for another tag
            assertEquals(gray, ((TextView) chosen.itemView.findViewById(R.id.st_1)).getCurrentTextColor());
            rv.getAdapter().bindViewHolder(chosen, 1);
        }
        button(more, "确定").performClick();
        settle();
        more = popup(a, R.id.ll_3);
        for (int grid : grids) {
            RecyclerView rv = more.findViewById(grid);
            tap(rv, 1);                                  // takes back the tag chosen before
            rv.getAdapter().notifyDataSetChanged();      // rebinds it, as scrolling back does
            idle();
            assertEquals(gray, ((TextView) row(rv, 1).itemView.findViewById(R.id.st_1)).getCurrentTextColor());
        }
        button(more, "确定").performClick();
        settle();
        assertEquals("||||", sent("house_chaoxiang_id", "house_chuanquanmianji_id", "house_louling_id",
                "house_zhuangxiu_id", "house_fangyuanbiaoqian"));
    }

    @Test
    public void aLoadMoreReplyAfterARefreshIsDroppedAndAFailedOneIsRetried() throws Exception {
        HouseResourceList1Activity a = list(null);
        LRecyclerView lr = a.findViewById(R.id.lr_1);
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        lr.scrollToPosition(10);
        for (int i = 0; i < 1000 && calls.runningCallsCount() + calls.queuedCallsCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();   // up to the load-more request, not its reply
        }
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            Thread.sleep(10);
        }
        assertEquals("2", sent("prv"));
        EditText words = a.findViewById(R.id.et_1);
        shadowOf(a).setCurrentFocus(words);
        words.setText("学区");
        a.findViewById(R.id.iv_1).performClick();            // a new search while that reply waits
        settle();
        assertEquals("学区|1", sent("searchVal", "prv"));
        assertEquals(2, rows(a));

        words.setText("");
        a.findViewById(R.id.iv_1).performClick();
        settle();
        int port = server.port();
        server.stop();
        lr.scrollToPosition(10);
        waitFor(() -> ((TextView) row(lr, 10).itemView).getText().toString().equals("网络不给力啊，点击再试一次吧"));
        server.start(port);
        row(lr, 10).itemView.performClick();
        settle();
        assertEquals("2", sent("prv"));
        assertEquals(20, rows(a));
    }

    @Test
    public void detailShowsTheHouseTrendMapAndOtherHousesOfTheEstate() throws Exception {
        HouseDetailActivity d = detail("1");
        assertEquals("阳光花园 南北通透三房|编号：FY000001|180万|3室2厅|98.50㎡|单价：18274元/㎡|朝向：南北|楼层：低楼层/6楼|"
                + "装修：精装|年代：2008年|小区：阳光花园|类型：普通住宅|地址：昆山市玉山镇北门路88号|3.60万|9800元",
                text(d, R.id.tv_1, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_9, R.id.tv_10,
                        R.id.tv_11, R.id.tv_12, R.id.tv_13, R.id.tv_14, R.id.tv_15, R.id.tv_red, R.id.tv_green));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rl_tag)).getAdapter().getItemCount());
        assertEquals(server.host() + "/desc/1", shadowOf((android.webkit.WebView) d.findViewById(R.id.web_view)).getLastLoadedUrl());

        List<LineDataSet> lines = ((LineChart) d.findViewById(R.id.chart)).getData().getDataSets();
        assertEquals("阳光花园", lines.get(0).getLabel());
        assertEquals("城北", lines.get(1).getLabel());
        assertEquals(16200f, lines.get(0).getEntries().get(5).getY(), 0);
        assertEquals(12f, lines.get(1).getEntries().get(5).getX(), 0);

        List<Marker> pins = ((TextureMapView) d.findViewById(R.id.map_view)).getMap().getMapScreenMarkers();
        assertEquals(1, pins.size());
        assertEquals(31.3960, pins.get(0).getPosition().latitude, 1e-9);
        assertEquals(120.9760, pins.get(0).getPosition().longitude, 1e-9);

        RecyclerView others = d.findViewById(R.id.rl_1);
        assertEquals(3, others.getAdapter().getItemCount());
        View other = row(others, 0).itemView;
        assertEquals("阳光花园", text(other, R.id.tv_2));
        other.performClick();
        HouseDetailActivity d2 = next(d, HouseDetailActivity.class);
        waitFor(() -> text(d2, R.id.tv_1).equals(text(other, R.id.tv_1)));
    }

    /** Taps page i of the detail's picture banner and opens the big-picture screen it starts. */
    private static SeeBigImageActivity tapBanner(HouseDetailActivity d, int i) {
        ((ViewGroup) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0)).getChildAt(i).performClick();
        return next(d, SeeBigImageActivity.class);
    }

    /** The big-picture screen's extras "video|cur_position|img_list" and its pager's current page. */
    private static String shown(SeeBigImageActivity s) {
        Intent i = s.getIntent();
        ViewPager pager = s.findViewById(R.id.vp_image);
        return i.getStringExtra("video") + "|" + i.getIntExtra("cur_position", -1) + "|"
                + i.getStringArrayListExtra("img_list") + "|" + pager.getCurrentItem();
    }

    @Test
    public void bannerTapOpensBigPicturesWithTheVideoFirstWhenThereIsOne() throws Exception {
        String h = server.host();
        SeeBigImageActivity s = tapBanner(detail("1"), 0);
        assertEquals(h + "/video/1.mp4|0|[" + h + "/video/1.mp4, " + h + "/img/h1_1.png, " + h + "/img/h1_2.png, "
                + h + "/img/h1_3.png]|0", shown(s));
        assertTrue(((ViewGroup) s.findViewById(R.id.vp_image)).getChildAt(0) instanceof VideoView);
        s = tapBanner(detail("2"), 1);
        assertEquals("|1|[" + h + "/img/h2_1.png, " + h + "/img/h2_2.png, " + h + "/img/h2_3.png]|1", shown(s));
        assertFalse(((ViewGroup) s.findViewById(R.id.vp_image)).getChildAt(0) instanceof VideoView);
    }

    @Test
    public void callAsksForThePermissionDialsWhenGrantedAndToastsWhenRefused() throws Exception {
        HouseDetailActivity d = detail("1");
        d.findViewById(R.id.ll_2).performClick();
        shadowOf(d).getNextStartedActivity();
        String[] asked = shadowOf(d).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        d.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(d).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        d.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(Arrays.asList("tel:028-55501234", "tel:028-55505678").contains(call.getDataString()));
        d.findViewById(R.id.ll_2).performClick();
        assertEquals(Intent.ACTION_CALL, shadowOf(d).getNextStartedActivity().getAction());
    }

    @Test
    public void eachShareRowSharesTheRepliesShareData() throws Exception {
        HouseDetailActivity d = detail("1");
        for (int rowId : new int[]{R.id.ll_1, R.id.ll_2}) {
            Platform.lastShared = null;
            d.findViewById(R.id.iv_right).performClick();
            PopupWindow popup = shadowOf(app).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(rowId).performClick();
            assertFalse(popup.isShowing());
            Platform.ShareParams p = Platform.lastShared;
            assertEquals("阳光花园 南北通透三房|阳光花园 3室2厅 98.50㎡ 180万|" + server.host() + "/img/h1_1.png|"
                    + server.host() + "/desc/1", p.getTitle() + "|" + p.getText() + "|" + p.getImageUrl() + "|" + p.getUrl());
            assertEquals(rowId == R.id.ll_1 ? "Wechat" : "WechatMoments", Platform.lastSharedPlatform);
        }
    }
}
