/*
 * Tests the 我的 tab against the running backend: the header with number, balance and this month's
 * spend, the user-info screen and its edit form, log out followed by the double-back exit, and the
 * sliding right menu. The helpers build on each other. myTab logs in through AppTest.loginAs,
 * reaches the main screen and waits for the balance. userInfo starts from there and opens
 * PersonalActivity from the menu list. save drives that screen's title-right toggle between
 * viewing and editing, and returns the last toast. AppTest resets the backend's data before each
 * test, so an edit saved in one test is not seen by the next.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.fragment.HomeFragment;
import com.lanmetec.zt.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** 我的: the account header, user info and its edit, log out and exit, the right menu. */
public class AccountTest extends AppTest {

    @Before
    public void fresh() {
        freshToasts();
        UpdateTest.forgetStarted();
    }

    /**
     * Returns null when the view is not in the current layout. The waitFor conditions below rely
     * on that: a condition stays false while its view is absent instead of throwing.
     */
    static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Logged in as 17012340001, the 我的 tab once its header has loaded. */
    static MainActivity myTab() {
        // Logging in first means the session cookie is already set when MainActivity starts and
        // loads the header.
        loginAs("17012340001", "abc123");
        MainActivity main = StartTest.startToMain();
        UpdateTest.forgetStarted(); // its permission request
        main.findViewById(R.id.rb_more).performClick();
        // The header is filled from a reply on another thread. waitFor keeps running the main
        // looper until the expected balance shows, so the checks after it do not run before the
        // reply lands.
        waitFor("balance", () -> "128.50元".equals(text(main, R.id.tablelayout_ye)));
        return main;
    }

    /** 我的 → 用户信息, once the customer has loaded. */
    static PersonalActivity userInfo() {
        MainActivity main = myTab();
        ListView list = main.findViewById(R.id.more_menu_list);
        // performItemClick needs a row view, a position and an id. Position 1 is the 用户信息 row, and
        // getView builds a throwaway row for it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        PersonalActivity info = next(main, PersonalActivity.class);
        // The customer is loaded asynchronously once the screen is up, so the wait is on the name
        // field.
        waitFor("user info", () -> "张伟".equals(text(info, R.id.persionalName)));
        return info;
    }

    @Test
    public void myTabShowsNumberBalanceAndThisMonthsSpend() {
        MainActivity main = myTab();
        assertEquals("17012340001", text(main, R.id.text_wd_logo_3));
        assertEquals("77.40元", text(main, R.id.tablelayout_xf));
        // While logged in, the log-out entry is visible and the logged-out block is gone;
        // logOutThenBackTwiceExits checks the reverse.
        assertEquals(View.VISIBLE, main.findViewById(R.id.wd_tcdl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.wd_linear_d1).getVisibility());
        // Opening the tab must not start any further activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void userInfoShowsTheCustomer() {
        PersonalActivity info = userInfo();
        assertEquals("17012340001", text(info, R.id.persionalPhoneNumber));
        assertEquals("男", text(info, R.id.persionalSex));
        assertEquals("3G", text(info, R.id.edit_persionalPhoneNumberWL));
        assertEquals("身份证", text(info, R.id.persionalDocumentType));
        assertEquals("1101011985****11", text(info, R.id.persionalDocumentNumber));
        assertEquals("13911112222", text(info, R.id.persionalPhone));
        // Province, city and street address are joined with commas in one field.
        assertEquals("北京市,北京市,东城区东直门南大街12号", text(info, R.id.persionalAddress));
    }

