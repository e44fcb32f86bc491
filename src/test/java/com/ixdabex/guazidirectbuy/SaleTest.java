/*
 * Drives the houses-on-sale tab (MainActivity's third tab), the login and listing form, and the
 * listing records. Its static helpers tap, text, type, row and chooseOrientation are also used by
 * SaleDetailTest. Login state lives in the pay_success preferences: loggedIn writes has_pay 1 and
 * a phone, and the seller screens use that phone to pick the seller's rows on the server. Without
 * it the tab shows its empty view, and each button sends the user to LoginActivity with a type
 * telling which screen was asked for.
 */
package com.ixdabex.guazidirectbuy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.activity.AddRecordActivity;
import com.ixdabex.guazidirectbuy.activity.HousingResourcesDetailActivity;
import com.ixdabex.guazidirectbuy.activity.ImmediateRegistrationActivity;
import com.ixdabex.guazidirectbuy.activity.LoginActivity;
import com.ixdabex.guazidirectbuy.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Seller side: the houses-on-sale tab, the listing form and the listing records. */
public class SaleTest extends AppTestBase {

    /**
     * OWNER owns four seed houses and three listing records; NEWCOMER starts with none.
     */
    static final String OWNER = "13800000001";
    static final String NEWCOMER = "13800000009";

