/*
 * Drives the seek-a-house form on MainActivity's second tab, its FillInfoActivity editor, the
 * order detail and payment result screens, and the my-orders list through Robolectric against the
 * test server reached through `server`. openForm must run first in each form test, because it sets
 * the `main` and `form` fields that type, text, tap and describe read. Taps whose answer comes
 * from the server go through tapAndWaitToast or waitFor, since that reply lands on the main looper
 * later. Checks made only on the client use tap, which reads the toast after a single idle. Paid
 * state is read from the pay_success preferences, and order rows are read from the server data
 * under its lock.
 */
package com.ixdabex.guazidirectbuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.activity.FillInfoActivity;
import com.ixdabex.guazidirectbuy.activity.LoginActivity;
import com.ixdabex.guazidirectbuy.activity.MainActivity;
import com.ixdabex.guazidirectbuy.activity.MyOrderActivity;
import com.ixdabex.guazidirectbuy.activity.OrderDetailActivity;
import com.ixdabex.guazidirectbuy.activity.PayResultActivity;
import com.ixdabex.guazidirectbuy.activity.WebViewActivity;
import com.ixdabex.guazidirectbuy.fragment.MoneyFindHouseFragment;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The find-a-house request (tab 1), the order and its payment, my orders. */
public class RequestTest extends AppTestBase {

    /**
     * An 11-digit number that passes both phone checks, unlike the 7-digit "1391234" the tests use
     * to trigger the format errors.
     */
    private static final String PHONE = "13912345678";
    /**
     * The text tv_2 shows when no description is held; fillInfoReturnsTheTextAndBackReturnsNone
     * expects it back after the editor is left with Back.
     */
    private static final String PLACEHOLDER = "请在此填写您要我们帮您找的房源信息";
    /**
     * Set by each openForm call; describe and the tests read it to find started activities and to
     * deliver results.
     */
    private MainActivity main;
    /**
     * Root view of the MoneyFindHouseFragment. It stays unset if no such fragment is attached
     * after the tab tap, and every later findViewById on it would then throw.
     */
    private View form;

    /**
     * Same as openForm(Intent) with no extras, so MainActivity starts without a "flag" value.
     */
    private ActivityController<MainActivity> openForm() {
        return openForm(null);
    }

