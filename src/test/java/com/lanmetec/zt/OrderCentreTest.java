/*
 * Drives the order-centre screens with Robolectric. A lookup by number and ID card fills a list, a
 * tapped row opens that order's detail screen, and each test checks what the detail screen, its
 * tabs and the screens it starts show. The static helpers run in a fixed order: ordersScreen
 * builds the lookup screen, lookUp types both fields and waits for the list adapter, row renders
 * one row as text, and open taps a row and takes the detail activity it started. The two ID-card
 * constants appear in the tests and in the expected texts.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetec.zt.fragment.RejectedFragment;
import com.lanmetec.zt.view.OrdersItemView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The order centre: MyOrdersActivity, which nothing in the app starts (the host starts it from the
 * manifest), looks up the new-line orders of a number by ID card; OrdersInfoActivity shows one.
 */
public class OrderCentreTest extends AppTest {

    /**
     * Two 18-digit ID cards. ZHANG is looked up with 17012348801 and 17012348802, LI with
     * 17012348803 and 17012348804, so the pairing of number and card picks the orders each test
     * gets.
     */
    static final String ZHANG = "110101198503122311";
    static final String LI = "440106199007184524";

    static MyOrdersActivity ordersScreen() {
        // setup() takes the activity through create, start and resume, so its views are attached
        // and clickable before anything is typed.
        return Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
    }

    /** Types the number and ID card and taps 查询; the toast it shows. */
    static String query(MyOrdersActivity orders, String number, String psptId) {
        // Both fields are typed on every call, so each check in lookUpChecksNumberAndIdCard sets
        // its own pair instead of inheriting the previous one.
        NewLineTest.type(orders, R.id.orders_pn, number);
        NewLineTest.type(orders, R.id.orders_qry_id_card, psptId);
        // The click runs inside toastOf, and the caller compares the result with the expected
        // message, so each validation rule is read from the toast that this tap raises.
        return NewLineTest.toastOf(() -> orders.findViewById(R.id.orders_qry_sel_btn).performClick());
    }

    /** Looks the orders up and waits for their list. */
    static ListView lookUp(String number, String psptId) {
        MyOrdersActivity orders = ordersScreen();
        NewLineTest.type(orders, R.id.orders_pn, number);
        NewLineTest.type(orders, R.id.orders_qry_id_card, psptId);
        orders.findViewById(R.id.orders_qry_sel_btn).performClick();
        // The wait needs both the view and its adapter, because callers call getAdapter() at once
        // and would get a NullPointerException from a list whose adapter is not set yet.
        waitFor("order list", () -> orders.findViewById(R.id.orders_show_info_list) != null
                && ((ListView) orders.findViewById(R.id.orders_show_info_list)).getAdapter() != null);
        return orders.findViewById(R.id.orders_show_info_list);
    }

    /** A row as the user reads it: order id, money, state. */
    static String row(ListView list, int i) {
        // Asking the adapter for position i with no view to reuse gives the bound row even when
        // the list has not laid that row out.
        OrdersItemView v = (OrdersItemView) list.getAdapter().getView(i, null, list);
        // Example: the first order of 17012348802 reads "T20240002 58.00元 待支付".
        return v.getOrdersNumber().getText() + " " + v.getOrdersMoney().getText() + " " + v.getOrdersStatus().getText();
    }

    /** Taps row i and brings up the order's screen. */
    static OrdersInfoActivity open(ListView list, int i) {
        // Position and id are both i, and no row view is passed; the detail activity that the
        // click starts is then taken with next.
        list.performItemClick(null, i, i);
        // The list's context is the lookup activity, so the cast gives the screen whose started
        // intents next inspects.
        return next((MyOrdersActivity) list.getContext(), OrdersInfoActivity.class);
    }

    static String text(Activity a, int id) {
        // Only works for TextView ids; an id that is absent from the screen ends in a
        // NullPointerException on getText.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingOrderIsFoundAndOpensItsPayPage() {
        ListView list = lookUp("17012348802", ZHANG);
        // This number has two orders: row 0 waits for payment and row 1 was cancelled.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("T20240002 58.00元 待支付", row(list, 0));
        assertEquals("T20240003 58.00元 交易取消", row(list, 1));

        OrdersInfoActivity info = open(list, 0);
        // The test waits on the trade id before reading the other fields, which are not expected
        // to be filled when the screen first opens.
        waitFor("order", () -> text(info, R.id.orders_fwps_trade_id).equals("订单编号:T20240002"));
        assertEquals("预约手机号:17012348802", text(info, R.id.orders_fwps_serial_number));
        assertEquals("预约人:张伟", text(info, R.id.orders_fwps_post_person));

        info.findViewById(R.id.orders_fwps_pay_btn).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the pay button's
        // intent can be read only once.
        Intent pay = shadowOf(info).getNextStartedActivity();
        assertEquals(RechageWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("17012348802", pay.getStringExtra("chargeMsisdn"));
        // The captured intent is replayed into a real build of the page, so the page's own intent
        // handling and URL loading run.
        RechageWebActivity web = Robolectric.buildActivity(RechageWebActivity.class, pay).setup().get();
        assertTrue(web.getIntentValue());
        // The amount in the URL is in fen: 58.00元 becomes 5800.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.rechageWebView)).getLastLoadedUrl()
                .contains("cztradeId=T20240002&czorderMoney=5800&czchargeMsisdn=17012348802"));
    }

