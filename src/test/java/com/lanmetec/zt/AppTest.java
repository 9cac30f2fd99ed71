package com.lanmetec.zt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanmetec.zt.base.BaseApplication;
import com.lanmetec.zt.entity.UserEntity;
import com.lanmetec.zt.entity.userlogin.UserLoginEntity;
import com.lanmetec.zt.model.UserLoginModel;
import com.lanmetec.zt.net.HandlerHelp;
import com.lanmetec.zt.utils.T;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Backend;

/**
 * Base of the app's tests: the stand-in backend runs on this machine (the JVM's hosts file maps
 * the app's host names to it) and every test starts from its seed data, logged out.
 */
@RunWith(AppTestRunner.class)
@Config(sdk = 35)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    public void resetState() {
        Backend.reset();
        BaseApplication.setLoginStatus(false);
        BaseApplication.setmUser(new UserEntity());
        freshToasts();
    }

    /** T shows no toast within 2 s (real time) of its last one: the tests let that time pass at once. */
    protected static void freshToasts() {
        ReflectionHelpers.setStaticField(T.class, "mExitTime", 0L);
        ShadowToast.reset();
    }

    /** A request still running after a test would hand its old session cookie on to the next. */
    @After
    public void finishRequests() throws InterruptedException {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(HandlerHelp.class.getName() + "$")) {
                    thread.getKey().join(15000);
                    break;
                }
            }
        }
    }

    /**
     * Precondition of the jobs behind the login gate: logs number in through the app's own login
     * call (its session cookie is then kept for every later call) and sets the login state as
     * LoginActivity does. The login job itself is tested through its screen.
     */
    protected static void loginAs(String number, String password) {
        UserLoginEntity user = new UserLoginModel(RuntimeEnvironment.getApplication())
                .RequestUserLogin(number, "website", password);
        if (user == null || user.getFxUserId().isEmpty()) {
            throw new AssertionError("login of " + number + " refused");
        }
        BaseApplication.setLoginStatus(true);
        BaseApplication.mUser.setUserName(number);
    }

    /** Runs the main looper, with its clock, until cond holds: requests answer on other threads. */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Countdowns (TimerUtils) and the Home tab's slider tick on java.util.Timer threads of real
     * time and post to the main looper: a timer left running would lay out an earlier test's
     * views during a later test, even while Robolectric sets up that test's application.
     * Each test's timers are cancelled after it, as Timer.cancel does.
     */
    @After
    public void cancelTimers() throws Exception {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getClass().getName().equals("java.util.TimerThread")) {
                continue;
            }
            Field queueField = thread.getClass().getDeclaredField("queue");
            queueField.setAccessible(true);
            Object queue = queueField.get(thread);
            Field more = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
            more.setAccessible(true);
            synchronized (queue) {
                more.setBoolean(thread, false);
                Method clear = queue.getClass().getDeclaredMethod("clear");
                clear.setAccessible(true);
                clear.invoke(queue);
                queue.notify();
            }
        }
    }

    /** Waits until activity starts another one and brings that one up as Android would. */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent[] started = new Intent[1];
        // Intents without a class (the runtime permission request) are passed over.
        waitFor("start of " + type.getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                        && started[0].getComponent() != null);
        if (!type.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
