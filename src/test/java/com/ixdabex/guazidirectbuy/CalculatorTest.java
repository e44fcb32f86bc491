/*
 * Drives CalculatorActivity through Robolectric against the local back-end. Each test opens the
 * calculator, either directly with a "price" extra or from a house detail, and waits for OkHttp's
 * dispatcher to drain. It then reads the pager's tabs by their fragment tags and checks two
 * things: the extras a form puts into CalculationResultActivity's intent, and the totals that
 * screen shows. Expected money values are recomputed here with the equal-installment and
 * equal-principal formulas and formatted to two decimals, so the assertions follow the amount,
 * rate and term rather than fixed strings.
 */
package com.ixdabex.guazidirectbuy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdabex.guazidirectbuy.activity.CalculationResultActivity;
import com.ixdabex.guazidirectbuy.activity.CalculatorActivity;
import com.ixdabex.guazidirectbuy.activity.HouseDetailActivity;
import com.ixdabex.guazidirectbuy.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The loan calculator's three tabs and the result screen. */
public class CalculatorTest extends AppTestBase {

    /**
     * The trailing idle runs any callback that the last reply posted after waitFor's own final
     * idle.
     */
    private static void settle() throws Exception {
        Dispatcher calls = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        idle();
    }

    /**
     * The price goes in as a string extra in wan; the method returns only after the calculator's
     * rate requests are answered.
     */
    private CalculatorActivity calculator(String price) throws Exception {
        Intent intent = new Intent(app, CalculatorActivity.class).putExtra("price", price);
        CalculatorActivity c = Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
        settle();
        return c;
    }

