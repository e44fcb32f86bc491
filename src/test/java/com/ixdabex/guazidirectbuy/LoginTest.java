/*
 * Drives the login screen under Robolectric through its two steps: asking for an SMS code for a
 * phone number, then submitting that code. The helpers build the activity with a "type" extra,
 * fill fields, and tap views while capturing the latest toast. loginWithServerCode chains them: it
 * uses the code the test server logged and waits for the screen to finish. The tests then check
 * the "pay_success" preferences, which activity was started next, and the toast for each refused
 * input.
 */
package com.ixdabex.guazidirectbuy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdabex.guazidirectbuy.activity.AddRecordActivity;
import com.ixdabex.guazidirectbuy.activity.ImmediateRegistrationActivity;
import com.ixdabex.guazidirectbuy.activity.LoginActivity;
import com.ixdabex.guazidirectbuy.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Login with the SMS code, routed by "type". */
public class LoginTest extends AppTestBase {

    private static final String PHONE = "13912345678";

    /**
     * setup() creates, starts and resumes the activity, so its views exist before any field is
     * filled.
     */
    private LoginActivity login(int type) {
        Intent intent = new Intent(app, LoginActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Toasts are reset first, so a null result means this tap raised no toast rather than
     * repeating an earlier one.
     */
    private static String tap(LoginActivity login, int id) {
        ShadowToast.reset();
        login.findViewById(id).performClick();
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Used where the answer comes from the server: instead of one idle(), it polls until any toast
     * appears, so it returns the first toast after the click.
     */
    private static String tapAndWaitToast(LoginActivity login, int id) throws Exception {
        ShadowToast.reset();
        login.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gets a code for PHONE, types the one the server logged and taps login. */
    private LoginActivity loginWithServerCode(int type) throws Exception {
        LoginActivity login = login(type);
        type(login, R.id.et_1, PHONE);
        assertEquals("验证码获取成功，请注意查收", tapAndWaitToast(login, R.id.tv_1));
        // The code button's label reading "60s" right after a successful request shows the
        // countdown has started.
        assertEquals("60s", ((TextView) login.findViewById(R.id.tv_1)).getText().toString());
        type(login, R.id.et_2, server.lastCode(PHONE));
        login.findViewById(R.id.st_1).performClick();
        // Finishing is the only sign of success awaited here; callers then read which activity was
        // started.
        waitFor(login::isFinishing);
        return login;
    }

    private SharedPreferences pay() {
        return app.getSharedPreferences("pay_success", Context.MODE_PRIVATE);
    }

    @Test
    public void loginWithServerCodeStoresThePhoneAndOpensMyOrders() throws Exception {
        LoginActivity login = loginWithServerCode(0);
        assertEquals(PHONE, pay().getString("order_phone", ""));
        assertEquals(1, pay().getInt("has_pay", 0));
        assertEquals(PHONE, next(login, MyOrderActivity.class).getIntent().getStringExtra("phone"));
    }

    @Test
    public void typeOneOpensTheListingFormAndTypeTwoTheListingRecords() throws Exception {
        assertNotNull(next(loginWithServerCode(1), ImmediateRegistrationActivity.class));
        assertNotNull(next(loginWithServerCode(2), AddRecordActivity.class));
    }

    @Test
    public void shortOrMissingInputAndAWrongCodeAreRefusedWithTheirToasts() throws Exception {
        LoginActivity login = login(0);
        assertEquals("手机号码不能为空", tap(login, R.id.tv_1));
        assertEquals("手机号码不能为空", tap(login, R.id.st_1));
        // A 7-digit number is refused by both buttons, but each uses its own toast.
        type(login, R.id.et_1, "1391234");
        assertEquals("手机号码格式不对", tap(login, R.id.tv_1));
        assertEquals("请输入正确的手机号码", tap(login, R.id.st_1));
        type(login, R.id.et_1, PHONE);
        assertEquals("请输入短信验证码", tap(login, R.id.st_1));
        type(login, R.id.et_2, "123");
        assertEquals("验证码最少不能少于4位", tap(login, R.id.st_1));

        assertEquals("验证码获取成功，请注意查收", tapAndWaitToast(login, R.id.tv_1));
        // Picks whichever of "0000" and "1111" differs from the issued code, so the submitted code
        // is surely wrong; for example, issued "0000" gives "1111".
        type(login, R.id.et_2, "0000".equals(server.lastCode(PHONE)) ? "1111" : "0000");
        assertEquals("登录失败，请稍候再试", tapAndWaitToast(login, R.id.st_1));
        // A failed login must keep the screen open, leave has_pay at its default and start no
        // activity.
        assertFalse(login.isFinishing());
        assertEquals(0, pay().getInt("has_pay", 0));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