    /** Taps as a user does: later than the 500 ms in which Utils.isFastDoubleClick drops a tap. */
    static void tap(View v) {
        // Advances the main looper clock by 600 ms, past the 500 ms double-tap window, so
        // consecutive taps are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns false when the view has no click listener, so a tap on an unwired
        // view fails the test here.
        assertTrue(v.performClick());
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Builds a new row view through the adapter each time, with no recycled view, so rows can be
     * read without a layout pass.
     */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The login state as LoginActivity leaves it. */
    void loggedIn(String phone) {
        // commit() writes synchronously, so the screen built next already reads the phone.
        app.getSharedPreferences("pay_success", Context.MODE_PRIVATE).edit()
                .putInt("has_pay", 1).putString("order_phone", phone).commit();
    }

    MainActivity saleTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Index 2 is the sale tab, and its title confirms the switch.
        tap(((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(2));
        assertEquals("在售房源", text(main, R.id.tv_title_name));
        return main;
    }

    @Test
    public void loggedInTabListsOwnHousesOpensOneAndReloadsAfterAListing() throws Exception {
        loggedIn(OWNER);
        final MainActivity main = saleTab();
        final ListView list = main.findViewById(R.id.listview_house_sale);
        waitFor(() -> list.getAdapter() != null);
        // OWNER has 4 houses, so the filled layout shows and the empty view hides.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_have_data).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_hava_no_data).getVisibility());
        View first = row(list, 0);
        assertEquals("阳光花园 南北通透三房", text(first, R.id.tv_house_title));
        assertEquals("阳光花园", text(first, R.id.tv_house_location));
        // The layout line is rooms, halls and the area with two decimals, separated by three
        // spaces.
        assertEquals("3室2厅   98.50m²", text(first, R.id.tv_house_hall));
        assertEquals("180万", text(first, R.id.tv_house_money));

        // Clicking row 0 starts the detail screen with that house's id, "1".
        list.performItemClick(first, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HousingResourcesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("house_id"));

        // once the listing form returns RESULT_OK the list reloads: this phone has no house on sale now
        synchronized (server.data()) {
            // Removing house_tel from each of OWNER's houses, under the data lock, means the next
            // load finds none for this phone.
            for (Map<String, String> h : server.data().rows("houses", "house_tel", OWNER)) {
                h.remove("house_tel");
            }
        }
        tap(main.findViewById(R.id.btn_add_new_housing_sources));
        Intent form = shadowOf(main).getNextStartedActivity();
        assertEquals(ImmediateRegistrationActivity.class.getName(), form.getComponent().getClassName());
        // Only the result code matters here; RESULT_OK with null data is enough to make the tab
        // reload.
        shadowOf(main).receiveResult(form, Activity.RESULT_OK, null);
        // The reload finds no houses, so the tab switches to the empty view.
        waitFor(() -> main.findViewById(R.id.rl_hava_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rl_have_data).getVisibility());
    }

    @Test
    public void loggedOutTabShowsEmptyViewAndEveryButtonGoesToLogin() {
        MainActivity main = saleTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_hava_no_data).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_have_data).getVisibility());
        // Each pair is a button id and the login type it sends: 2 for records, 1 for registration
        // and for adding a house.
        int[][] buttons = {{R.id.btn_add_record, 2}, {R.id.btn_immediate_registration, 1},
                {R.id.btn_add_new_housing_sources, 1}};
        for (int[] b : buttons) {
            tap(main.findViewById(b[0]));
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // getIntExtra falls back to 0, so a missing type would fail these checks, since each
            // expected value is 1 or 2.
            assertEquals(b[1], login.getIntExtra("type", 0));
        }
    }

    @Test
    public void newSellerLogsInListsAHouseAndSeesItInTheRecords() throws Exception {
        MainActivity main = saleTab();
        tap(main.findViewById(R.id.btn_immediate_registration));
        final LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.et_1, NEWCOMER);
        tap(login.findViewById(R.id.tv_1));
        // The code is requested from the server, so the test waits until the server has recorded
        // one for NEWCOMER.
        waitFor(() -> server.lastCode(NEWCOMER) != null);
        type(login, R.id.et_2, server.lastCode(NEWCOMER));
        tap(login.findViewById(R.id.st_1));
        // A successful login finishes LoginActivity and starts the listing form from it.
        waitFor(login::isFinishing);
        final ImmediateRegistrationActivity form = next(login, ImmediateRegistrationActivity.class);

        type(form, R.id.et_how_to_address_you, "王女士");
        type(form, R.id.et_your_mobile_number, NEWCOMER);
        tap(form.findViewById(R.id.btn_get_phone_code));
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_input_code, server.lastCode(NEWCOMER));
        type(form, R.id.et_input_community_name, "梧桐苑");
        type(form, R.id.et_input_room, "2");
        type(form, R.id.et_input_office, "1");
        type(form, R.id.et_housing_area, "75.5");
        type(form, R.id.et_input_floor, "4");
        type(form, R.id.et_input_floor1, "11");
        // Position 1 in the orientation list is "南".
        chooseOrientation(form, 1);
        assertEquals("南", text(form, R.id.tv_choose_orientation));
        type(form, R.id.et_selling_price, "132");
        tap(form.findViewById(R.id.btn_submit_information));
        // The success toast comes first; the form finishes only after a delay of at most 3 s, with
        // RESULT_OK.
        waitFor(() -> "房源提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // back on the tab, the records list the new listing as under review
        tap(main.findViewById(R.id.btn_add_record));
        AddRecordActivity records = next(main, AddRecordActivity.class);
        final ListView list = records.findViewById(R.id.listview_add_record);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("梧桐苑", text(row(list, 0), R.id.tv_record_title));
        // The new listing appears as the only record, with the under-review status.
        assertEquals("审核中", text(row(list, 0), R.id.tv_record_status));
    }

    /**
     * Opens the orientation dialog, clicks the row at position, and requires the dialog to close
     * after the choice.
     */
    static void chooseOrientation(Activity form, int position) {
        tap(form.findViewById(R.id.rl_choose_orientation));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = dialog.findViewById(R.id.list_choose_orientation);
        choices.performItemClick(row(choices, position), position, position);
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void formRefusesTheFirstMissingFieldInScreenOrderAndKeepsTwoDecimals() throws Exception {
        loggedIn(NEWCOMER);
        final ImmediateRegistrationActivity form =
                Robolectric.buildActivity(ImmediateRegistrationActivity.class).setup().get();
        // Each step is the toast expected on submit, then the field and the value typed to get
        // past it. The 7-digit phone brings the same toast as an empty one.
        Object[][] steps = {
                {"请输入您的称呼", R.id.et_how_to_address_you, "王女士"},
                {"请输入手机号码", R.id.et_your_mobile_number, "1380000"},
                {"请输入手机号码", R.id.et_your_mobile_number, NEWCOMER},
                {"请输入验证码", R.id.et_input_code, "0000"},
                {"请输入小区名称", R.id.et_input_community_name, "梧桐苑"},
                {"请输入几室", R.id.et_input_room, "2"},
                {"请输入几厅", R.id.et_input_office, "1"},
                {"请输入房屋面积", R.id.et_housing_area, "75.567"},
                {"请输入所在楼层", R.id.et_input_floor, "4"},
                {"请输入总楼层", R.id.et_input_floor1, "11"}};
        // Taps submit before each fill, so every step proves the form stops at the first missing
        // field in screen order.
        for (Object[] step : steps) {
            tap(form.findViewById(R.id.btn_submit_information));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(form, (Integer) step[1], (String) step[2]);
        }
        tap(form.findViewById(R.id.btn_submit_information));
        // Orientation is checked after the floors and before the price.
        assertEquals("请选择房屋朝向", ShadowToast.getTextOfLatestToast());
        chooseOrientation(form, 4);
        tap(form.findViewById(R.id.btn_submit_information));
        assertEquals("请输入期望售价", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_selling_price, "132.456");
        // Decimals are cut to two places when typed, not rounded: 75.567 becomes 75.56 and 132.456
        // becomes 132.45.
        assertEquals("75.56", text(form, R.id.et_housing_area));
        assertEquals("132.45", text(form, R.id.et_selling_price));

        // complete, but with a code the server never sent: refused, and the button can be used again
        tap(form.findViewById(R.id.btn_submit_information));
        waitFor(() -> "房源提交失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.btn_submit_information).isEnabled());
        // The publish table still has 3 rows, so the refused listing was not stored.
        assertEquals(3, server.data().table("publish").size());
    }

    @Test
    public void getCodeRefusesEmptyAndInvalidPhoneThenSendsAndCountsDown() throws Exception {
        ImmediateRegistrationActivity form = Robolectric.buildActivity(ImmediateRegistrationActivity.class).setup().get();
        TextView button = form.findViewById(R.id.btn_get_phone_code);
        tap(button);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        // 11 digits that start with 2 fail the format check, and no code reaches the server.
        type(form, R.id.et_your_mobile_number, "23800000009");
        tap(button);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        assertNull(server.lastCode("23800000009"));

        type(form, R.id.et_your_mobile_number, NEWCOMER);
        tap(button);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastCode(NEWCOMER) != null);
        assertFalse(button.isEnabled());
        // After sending, the button is disabled and shows a countdown of digits followed by "s".
        assertTrue(button.getText().toString().matches("\\d+s"));
    }

    @Test
    public void recordsShowEachStateAndTheEmptyViewForAPhoneWithNoneOrNoPhone() throws Exception {
        loggedIn(OWNER);
        AddRecordActivity records = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
        final ListView list = records.findViewById(R.id.listview_add_record);
        waitFor(() -> list.getAdapter() != null);
        // OWNER's records, in list order, with one of each status: under review, failed and
        // registered.
        String[][] expected = {{"南苑新村", "审核中"}, {"城北雅苑", "审核失败"}, {"阳光花园", "登记成功"}};
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(row(list, i), R.id.tv_record_title));
            assertEquals(expected[i][1], text(row(list, i), R.id.tv_record_status));
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        loggedIn(NEWCOMER);
        final AddRecordActivity none = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
        // NEWCOMER has no records, so once loading ends the empty view replaces the list.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, none.findViewById(R.id.rl_hava_no_data).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.listview_add_record).getVisibility());

        // Clearing the preferences removes the phone, and the screen then shows the empty view
        // with no loading dialog left open.
        app.getSharedPreferences("pay_success", Context.MODE_PRIVATE).edit().clear().commit();
        AddRecordActivity noPhone = Robolectric.buildActivity(AddRecordActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, noPhone.findViewById(R.id.rl_hava_no_data).getVisibility());
        assertEquals(View.GONE, noPhone.findViewById(R.id.listview_add_record).getVisibility());
    }
}