    /** The view of the tab's loan form (the pager's page for that position). */
    private static View tab(CalculatorActivity c, int position) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". A page
        // the pager has not created yet gives null here, which is why the tests select tab 2
        // before reading it.
        return c.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_1 + ":" + position).getView();
    }

    /** The texts of these views, joined by "|". */
    private static String texts(Object from, int... ids) {
        // Accepts a view or an activity; for an activity the lookup starts at the window's decor
        // view, so any view of the screen is found.
        View v = from instanceof View ? (View) from : ((Activity) from).getWindow().getDecorView();
        List<String> all = new ArrayList<>();
        for (int id : ids) {
            all.add(((TextView) v.findViewById(id)).getText().toString());
        }
        return String.join("|", all);
    }

    /** The string extras the form put in the result screen's intent (the fields it sends), joined by "|". */
    private static String sent(Activity result, String... keys) {
        List<String> all = new ArrayList<>();
        for (String key : keys) {
            all.add(result.getIntent().getStringExtra(key));
        }
        // The int extra "types" is appended last and read with default 0, so a form that does not
        // send it still ends the string with 0.
        return String.join("|", all) + "|" + result.getIntent().getIntExtra("types", 0);
    }

    /** A tap; the looper then runs, as between two taps of a user (ButterKnife drops a tap that follows another at once). */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** Taps the form's calculate button and opens the result screen it starts, once the server answered. */
    private static CalculationResultActivity calculate(CalculatorActivity c, View button) throws Exception {
        // The click only records the started intent; next builds the result screen from it, and
        // settle waits for that screen's own request.
        click(button);
        CalculationResultActivity r = next(c, CalculationResultActivity.class);
        settle();
        return r;
    }

    private static String f2(double v) {
        // Locale.US keeps the decimal separator a dot whatever the JVM's default locale is.
        return String.format(Locale.US, "%.2f", v);
    }

    /** Equal installment: the monthly payment in yuan for an amount in wan. */
    private static double monthly(double wan, double yearlyRate, int months) {
        double p = wan * 10000;
        double r = yearlyRate / 100 / 12;
        // Standard annuity formula. For 126 wan at 3.25 over 360 months, r = 0.0027083 and
        // (1+r)^360 ≈ 2.6477, so the payment is about 1260000 × 0.0027083 × 2.6477 / 1.6477 ≈
        // 5483.6 yuan.
        return p * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
    }

    @Test
    public void detailsCalculatorRowPrefillsTheProvidentFundFormAndShowsTheServersTotals() throws Exception {
        HouseDetailActivity d = Robolectric.buildActivity(HouseDetailActivity.class,
                new Intent(app, HouseDetailActivity.class).putExtra("house_id", "1")).setup().get();
        settle();
        click(d.findViewById(R.id.ll_1));
        CalculatorActivity c = next(d, CalculatorActivity.class);
        settle();
        View form = tab(c, 0);
        // The provident-fund form starts at 126.00, which is 70 percent of house 1's 180 wan
        // price, with 30 years, the label 基准利率 and the rate 3.25.
        assertEquals("126.00|30|基准利率|3.25", texts(form, R.id.et_1, R.id.et_2, R.id.tv_11, R.id.tv_22));

        CalculationResultActivity r = calculate(c, form.findViewById(R.id.st_1));
        // This form sends category 2, with totleqs and totleqg both 0 and types 1.
        assertEquals("2|126.00|30|1|3.25|0|0|1", sent(r, "category", "totle", "years", "rate", "rates", "totleqs", "totleqg"));
        double m = monthly(126, 3.25, 360);
        // Interest is the 360 payments minus the 1260000 principal, in wan: about 5483.6 × 360 ≈
        // 1974096 yuan, so about 197.41 wan in total and 71.41 wan of interest.
        assertEquals("公积金贷款结算结果|126.00万|" + f2((m * 360 - 1260000) / 10000) + "万|" + f2(m * 360 / 10000)
                + "万|360月|" + f2(m) + "元", texts(r, R.id.tv_title, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5));
        // rl_1 stays hidden for this repayment type; the equal-principal test below expects it
        // shown.
        assertEquals(View.GONE, r.findViewById(R.id.rl_1).getVisibility());
    }

    @Test
    public void detailsCalculatorRowDoesNothingUntilTheHouseIsKnown() throws Exception {
        HouseDetailActivity d = Robolectric.buildActivity(HouseDetailActivity.class,
                new Intent(app, HouseDetailActivity.class).putExtra("house_id", "999")).setup().get();
        settle();
        click(d.findViewById(R.id.ll_1));
        // House 999 is not known to the server, so tapping the calculator row must start no
        // activity.
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void commercialFormTakesThePickedRateAndEqualPrincipalShowsFirstAndLastMonth() throws Exception {
        CalculatorActivity c = calculator("260");
        View form = tab(c, 1);
        // A 260 wan price gives 182.00, again 70 percent; the commercial base rate is 4.90.
        assertEquals("182.00|30|4.90", texts(form, R.id.et_1, R.id.et_2, R.id.tv_22));
        type(form, R.id.et_1, "100");
        type(form, R.id.et_2, "20");
        click(form.findViewById(R.id.rl_3));
        RecyclerView rates = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        // The dialog's list is laid out on a later looper pass, so the test waits for row 2 before
        // tapping it.
        waitFor(() -> rates.findViewHolderForAdapterPosition(2) != null);
        click(rates.findViewHolderForAdapterPosition(2).itemView);
        // Row 2 is 1.1 times the base rate: 4.90 × 1.1 = 5.39.
        assertEquals("基准利率1.1倍|5.39", texts(form, R.id.tv_11, R.id.tv_22));
        // rl_2 switches the repayment type, which the form then sends as types 2.
        click(form.findViewById(R.id.rl_2));

        CalculationResultActivity r = calculate(c, form.findViewById(R.id.st_1));
        assertEquals("1|100|20|3|5.39|2", sent(r, "category", "totle", "years", "rate", "rates"));
        double rate = 5.39 / 100 / 12;
        // With r = 5.39/1200 ≈ 0.0044917 and 240 months, interest is 100 × r × 241 / 2 ≈ 54.12
        // wan. The first month pays 4166.67 + 4491.67 ≈ 8658.33 yuan, and the last month 4166.67 ×
        // (1 + r) ≈ 4185.38 yuan.
        assertEquals("商业贷款结算结果|100.00万|" + f2(100 * rate * 241 / 2) + "万|240月|首月还款|"
                + f2(1000000 / 240.0 + 1000000 * rate) + "元|末月还款|" + f2(1000000 / 240.0 * (1 + rate)) + "元",
                texts(r, R.id.tv_title, R.id.tv_1, R.id.tv_2, R.id.tv_4, R.id.tv_11, R.id.tv_5, R.id.tv_22, R.id.tv_6));
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_1).getVisibility());
    }

    @Test
    public void combinationFormRefusesAnEmptyAmountAndSendsBothAmountsAndRates() throws Exception {
        CalculatorActivity c = calculator("180");
        // Selecting tab 2 makes the pager create its page, which loads its own rates; settle waits
        // for them.
        click(((ViewGroup) c.findViewById(R.id.tab_1)).getChildAt(2));
        settle();
        View form = tab(c, 2);
        // The combination form starts with an empty provident-fund amount, 30 years, the base-rate
        // label and both base rates.
        assertEquals("|30|基准利率|3.25|4.90", texts(form, R.id.et_1, R.id.et_2, R.id.et_3, R.id.et_4, R.id.et_44));
        View button = form.findViewById(R.id.sct_1);
        click(button);
        // Each missing amount is refused with its own toast, and no result screen is started.
        assertEquals("请输入你公积金贷款金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_1, "50");
        click(button);
        assertEquals("请输入你商业贷款金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).getNextStartedActivity());

        type(form, R.id.et_11, "80");
        CalculationResultActivity r = calculate(c, button);
        // This form sends category 0, an empty totle, both rates joined by a comma, and the two
        // amounts as totleqs and totleqg.
        assertEquals("0||3.25,4.90|50|80|1", sent(r, "category", "totle", "rates", "totleqs", "totleqg"));
        // The monthly figure is the sum of two equal-installment payments, 50 wan at 3.25 plus 80
        // wan at 4.90; the total shown is 130.00 wan.
        assertEquals("组合贷款结算结果|130.00万|360月|" + f2(monthly(50, 3.25, 360) + monthly(80, 4.90, 360)) + "元",
                texts(r, R.id.tv_title, R.id.tv_1, R.id.tv_4, R.id.tv_5));
    }

    @Test
    public void anEmptyRateListLeavesEachFormsRateBlank() throws Exception {
        // The rate table is emptied while holding the data's monitor, the same lock the server
        // waits on.
        synchronized (server.data()) {
            server.data().table("rates").clear();
        }
        CalculatorActivity c = calculator("180");
        // With no rates the amount is still filled, but the rate label and the rate stay empty on
        // both single-loan tabs.
        assertEquals("126.00||", texts(tab(c, 0), R.id.et_1, R.id.tv_11, R.id.tv_22));
        assertEquals("126.00||", texts(tab(c, 1), R.id.et_1, R.id.tv_11, R.id.tv_22));
        click(((ViewGroup) c.findViewById(R.id.tab_1)).getChildAt(2));
        settle();
        // The combination tab keeps its 30 years but leaves both rate fields and the rate label
        // empty.
        assertEquals("30|||", texts(tab(c, 2), R.id.et_2, R.id.et_3, R.id.et_4, R.id.et_44));
    }

    /** Each form's rate request answers, or fails, only after the calculator was left (the server waits on its data). */
    @Test
    public void leavingTheCalculatorBeforeTheRatesArriveOrFailCrashesNothing() throws Exception {
        // The city's server, then a page that it does not have.
        for (String area : new String[]{(String) SPUtils.get(app, "area", ""), server.host() + "/?"}) {
            SPUtils.put(app, "area", area);
            // While this thread holds the lock the server cannot answer, so the activity is
            // created, switched to tab 2 and destroyed with its requests still open.
            synchronized (server.data()) {
                ActivityController<CalculatorActivity> c = Robolectric.buildActivity(CalculatorActivity.class,
                        new Intent(app, CalculatorActivity.class).putExtra("price", "180")).setup();
                ((ViewGroup) c.get().findViewById(R.id.tab_1)).getChildAt(2).performClick();
                c.pause().stop().destroy();
            }
            // Leaving the lock lets the replies arrive after destroy, or the failures for the
            // unknown page; the test passes when handling them throws nothing.
            settle();
        }
    }
}
