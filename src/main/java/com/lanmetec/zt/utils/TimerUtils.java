/*
 * Runs a once-per-second countdown on a TextView. While it runs, the view cannot be clicked and
 * shows the remaining count; at the end its clickability and the given text are restored. callTime
 * starts a Timer whose MyTask posts each tick through mHandler, so the view is changed on the
 * thread that created this object rather than on the Timer's own thread.
 */
package com.lanmetec.zt.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtils {

    private Handler mHandler = new Handler();
    private Timer mTimer;

    public void callTime(int times, Context context, TextView tv, String text, int colorId) {
        // Stops any countdown already running, so two timers never write to the same view.
        closeTime();
        mTimer = new Timer();
        MyTask mTask = new MyTask(times, context, tv, text, colorId);
        // The first tick runs at once, then one tick every 1000 ms.
        mTimer.schedule(mTask, 0, 1000);
    }

    public void closeTime() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }


    class MyTask extends TimerTask {

        private int time;
        private TextView tView;
        private Context context;
        private String text;
        private int color;

        public MyTask(int time, Context context, TextView tView, String text, int color) {
            this.time = time;
            this.tView = tView;
            this.context = context;
            this.text = text;
            this.color = color;
        }

        @Override
        public void run() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    tView.setClickable(false);
                    tView.setTextColor(color);
                    tView.getPaint().setAntiAlias(true);//抗锯齿
                    // The count drops before it is shown. With times = 3 the view shows 2, 1 and
                    // 0, and on the fourth tick the count reaches -1 and the view is restored.
                    time--;
                    tView.setText(time + "秒后重发");
                    if (time == -1) {
                        tView.setClickable(true);
                        tView.setText(text);
                        tView.setTextColor(color);
                        mTimer.cancel();
                    }
                }
            });
        }

    }
}