    @Test
    public void lookUpChecksNumberAndIdCard() {
        MyOrdersActivity orders = ordersScreen();
        // The messages follow the order of the checks: empty number, the 17 prefix, the
        // eleven-digit length, empty ID, ID validity, and then the lookup itself.
        assertEquals("请输入查询入网手机号!", query(orders, "", ZHANG));
        assertEquals("入网手机号必须以17开头", query(orders, "13911112222", ZHANG));
        // Ten digits: the number passes the prefix check and fails on length.
        assertEquals("入网手机号位数不正确", query(orders, "1701234880", ZHANG));
        assertEquals("请输入证件号码!", query(orders, "17012348802", ""));
        // Differs from ZHANG only in its final character, the ID check digit, so the card is
        // refused by that check and not by its length.
        assertEquals("请输入合法证件号码", query(orders, "17012348802", "110101198503122312"));
        assertEquals("您查询的订单不存在", query(orders, "17012348802", LI)); // someone else's number
    }

    @Test
    public void completedOrderShowsItsTabsAndDelivery() {
        OrdersInfoActivity info = open(lookUp("17012348801", ZHANG), 0);
        // The wait targets a field of the account tab, and the header and trade id are read once
        // it is present.
        waitFor("account tab", () -> info.findViewById(R.id.orders_fa_orders_money) != null);
        assertEquals("交易完成", info.mHeadLayout.getContentView().getText().toString());
        assertEquals("订单编号:T20240001", text(info, R.id.orders_fc_trade_id));
        assertEquals("您好,您的货物已收件.", text(info, R.id.orders_fc_because));
        // The amount shows two decimals, with a tab between the currency sign and the figure.
        assertEquals("订单金额:¥\t100.00", text(info, R.id.orders_fa_orders_money));
        // The package radio button brings in the package fields, which the test waits for before
        // reading them.
        info.findViewById(R.id.orders_fc_package_rb).performClick();
        waitFor("package tab", () -> info.findViewById(R.id.orders_fp_fee_amount) != null);
        assertEquals("套餐金额 :76元", text(info, R.id.orders_fp_fee_amount));
        assertEquals("国内语音 :200分钟", text(info, R.id.orders_fp_voice));

        // The delivery button switches the header to 物流信息 and fills a carrier list; withText
        // searches that list for the signed-for line.
        info.findViewById(R.id.orders_fc_physical_btn).performClick();
        waitFor("delivery", () -> info.findViewById(R.id.orders_fpd_list_carrier_infos) != null
                && NewLineTest.withText(info.findViewById(R.id.orders_fpd_list_carrier_infos), "快件已签收，签收人：本人") != null);
        assertEquals("物流信息", info.mHeadLayout.getContentView().getText().toString());
        assertEquals("张伟", text(info, R.id.orders_fpd_name));
    }

    @Test
    public void cancelledOrderGivesItsReasonAndRefundIsTracked() {
        // Row 1 of 17012348802 is the cancelled order, and its reason line carries the 原因: prefix.
        OrdersInfoActivity cancelled = open(lookUp("17012348802", ZHANG), 1);
        waitFor("reason", () -> text(cancelled, R.id.orders_fc_because).equals("原因:超时未支付，订单已取消"));
        assertEquals("交易取消", cancelled.mHeadLayout.getContentView().getText().toString());

        // The refund order belongs to LI on 17012348804. Its refund button shows the refund steps
        // inside the same detail activity, with the header changed to 退款跟踪.
        OrdersInfoActivity refund = open(lookUp("17012348804", LI), 0);
        waitFor("detail", () -> text(refund, R.id.orders_fc_trade_id).equals("订单编号:T20240005"));
        refund.findViewById(R.id.orders_fc_refund_btn).performClick();
        waitFor("refund steps", () -> refund.findViewById(R.id.orders_frm_state_body) != null && NewLineTest.withText(
                refund.findViewById(R.id.orders_frm_state_body), "号码所在地区暂停开户，费用原路退回") != null);
        assertEquals("退款跟踪", refund.mHeadLayout.getContentView().getText().toString());
    }

    @Test
    public void rejectedOrderOpensItsCorrectionForm() throws Exception {
        OrdersInfoActivity info = open(lookUp("17012348803", LI), 0);
        // The wait requires both the RejectedFragment in orders_info_orders and its filled ID
        // field, so the assertions below read bound data.
        waitFor("form", () -> info.getSupportFragmentManager().findFragmentById(R.id.orders_info_orders)
                instanceof RejectedFragment && LI.equals(text(info, R.id.orders_fr_id_card_no)));
        assertEquals("驳回订单", info.mHeadLayout.getContentView().getText().toString());
        assertEquals("尊敬的17012348803用户，您好！", text(info, R.id.orders_fr_because_no));
        assertEquals(LI, text(info, R.id.orders_fr_id_card_no));
        assertEquals("李娜", text(info, R.id.orders_fr_name));

        // a new front photo from the album, then 提交
        info.findViewById(R.id.orders_fr_id_card_z_btn).performClick();
        // The upload source is picked in a popup window, which is reached through the application
        // shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        // The album pick is started for a result, and its intent is kept so the reply can be
        // matched to it.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File image = new File(info.getCacheDir(), "front.png");
        // A real image file in the cache directory gives the screen a file URI to read; its bytes
        // come from NewLineTest.PNG.
        Files.write(image.toPath(), Base64.decode(NewLineTest.PNG, Base64.DEFAULT));
        // RESULT_OK with the file URI as data is delivered to the screen as the pick's reply, and
        // the upload's success text is then awaited.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor("upload", () -> text(info, R.id.orders_fr_id_card_content_z).equals("证件正面上传成功"));
        info.findViewById(R.id.orders_fr_submit_btn).performClick();
        waitFor("resubmitted", () -> text(info, R.id.orders_fr_message).equals("订单修改成功"));
        // A fresh lookup shows the resubmitted order back under review, at the same amount.
        assertEquals("T20240004 58.00元 审核中", row(lookUp("17012348803", LI), 0));
    }
}