    /** Opens MainActivity with the intent (null for none) and taps its second tab, as a user does. */
    private ActivityController<MainActivity> openForm(Intent intent) {
        // setup() runs create, start and resume, and the following idle lets posted work finish
        // before the tab is clicked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        idle();
        ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(1).performClick();
        // Lets the fragment switch triggered by the tab click run, so the fragment's view exists
        // when the loop below looks for it.
        idle();
        // Scans every attached fragment; if several were MoneyFindHouseFragment, the last one in
        // the list would become `form`.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoneyFindHouseFragment) {
                form = f.getView();
            }
        }
        // Drops whatever setup started, so that next(main, ...) and the assertNull checks on
        // peekNextStartedActivity see only activities the test itself triggers.
        shadowOf(main).clearNextStartedActivities();
        return controller;
    }

    /**
     * Sets the text directly, without key events, so any text watcher or input filter on the field
     * still runs on the whole string.
     */
    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Also works for EditText ids, because EditText extends TextView.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the toast it shows at once (null for none). */
    private static String tap(View root, int id) {
        // Clears earlier toasts so that a null return really means this click showed none while
        // the looper idled once.
        ShadowToast.reset();
        root.findViewById(id).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and waits for the toast of the server's reply. */
    private static String tapAndWaitToast(View root, int id) throws Exception {
        // Any toast ends the wait, so a client-side toast shown before the server answers would be
        // returned instead of the reply.
        ShadowToast.reset();
        root.findViewById(id).performClick();
        // ShadowToast is reset above, so this wait only ends on a toast shown after this click.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens FillInfoActivity from the form; confirm with the text, or Back when text is null. */
    private FillInfoActivity describe(String text) {
        // ll_1 is the description row of the form, which starts FillInfoActivity for a result.
        tap(form, R.id.ll_1);
        // peek leaves the intent queued so next() can still take it. The intent is kept because
        // receiveResult needs the original request to match the answer.
        Intent started = shadowOf(main).peekNextStartedActivityForResult().intent;
        FillInfoActivity fill = next(main, FillInfoActivity.class);
        // A null text takes the Back path, leaving whatever result code and data the editor sets
        // on its own.
        if (text == null) {
            fill.findViewById(R.id.iv_back).performClick();
        } else {
            type(fill.getWindow().getDecorView(), R.id.et_content, text);
            fill.findViewById(R.id.btn_confirm).performClick();
        }
        // Robolectric does not pass results between activities by itself. Here the editor's result
        // code and data are fed into main, whose result handling fills or resets tv_2.
        shadowOf(main).receiveResult(started, shadowOf(fill).getResultCode(), shadowOf(fill).getResultIntent());
        idle();
        // Returned so callers can inspect the editor, for example the text it was prefilled with.
        return fill;
    }

    /**
     * Holds has_pay and order_phone, the same keys SaleTest.loggedIn writes to mark a login.
     */
    private SharedPreferences pay() {
        return app.getSharedPreferences("pay_success", Context.MODE_PRIVATE);
    }

    private Map<String, String> order(String id) {
        // Locks the server data because the server may write to it while the test reads; the row
        // is the "orders" entry whose search_id equals id.
        synchronized (server.data()) {
            return server.data().row("orders", "search_id", id);
        }
    }

    @Test
    public void requestWithServerCodeOpensTheNewOrder() throws Exception {
        openForm();
        type(form, R.id.et_11, "李先生");
        type(form, R.id.et_1, PHONE);
        // A successful code request also starts the button countdown, which reads "60s" right
        // after the toast.
        assertEquals("验证码获取成功，请注意查收", tapAndWaitToast(form, R.id.tv_1));
        assertEquals("60s", text(form, R.id.tv_1));
        // Enters the code the server recorded for PHONE, so the server accepts the submit.
        type(form, R.id.et_2, server.lastCode(PHONE));
        describe("昆山花桥两室一厅，预算150万");
        assertEquals("昆山花桥两室一厅，预算150万", text(form, R.id.tv_2));

        tap(form, R.id.tv_read);
        WebViewActivity agreement = next(main, WebViewActivity.class);
        assertEquals("声明与协议", text(agreement.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("http://www.house-app.example/index.php?g=Weixin&m=Index&a=xieyi",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Submit goes to the server, so the test waits for the started activity instead of idling
        // once.
        form.findViewById(R.id.st_1).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        OrderDetailActivity order = next(main, OrderDetailActivity.class);
        // The stored row is looked up by the id the app put into the detail screen's intent, which
        // ties the server row to the opened screen.
        Map<String, String> stored = order(order.getIntent().getStringExtra("search_id"));
        assertEquals(PHONE, order.getIntent().getStringExtra("search_tel"));
        assertEquals("李先生", stored.get("search_name"));
        assertEquals("昆山花桥两室一厅，预算150万", stored.get("search_dec"));
        // A new order starts with search_state "0", the value an unpaid order keeps after a
        // cancelled payment.
        assertEquals("0", stored.get("search_state"));
        // The detail screen fetches the name from the server after it opens, so the test waits
        // until the label is filled.
        waitFor(() -> text(order.getWindow().getDecorView(), R.id.tv_2).equals("用户姓名：李先生"));
    }

    @Test
    public void submitChecksEachFieldInOrderThenTheServerRefusesAWrongCode() throws Exception {
        openForm();
        // The code button validates the phone on the client first: empty, then format, and neither
        // error starts the countdown.
        assertEquals("手机号码不能为空", tap(form, R.id.tv_1));
        type(form, R.id.et_1, "1391234");
        assertEquals("手机号码格式不对", tap(form, R.id.tv_1));
        assertEquals("获取验证码", text(form, R.id.tv_1));
        // Clearing the phone again lets the submit checks be walked from the first field.
        type(form, R.id.et_1, "");

        // The name is checked before the phone, even though the phone is also empty.
        assertEquals("请输入你的昵称", tap(form, R.id.st_1));
        type(form, R.id.et_11, "李先生");
        assertEquals("手机号码不能为空", tap(form, R.id.st_1));
        type(form, R.id.et_1, "1391234");
        assertEquals("请输入正确的手机号码", tap(form, R.id.st_1));
        type(form, R.id.et_1, PHONE);
        assertEquals("请输入短信验证码", tap(form, R.id.st_1));
        type(form, R.id.et_2, "123");
        // "123" has 3 digits, one fewer than the minimum of 4.
        assertEquals("验证码最少不能少于4位", tap(form, R.id.st_1));
        assertEquals("验证码获取成功，请注意查收", tapAndWaitToast(form, R.id.tv_1));
        // Picks a 4-digit code that differs from the one sent: "1111" if the server sent "0000",
        // otherwise "0000". The client checks pass and only the server can refuse it.
        String wrong = "0000".equals(server.lastCode(PHONE)) ? "1111" : "0000";
        type(form, R.id.et_2, wrong);
        // The description is checked before the agreement tick.
        assertEquals("请填写您要找的房源信息", tap(form, R.id.st_1));
        describe("两室一厅");
        // The agreement starts ticked, so this first tap unticks it and the second tap ticks it
        // again.
        tap(form, R.id.iv_choose);
        assertEquals("请先阅读相关声明与协议", tap(form, R.id.st_1));
        tap(form, R.id.iv_choose);
        assertEquals("信息过期，请重新提交", tapAndWaitToast(form, R.id.st_1));
        // After the server refuses, no screen is opened.
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void fillInfoReturnsTheTextAndBackReturnsNone() {
        openForm();
        describe("近地铁，三室");
        assertEquals("近地铁，三室", text(form, R.id.tv_2));
        // Leaving the editor with Back still shows the previous text in the editor, but the form
        // goes back to the placeholder.
        FillInfoActivity again = describe(null);
        assertEquals("近地铁，三室", text(again.getWindow().getDecorView(), R.id.et_content));
        assertEquals(PLACEHOLDER, text(form, R.id.tv_2));
        type(form, R.id.et_11, "李先生");
        type(form, R.id.et_1, PHONE);
        type(form, R.id.et_2, "1234");
        // With every other field valid, submit still asks for a description, so Back clears the
        // held description and not just its label.
        assertEquals("请填写您要找的房源信息", tap(form, R.id.st_1));
    }

    @Test
    public void formOpenedWithFlagTwoIsClearedOnceAndKeepsWhatTheEditorReturns() {
        // The "flag" extra 2 makes the form clear itself when MainActivity receives it.
        ActivityController<MainActivity> controller = openForm(new Intent(app, MainActivity.class).putExtra("flag", 2));
        type(form, R.id.et_11, "李先生");
        // Stopping MainActivity before the editor opens copies what happens when the user leaves
        // for another screen.
        controller.pause().stop();
        describe("近地铁，三室");
        // Coming back with the same intent does not clear the form again, so both the typed name
        // and the editor's text survive.
        controller.restart().start().resume();
        idle();
        assertEquals("近地铁，三室", text(form, R.id.tv_2));
        assertEquals("李先生", text(form, R.id.et_11));

        Intent again = new Intent(app, MainActivity.class).putExtra("flag", 2);
        // A new intent with flag 2 clears the form again, so the name field becomes empty.
        controller.pause().newIntent(again).resume();
        idle();
        assertEquals("", text(form, R.id.et_11));
    }

    @Test
    public void leavingBeforeTheSubmitReplyDropsIt() throws Exception {
        ActivityController<MainActivity> controller = openForm();
        type(form, R.id.et_11, "李先生");
        type(form, R.id.et_1, PHONE);
        type(form, R.id.et_2, "1234");
        describe("两室一厅");
        // Submit is clicked but the looper is not idled again, so the server reply is left
        // pending.
        form.findViewById(R.id.st_1).performClick();
        idle();
        // Polls every 20 ms for up to 10 s until work is posted to the main looper, which is taken
        // as the server reply arriving.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The activity is destroyed before the queued reply runs; the idle that follows runs it,
        // and no toast may appear.
        controller.pause().stop().destroy();
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Opens the unpaid seed order 2 as the form does, taps pay and returns the payment intent. */
    private OrderDetailActivity orderWithPayment(Intent[] payment) throws Exception {
        Intent intent = new Intent(app, OrderDetailActivity.class)
                .putExtra("search_id", "2").putExtra("search_tel", "13800000002");
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View root = order.getWindow().getDecorView();
        // The screen loads the order from the server, so the order number label shows that the
        // data has arrived.
        waitFor(() -> text(root, R.id.tv_1).equals("订单编号：SO202412080002"));
        order.findViewById(R.id.st_1).performClick();
        // The pay tap waits on a server reply before starting the payment screen for a result.
        waitFor(() -> shadowOf(order).peekNextStartedActivityForResult() != null);
        // get (unlike peek) removes the intent from the queue, and the clear below drops any other
        // started activities.
        payment[0] = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(PaymentActivity.class.getName(), payment[0].getComponent().getClassName());
        shadowOf(order).clearNextStartedActivities();
        return order;
    }

    @Test
    public void orderShowsTheServerOrderAndPaymentThroughTheStandInEndsUnpaid() throws Exception {
        Intent[] payment = new Intent[1];
        OrderDetailActivity order = orderWithPayment(payment);
        View root = order.getWindow().getDecorView();
        assertEquals("用户姓名：王女士", text(root, R.id.tv_2));
        assertEquals("用户电话：13800000002", text(root, R.id.tv_3));
        assertEquals("产品名称：找房服务", text(root, R.id.tv_4));
        // ll_1 and ll_2 pick the payment channel, and exactly one of iv_1 and iv_2 is visible at a
        // time.
        tap(root, R.id.ll_2);
        assertEquals(View.GONE, root.findViewById(R.id.iv_1).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_2).getVisibility());
        tap(root, R.id.ll_1);
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_2).getVisibility());

        // Running the real PaymentActivity on the request and pressing Back gives the result for a
        // cancelled payment.
        PaymentActivity stand = Robolectric.buildActivity(PaymentActivity.class, payment[0]).setup().get();
        stand.onBackPressed();
        // Reset here so the toast read below comes only from handling the payment result.
        ShadowToast.reset();
        shadowOf(order).receiveResult(payment[0], shadowOf(stand).getResultCode(), shadowOf(stand).getResultIntent());
        idle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        PayResultActivity result = next(order, PayResultActivity.class);
        assertEquals("支付失败", text(result.getWindow().getDecorView(), R.id.tv_result));
        // A cancel leaves the order unpaid on the server and has_pay at 0.
        assertEquals("0", order("2").get("search_state"));
        assertEquals(0, pay().getInt("has_pay", 0));
        // The action button on the failure screen reopens the detail screen for the same order id.
        result.findViewById(R.id.btn_action).performClick();
        OrderDetailActivity again = next(result, OrderDetailActivity.class);
        assertEquals("2", again.getIntent().getStringExtra("search_id"));
    }

    @Test
    public void failShowsUnpaidAndSuccessGivenByTestMarksThePaidOrder() throws Exception {
        Intent[] payment = new Intent[1];
        OrderDetailActivity order = orderWithPayment(payment);
        ShadowToast.reset();
        // The result is built by hand, and the pay_result extra decides the outcome: "fail" shows
        // a toast and the failure screen.
        shadowOf(order).receiveResult(payment[0], Activity.RESULT_OK, new Intent().putExtra("pay_result", "fail"));
        idle();
        assertEquals("支付失败，请重新支付！", ShadowToast.getTextOfLatestToast());
        PayResultActivity failed = next(order, PayResultActivity.class);
        assertEquals("支付失败", text(failed.getWindow().getDecorView(), R.id.tv_result));

        // "success" marks the order paid through the server, so the test waits for the result
        // screen.
        shadowOf(order).receiveResult(payment[0], Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        PayResultActivity paid = next(order, PayResultActivity.class);
        assertEquals("支付成功", text(paid.getWindow().getDecorView(), R.id.tv_result));
        assertEquals("1", order("2").get("search_state"));
        // A payment success also records the login: has_pay becomes 1 and order_phone becomes the
        // order's phone.
        assertEquals(1, pay().getInt("has_pay", 0));
        assertEquals("13800000002", pay().getString("order_phone", ""));
        paid.findViewById(R.id.btn_action).performClick();
        assertEquals("13800000002", next(paid, MyOrderActivity.class).getIntent().getStringExtra("phone"));
    }

    @Test
    public void topRightButtonOpensMyOrdersWhenPaidElseLogin() {
        openForm();
        // commit() writes synchronously, so the tap below already sees the new value.
        pay().edit().putInt("has_pay", 0).commit();
        tap(form, R.id.tv_right);
        // With has_pay 0 the button opens LoginActivity with type 0; with 1 it opens my orders for
        // the stored phone.
        assertEquals(0, next(main, LoginActivity.class).getIntent().getIntExtra("type", -1));
        pay().edit().putInt("has_pay", 1).putString("order_phone", "13800000002").commit();
        tap(form, R.id.tv_right);
        assertEquals("13800000002", next(main, MyOrderActivity.class).getIntent().getStringExtra("phone"));
    }

    private MyOrderActivity myOrders(String phone) {
        Intent intent = new Intent(app, MyOrderActivity.class).putExtra("phone", phone);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    @Test
    public void myOrdersListsThePaidOrdersToTheEndOrToastsForNone() throws Exception {
        MyOrderActivity orders = myOrders("13800000002");
        RecyclerView list = orders.findViewById(R.id.lr_1);
        // Two children here are one paid order row and the footer showing the end-of-list text.
        waitFor(() -> list.getChildCount() == 2
                && "已经全部为你呈现了".equals(((TextView) list.getChildAt(1)).getText().toString()));
        assertEquals("订单编号：SO202412010001", text(list.getChildAt(0), R.id.tv_1));
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) list).refresh();
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("订单编号：SO202412010001", text(list.getChildAt(0), R.id.tv_1));

        ShadowToast.reset();
        // PHONE has no paid orders, so the screen shows a toast instead of rows.
        myOrders(PHONE);
        waitFor(() -> "您还没有成功支付的订单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
