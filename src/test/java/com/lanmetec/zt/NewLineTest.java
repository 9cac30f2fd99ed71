/*
 * Walks the new-line flow reached from the Home tab's 资费专区: the tariff zone's plan lists per
 * operator, then choosing a number, a plan, filling in the holder's details with photo uploads,
 * and reaching the payment page. openTariffZone and openChooseNumber bring each test to its
 * starting screen after the start-up data has loaded; step reports which fragment fills the
 * choose-number body, and the tests move between steps by tapping and waiting for that fragment to
 * change. numbers and names flatten a list adapter's rows to ";"-joined strings so whole lists can
 * be compared in one assertion. The finished order is checked through OrderCentreTest's look-up.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.dao.DbMethod;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;
import com.lanmetec.zt.entity.qryavailablepackage.PackageDetail;
import com.lanmetec.zt.entity.qryphonenumber.PhoneNumbers;
import com.lanmetec.zt.fragment.InfoViewFragemnt;
import com.lanmetec.zt.fragment.PackageViewFragemnt;
import com.lanmetec.zt.fragment.PayViewFragemnt;
import com.lanmetec.zt.utils.T;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Tariff plans and choosing a new number, from the Home tab's 资费专区. */
public class NewLineTest extends AppTest {

    /**
     * The areas the app keeps in its city table stay from one run to the next: start without them.
     * The operator list is kept by a static instance: an earlier test's must not stand for this one's.
     */
    @Before
    public void dropCityTable() {
        DbMethod.deleteSdb(RuntimeEnvironment.getApplication());
        // An empty list here means the wait in openTariffZone can only pass once this test's own
        // start-up has filled it again.
        BaseApplication.getInstance().setSalesPromotionList(new ArrayList<SalesPromotionNetTypeEntity>());
    }

    /** Home → 资费专区, once the operator list of the start has come. */
    static TariffZoneActivity openTariffZone() {
        MainActivity main = StartTest.startToMain();
        waitFor("operators", () -> !BaseApplication.getInstance().getSalesPromotionList().isEmpty());
        main.findViewById(R.id.btn_zfzq_home).performClick();
        return next(main, TariffZoneActivity.class);
    }

    /** 资费专区 → 选号入网, once the first page of numbers is shown. */
    static ChooseNumberActivity openChooseNumber() {
        TariffZoneActivity zone = openTariffZone();
        // The entry is found by its exact visible text in the window's view tree.
        withText(zone.getWindow().getDecorView(), "选号入网").performClick();
        ChooseNumberActivity choose = next(zone, ChooseNumberActivity.class);
        // numbers gives "" until rows are listed, so a non-empty string means the first page has
        // arrived.
        waitFor("numbers", () -> numbers(choose).length() > 0);
        return choose;
    }

