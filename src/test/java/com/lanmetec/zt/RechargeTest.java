/*
 * Drives the 充值 tab of the main screen for bank-card and prepaid-card top-ups. It also calls the
 * order, payment and balance models directly to check what gets credited. openRecharge builds the
 * main screen and opens the form, after which tap, type, text and toast act on the field main.
 * Dialogs are read through ShadowAlertDialog. Balances are compared in fen, as QryBanlanceModel
 * returns them, and 17012340001 starts at 12850. The last test sends a pay response through the
 * WeChat SDK's message channel and renders the entry page that it starts.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetec.zt.fragment.RechargeFragment;
import com.lanmetec.zt.model.CreatePayOrderInfoModel;
import com.lanmetec.zt.model.PayOrderModel;
import com.lanmetec.zt.model.QryBanlanceModel;
import com.lanmetec.zt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.Backend;
import standin.RechargeArea;

/** Recharge by bank card, recharge by prepaid card, and the WeChat pay result page. */
public class RechargeTest extends AppTest {

    /**
     * Set by openRecharge and read by every helper that takes an id, so openRecharge must run
     * first in a test.
     */
    private MainActivity main;

    /** The 充值 tab with its form (bank, or card after a click on czk). */
    private void openRecharge(boolean card) {
        main = StartTest.startToMain();
        // Popping the queued start keeps it from being mistaken for the page a later click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request MainActivity makes at its start
        }
        main.findViewById(R.id.rb_recharge).performClick();
        waitFor("recharge tab", () -> StartTest.shown(main) instanceof RechargeFragment
                && main.findViewById(R.id.rechargeBtn) != null);
        // The card form's rechargeable_btn exists only after czk is clicked.
        if (card) {
            main.findViewById(R.id.czk).performClick();
            waitFor("card form", () -> main.findViewById(R.id.rechargeable_btn) != null);
        }
    }

    /** Clicks a view and lets the screen redraw, as between two taps of the user. */
    private void tap(int id) {
        main.findViewById(id).performClick();
        // idleFor moves the main looper's clock on by 100 ms and runs what is due, so each tap is
        // handled before the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Clicks and waits for the toast (the app shows no second toast within 2 s: that time is taken as past). */
    private void toast(int button, String expected) throws Exception {
        freshToasts();
        main.findViewById(button).performClick();
        // Polled rather than read once, so the check also passes for a toast shown after the click
        // returns.
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static AlertDialog dialog(String startsWith) {
        // A dialog alone is not enough; its message must match the prefix, so a dialog left from
        // an earlier step does not pass.
        waitFor("dialog " + startsWith, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith(startsWith));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String balance(String number) {
        // Reads the balance through the app's own model, as a fen string: 128.5元 is "12850".
        return new QryBanlanceModel(RuntimeEnvironment.getApplication()).RequestQryBanlance(number).getLeaverealFee();
    }

    /** The phone's contacts (what the system contact picker reads): one contact with one number. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Every query gets the same single row whatever its URI or selection: id 7 and a number
         * written with +86 and spaces.
         */
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] { "_id", "display_name", "data1" });
            // The recharge form must turn this into 17012340002, as the contact test checks.
            c.addRow(new Object[] { 7, "李娜", "+86 170 1234 0002" });
            return c;
        }

        /**
         * Only query is needed for the pick, so the other operations return null or 0.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void bankRechargeOfAContactOpensThePaymentPageWithTheOrder() {
        // Registers Contacts under the contacts authority, so the app's contact query reaches it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        openRecharge(false);
        main.findViewById(R.id.rechargeAddress).performClick();
        // rechargeAddress starts a pick with ACTION_PICK; the reply feeds back a contact URI that
        // ends in row id 7.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("17012340002", text(R.id.rechargeNumb));

        main.findViewById(R.id.pay_50).performClick();
        // pay_50 sets the amount shown; the payment URL later carries it as 5000 fen.
        assertEquals("支付金额：50.0元", text(R.id.rechargeMoney_show));
        main.findViewById(R.id.rechargeBtn).performClick();
        RechageWebActivity page = next(main, RechageWebActivity.class);
        String tradeId = page.getIntent().getStringExtra("tradeId");
        // Bank trade ids begin with CZ; the message argument prints the id if the check fails.
        assertTrue(tradeId, tradeId.startsWith("CZ"));
        String url = shadowOf((WebView) page.findViewById(R.id.rechageWebView)).getLastLoadedUrl();
        // The URL carries the trade id, 50元 as 5000 fen and the number as query parameters, with
        // further parameters after the trailing &.
        assertTrue(url, url.startsWith("file:///android_asset/html/prepaid_bank_android.html?cztradeId=" + tradeId
                + "&czorderMoney=5000&czchargeMsisdn=17012340002&"));
    }

    @Test
    public void aSecondTapWhileTheOrderIsUnderWayMakesNoSecondOrder() throws Exception {
        openRecharge(false);
        type(R.id.rechargeNumb, "17012340001");
        // Both clicks land before any request has finished.
        main.findViewById(R.id.rechargeBtn).performClick();
        main.findViewById(R.id.rechargeBtn).performClick();
        next(main, RechageWebActivity.class);
        // Two rounds of finishing requests and idling give a second order the chance to complete
        // and start its page; none is started.
        for (int step = 0; step < 2; step++) {
            finishRequests();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void bankRechargeChecksNumberAndAmount() throws Exception {
        openRecharge(false);
        // The number is checked first: empty, then length, then whether it belongs to the service.
        toast(R.id.rechargeBtn, "请输入手机号码");
        type(R.id.rechargeNumb, "1701234000");
        toast(R.id.rechargeBtn, "请输入11位手机号码");
        type(R.id.rechargeNumb, "17099990000");
        toast(R.id.rechargeBtn, "该号码不是分享用户");
        type(R.id.rechargeNumb, "17012340001");
        type(R.id.customMoney, "1.2.3");
        // A malformed amount is refused and the field is cleared.
        toast(R.id.rechargeBtn, "您输入的充值金额不正确");
        assertEquals("", text(R.id.customMoney));
        type(R.id.customMoney, "100000");
        // 100000 is above the 99999 cap.
        toast(R.id.rechargeBtn, "请选择或输入正确的金额(2~99999)");
        type(R.id.customMoney, "2.345");
        // 2.345 has three decimals, one more than fen allow.
        toast(R.id.rechargeBtn, "输入的金额暂不支持精确到分以下");
        // None of the checks started a payment page.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The payment page posts the order to payOrder (as PayOrderModel does); the bank stand-in takes no money. */
    @Test
    public void aBankOrderIsPaidOnlyWhenTheBankPays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Amounts here are in fen: 3000 is 30元. 199 fen is below the 2元 minimum, so that order is
        // refused with null.
        String tradeId = new CreatePayOrderInfoModel(app).requestSubmitOrder("17012340001", "3000").getTradeId();
        assertNull(new CreatePayOrderInfoModel(app).requestSubmitOrder("17012340001", "199"));
        // Payment fails while the bank reports nothing paid, and the balance stays at 12850.
        assertNull(new PayOrderModel(app).RequestPayOrder(tradeId));
        assertEquals("12850", balance("17012340001"));

        // RechargeArea's static bank is swapped by reflection for one that always reports payment.
        // The finally block puts the old one back so other tests keep the unpaid bank.
        Field bank = RechargeArea.class.getDeclaredField("bank");
        bank.setAccessible(true);
        Object unpaid = bank.get(null);
        bank.set(null, new RechargeArea.Bank() {
            @Override
            protected boolean paid(String id, long fee) {
                return true;
            }
        });
        try {
            assertNotNull(new PayOrderModel(app).RequestPayOrder(tradeId));
            // 12850 + 3000 = 15850.
            assertEquals("15850", balance("17012340001"));
            // A second payment of the same trade id returns null, so an order is credited once.
            assertNull(new PayOrderModel(app).RequestPayOrder(tradeId));
        } finally {
            bank.set(null, unpaid);
        }
    }

    @Test
    public void cardRechargeCreditsTheBalance() {
        openRecharge(true);
        // With ltd selected, a 15-character serial and a 19-character password are accepted.
        tap(R.id.ltd);
        type(R.id.rechargeNumb, "17012340001");
        type(R.id.serial_number_card, "110123456789012");
        type(R.id.password_card, "1234567890123456789");
        main.findViewById(R.id.rechargeable_btn).performClick();
        // The positive button of the confirmation dialog submits the card; a second dialog then
        // reports that the top-up was sent.
        dialog("您本次充值号码为17012340001；充值金额为50 元").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog("充值卡充值信息已提交");
        assertEquals("", text(R.id.serial_number_card));
        // 12850 + 5000 = 17850, so the card was worth 50元.
        assertEquals("17850", balance("17012340001"));
        // The card request's query string has no cardPassword parameter.
        assertFalse(Backend.lastQuery("/zt/order/ivrTradeCardPay").contains("cardPassword"));
    }

    @Test
    public void cardRechargeChecksCardAndNumber() throws Exception {
        openRecharge(true);
        // With telecom selected, 18 serial characters are refused and 19 accepted; 17 password
        // characters are refused and 18 accepted.
        tap(R.id.telecom);
        toast(R.id.rechargeable_btn, "你输入的序列号不能为空，请输入");
        type(R.id.serial_number_card, "440123456789012345");
        toast(R.id.rechargeable_btn, "你输入的序列号位数不正确，请重新输入");
        // A serial of the wrong length is cleared from its field.
        assertEquals("", text(R.id.serial_number_card));
        type(R.id.serial_number_card, "4401234567890123456");
        toast(R.id.rechargeable_btn, "你输入的密码不能为空，请输入");
        type(R.id.password_card, "42345678901234567");
        toast(R.id.rechargeable_btn, "你输入的密码位数不正确，请重新输入");
        type(R.id.password_card, "423456789012345678");
        // The number checks run only after the card fields pass.
        toast(R.id.rechargeable_btn, "请输入手机号码");
        type(R.id.rechargeNumb, "170123");
        toast(R.id.rechargeable_btn, "请输入11位手机号码");
        type(R.id.rechargeNumb, "17099990000");
        toast(R.id.rechargeable_btn, "该号码不是分享用户");
    }

    @Test
    public void aCardThatIsWrongOrUsedIsRefused() {
        openRecharge(true);
        tap(R.id.ltd);
        type(R.id.rechargeNumb, "17012340001");
        type(R.id.serial_number_card, "110123456789099");
        type(R.id.password_card, "9234567890123456789");
        main.findViewById(R.id.rechargeable_btn).performClick();
        dialog("您本次充值号码为").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both pairs are refused with the same message after confirmation.
        dialog("充值卡充值信息填写有误");
        type(R.id.serial_number_card, "110123456789013");
        type(R.id.password_card, "2234567890123456789");
        main.findViewById(R.id.rechargeable_btn).performClick();
        dialog("您本次充值号码为").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog("充值卡充值信息填写有误");
        // The refused cards credit nothing: the balance is still 12850.
        assertEquals("12850", balance("17012340001"));
    }

    /** WeChat, the host, answers a payment by starting the entry activity with a pay response. */
    @Test
    public void weChatPayResultPageShowsTheResult() {
        // Slot 0 holds the text for ERR_OK, which is 0; slot 1 holds the text for the cancel code.
        String[] shown = new String[2];
        for (int errCode : new int[] { PayResp.ErrCode.ERR_OK, PayResp.ErrCode.ERR_USER_CANCEL }) {
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = "com.lanmetec.zt";
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
            args.bundle = extras;
            // A context reporting com.tencent.mm as its package, so the message is sent as if from
            // that app.
            Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
                @Override
                public String getPackageName() {
                    return "com.tencent.mm";
                }
            };
            assertTrue(MMessageActV2.send(weChat, args));
            // send starts the target activity through the application, so the intent is taken from
            // the application's shadow and built into the page.
            Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class, delivered).setup().get();
            shown[errCode == 0 ? 0 : 1] = ((TextView) page.findViewById(R.id.tv_payStatus_payResult)).getText() + " "
                    + ((TextView) page.findViewById(R.id.btn_finish_payResult)).getText();
        }
        assertEquals("支付成功 支付成功!", shown[0]);
        // A cancelled payment shows as a failure on the page.
        assertEquals("支付失败 支付失败!", shown[1]);
    }
}
