/*
 * Launches the app as the launcher would and checks that each bottom-bar button puts its own
 * fragment into main_body. startToMain takes the launch intent from the package manager, builds
 * WelcomeActivity with it and returns the MainActivity that WelcomeActivity starts; the other test
 * classes reuse it. shown reads whichever fragment currently sits in main_body. NATIVE graphics
 * mode makes drawing the window into a bitmap produce real pixels.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lanmetec.zt.fragment.BusinessManageFragment;
import com.lanmetec.zt.fragment.HomeFragment;
import com.lanmetec.zt.fragment.MoreMenuFragment;
import com.lanmetec.zt.fragment.RechargeFragment;
import com.lanmetec.zt.fragment.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start as Android does it: the manifest's application, then its launcher
 * activity, the version check against the backend, then the main screen and its five tabs.
 * Run alone (README) it also saves what the main screen shows to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    /** Starts the launcher activity and follows it to the main screen. */
    static MainActivity startToMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanmetec.zt");
        // A null intent means the manifest declares no launcher activity for this package.
        assertNotNull("no launcher activity", launch);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        return next(welcome, MainActivity.class);
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    @Test
    public void startReachesHomeAndEachTabShowsItsFragment() throws Exception {
        MainActivity main = startToMain();
        waitFor("home", () -> shown(main) instanceof HomeFragment);
        save(main, "target/start.png");

        // Home comes last, so every click switches away from a different tab, and the shown
        // fragment must be visible as well as present.
        Object[][] tabs = {
                {R.id.rb_recharge, RechargeFragment.class}, {R.id.rb_search, SearchFragment.class},
                {R.id.rb_transaction, BusinessManageFragment.class}, {R.id.rb_more, MoreMenuFragment.class},
                {R.id.rb_home, HomeFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            waitFor("tab " + tab[1], () -> ((Class<?>) tab[1]).isInstance(shown(main)));
            assertTrue(shown(main).isVisible());
        }
    }

    static void save(MainActivity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A zero width means the window was never laid out, and createBitmap throws for a zero
        // size.
        assertTrue(root.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // compress returns false when encoding fails; PNG is lossless, so the quality value of
            // 100 has no effect.
            assertEquals(true, bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
