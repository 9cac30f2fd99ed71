/*
 * Walks each query screen from the main screen, which is reached after a login, and checks the
 * figures that fixed numbers show. mainAs logs in and stores the month list in SPUtils before it
 * builds the main screen. search and home open a screen from the 查询 tab or from a home-page
 * button, and next takes the activity that was started. Screens are read with text, which flattens
 * a visible view tree into its TextView texts, each followed by a space. rows, row and clickRow
 * skip a list's header views. Month labels come from the current date, so the expected texts
 * follow the clock.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanmetec.zt.fragment.HomeFragment;
import com.lanmetec.zt.model.GetMonthModel;
import com.lanmetec.zt.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.util.HashSet;

/**
 * The query jobs behind the login gate (balance, bills, itemized records, payment history, package
 * allowance, PUK) and the home-location lookup, each reached from the main screen.
 */
public class QueryTest extends AppTest {

    /** The main screen, with the permissions it asks for granted before. */
    private static MainActivity main() {
        // The permissions are granted up front so the main screen has nothing to ask for when it
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_SMS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
        return StartTest.startToMain();
    }

    /** Logs in and keeps the months LoginActivity's getMonth call stores, then starts to the main screen. */
    private static MainActivity mainAs(String number, String password) {
        loginAs(number, password);
        // LoginActivity does not run here, so the months it would store under msgvalue are fetched
        // with GetMonthModel and stored by hand before the main screen is built.
        SPUtils.putStringSet(RuntimeEnvironment.getApplication(), "msgvalue", new HashSet<>(
                new GetMonthModel(RuntimeEnvironment.getApplication()).RequestGetMonth("6").getMsgvalue()));
        return main();
    }

