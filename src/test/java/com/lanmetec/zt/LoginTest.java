/*
 * Drives the login screen and the forgotten-password screen through their views: password login
 * from the My tab and from a gated menu item, the input checks and their toasts, start-up without
 * a network, login with an SMS random password, and a password reset by SMS code. Static helpers
 * type into fields and read them back; expectToast taps a view and waits for one toast text; wired
 * waits until the login button has a listener; logIn submits the form and checks the login state
 * kept in static fields of BaseApplication. Backend.lastQuery and Backend.lastCode supply the
 * query a request arrived with and the code sent to a number.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.fragment.MoreMenuFragment;
import com.lanmetec.zt.fragment.SearchFragment;
import com.lanmetec.zt.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import standin.Backend;

/** Log in, random SMS password, forgotten login password. */
public class LoginTest extends AppTest {

    /**
     * Sets the text directly, with no key events; a view that is not an EditText makes the cast
     * throw.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        // Works for any TextView, EditText included, since EditText is a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view and waits for the toast. */
    static void expectToast(Activity a, int id, String toast) {
        // Runs before the click, so a toast with the same text left by an earlier step does not
        // satisfy this wait.
        freshToasts();
        a.findViewById(id).performClick();
        waitFor("toast " + toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The login screen once its month list has come and its buttons are wired. */
    static LoginActivity wired(LoginActivity login) {
        // Before this point performClick on the button would find no listener and do nothing, so
        // the tests call wired before their first tap.
        waitFor("month list", () -> login.findViewById(R.id.login_btn).hasOnClickListeners());
        return login;
    }

    static void logIn(LoginActivity login, String number, String password) {
        type(login, R.id.login_userNumber, number);
        type(login, R.id.login_password, password);
        login.findViewById(R.id.login_btn).performClick();
        // The screen finishes itself once login succeeds, so isFinishing is the sign that the
        // request has come back.
        waitFor("login", login::isFinishing);
        // The login state and user live in static members of BaseApplication and are read from
        // there, not from the activity.
        assertTrue(BaseApplication.isLoginStatus());
        assertEquals(number, BaseApplication.mUser.getUserName());
    }

    /** After the screen is closed its countdown link changes no more. */
    static void countdownStopsOnClose(ActivityController<?> screen, TextView link) throws InterruptedException {
        // Waits until the link shows the countdown text, so a countdown is known to be running
        // before the screen closes.
        waitFor("countdown", () -> link.getText().toString().endsWith("秒后重发"));
        // Pause, stop and destroy are called in lifecycle order; the idle that follows runs
        // whatever the teardown posted before the text is sampled.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = link.getText().toString();
        // 2100 ms of wall time is long enough for a countdown that changes once a second to tick
        // at least twice; the idle then runs any posted updates before the text is compared.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, link.getText().toString());
    }

    @Test
    public void loginFromMyTabReturnsLoggedIn() {
        MainActivity main = StartTest.startToMain();
        // rb_more switches to the My tab, and the logo text there starts the login screen.
        main.findViewById(R.id.rb_more).performClick();
        waitFor("我的", () -> StartTest.shown(main) instanceof MoreMenuFragment);
        main.findViewById(R.id.text_wd_logo_1).performClick();
        LoginActivity login = wired(next(main, LoginActivity.class));
        logIn(login, "17012340001", "abc123");
        // the password goes in the form body, not in the address
        assertEquals("phoneNumber=17012340001&loginType=website", Backend.lastQuery("/zt/login/logins"));
    }

    @Test
    public void loginFromAGatedItemOpensIt() {
        MainActivity main = StartTest.startToMain();
        main.findViewById(R.id.rb_search).performClick();
        waitFor("查询", () -> StartTest.shown(main) instanceof SearchFragment);
        // fw_bl shows the items of the 办理 group; the wait holds until fxbl_mmgl exists in the view
        // tree.
        main.findViewById(R.id.fw_bl).performClick();
        waitFor("办理", () -> main.findViewById(R.id.fxbl_mmgl) != null);
        main.findViewById(R.id.fxbl_mmgl).performClick();
        LoginActivity login = wired(next(main, LoginActivity.class));
        logIn(login, "17012340002", "lina2024");
        // The gated screen is started by the login screen once login succeeds, not by the main
        // screen, and it receives the number that logged in.
        PasswordManagerActivity opened = next(login, PasswordManagerActivity.class);
        assertEquals("17012340002", text(opened, R.id.combo_watercourse));
    }

    @Test
    public void loginChecksInputNumberAndPassword() {
        // Built directly with setup(), which takes the activity through create, start and resume
        // without the main screen.
        LoginActivity login = wired(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // Each step corrects one input so the next check is reached: empty number, 10 digits, no
        // password, 5 characters, wrong password, then a number the server does not know as a
        // member.
        expectToast(login, R.id.login_btn, "请输入手机号码");
        type(login, R.id.login_userNumber, "1701234000");
        expectToast(login, R.id.login_btn, "请输入11位分享手机号码");
        type(login, R.id.login_userNumber, "17012340001");
        expectToast(login, R.id.login_btn, "请输入密码");
        type(login, R.id.login_password, "abc12");
        expectToast(login, R.id.login_btn, "请输入6位以上登陆密码");
        type(login, R.id.login_password, "abc124");
        expectToast(login, R.id.login_btn, "手机号或密码错误");
        type(login, R.id.login_userNumber, "17099999999");
        expectToast(login, R.id.login_btn, "该号码不是分享用户");
        // None of the six failed attempts left the app logged in.
        assertFalse(BaseApplication.isLoginStatus());
    }

    @Test
    public void withoutTheMonthListTheButtonsStillWork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app shows its network toast while the screen starts up, so
        // freshToasts runs before the activity is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        freshToasts();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        // The month list never arrives here, yet the button's listener is set and the first input
        // check still fires.
        expectToast(login, R.id.login_btn, "请输入手机号码");
    }

    @Test
    public void randomPasswordComesBySmsAndLogsIn() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = wired(screen.get());
        type(login, R.id.login_userNumber, "17012340002");
        // With a number typed, this link asks for an SMS code; Backend.lastCode then gives the
        // code sent to that number, which logIn uses as the password.
        expectToast(login, R.id.login_randomPwd, "随机号码已下发至对应手机，请查收!");
        logIn(login, "17012340002", Backend.lastCode("17012340002"));
        // The same link now shows the countdown, which must stop once the screen is destroyed.
        countdownStopsOnClose(screen, login.findViewById(R.id.login_randomPwd));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        LoginActivity login = wired(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(login, R.id.login_userNumber, "17012340003");
        // The number typed on the login screen is carried to the forgotten-password screen, which
        // shows it in forget_userNumber.
        login.findViewById(R.id.login_forgetPwd).performClick();
        ForgotPassWordActivity forgot = next(login, ForgotPassWordActivity.class);
        assertEquals("17012340003", text(forgot, R.id.forget_userNumber));
        expectToast(forgot, R.id.forget_getCode, "验证码已下发至对应手机，请查收");
        // The code comes from the backend's record for that number, so only the code just sent
        // will match.
        type(forgot, R.id.foget_code, Backend.lastCode("17012340003"));
        type(forgot, R.id.forget_password, "newpw99");
        type(forgot, R.id.forget_password_aging, "newpw99");
        expectToast(forgot, R.id.forget_btn, "密码修改成功");
        // A successful reset closes the screen.
        assertTrue(forgot.isFinishing());
        // not remembered, so the new password is not stored; nor is it sent in the address
        assertEquals("", SPUtils.get(forgot, "cookiePassword", ""));
        assertFalse(Backend.lastQuery("/zt/user/wtChangeLoginPassword").contains("password"));

        // Back on the login screen a different password is refused and the new one logs in,
        // showing the reset reached the server.
        type(login, R.id.login_password, "wq888abc");
        expectToast(login, R.id.login_btn, "手机号或密码错误");
        logIn(login, "17012340003", "newpw99");
    }

    @Test
    public void forgottenPasswordChecksInputAndCode() throws Exception {
        // The extra under LoginActivity.PHONENUMBER gives the screen its number without going
        // through the login screen.
        Intent intent = new Intent().putExtra(LoginActivity.PHONENUMBER, "17012340001");
        ActivityController<ForgotPassWordActivity> screen =
                Robolectric.buildActivity(ForgotPassWordActivity.class, intent).setup();
        ForgotPassWordActivity forgot = screen.get();
        expectToast(forgot, R.id.forget_btn, "请输入短信接收验证码");
        type(forgot, R.id.foget_code, "123456");
        expectToast(forgot, R.id.forget_btn, "请输入新密码");
        // Rows are new password, repeat and expected toast. abc123/abc124 differ, 123456 is all
        // digits, abcdef has no digit, ab12 mixes both but is too short, and abc999 passes every
        // local check, so the server compares code 123456 and refuses it.
        String[][] checks = {{"abc123", "abc124", "两次密码不同，请重新输入"}, {"123456", "123456", "密码不能纯数字"},
                {"abcdef", "abcdef", "请输入6-16位数字和字母组合密码"}, {"ab12", "ab12", "密码不能小于6位"},
                {"abc999", "abc999", "验证码不正确"}};
        for (String[] check : checks) {
            type(forgot, R.id.forget_password, check[0]);
            type(forgot, R.id.forget_password_aging, check[1]);
            expectToast(forgot, R.id.forget_btn, check[2]);
        }
        // Asking for a code starts the countdown on this same button.
        forgot.findViewById(R.id.forget_getCode).performClick();
        countdownStopsOnClose(screen, forgot.findViewById(R.id.forget_getCode));
    }
}
