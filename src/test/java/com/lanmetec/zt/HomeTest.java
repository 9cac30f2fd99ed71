/*
 * Drives the main screen's Home tab under Robolectric and checks where each of its entries leads.
 * home() reaches the Home fragment, tapSlide rotates the slider to a named slide and clicks its
 * picture, and started reads the last screen the activity launched as "class classType". The first
 * test walks all five slides and the shortcut buttons, then the two buttons that switch bottom
 * tabs instead of starting a screen. The second shows that customer service answers with a login
 * prompt until a user is logged in, and then opens a dialog that names the user.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.lanmetec.zt.fragment.BusinessManageFragment;
import com.lanmetec.zt.fragment.HomeFragment;
import com.lanmetec.zt.fragment.RechargeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The Home tab: its slides and buttons, and the online customer service. */
public class HomeTest extends AppTest {

    /**
     * Slide descriptions in the order the slider turns through them; tapSlide also uses the count
     * as its limit on turns.
     */
    static final String[] SLIDES = {"短厅微厅上线", "3G转4G", "集品牌", "球学会", "尚5G"};

    /** The main screen on its Home tab. */
    static MainActivity home() {
        MainActivity main = StartTest.startToMain();
        waitFor("home", () -> StartTest.shown(main) instanceof HomeFragment);
        return main;
    }

    /** Turns the slider to the slide named so and taps the picture it shows. */
    static void tapSlide(MainActivity main, String name) {
        SliderLayout slider = main.findViewById(R.id.slider);
        // Turns one slide per pass until the current description matches; the assertion ends the
        // loop after SLIDES.length turns if no slide carries the name.
        for (int i = 0; !name.equals(slider.getCurrentSlider().getDescription()); i++) {
            assertTrue("no slide " + name, i < SLIDES.length);
            slider.moveNextPosition(false);
            // Runs the main looper's pending tasks so the move has taken effect before the loop
            // reads the current slide again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The pager can hold more than one page view at a time, so the page to click is picked by
        // its description text and not by its child position.
        ViewGroup pager = slider.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            TextView text = page.findViewById(com.daimajia.slider.library.R.id.description);
            if (name.contentEquals(text.getText())) {
                // performClick returns true only when a click listener ran, so a picture with no
                // handler fails here.
                assertTrue(page.performClick());
                return;
            }
        }
        throw new AssertionError("slide " + name + " not shown");
    }

    /** The activity class and the extra classType (or -1) of the screen activity started last. */
    static String started(Activity from) {
        // Each call takes the next queued intent, so consecutive calls read consecutive launches;
        // with nothing started the intent is null and the following line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // For example, LoginActivity started with classType 25 gives ".LoginActivity 25", and an
        // intent without the extra gives "-1".
        return intent.getComponent().getShortClassName() + " " + intent.getIntExtra("classType", -1);
    }

    @Test
    public void slidesAndButtonsOpenTheirScreens() {
        MainActivity main = home();
        SliderLayout slider = main.findViewById(R.id.slider);
        // Index of the slide showing at start, so the check does not depend on where the slider
        // begins; with first = 2 the expected order is SLIDES[2], [3], [4], [0], [1].
        int first = Arrays.asList(SLIDES).indexOf(slider.getCurrentSlider().getDescription());
        for (int i = 0; i < SLIDES.length; i++) {
            assertEquals(SLIDES[(first + i) % SLIDES.length], slider.getCurrentSlider().getDescription());
            slider.moveNextPosition(false);
        }
        // Paired by index with SLIDES, so SLIDES[1] must open LoginActivity with classType 25.
        String[] targets = {".CJWTActivity -1", ".LoginActivity 25", ".NewJiPinPaiActivity -1",
                ".QiuXueHuiActivity -1", ".TextWebActiviy -1"};
        for (int i = 0; i < SLIDES.length; i++) {
            tapSlide(main, SLIDES[i]);
            assertEquals(targets[i], started(main));
        }

        int[] buttons = {R.id.btn_wdzd_home, R.id.btn_tcyl_home, R.id.btn_wdxd_home, R.id.btn_zfzq_home};
        String[] opened = {".LoginActivity 2", ".LoginActivity 6", ".LoginActivity 1", ".TariffZoneActivity -1"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(opened[i], started(main));
        }
        // This button and ppzq switch the bottom tab instead of starting an activity, so the test
        // taps rb_home between them to return to Home.
        main.findViewById(R.id.btn_czjf_home).performClick();
        waitFor("recharge tab", () -> StartTest.shown(main) instanceof RechargeFragment);
        main.findViewById(R.id.rb_home).performClick();
        waitFor("home", () -> StartTest.shown(main) instanceof HomeFragment);
        main.findViewById(R.id.btn_ppzq_home).performClick();
        waitFor("business tab", () -> StartTest.shown(main) instanceof BusinessManageFragment);
    }

    @Test
    public void customerServiceChatNeedsALogin() {
        // Granted on the application before home() builds the activity, so the screen starts with
        // both already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = home();
        assertEquals("请先登录吧", SignUpTest.toastOf(main, R.id.btn_customer_service));

        // After login the same button opens a dialog, and its message must contain the logged-in
        // number.
        loginAs("17012340001", "abc123");
        main.findViewById(R.id.btn_customer_service).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("用户：17012340001"));
    }
}