    /** A month is picked as on a device: the spinner tells its listener once, after its layout. */
    @Before
    public void realSpinner() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinner() {
        // The property is cleared after each test so later tests get Robolectric's default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Opens 查询 on the main screen and taps one of its buttons. */
    private static void search(MainActivity main, int button) {
        // rb_search shows the 查询 page, and fw_cx must then be clicked before its buttons exist;
        // hence the two waits.
        main.findViewById(R.id.rb_search).performClick();
        waitFor("查询", () -> main.findViewById(R.id.fw_cx) != null);
        main.findViewById(R.id.fw_cx).performClick();
        waitFor("查询 buttons", () -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
    }

    private static void home(MainActivity main, int button) {
        waitFor("home", () -> StartTest.shown(main) instanceof HomeFragment);
        main.findViewById(button).performClick();
    }

    /** All text a view shows. */
    private static String text(View v) {
        // The visibility check comes before the recursion, so a hidden group hides all of its
        // children's text too.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // Buttons and EditTexts are TextViews too. A field of one value reads like "128.5元 ",
            // and an empty one reads " ".
            return ((TextView) v).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        // Groups are walked depth first in child order, so the text reads in layout order; leaves
        // that are not TextViews add nothing.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        // The adapter a ListView wraps around headers and footers counts them, so they are
        // subtracted. A list with no adapter counts 0 rows, which lets waits poll it before the
        // reply.
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String row(ListView list, int i) {
        // The index is shifted past the headers, so row(list, 0) is the first data row.
        return text(list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list));
    }

    private static void clickRow(ListView list, int i) {
        int p = list.getHeaderViewsCount() + i;
        // A freshly inflated row is passed as the clicked view, with position and id both p.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
    }

    private static String month(int monthsAgo) {
        // Prints the year with four digits and the month with two, so month(1) + "-" is the prefix
        // of any date in last month.
        return YearMonth.now().minusMonths(monthsAgo).toString();
    }

    private static void toast(String expected) {
        // Polls the latest toast, so the check also passes when the toast is shown after the
        // triggering call returns.
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ balance

    @Test
    public void balanceShowsTheAccountInYuan() {
        MainActivity main = mainAs("17012340001", "abc123");
        search(main, R.id.fxcx_yhye);
        BalanceUserQueriesActivity a = next(main, BalanceUserQueriesActivity.class);
        // trim() is needed because text() returns " " even for an empty field, which would end the
        // wait too early.
        waitFor("balance", () -> !text(a, R.id.select_yhye_zkye).trim().isEmpty());
        assertEquals("17012340001 ", text(a, R.id.select_yhye_phoneNumber));
        // Balance and arrears show one decimal in yuan; a number with no debt shows 0.0元.
        assertEquals("128.5元 ", text(a, R.id.select_yhye_zkye));
        assertEquals("0.0元 ", text(a, R.id.select_yhye_qf));
    }

    @Test
    public void postpaidArrearsAreLastAndOlderMonthsOwed() {
        MainActivity main = mainAs("17012340003", "wq888abc");
        search(main, R.id.fxcx_yhye);
        BalanceUserQueriesActivity a = next(main, BalanceUserQueriesActivity.class);
        waitFor("arrears", () -> !text(a, R.id.select_yhye_qf).trim().isEmpty());
        assertEquals("0.0元 ", text(a, R.id.select_yhye_zkye));
        // This number shows no balance, and its debt shows in the arrears field as 124.0元.
        assertEquals("124.0元 ", text(a, R.id.select_yhye_qf));
    }

    // ------------------------------------------------------------------ bills

    @Test
    public void billListOpensTheRealTimeBillAndAStoredMonth() {
        MainActivity main = mainAs("17012340001", "abc123");
        home(main, R.id.btn_wdzd_home);
        SelectBillingListActivity list = next(main, SelectBillingListActivity.class);
        ListView months = list.findViewById(R.id.select_billing_details_list);
        // getItem returns the label, so the first of the six entries can be compared as text.
        assertEquals(6, months.getAdapter().getCount());
        assertEquals("实时账单", months.getAdapter().getItem(0));

        // Row 0 opens the running bill of this month on SelectBillingDuringMonthActivity; row 2
        // opens a past month on SelectBillingInfoActivity.
        clickRow(months, 0);
        SelectBillingDuringMonthActivity now = next(list, SelectBillingDuringMonthActivity.class);
        waitFor("real-time bill", () -> !text(now, R.id.billdetail_name).trim().isEmpty());
        assertEquals("张伟 ", text(now, R.id.billdetail_name));
        assertEquals("78.3元 ", text(now, R.id.billdetail_makeinfo_this_month_money));
        assertEquals("73.2元 ", text(now, R.id.billdetail_makeinfo_last_month_money));
        // The total is this month plus last month: 78.3 + 73.2 = 151.5.
        assertEquals("151.5元 ", text(now, R.id.billdetail_thetotalcost));
        ListView items = now.findViewById(R.id.this_month_more_info);
        assertEquals(5, rows(items)); // fee items with sub-items show the sub-items
        assertEquals("套餐月基本费: 58.0元 ", row(items, 0));

        // The list screen is still open underneath, so its rows can be clicked again after the
        // first bill was started.
        clickRow(months, 2);
        SelectBillingInfoActivity past = next(list, SelectBillingInfoActivity.class);
        waitFor("month bill", () -> !text(past, R.id.billdetail_makeinfomoney).trim().isEmpty());
        assertEquals("71.6元 ", text(past, R.id.billdetail_makeinfomoney));
        assertEquals("3.7元 ", text(past, R.id.billdetail_zkmoney));
        // The amount due is the bill less the discount: 71.6 − 3.7 = 67.9.
        assertEquals("67.9元 ", text(past, R.id.billdetail_yjmoney));
        // Row 2 is two months back, and its billing period starts on the 1st of that month.
        assertTrue(text(past, R.id.billdetail_jfzq).startsWith("计费周期:" + month(2) + "-01--"));
    }

    // ------------------------------------------------------------------ itemized records

    private static SelectDetailsListActivity verified(MainActivity main, String servicePassword) {
        // The itemized screen opens on the service-password form; submitting the password with
        // communicate_date_fw_tj unlocks the records.
        home(main, R.id.btn_wdxd_home);
        SelectDetailsListActivity a = next(main, SelectDetailsListActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.communicate_date_fw).getVisibility());
        ((EditText) a.findViewById(R.id.communicate_date_fw_sr)).setText(servicePassword);
        a.findViewById(R.id.communicate_date_fw_tj).performClick();
        return a;
    }

    /** Waits for the records asked for last (the month shown on opening, once laid out). */
    private static void loaded(SelectDetailsListActivity a) {
        // The progress bar is gone after a reply of either kind, so this also returns after a
        // refused request.
        waitFor("records reply", () -> a.findViewById(R.id.select_details_list_progressbar).getVisibility() == View.GONE);
    }

    @Test
    public void callRecordsOfAMonthPageByTen() {
        SelectDetailsListActivity a = verified(mainAs("17012340001", "abc123"), "802513");
        waitFor("date bar", () -> a.findViewById(R.id.communicate_date_xd).getVisibility() == View.VISIBLE);
        loaded(a); // the month shown on opening: its reply must not land in the month picked next
        ListView list = a.findViewById(R.id.number_of_calls_list);
        ((Spinner) a.findViewById(R.id.select_data_spinner)).setSelection(1);
        // Ten rows make the first page, while the header reports 13 records.
        waitFor("first page", () -> rows(list) == 10 && row(list, 0).contains(month(1) + "-"));
        assertEquals("总记录数: 13条 ", text(a, R.id.number_of_calls));
        assertTrue(row(list, 0).contains(month(1) + "-"));

        // The footer is the adapter's last view, and its first child is the load-more button.
        ViewGroup footer = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.getChildAt(0).performClick(); // 加载更多
        // 13 = 10 + 3, so the second page adds the last three rows.
        waitFor("second page", () -> rows(list) == 13);

        ((Spinner) a.findViewById(R.id.select_data_spinner)).setSelection(3);
        toast("暂无数据");
        assertEquals(0, rows(list));
    }

    @Test
    public void wrongServicePasswordShowsNoRecords() {
        SelectDetailsListActivity a = verified(mainAs("17012340001", "abc123"), "111111");
        // A wrong password is answered with a toast, and the password form stays visible for
        // another try.
        toast("服务密码错误");
        assertEquals(View.VISIBLE, a.findViewById(R.id.communicate_date_fw).getVisibility());
        // the month's records asked for on opening were refused
        loaded(a);
        assertEquals(0, rows(a.findViewById(R.id.number_of_calls_list)));
    }

    @Test
    public void smsAndDataRecordsOnceThePasswordIsChecked() {
        MainActivity main = mainAs("17012340002", "lina2024");
        SelectDetailsListActivity calls = verified(main, "361958");
        waitFor("date bar", () -> calls.findViewById(R.id.communicate_date_xd).getVisibility() == View.VISIBLE);
        loaded(calls);
        calls.finish();

        // the check holds for the session: the next lists load on opening
        search(main, R.id.fxcx_dxxd);
        SelectDetailsListActivity sms = next(main, SelectDetailsListActivity.class);
        ListView smsList = sms.findViewById(R.id.number_of_calls_list);
        // Six SMS rows for this number, and each row text ends with the number itself.
        waitFor("sms", () -> rows(smsList) == 6);
        assertTrue(row(smsList, 0).endsWith(" 17012340002 "));

        search(main, R.id.fxcx_llxd);
        SelectDetailsListActivity data = next(main, SelectDetailsListActivity.class);
        ListView dataList = data.findViewById(R.id.number_of_calls_list);
        // Eight data rows load with no second password prompt.
        waitFor("data", () -> rows(dataList) == 8);
    }

    // ------------------------------------------------------------------ payment history

    @Test
    public void paymentHistoryShowsTheChosenMonth() {
        MainActivity main = mainAs("17012340001", "abc123");
        search(main, R.id.fxcx_jfjl);
        SelectDetailsCZActivity a = next(main, SelectDetailsCZActivity.class);
        ListView list = a.findViewById(R.id.number_of_calls_list);
        // Payment history opens on this month, which holds one top-up.
        waitFor("this month", () -> rows(list) == 1);
        // The row fields come out in layout order, each followed by the space that text() adds.
        assertEquals(month(0) + "-01 08:03:34 充值卡 20.0 充值 ", row(list, 0));

        ((Spinner) a.findViewById(R.id.select_data_spinner)).setSelection(2);
        waitFor("two months ago", () -> rows(list) == 1 && row(list, 0).contains("银行卡"));
        ((Spinner) a.findViewById(R.id.select_data_spinner)).setSelection(3);
        toast("暂无数据");
        assertEquals(0, rows(list));
        // An empty month still ends the loading state, so the progress bar is gone.
        assertEquals(View.GONE, a.findViewById(R.id.select_details_list_progressbar).getVisibility());
    }

    // ------------------------------------------------------------------ package allowance

    @Test
    public void allowanceAndCarriedOverDetails() {
        MainActivity main = mainAs("17012340001", "abc123");
        home(main, R.id.btn_tcyl_home);
        NewBillValueSumActivity a = next(main, NewBillValueSumActivity.class);
        ListView plan = a.findViewById(R.id.new_bill_linearlayout2_listview);
        // Three plan rows are awaited, and the carried-over list is read only after them.
        waitFor("allowance", () -> rows(plan) == 3);
        // 300 − 126 = 174 minutes left.
        assertEquals("分享畅聊58元套餐:\t语音300分钟 已使用:126分钟，剩余语音:174分钟 ", row(plan, 0));
        ListView carried = a.findViewById(R.id.new_bill_linearlayout1_listview);
        assertEquals(2, rows(carried));
        // 200.00 − 100.00 = 100.00 MB left; clicking this row opens the detail list.
        assertEquals("您结转至本月流量累计:200.00MB 详情 > 当前已使用:100.00MB，剩余流量:100.00MB ", row(carried, 1));

        clickRow(carried, 1);
        NewBillXiangDanAcyivity detail = next(a, NewBillXiangDanAcyivity.class);
        ListView rows = detail.findViewById(R.id.new_bill_xiangdan_list);
        waitFor("carried-over rows", () -> rows(rows) == 2);
        assertEquals("结转至本月流量详情(单位：MB) ", text(detail, R.id.new_bill_xiangdan_text));
        // The columns are the month the traffic came from, the amount, used, left, and the last
        // day of this month.
        assertEquals(month(1) + " 200.00 100.00 100.00 " + YearMonth.now().atEndOfMonth() + " ", row(rows, 0));
        // The total row's date field is empty, so its " " follows the last figure's space, which
        // gives two spaces.
        assertEquals("累计 200.00 100.00 100.00  ", row(rows, 1));
    }

    @Test
    public void addOnPacksShowApartAndAUsedUpAllowanceItsExcess() {
        MainActivity main = mainAs("17012340002", "lina2024");
        search(main, R.id.fxcx_tcyl);
        NewBillValueSumActivity a = next(main, NewBillValueSumActivity.class);
        ListView plan = a.findViewById(R.id.new_bill_linearlayout2_listview);
        waitFor("allowance", () -> rows(plan) == 3);
        // 150 of 150 minutes are used, so the row shows 超出 with 0 minutes over instead of what is
        // left.
        assertEquals("分享天翼46元套餐:\t语音150分钟 已使用:150分钟，超出语音:0分钟 ", row(plan, 0));
        ListView packs = a.findViewById(R.id.new_bill_linearlayout3_listview);
        assertEquals("100MB流量包(10元/月):\t流量100.00MB 已使用:40.00MB，剩余流量:60.00MB ", row(packs, 0));
        // This number has no carried-over traffic, so that section is gone.
        assertEquals(View.GONE, a.findViewById(R.id.new_bill_linearlayout1).getVisibility());
    }

    // ------------------------------------------------------------------ PUK, home location

    @Test
    public void pukOfTheLoggedInNumber() {
        MainActivity main = mainAs("17012340001", "abc123");
        search(main, R.id.fxcx_puk);
        SelectPUKActivity a = next(main, SelectPUKActivity.class);
        waitFor("puk", () -> !text(a, R.id.select_puk1).trim().isEmpty());
        // The three fields are joined, giving the number, then PUK1, then PUK2.
        assertEquals("17012340001 12345678 87654321 ", text(a, R.id.select_puk_phoneNumber)
                + text(a, R.id.select_puk1) + text(a, R.id.select_puk2));
    }

    private MobileNoTrackActivity lookUp(MobileNoTrackActivity a, String number) throws Exception {
        // Called before every lookup, as RechargeTest.toast does before its clicks, so each
        // lookup's toast can be read on its own.
        freshToasts();
        ((EditText) a.findViewById(R.id.guishudi_no)).setText(number);
        a.findViewById(R.id.guishudi_btn).performClick();
        return a;
    }

    @Test
    public void homeLocationOfANumber() throws Exception {
        MainActivity main = main();
        search(main, R.id.fxcx_gsd);
        // This number resolves to 广东省 and 广州市.
        MobileNoTrackActivity a = lookUp(next(main, MobileNoTrackActivity.class), "17099990123");
        waitFor("location", () -> text(a, R.id.mobilenotrack_city).contains("广州市"));
        assertEquals("归属省份:   广东省 ", text(a, R.id.mobilenotrack_province));
    }

    @Test
    public void homeLocationChecksTheNumber() throws Exception {
        // Built directly, because the number checks need no login and no main screen.
        MobileNoTrackActivity a = org.robolectric.Robolectric.buildActivity(MobileNoTrackActivity.class).setup().get();
        lookUp(a, "");
        // Empty and ten-digit input are refused without a request, so the toast is read at once.
        // The unknown number needs the reply, so the test waits for it.
        assertEquals("请输入号码", ShadowToast.getTextOfLatestToast());
        lookUp(a, "1709999012");
        assertEquals("号码格式不正确", ShadowToast.getTextOfLatestToast());
        lookUp(a, "13800138000");
        toast("查询不到归属地");
        // A failed lookup still fills the province field, with 未知省份.
        assertEquals("归属省份:   未知省份 ", text(a, R.id.mobilenotrack_province));
    }
}
