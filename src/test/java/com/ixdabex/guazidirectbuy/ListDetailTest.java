package com.ixdabex.guazidirectbuy;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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

/** J10-J14: the house list, the house detail, its big pictures, call and share. */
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
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true, "UTF-8"));
    }

    @After
    public void restoreOut() {
        System.setOut(out);
    }

    /** The fields of the last request to the route, from the server's log line "{k=v, ...}". */
    private Map<String, String> sent(String route) {
        String text;
        synchronized (log) {
            text = new String(log.toByteArray(), StandardCharsets.UTF_8);
        }
        String key = "[server] POST " + route + " {";
        int at = text.lastIndexOf(key) + key.length();
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.substring(at, text.indexOf("}\n", at)).split(", ")) {
            fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return fields;
    }

    private HouseResourceList1Activity list(String title) throws Exception {
        Intent intent = new Intent(app, HouseResourceList1Activity.class);
        if (title != null) {
            intent.putExtra("title", title);
        }
        HouseResourceList1Activity a = Robolectric.buildActivity(HouseResourceList1Activity.class, intent).setup().get();
        settle();
        return a;
    }

    private HouseDetailActivity detail(String houseId) throws Exception {
        Intent intent = new Intent(app, HouseDetailActivity.class).putExtra("house_id", houseId);
        HouseDetailActivity d = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        settle();
        return d;
    }

    /** Waits until every request made so far has been answered and its reply handled. */
    private static void settle() throws Exception {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /** Scrolls the row into view, as a user would, and returns it once it is laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int i) throws Exception {
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i);
    }

    private static void tap(RecyclerView rv, int i) throws Exception {
        row(rv, i).itemView.performClick();
        idle();
    }

    private static String text(Object from, int id) {
        View v = from instanceof View ? (View) from
                : ((android.app.Activity) from).getWindow().getDecorView();
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a filter button and returns the content of the popup it opens. */
    private View popup(HouseResourceList1Activity a, int button) {
        a.findViewById(button).performClick();
        idle();
        return shadowOf(app).getLatestPopupWindow().getContentView();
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
        assertEquals("阳光花园", sent("Search/index").get("searchVal"));
        assertEquals("阳光花园", ((EditText) a.findViewById(R.id.et_1)).getText().toString());
        assertEquals(4, rows(a));
        RecyclerView lr = a.findViewById(R.id.lr_1);
        View first = row(lr, 0).itemView;
        assertEquals("阳光花园", text(first, R.id.tv_2));
        first.performClick();
        HouseDetailActivity d = next(a, HouseDetailActivity.class);
        waitFor(() -> text(d, R.id.tv_1).length() > 0);
        assertEquals(text(first, R.id.tv_1), text(d, R.id.tv_1));
    }

    @Test
    public void wordsPagesToTheTotalThenNoMoreAndEmptyView() throws Exception {
        HouseResourceList1Activity a = list(null);
        RecyclerView lr = a.findViewById(R.id.lr_1);
        assertEquals(10, rows(a));
        for (int page = 2; page <= 4; page++) {
            int before = rows(a);
            row(lr, before);
            waitFor(() -> rows(a) > before);
            assertEquals("" + page, sent("Search/index").get("prv"));
        }
        assertEquals(36, rows(a));
        View footer = row(lr, 36).itemView;
        waitFor(() -> "已经全部为你呈现了".equals(((TextView) footer).getText().toString()));
        assertEquals("4", sent("Search/index").get("prv"));

        ((LRecyclerView) lr).refresh();
        settle();
        assertEquals("1", sent("Search/index").get("prv"));
        assertEquals(10, rows(a));

        EditText words = a.findViewById(R.id.et_1);
        shadowOf(a).setCurrentFocus(words);
        words.setText("无此小区");
        a.findViewById(R.id.iv_1).performClick();
        settle();
        assertEquals("无此小区", sent("Search/index").get("searchVal"));
        assertEquals(0, rows(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bg).getVisibility());

        words.setText("学区");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("学区", sent("Search/index").get("searchVal"));
        assertEquals(4, rows(a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_bg).getVisibility());
    }

    @Test
    public void districtRegionLineAndStationSendTheirIds() throws Exception {
        HouseResourceList1Activity a = list(null);
        View pop = popup(a, R.id.ll_0);
        RecyclerView first = pop.findViewById(R.id.rl_2);
        RecyclerView second = pop.findViewById(R.id.rl_3);
        tap(first, 1);
        assertEquals(View.VISIBLE, pop.findViewById(R.id.sc_1).getVisibility());
        tap(second, 1);
        settle();
        Map<String, String> f = sent("Search/index");
        assertEquals(Arrays.asList("1", "1", ""),
                Arrays.asList(f.get("premises_area"), f.get("region_id"), f.get("premises_metro_metro")));
        assertEquals("城北", text(a, R.id.tv_1));
        assertEquals(6, rows(a));

        pop = popup(a, R.id.ll_0);
        first = pop.findViewById(R.id.rl_2);
        second = pop.findViewById(R.id.rl_3);
        pop.findViewById(R.id.tv_2).performClick();
        idle();
        assertEquals("S1线", text(row(first, 1).itemView, R.id.tv_1));
        tap(first, 1);
        tap(second, 1);
        settle();
        f = sent("Search/index");
        assertEquals(Arrays.asList("", "", "101"),
                Arrays.asList(f.get("premises_area"), f.get("region_id"), f.get("premises_metro_metro")));
        assertEquals("花桥站", text(a, R.id.tv_1));
        assertEquals(4, rows(a));

        pop = popup(a, R.id.ll_0);
        pop.findViewById(R.id.tv_2).performClick();
        idle();
        tap((RecyclerView) pop.findViewById(R.id.rl_2), 1);
        tap((RecyclerView) pop.findViewById(R.id.rl_3), 0);
        settle();
        assertEquals("100", sent("Search/index").get("premises_metro_metro"));
        assertEquals("S1线", text(a, R.id.tv_1));
        assertEquals(10, rows(a));

        pop = popup(a, R.id.ll_0);
        tap((RecyclerView) pop.findViewById(R.id.rl_2), 0);
        settle();
        f = sent("Search/index");
        assertEquals(Arrays.asList("0", "", ""),
                Arrays.asList(f.get("premises_area"), f.get("region_id"), f.get("premises_metro_metro")));
        assertEquals("区域", text(a, R.id.tv_1));
        assertEquals(10, rows(a));
    }

    @Test
    public void priceLayoutAndMoreSendTheirIds() throws Exception {
        HouseResourceList1Activity a = list(null);
        tap((RecyclerView) popup(a, R.id.ll_1).findViewById(R.id.rl_pop_price), 3);
        settle();
        assertEquals("13", sent("Search/index").get("house_shoujia_id"));
        assertEquals("150-200万", text(a, R.id.tv_2));
        tap((RecyclerView) popup(a, R.id.ll_2).findViewById(R.id.rl_house_type), 3);
        settle();
        assertEquals("23", sent("Search/index").get("house_fangxing_id"));
        assertEquals("3室", text(a, R.id.tv_3));
        assertEquals(6, rows(a));
        tap((RecyclerView) popup(a, R.id.ll_1).findViewById(R.id.rl_pop_price), 0);
        settle();
        assertEquals("0", sent("Search/index").get("house_shoujia_id"));
        assertEquals("价格", text(a, R.id.tv_2));
        assertEquals(10, rows(a));

        View more = popup(a, R.id.ll_3);
        tap((RecyclerView) more.findViewById(R.id.rl_1), 2);
        tap((RecyclerView) more.findViewById(R.id.rl_1), 4);
        tap((RecyclerView) more.findViewById(R.id.rl_5), 4);
        button(more, "确定").performClick();
        settle();
        Map<String, String> f = sent("Search/index");
        assertEquals("32,34", f.get("house_chaoxiang_id"));
        assertEquals("74", f.get("house_fangyuanbiaoqian"));
        assertEquals(2, rows(a));

        button(popup(a, R.id.ll_3), "重置").performClick();
        settle();
        f = sent("Search/index");
        assertEquals("", f.get("house_chaoxiang_id") + f.get("house_fangyuanbiaoqian"));
        assertEquals("23", f.get("house_fangxing_id"));
    }

    @Test
    public void detailShowsTheHouseTrendMapAndOtherHousesOfTheEstate() throws Exception {
        HouseDetailActivity d = detail("1");
        assertEquals(Arrays.asList("阳光花园 南北通透三房", "编号：FY000001", "180万", "3室2厅", "98.50㎡",
                "单价：18274元/㎡", "朝向：南北", "楼层：低楼层/6楼", "装修：精装", "年代：2008年", "小区：阳光花园",
                "类型：普通住宅", "地址：昆山市玉山镇北门路88号", "3.60万", "9800元"),
                Arrays.asList(text(d, R.id.tv_1), text(d, R.id.tv_3), text(d, R.id.tv_4), text(d, R.id.tv_5),
                        text(d, R.id.tv_6), text(d, R.id.tv_7), text(d, R.id.tv_9), text(d, R.id.tv_10),
                        text(d, R.id.tv_11), text(d, R.id.tv_12), text(d, R.id.tv_13), text(d, R.id.tv_14),
                        text(d, R.id.tv_15), text(d, R.id.tv_red), text(d, R.id.tv_green)));
        RecyclerView tags = d.findViewById(R.id.rl_tag);
        assertEquals(2, tags.getAdapter().getItemCount());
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

    @Test
    public void bannerTapOpensBigPicturesWithTheVideoFirstWhenThereIsOne() throws Exception {
        HouseDetailActivity d = detail("1");
        ViewPager pager = (ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Intent big = shadowOf(d).peekNextStartedActivity();
        String video = server.host() + "/video/1.mp4";
        assertEquals(video, big.getStringExtra("video"));
        assertEquals(Arrays.asList(video, server.host() + "/img/h1_1.png", server.host() + "/img/h1_2.png",
                server.host() + "/img/h1_3.png"), big.getStringArrayListExtra("img_list"));
        assertEquals(0, big.getIntExtra("cur_position", -1));
        SeeBigImageActivity s = next(d, SeeBigImageActivity.class);
        ViewPager vp = s.findViewById(R.id.vp_image);
        assertEquals(4, vp.getAdapter().getCount());
        assertTrue(vp.getChildAt(0) instanceof VideoView);

        HouseDetailActivity plain = detail("2");
        pager = (ViewPager) ((ViewGroup) plain.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(1).performClick();
        big = shadowOf(plain).peekNextStartedActivity();
        assertEquals("", big.getStringExtra("video"));
        assertEquals(server.host() + "/img/h2_2.png", big.getStringArrayListExtra("img_list").get(1));
        assertEquals(1, big.getIntExtra("cur_position", -1));
        s = next(plain, SeeBigImageActivity.class);
        vp = s.findViewById(R.id.vp_image);
        assertEquals(1, vp.getCurrentItem());
        assertFalse(vp.getChildAt(0) instanceof VideoView);
    }

    @Test
    public void callAsksForThePermissionDialsWhenGrantedAndToastsWhenRefused() throws Exception {
        HouseDetailActivity d = detail("1");
        d.findViewById(R.id.ll_2).performClick();
        shadowOf(d).getNextStartedActivity();
        String[] asked = shadowOf(d).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked));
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
            assertEquals(Arrays.asList("阳光花园 南北通透三房", "阳光花园 3室2厅 98.50㎡ 180万",
                    server.host() + "/img/h1_1.png", server.host() + "/desc/1"),
                    Arrays.asList(p.getTitle(), p.getText(), p.getImageUrl(), p.getUrl()));
            assertEquals(rowId == R.id.ll_1 ? "Wechat" : "WechatMoments", Platform.lastSharedPlatform);
        }
    }
}
