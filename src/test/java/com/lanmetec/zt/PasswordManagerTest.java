/*
 * Exercises the password screen in both of its modes: the service-password reset it opens with,
 * and the login-password change reached with order_change. The screen is reached either from the
 * 我的 menu on the main screen or by building it directly with its title extra. Each success test
 * reads the SMS code that Backend recorded for the number, fills the code and both password fields
 * with fill, and checks the toast and the screen started next. Each check test runs a table of
 * inputs against one screen and expects one toast per row, in table order.
 */
package com.lanmetec.zt;

import static com.lanmetec.zt.LoginTest.expectToast;
import static com.lanmetec.zt.LoginTest.logIn;
import static com.lanmetec.zt.LoginTest.type;
import static com.lanmetec.zt.LoginTest.wired;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lanmetec.zt.fragment.MoreMenuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Backend;

/** Reset the service password, change the login password, both with an SMS code (PasswordManagerActivity). */
public class PasswordManagerTest extends AppTest {

    /** The screen as the gate opens it for a logged-in number. */
    static PasswordManagerActivity open(String number, String password) {
        // The login must come first, because the screen is built for a number that is already
        // logged in.
        loginAs(number, password);
        return Robolectric.buildActivity(PasswordManagerActivity.class,
                new Intent().putExtra("name", "密码管理")).setup().get();
    }

    /**
     * All three fields are filled on every call, so no table row keeps a value from the row before
     * it.
     */
    static void fill(PasswordManagerActivity pm, String code, String password, String again) {
        type(pm, R.id.verification_password, code);
        type(pm, R.id.novo_password, password);
        type(pm, R.id.verify_password, again);
    }

    @Test
    public void servicePasswordIsResetWithAnSmsCode() {
        loginAs("17012340001", "abc123");
        MainActivity main = StartTest.startToMain();
        main.findViewById(R.id.rb_more).performClick();
        waitFor("我的", () -> StartTest.shown(main) instanceof MoreMenuFragment);
        // Popping every queued start leaves the menu's target as the next started activity.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's permission requests
        }
        ListView menu = main.findViewById(R.id.more_menu_list);
        // Item 2 of the 我的 menu opens PasswordManagerActivity.
        menu.performItemClick(null, 2, 2);
        PasswordManagerActivity pm = next(main, PasswordManagerActivity.class);
        expectToast(pm, R.id.verification_getCode, "验证码已下发至对应手机，请查收");
        // Backend.lastCode returns the code that the get-code tap sent to this number, so the
        // right code is typed.
        fill(pm, Backend.lastCode("17012340001"), "736284", "736284");
        expectToast(pm, R.id.service_password_verify_button, "服务密码重置成功");
        // The change request carries only the number and isResetPwd=Y; no password is in its query
        // string.
        assertEquals("phoneNumber=17012340001&isResetPwd=Y", Backend.lastQuery("/zt/user/changePassword"));
        next(pm, MainActivity.class);
    }

    @Test
    public void servicePasswordChecksAndAWrongCode() {
        PasswordManagerActivity pm = open("17012340001", "abc123");
        expectToast(pm, R.id.service_password_verify_button, "请输入新密码");
        // Each row is the new password, its repeat and the expected toast. The mismatch is caught
        // before the format check. 80251 has five digits. 234000 is six consecutive digits of
        // 17012340001. 121212 repeats a pair and 456789 counts upward. 736284 passes every rule,
        // so it fails only on the code 111111.
        String[][] checks = {{"802514", "802515", "两次密码不一致，请重新输入"}, {"80251", "80251", "服务密码必须是6位数字"},
                {"234000", "234000", "不建议设置为手机号码连续几位，请重新输入！"}, {"121212", "121212", "不建议设置简单重复的密码，请重新输入！"},
                {"456789", "456789", "不建议设置连续的密码，请重新输入！"}, {"736284", "736284", "验证码不正确"}};
        for (String[] check : checks) {
            fill(pm, "111111", check[0], check[1]);
            expectToast(pm, R.id.service_password_verify_button, check[2]);
        }
    }

    @Test
    public void loginPasswordIsChangedWithAnSmsCode() {
        PasswordManagerActivity pm = open("17012340002", "lina2024");
        // order_change switches the screen to the login-password form, which has its own verify
        // button.
        pm.findViewById(R.id.order_change).performClick();
        expectToast(pm, R.id.verification_getCode, "验证码已下发至对应手机，请查收");
        fill(pm, Backend.lastCode("17012340002"), "newpw77", "newpw77");
        expectToast(pm, R.id.login_password_verify_button, "密码重置成功");
        // Success starts LoginActivity and finishes this screen. Logging in again with the new
        // password shows that the change took effect.
        LoginActivity login = wired(next(pm, LoginActivity.class));
        assertTrue(pm.isFinishing());
        logIn(login, "17012340002", "newpw77");
    }

    @Test
    public void loginPasswordChecksAndAWrongCode() {
        PasswordManagerActivity pm = open("17012340002", "lina2024");
        pm.findViewById(R.id.order_change).performClick();
        // Rows are code, password, repeat and toast. abc12 is refused even with no code, so the
        // format rule runs before the code check. An empty code is checked before an empty repeat,
        // then the mismatch. abcdef fails the format rule, and 12345a is a wrong code.
        String[][] checks = {{"", "abc12", "abc12", "请输入6-16位数字和字母组合密码"},
                {"", "abc123", "abc123", "请输入验证码"}, {"1", "abc123", "", "请输入新密码"},
                {"1", "abc123", "abc124", "两次密码不一致，请重新输入"}, {"1", "abcdef", "abcdef", "请输入6-16位数字和字母组合密码"},
                {"12345a", "abc123", "abc123", "验证码不正确"}};
        for (String[] check : checks) {
            fill(pm, check[0], check[1], check[2]);
            expectToast(pm, R.id.login_password_verify_button, check[3]);
        }
    }
}