    /** The numbers listed on the number step. */
    static String numbers(ChooseNumberActivity choose) {
        ListView list = choose.findViewById(R.id.choose_3number_list);
        StringBuilder s = new StringBuilder();
        // The list or its adapter may be absent while steps change, giving "". Footer views are
        // subtracted from the count so only number rows are read. Each 11-digit number is followed
        // by ";", so four numbers make 4 × 12 = 48 characters.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount()
                - list.getFooterViewsCount(); i++) {
            s.append(((PhoneNumbers) list.getAdapter().getItem(i)).getSerialNumber()).append(';');
        }
        return s.toString();
    }

    static Fragment step(ChooseNumberActivity choose) {
        // The step is whichever fragment currently sits in the choose_number_body container.
        return choose.getSupportFragmentManager().findFragmentById(R.id.choose_number_body);
    }

    /** Taps a listed number and waits for the package step with its plans. */
    static void chooseNumber(ChooseNumberActivity choose, int position) {
        ((ListView) choose.findViewById(R.id.choose_3number_list)).performItemClick(null, position, position);
        // The fragment and its plan list's adapter are waited for together, since the fragment can
        // be shown before its plans are set.
        waitFor("package step", () -> step(choose) instanceof PackageViewFragemnt
                && ((ListView) choose.findViewById(R.id.choose_number_package_list)).getAdapter() != null);
    }

    /** A photo button → 从相册选择 → the album answers with a small image written here. */
    static void uploadPhoto(ChooseNumberActivity choose, int button, File dir) throws Exception {
        // The photo button opens a popup, and its pick-photo button starts an activity for a
        // result; the test then answers that request itself.
        choose.findViewById(button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        // The captured request is handed back to receiveResult, so the activity gets the same
        // request code it asked with.
        ShadowActivity.IntentForResult pick = shadowOf(choose).getNextStartedActivityForResult();
        // The button id is part of the file name, so the three uploads in one directory do not
        // overwrite each other.
        File image = new File(dir, "photo" + button + ".png");
        // Writes the Base64-decoded bytes of PNG as the image file the album result points to.
        Files.write(image.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        shadowOf(choose).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Waits until the button's text ends with the success suffix.
        waitFor("upload", () -> ((Button) choose.findViewById(button)).getText().toString().endsWith("上传成功"));
    }

    /**
     * Base64 text that uploadPhoto decodes and writes as the picked image.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs a tap and gives the toast it shows, the last toast being 2 s back (T drops one sooner). */
    static String toastOf(Runnable tap) {
        freshToasts();
        tap.run();
        // Any non-null toast ends the wait; if a tap shows more than one, the latest is returned.
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static String names(ListView list) {
        StringBuilder s = new StringBuilder();
        // A list without an adapter gives ""; every row is cast to PackageDetail, so this suits
        // only the plan lists.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            s.append(((PackageDetail) list.getAdapter().getItem(i)).getName()).append(';');
        }
        return s.toString();
    }

    static View withText(View v, String text) {
        // Searches depth-first and returns the first view whose whole text is equal; buttons match
        // as well, since they are TextViews. Returns null when no view matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tariffZoneListsEachOperatorsPlansByPrice() {
        TariffZoneActivity zone = openTariffZone();
        // Shown lists are compared only after their adapter is set, because the plans arrive after
        // the screen opens.
        ListView sj = zone.findViewById(R.id.tf_sj_package_list);
        waitFor("local plans", () -> sj.getAdapter() != null);
        // the first operator is the default one (联通WCDMA): its two phone plans, cheaper first
        assertEquals("分享畅聊36元套餐;分享畅聊58元套餐;", names(sj));
        assertTrue(((TextView) zone.findViewById(R.id.tf_sj_package_info)).getText().toString()
                .startsWith("月费36元，含国内通话100分钟"));
        // The second plan section stays hidden for the default operator and appears only after the
        // 4G operator is chosen.
        assertEquals(View.GONE, zone.findViewById(R.id.tf_yy_package_content).getVisibility());

        Spinner operators = zone.findViewById(R.id.tariff_zone_spinner);
        // Changing the selection reloads both lists, so each list is waited for by its full
        // contents.
        operators.setSelection(1); // 联通4G
        waitFor("4G plans", () -> names(zone.findViewById(R.id.tf_sj_package_list)).equals("分享4G飞享76元套餐;"));
        ListView yy = zone.findViewById(R.id.tf_yy_package_list);
        waitFor("app plans", () -> names(yy).equals("分享APP专属19元套餐;"));
        assertEquals(View.VISIBLE, zone.findViewById(R.id.tf_yy_package_content).getVisibility());
        assertTrue(((TextView) zone.findViewById(R.id.tf_yy_package_info)).getText().toString()
                .endsWith("接听：全国免费"));
    }

    @Test
    public void chooseANumberAndOrderTheLine() throws Exception {
        ChooseNumberActivity choose = openChooseNumber();
        // 联通WCDMA, 北京市 北京市: the idle numbers there
        assertEquals("17012348817;17012342636;17012343173;17012348888;", numbers(choose));
        chooseNumber(choose, 0);
        // The hint joins the chosen number with its deposit and minimum monthly spend.
        assertEquals("您选择的号码为17012348817\n需仅存50元，每月保底消费50元",
                ((TextView) choose.findViewById(R.id.choose_number_package_hint)).getText().toString());
        assertEquals("分享畅聊36元套餐;分享畅聊58元套餐;", names(choose.findViewById(R.id.choose_number_package_list)));
        choose.findViewById(R.id.choose_number_package_nextbtn).performClick();
        waitFor("info step", () -> step(choose) instanceof InfoViewFragemnt
                && ((Spinner) choose.findViewById(R.id.choose_number_info_downcity)).getAdapter() != null);
        // No plan was tapped, yet the hint names 36.0元, the first and cheaper plan in the list.
        assertEquals("您选择的号码为17012348817\n需仅存50元,并订购套餐36.0元",
                ((TextView) choose.findViewById(R.id.choose_number_info_hint)).getText().toString());

        type(choose, R.id.choose_number_info_edit_name, "张伟");
        type(choose, R.id.choose_number_info_edit_tel, "13911112222");
        type(choose, R.id.choose_number_info_edit_email, "zhangwei@mail.example");
        // The same ID number that OrderCentreTest later uses to find the order.
        type(choose, R.id.choose_number_info_edit_voucher_number, OrderCentreTest.ZHANG);
        File dir = Files.createTempDirectory("photos").toFile();
        uploadPhoto(choose, R.id.choose_number_info_upload_z_pic, dir);
        uploadPhoto(choose, R.id.choose_number_info_upload_f_pic, dir);
        uploadPhoto(choose, R.id.choose_number_info_upload_sc_pic, dir);
        type(choose, R.id.choose_number_info_edit_address, "东城区东直门南大街12号");
        // Opening the service contract does not tick the agreement box; the test ticks it itself
        // after the contract screen opens.
        choose.findViewById(R.id.choose_number_info_service_contract).performClick();
        ServiceContractActivity contract = next(choose, ServiceContractActivity.class);
        assertTrue(withText(contract.getWindow().getDecorView(), "服务协议") != null);
        ((CheckBox) choose.findViewById(R.id.choose_number_info_protocol)).setChecked(true);
        choose.findViewById(R.id.choose_number_info_paybtn).performClick();

        waitFor("pay step", () -> step(choose) instanceof PayViewFragemnt);
        String page = shadowOf((WebView) choose.findViewById(R.id.rechageWebView)).getLastLoadedUrl();
        // The payment page must carry a trade id made of T and digits, which is read back below.
        assertTrue(page, page.matches(".*prepaid_bank_android.html\\?xhtradeId=T\\d+&xhorderMoney=5000&xhtradeTypeCode=210"));

        // the order is kept unpaid: the order centre finds it
        ListView orders = OrderCentreTest.lookUp("17012348817", OrderCentreTest.ZHANG);
        // The trade id is cut out of the URL, e.g. "...xhtradeId=T42&..." gives "T42 50.00元 待支付"
        // as the expected first row.
        assertEquals(page.replaceAll(".*xhtradeId=(T\\d+).*", "$1") + " 50.00元 待支付", OrderCentreTest.row(orders, 0));
    }

    @Test
    public void numberListSortsFiltersAndLoadsMore() {
        ChooseNumberActivity choose = openChooseNumber();
        choose.findViewById(R.id.choose_3number_sort).performClick(); // by number
        // Sorting by number gives 2636 < 3173 < 8817 < 8888 by their last four digits.
        waitFor("by number", () -> numbers(choose).equals("17012342636;17012343173;17012348817;17012348888;"));
        choose.findViewById(R.id.choose_2number_price_sort).performClick(); // pre-deposit, low first
        waitFor("cheap first", () -> numbers(choose).equals("17012342636;17012348817;17012343173;17012348888;"));
        choose.findViewById(R.id.choose_2number_price_sort).performClick(); // then high first
        // 2636 stays ahead of 8817 in both price orders, so the two compare equal on pre-deposit
        // and keep their earlier order.
        waitFor("dear first", () -> numbers(choose).equals("17012348888;17012343173;17012342636;17012348817;"));
        type(choose, R.id.choose_2number_auto, "8888");
        waitFor("tail 8888", () -> numbers(choose).equals("17012348888;"));
        // The typed tail is also shown in the serialNum label.
        assertEquals("8888", ((TextView) choose.findViewById(R.id.choose_2number_serialNum)).getText().toString());

        type(choose, R.id.choose_2number_auto, "");
        // 48 characters are the four numbers of 12 characters each, so clearing the filter brings
        // the whole list back.
        waitFor("all again", () -> numbers(choose).length() == 48);
        ListView list = choose.findViewById(R.id.choose_3number_list);
        // getCount includes the footer, so its last position yields the footer view holding the
        // load-more text.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("已加载完", toastOf(() -> withText(footer, "加载更多").performClick()));
        // Still four numbers: loading more added none.
        assertEquals(48, numbers(choose).length());

        Spinner province = choose.findViewById(R.id.choose_2number_province);
        // The wait for emptying follows the toast, because the list may be cleared after the toast
        // shows.
        assertEquals("暂时没有手机号码", toastOf(() -> province.setSelection(1))); // 上海市: no 联通WCDMA numbers
        waitFor("emptied", () -> numbers(choose).isEmpty());
    }

    @Test
    public void aChosenNumberIsHeldForItsOrder() {
        ChooseNumberActivity choose = openChooseNumber();
        chooseNumber(choose, 0);
        // Back on the plan step returns to the number list, where the chosen 17012348817 is now
        // missing because it is held.
        choose.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        waitFor("held", () -> numbers(choose).equals("17012342636;17012343173;17012348888;"));
        // another choice under the same pre-order lets the first number go
        chooseNumber(choose, 0);
        choose.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        // 17012348817 is listed again and 17012342636 is gone.
        waitFor("swapped", () -> numbers(choose).equals("17012348817;17012343173;17012348888;"));
    }

    @Test
    public void infoStepChecksWhatIsEntered() throws Exception {
        ChooseNumberActivity choose = openChooseNumber();
        chooseNumber(choose, 0);
        choose.findViewById(R.id.choose_number_package_nextbtn).performClick();
        waitFor("info step", () -> step(choose) instanceof InfoViewFragemnt);
        Runnable pay = () -> choose.findViewById(R.id.choose_number_info_paybtn).performClick();
        // The checks run in order: name, contact number, ID number, then the front photo; each
        // line below corrects one field to reach the next.
        assertEquals("请输入您的名字", toastOf(pay));
        type(choose, R.id.choose_number_info_edit_name, "张伟");
        // Only 10 digits, so the phone check fails.
        type(choose, R.id.choose_number_info_edit_tel, "1391111222");
        assertEquals("请输入正确手机号码", toastOf(pay));
        type(choose, R.id.choose_number_info_edit_tel, "13911112222");
        type(choose, R.id.choose_number_info_edit_email, "zhangwei@mail.example");
        // This ID number is refused while ZHANG passes the same check.
        type(choose, R.id.choose_number_info_edit_voucher_number, "110101198503122312");
        assertEquals("请输入合法证件号码", toastOf(pay));
        type(choose, R.id.choose_number_info_edit_voucher_number, OrderCentreTest.ZHANG);
        assertEquals("请上传证件正面", toastOf(pay));

        File big = Files.createTempFile("big", ".png").toFile();
        big.deleteOnExit();
        // Exactly 2 × 1024 × 1024 = 2,097,152 zero bytes; it is refused, so a file of exactly that
        // size already exceeds the limit.
        Files.write(big.toPath(), new byte[2 * 1024 * 1024]);
        // The whole pick is run inside toastOf so the toast from the size check is the one
        // returned.
        assertEquals("请上传小于2M的图片", toastOf(() -> {
            choose.findViewById(R.id.choose_number_info_upload_z_pic).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.btn_pick_photo).performClick();
            shadowOf(choose).receiveResult(shadowOf(choose).getNextStartedActivityForResult().intent,
                    Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        }));
    }
}
