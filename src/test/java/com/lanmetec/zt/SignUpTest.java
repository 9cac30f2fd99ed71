/*
 * Drives the app's sign-up forms and information pages with Robolectric, either from the main
 * screen that StartTest.startToMain reaches or from an activity built on its own. Small helpers
 * open a tab or a 查询 page, click a list row, fill fields, and read titles, toasts and WebView
 * URLs. Each test is a chain of clicks checked on the screen that next() returns. The field-check
 * tests repair one field at a time so that each submit shows the next message in the form's order.
 * toastOf calls freshToasts before every click, so back-to-back submits each show their own toast.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetec.zt.fragment.BusinessManageFragment;
import com.lanmetec.zt.fragment.MoreMenuFragment;
import com.lanmetec.zt.fragment.QiuXueHuiSQFragment;
import com.lanmetec.zt.fragment.SearchFragment;
import com.lanmetec.zt.utils.T;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

/**
 * Sign-ups and information pages without login: appointment, brand pages, 集品牌,
 * 球学会, 尚5G, FAQ, hotline, about us, client download.
 */
public class SignUpTest extends AppTest {

    /**
     * Starts the app from its launcher activity and clicks the bottom-bar button with this id. It
     * then idles the main looper so that work posted by the click, such as a fragment switch, has
     * run before the caller looks.
     */
    static MainActivity tab(int tabId) {
        MainActivity main = StartTest.startToMain();
        main.findViewById(tabId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The main screen's 查询 tab with one of its pages (fw_bl, fw_kf) shown. */
    static MainActivity searchPage(int pageId) {
        MainActivity main = tab(R.id.rb_search);
        // The page buttons live inside the search fragment, so the test waits until that fragment
        // is the one in main_body before clicking one.
        waitFor("search tab", () -> StartTest.shown(main) instanceof SearchFragment);
        main.findViewById(pageId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Clicks a row as a user would: it builds that row's view from the adapter and passes it to
     * performItemClick, using position as the row id too. The list's item-click listener gets the
     * same view, position and id it would get from a touch.
     */
    static void row(Activity main, int listId, int position) {
        ListView list = main.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Every screen checked with this helper has a TextView with id title_text in its title bar.
     */
    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_text)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view and gives the toast it shows. The app's toasts (T) stay quiet for 2 s of
     * real time after the last one; the test lets that time pass at once.
     */
    static String toastOf(Activity a, int id) {
        freshToasts();
        a.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks, then waits until the latest toast equals text. This covers replies that come only
     * after a backend round trip rather than during the click itself.
     */
    static void waitToast(Activity a, int id, String text) {
        toastOf(a, id);
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Gives the last URL handed to loadUrl, as recorded by Robolectric's WebView shadow; no page
     * is fetched or rendered.
     */
    static String loadedUrl(Activity a, int webViewId) {
        return shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
    }

    /**
     * open throws if the asset is missing. An empty asset gives -1 from read, so the method
     * returns false, and so does a file whose first byte is 0.
     */
    static boolean assetExists(Activity a, String name) throws Exception {
        try (InputStream in = a.getAssets().open(name)) {
            return in.read() > 0;
        }
    }

    /**
     * Fills all six 招商预约 fields, with valid contact name, e-mail and address. Passing "" leaves
     * that phone field blank; the form accepts either phone alone, as the test below shows with
     * "13800138000" and no company phone.
     */
    static void fillAppointment(Activity a, String company, String phone, String telephone) {
        type(a, R.id.zsyy_gsmc, company);
        type(a, R.id.zsyy_lxr, "王芳");
        type(a, R.id.jzsyy_lxdh, phone);
        type(a, R.id.zsyy_gsdh, telephone);
        type(a, R.id.zsyy_yx, "wangfang@lantian.example");
        type(a, R.id.zsyy_gsdz, "北京市朝阳区建国路1号");
    }

    @Test
    public void appointmentIsBookedOnceAndShowsItsPolicy() {
        MainActivity main = searchPage(R.id.fw_bl);
        main.findViewById(R.id.fxbl_zs).performClick();
        ZSYYActivity zsyy = next(main, ZSYYActivity.class);
        fillAppointment(zsyy, "北京蓝天科技有限公司", "13800138000", "");
        // The first submit books the company; the identical second submit is refused with 该公司已预约.
        waitToast(zsyy, R.id.zsyy_btn_tj, "提交成功");
        waitToast(zsyy, R.id.zsyy_btn_tj, "该公司已预约");

        // On the booking screen, ji_error_row opens the 招商政策 page.
        zsyy.findViewById(R.id.ji_error_row).performClick();
        ZSZCSMActivity policy = next(zsyy, ZSZCSMActivity.class);
        assertEquals("招商政策", title(policy));
    }

    @Test
    public void appointmentFieldChecks() {
        // The activity is built on its own, without the start-up chain; setup() takes it through
        // create, start and resume.
        ZSYYActivity a = Robolectric.buildActivity(ZSYYActivity.class).setup().get();
        int submit = R.id.zsyy_btn_tj;
        // With every field empty, the company name is the first check to fail.
        assertEquals("企业名称不能为空", toastOf(a, submit));
        fillAppointment(a, "上海晨光贸易公司", "", "");
        type(a, R.id.zsyy_lxr, "");
        assertEquals("联系人姓名不能为空", toastOf(a, submit));
        type(a, R.id.zsyy_lxr, "Tom");
        // Both phone fields are blank here; an empty field is reported before any format.
        assertEquals("联系方式不能为空", toastOf(a, submit));
        type(a, R.id.zsyy_yx, "");
        // "12345" is a mobile number that is present but malformed; it fails only after the
        // address check.
        type(a, R.id.jzsyy_lxdh, "12345");
        assertEquals("邮箱地址不能为空", toastOf(a, submit));
        type(a, R.id.zsyy_yx, "chenguang");
        type(a, R.id.zsyy_gsdz, "");
        assertEquals("公司地址不能为空", toastOf(a, submit));
        type(a, R.id.zsyy_gsdz, "上海市黄浦区南京东路2号");
        // All fields are present now, so the format checks start with the mobile number.
        assertEquals("联系手机号格式错误", toastOf(a, submit));
        type(a, R.id.jzsyy_lxdh, "");
        // A blank mobile with a short company phone ("021") blames the company phone.
        type(a, R.id.zsyy_gsdh, "021");
        assertEquals("联系公司电话格式错误", toastOf(a, submit));
        type(a, R.id.jzsyy_lxdh, "12345");
        // When both numbers are present and both are bad, the message names the contact details as
        // a whole.
        assertEquals("联系方式格式错误", toastOf(a, submit));
        // a good company phone is enough beside a bad mobile number
        type(a, R.id.zsyy_gsdh, "021-63211234");
        // Latin letters such as "Tom" are not accepted as a name.
        assertEquals("请输入正确的联系人姓名", toastOf(a, submit));
        type(a, R.id.zsyy_lxr, "王");
        assertEquals("请输入正确的联系人姓名", toastOf(a, submit));
        // A name with a middle dot passes, so the e-mail "chenguang", which has no @, is the next
        // failure.
        type(a, R.id.zsyy_lxr, "阿依·古丽");
        assertEquals("邮箱地址格式错误", toastOf(a, submit));
        type(a, R.id.zsyy_yx, "chenguang@example.com");
        waitToast(a, submit, "提交成功");
    }

    @Test
    public void brandRowsOpenTheBrandPages() {
        MainActivity main = tab(R.id.rb_transaction);
        waitFor("business tab", () -> StartTest.shown(main) instanceof BusinessManageFragment);
        // Rows 0, 2, 3 and 4 of the business list; row 1 (集品牌) and row 5 (球学会) have their own
        // tests.
        Object[][] rows = {{0, LuPinPaiActivity.class, "绿品牌"}, {2, XiangPinPaiActivity.class, "享品牌"},
                {3, LianPPActivity.class, "连品牌"}, {4, ShangPinPaiActivity.class, "尚品牌"}};
        for (Object[] r : rows) {
            row(main, R.id.bm_list, (Integer) r[0]);
            // The class comes out of an Object[], so it must be cast before next can return the
            // typed activity.
            @SuppressWarnings("unchecked")
            Activity page = next(main, (Class<Activity>) r[1]);
            assertEquals(r[2], title(page));
        }
    }

    @Test
    public void jiPinPaiSignUpFromTheBrandList() {
        MainActivity main = tab(R.id.rb_transaction);
        waitFor("business tab", () -> StartTest.shown(main) instanceof BusinessManageFragment);
        // Row 1 opens the 集品牌 intro page, and its button new_ji_btn2 leads to the form.
        row(main, R.id.bm_list, 1);
        NewJiPinPaiActivity intro = next(main, NewJiPinPaiActivity.class);
        intro.findViewById(R.id.new_ji_btn2).performClick();
        JiPinPaiActivity ji = next(intro, JiPinPaiActivity.class);
        type(ji, R.id.ji_companty, "广州星河集团");
        type(ji, R.id.ji_no, "13912345678");
        ji.findViewById(R.id.ji_btn_row).performClick();
        TextView error = ji.findViewById(R.id.ji_error);
        // The reply comes back as text in ji_error, not as a toast, and it may arrive after the
        // click returns.
        waitFor("reply", () -> error.getText().toString().contains("您的信息已经提交成功"));
        // On success the form panel ji_one is hidden and the ji_true panel is shown.
        assertEquals(View.GONE, ji.findViewById(R.id.ji_one).getVisibility());
        assertEquals(View.VISIBLE, ji.findViewById(R.id.ji_true).getVisibility());
    }

    @Test
    public void jiPinPaiChecksAndARepeatedCompany() {
        // The controller is kept so the lifecycle can be driven again later in the test.
        ActivityController<JiPinPaiActivity> controller = Robolectric.buildActivity(JiPinPaiActivity.class).setup();
        JiPinPaiActivity ji = controller.get();
        TextView error = ji.findViewById(R.id.ji_error);
        ji.findViewById(R.id.ji_btn_row).performClick();
        assertEquals("企业名不能为空", error.getText().toString());
        type(ji, R.id.ji_companty, "深圳海风电子");
        // "1391234567" has ten digits, one short of a mobile number, so the phone check fails.
        type(ji, R.id.ji_no, "1391234567");
        ji.findViewById(R.id.ji_btn_row).performClick();
        assertEquals("请填写正确手机号", error.getText().toString());

        type(ji, R.id.ji_no, "13912345678");
        ji.findViewById(R.id.ji_btn_row).performClick();
        waitFor("reply", () -> error.getText().toString().contains("您的信息已经提交成功"));
        // back on the screen (onRestart) the form shows again
        controller.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, ji.findViewById(R.id.ji_one).getVisibility());
        assertEquals(View.VISIBLE, ji.findViewById(R.id.ji_btn_row).getVisibility());
        // The same company and number are sent again, and the reply is the duplicate message.
        ji.findViewById(R.id.ji_btn_row).performClick();
        waitFor("reply", () -> error.getText().toString().equals("该企业已提交过信息，请勿重复提交"));
    }

    @Test
    public void qiuXueHuiApplicationFromTheBrandList() throws Exception {
        MainActivity main = tab(R.id.rb_transaction);
        waitFor("business tab", () -> StartTest.shown(main) instanceof BusinessManageFragment);
        // Row 5 of the business list opens 球学会.
        row(main, R.id.bm_list, 5);
        QiuXueHuiActivity qxh = next(main, QiuXueHuiActivity.class);
        assertEquals("file:///android_asset/html/qxh.html", loadedUrl(qxh, R.id.webView_qiu_info));
        assertTrue(assetExists(qxh, "html/qxh.html"));

        // apply_zc swaps the application fragment into qxu_body; the looper must idle for that
        // transaction to run.
        qxh.findViewById(R.id.apply_zc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(qxh.getSupportFragmentManager().findFragmentById(R.id.qxu_body) instanceof QiuXueHuiSQFragment);
        fillGlof(qxh, "13612345678", "liming@example.com");
        waitToast(qxh, R.id.sq_submit_info, "申请成功，我们将尽快与您联系");
        // After the success toast the screen closes after a delay; idling 600 ms of looper time
        // must be enough for it to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(qxh.isFinishing());
    }

    /**
     * Fills the five application fields with valid values, except for the phone and e-mail the
     * caller passes.
     */
    static void fillGlof(Activity a, String tel, String email) {
        type(a, R.id.sq_name, "李明");
        type(a, R.id.sq_unit, "北京华夏高尔夫俱乐部");
        type(a, R.id.sq_job, "经理");
        type(a, R.id.sq_tel_type, tel);
        type(a, R.id.sq_email, email);
    }

    @Test
    public void qiuXueHuiFieldChecks() {
        QiuXueHuiActivity a = Robolectric.buildActivity(QiuXueHuiActivity.class).setup().get();
        a.findViewById(R.id.apply_zc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int submit = R.id.sq_submit_info;
        int[] fields = {R.id.sq_name, R.id.sq_unit, R.id.sq_job, R.id.sq_tel_type, R.id.sq_email};
        String[] empty = {"用户姓名不能为空", "单位名称不能为空", "职位不能为空", "手机号码不能为空", "Email不能为空"};
        // For each field, the form is filled with a ten-digit phone and an e-mail with no @, and
        // then only field i is blanked. The empty message must still win; for example, i = 3
        // blanks the phone and expects 手机号码不能为空 even though the e-mail is also bad.
        for (int i = 0; i < fields.length; i++) {
            fillGlof(a, "1361234567", "liming");
            type(a, fields[i], "");
            assertEquals(empty[i], toastOf(a, submit));
        }
        // With nothing blank, the phone format fails first; once an eleven-digit number is given,
        // the e-mail format fails.
        fillGlof(a, "1361234567", "liming");
        assertEquals("手机号码格式不正确", toastOf(a, submit));
        fillGlof(a, "13612345678", "liming");
        assertEquals("邮箱格式不正确", toastOf(a, submit));
    }

    @Test
    public void shang5gSlideOpensThePageTheBackendServes() throws Exception {
        MainActivity main = HomeTest.home();
        // The home slide named 尚5G opens a text-and-web screen.
        HomeTest.tapSlide(main, "尚5G");
        TextWebActiviy web = next(main, TextWebActiviy.class);
        assertEquals("分享尚5G", title(web));
        String url = loadedUrl(web, R.id.webView1);
        assertEquals("http://m.mobile.example/zt/html/S5G_indexb.html?code=1", url);
        // The test fetches the URL the WebView was given and checks that the server answers 200
        // with HTML containing the page heading.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        assertTrue(http.getContentType().startsWith("text/html"));
        try (InputStream in = http.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>分享尚5G</h1>"));
        }
    }

    @Test
    public void faqShowsItsPage() throws Exception {
        MainActivity main = searchPage(R.id.fw_kf);
        main.findViewById(R.id.fxkf_cjwt).performClick();
        CJWTActivity faq = next(main, CJWTActivity.class);
        assertEquals("常见问题", title(faq));
        // The FAQ screen reuses the WebView id webView_qiu_info and loads a bundled asset page.
        assertEquals("file:///android_asset/html/cjwt.html", loadedUrl(faq, R.id.webView_qiu_info));
        assertTrue(assetExists(faq, "html/cjwt.html"));
    }

    @Test
    public void hotlineIsCalledAfterConfirming() {
        MainActivity main = searchPage(R.id.fw_kf);
        // the start's permission request, denied
        Intent start = shadowOf(main).getNextStartedActivity();
        // Taking that request off the queue and answering it leaves only what the hotline click
        // starts.
        answer(main, start, PackageManager.PERMISSION_DENIED);
        main.findViewById(R.id.fxfw_kf).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message carries the number that the call intent later dials.
        assertEquals("呼叫客服 5550100", shadowOf(dialog).getMessage().toString());
        // The call is confirmed with the dialog's neutral button.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // without the phone permission it is asked for first; the call follows the grant
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE}, asked.getStringArrayExtra(NAMES));
        // The permission is granted on the shadow application as well as in the result, so the
        // app's own permission check also passes afterwards.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        answer(main, asked, PackageManager.PERMISSION_GRANTED);
        // Once the grant arrives, the app dials with ACTION_CALL and a tel: URI built from the
        // same number.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
    }

    /**
     * Key of the extra that carries the permission names in Android's permission-request intent;
     * the answer uses it together with REQUEST_PERMISSIONS_RESULTS.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** The user answers a runtime permission request alike for each permission. */
    static void answer(Activity screen, Intent request, int result) {
        String[] names = request.getStringArrayExtra(NAMES);
        // Every name gets the same result; for example, a CALL_PHONE request answered with
        // PERMISSION_GRANTED gives the results array {0}.
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        // receiveResult returns the names and results as the answer to that started request
        // intent, with RESULT_OK.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(NAMES, names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void aboutUsAndClientDownloadFromMyTab() {
        MainActivity main = tab(R.id.rb_more);
        waitFor("my tab", () -> StartTest.shown(main) instanceof MoreMenuFragment);
        // Row 3 of the 我的 menu opens 关于我们, and row 5 opens client download.
        row(main, R.id.more_menu_list, 3);
        GuanYuActivity about = next(main, GuanYuActivity.class);
        assertEquals("关于我们", title(about));
        int[] tabs = {R.id.dzqd, R.id.fxgk, R.id.lxwm};
        int[] texts = {R.id.gy_text2, R.id.gy_text3, R.id.gy_text1};
        // Each tab button shows exactly one text and hides the other two: dzqd shows gy_text2,
        // fxgk shows gy_text3, and lxwm shows gy_text1.
        for (int i = 0; i < tabs.length; i++) {
            about.findViewById(tabs[i]).performClick();
            for (int text : texts) {
                assertEquals(text == texts[i] ? View.VISIBLE : View.GONE, about.findViewById(text).getVisibility());
            }
        }
        // The row is clicked on main again; the about screen stays open and does not get in the
        // way.
        row(main, R.id.more_menu_list, 5);
        assertEquals("客户端下载", title(next(main, KHDXZActivity.class)));
    }
}