    /** Header right: the edit screen (loaded), type phone and address, header right: save. */
    static String save(PersonalActivity info, String phone, String address) {
        // The first tap switches to the edit form, and the wait is for that form's name field to
        // be filled.
        info.findViewById(R.id.title_right).performClick();
        waitFor("edit", () -> "张伟".equals(text(info, R.id.edit_persionalName)));
        ((EditText) info.findViewById(R.id.edit_persionalPhone)).setText(phone);
        ((EditText) info.findViewById(R.id.edit_persionalAddress)).setText(address);
        // Toasts are cleared just before saving, so the returned text comes from this save. If no
        // toast has appeared yet, it is null.
        freshToasts();
        info.findViewById(R.id.title_right).performClick();
        // text() is null while persionalName is absent, so this waits until that view is back in
        // the layout before reading the toast.
        waitFor("info", () -> text(info, R.id.persionalName) != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void editSavesContactPhoneAndAddress() {
        PersonalActivity info = userInfo();
        save(info, "13800138000", "上海市浦东新区世纪大道1号");
        // The success toast can arrive after save returns, so it is awaited here rather than taken
        // from save's result.
        waitFor("saved", () -> "修改信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening the edit form shows what was stored, which confirms that both fields were
        // saved.
        info.findViewById(R.id.title_right).performClick();
        waitFor("edit", () -> "13800138000".equals(text(info, R.id.edit_persionalPhone)));
        assertEquals("上海市浦东新区世纪大道1号", text(info, R.id.edit_persionalAddress));
    }

    @Test
    public void editChecksPhoneAndAddress() {
        PersonalActivity info = userInfo();
        // Worked cases: an empty phone is refused outright, and a 10-digit number is refused as
        // incorrect.
        assertEquals("手机号码不能为空", save(info, "", "上海市"));
        assertEquals("修改失败，手机号码不正确", save(info, "1380013800", "上海市"));
        // A single space counts as an empty address.
        assertEquals("地址不能为空", save(info, "13800138000", " "));
        info.findViewById(R.id.title_right).performClick();
        // After the three refused saves, the stored phone is still the original one.
        waitFor("edit", () -> "13911112222".equals(text(info, R.id.edit_persionalPhone)));
    }

    static void back(Activity a) {
        // A single ACTION_DOWN is enough: the first call already produces the exit prompt checked
        // below.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void logOutThenBackTwiceExits() {
        MainActivity main = myTab();
        // Logging out returns to the Home tab and clears the login status.
        main.findViewById(R.id.wd_tcdl).performClick();
        waitFor("home", () -> StartTest.shown(main) instanceof HomeFragment);
        assertFalse(BaseApplication.isLoginStatus());
        main.findViewById(R.id.rb_more).performClick();
        // The logged-out header is only checked once its text view exists and its block is shown.
        waitFor("logged out header", () -> text(main, R.id.text_wd_logo_1) != null
                && main.findViewById(R.id.wd_linear_d1).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.wd_tcdl).getVisibility());

        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // BaseApplication.exit() ends with System.exit: the test stops it there
        SecurityManager none = System.getSecurityManager();
        // A one-element array lets the anonymous class record the exit code; -1 means checkExit
        // never ran.
        int[] status = {-1};
        // checkPermission allows every other permission. Only checkExit intervenes: it records the
        // code and throws, so the JVM keeps running the test.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            back(main);
        } catch (SecurityException expected) {
            // stopped at System.exit
        } finally {
            // Restored even if the second back press throws something other than the expected
            // exception.
            System.setSecurityManager(none);
        }
        assertEquals(0, status[0]);
        // ShadowProcess records the kill of the app's own process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals("", SPUtils.get(main, "fxUserId", ""));
    }

    static void touch(View v, int action, float x) {
        // The event goes down at time 0 and happens now, at horizontal position x and at half the
        // view's height, with no meta state.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        // recycle hands the event back to MotionEvent's pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void rightMenuShowsTheAccountAndLogsOutOrIn() {
        MainActivity main = myTab();
        assertEquals("分享掌厅", text(main, R.id.title_text));
        View root = main.getWindow().getDecorView();
        // The SlidingMenu is two levels above the content frame, so it is reached through
        // getParent twice.
        SlidingMenu menu = (SlidingMenu) main.findViewById(R.id.frame_container).getParent().getParent();
        int w = root.getWidth();
        // The drag starts 5 px inside the right edge. A 55 px move starts it, it goes on to a
        // quarter of the width, and it is released there. Together this opens the right menu.
        touch(root, MotionEvent.ACTION_DOWN, w - 5);
        touch(root, MotionEvent.ACTION_MOVE, w - 60);
        touch(root, MotionEvent.ACTION_MOVE, w / 4f);
        touch(root, MotionEvent.ACTION_UP, w / 4f);
        waitFor("menu", menu::isMenuShowing);
        // The menu's balance text is loaded after it opens, so it is awaited.
        waitFor("balance", () -> text(main, R.id.right_user_money_info).contains("账户余额: 128.50 元"));
        assertTrue(text(main, R.id.right_login_btn).contains("17012340001你好"));

        main.findViewById(R.id.main_menu_service_pwd).performClick();
        assertEquals(PasswordManagerActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // While logged in, the same button logs out. Once logged out, it starts LoginActivity
        // instead.
        main.findViewById(R.id.right_login_btn).performClick();
        assertFalse(BaseApplication.isLoginStatus());
        assertTrue(text(main, R.id.right_login_btn).contains("请登录"));
        assertEquals(View.GONE, main.findViewById(R.id.right_user_money_info).getVisibility());
        main.findViewById(R.id.right_login_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
