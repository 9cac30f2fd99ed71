/*
 * Drives the app's update check against the backend's appVersion entry, which Backend.put sets
 * before the app asks. A newer version makes the splash show a 软件更新 dialog: accepting downloads
 * the package to APK and installs it from the main screen, while declining only moves on. From 我的,
 * the check toasts LATEST, or toasts 正在下载... while a notification reports the download, after
 * which a second check installs the file. @Before resets external storage, FileProvider's root
 * cache, permissions, toasts and started activities, so that tests do not see one another's
 * leftovers.
 */
package com.lanmetec.zt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetec.zt.fragment.MoreMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Paths;
import java.util.Map;

import standin.Backend;

/** The update check on the splash and from 我的 → 版本检测, against the backend's appVersion. */
public class UpdateTest extends AppTest {

    static final File APK = new File("/sdcard/LanmeTec/download/zt2.0.apk");
    /**
     * Each part of info separated by ';' becomes a line of the dialog text, for example 新增版本检测 and
     * 修复已知问题 under 发现最新版本:2.0.
     */
    static final String NEWER = "{\"vesion\":\"2.0\",\"versionCode\":2,\"softName\":\"zt\",\"info\":\"新增版本检测;修复已知问题\","
            + "\"softUrl\":\"http://m.app.example/zt/soft/download/zt2.0.apk\"}";
    /**
     * The toast shown when no update is offered.
     */
    static final String LATEST = "当前版本：1.0,已是最新";

    @Before
    public void storage() {
        // the app saves the package under /sdcard, which is the external storage as on a device
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        // FileProvider keeps the roots it read first, maybe under an earlier test's external storage
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The app needs this permission to write the package under /sdcard.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Deleting the file first means a leftover from an earlier test cannot satisfy
        // APK.length() > 0.
        APK.delete();
        freshToasts();
        forgetStarted();
    }

    /** Robolectric keeps the started activities of earlier tests: next() must see only this test's. */
    static void forgetStarted() {
        // The loop drains the queue until it returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    @After
    public void removeDownload() {
        APK.delete();
    }

    static WelcomeActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanmetec.zt");
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    /** The install request among the activities started so far. */
    static void assertInstalls(Activity activity) {
        Intent install;
        // Skips started intents until it reaches the ACTION_VIEW one. If there is none, install
        // becomes null and getAction throws, which fails the test.
        do {
            install = shadowOf(activity).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(install.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent must point at the file the app downloaded, with a non-empty file actually on
        // disk.
        assertTrue(install.getData().getPath().endsWith("/LanmeTec/download/zt2.0.apk"));
        assertTrue(APK.length() > 0);
    }

    @Test
    public void splashOffersTheNewerVersionDownloadsAndInstallsItOrLeaves() {
        Backend.put("appVersion", NEWER);
        WelcomeActivity welcome = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("软件更新", shadowOf(dialog).getTitle().toString());
        assertEquals("发现最新版本:2.0\n新增版本检测\n修复已知问题\n",
                ((TextView) shadowOf(dialog).getView()).getText().toString());
        // Accepting opens the main screen and finishes the splash, and the install request is then
        // started from the main screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainActivity main = next(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
        assertInstalls(main);

        welcome = launch();
        // On a second launch with the same NEWER reply, declining still reaches the main screen,
        // but without an apkPath extra, so nothing gets installed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertNull(started.getStringExtra("apkPath"));
    }

    static MainActivity myTab() {
        MainActivity main = StartTest.startToMain();
        main.findViewById(R.id.rb_more).performClick();
        waitFor("我的", () -> StartTest.shown(main) instanceof MoreMenuFragment);
        return main;
    }

    /** 我的 → 版本检测; the toast it gives. */
    static String checkVersion(MainActivity main) {
        freshToasts();
        ListView list = main.findViewById(R.id.more_menu_list);
        // Row 4 of the 我的 menu is 版本检测.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void versionCheckOnMyTabDownloadsThenInstallsTheDownload() {
        MainActivity main = myTab();
        assertEquals(LATEST, checkVersion(main));
        Backend.put("appVersion", NEWER);
        assertEquals("正在下载...", checkVersion(main));
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download is finished once some notification's text reads 下载完成.
        waitFor("download", () -> shadowOf(nm).getAllNotifications().stream().anyMatch(n ->
                "下载完成".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        // With the downloaded file in place, a second check installs it instead of downloading
        // again.
        checkVersion(main);
        assertInstalls(main);
    }

    @Test
    public void updateIsOfferedOnlyForAnotherNameWithAHigherCode() {
        MainActivity main = myTab();
        // Neither reply offers an update: the first keeps vesion 1.0 with a higher code, and the
        // second changes vesion to 2.0 but has code 1.
        for (String version : new String[] {"\"vesion\":\"1.0\",\"versionCode\":2", "\"vesion\":\"2.0\",\"versionCode\":1"}) {
            Backend.put("appVersion", "{" + version + ",\"softName\":\"zt\",\"info\":\"a\","
                    + "\"softUrl\":\"http://m.app.example/zt/soft/download/zt.apk\"}");
            assertEquals(LATEST, checkVersion(main));
        }
    }

    @Test
    public void splashMovesOnWhenTheCheckFails() {
        Backend.put("appVersion", null); // respCode 9999
        WelcomeActivity welcome = launch();
        // With no version data the splash finishes at once and opens the main screen.
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // An HTTP 500 from the check still reaches the main screen, with the toast 数据异常.
        Backend.outage("/zt/soft/checkSoftVesion", 500);
        next(launch(), MainActivity.class);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());

        forgetStarted(); // the main screen's permission request
        Backend.outage("/zt/soft/checkSoftVesion", 0); // no reply: an I/O error
        // With no reply at all, the splash still moves on to the main screen.
        next(launch(), MainActivity.class);
    }
}
