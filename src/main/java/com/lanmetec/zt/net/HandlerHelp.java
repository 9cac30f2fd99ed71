/*
 * Runs a network task off the UI thread and then updates the UI on the main looper, or runs a
 * fallback when there is no connection. execute() obtains one Message and checks connectivity.
 * With a connection it starts a new thread for doTask, which then posts updateUI; without one it
 * runs doTaskAsNoNetWork on the main thread.
 */
package com.lanmetec.zt.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lidroid.xutils.util.LogUtils;
import com.lanmetec.zt.utils.NetUtil;

/**
 * 联网任务: execute()后在后台线程执行doTask，完成后在UI线程执行updateUI；
 * 没有网络时在UI线程执行doTaskAsNoNetWork(不再调用updateUI)。
 */
public abstract class HandlerHelp extends Handler {

	/** 只用于判断网络(不命名为context，以免遮住外部类的context) */
	private final Context netCheckContext;

	public HandlerHelp(Context context) {
		// Binding to the main looper makes the posted updateUI and the fallback run on the UI
		// thread, whatever thread builds this handler.
		super(Looper.getMainLooper());
		this.netCheckContext = context;
	}

	/** 后台线程中执行的联网任务 */
	public abstract void doTask(Message msg) throws Exception;

	/** 没有网络时执行 */
	public abstract void doTaskAsNoNetWork(Message msg) throws Exception;

	/** doTask完成后在UI线程中更新界面 */
	public abstract void updateUI();

	public void execute() {
		final Message msg = obtainMessage();
		if (NetUtil.isConnnected(netCheckContext)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						doTask(msg);
					} catch (Throwable e) {
						LogUtils.e(HandlerHelp.this.getClass().getName() + ".doTask: " + e);
						e.printStackTrace();
					}
					post(new Runnable() {
						@Override
						public void run() {
							updateUI();
						}
					});
				}
			}).start();
		} else {
			Runnable noNetWork = new Runnable() {
				@Override
				public void run() {
					try {
						doTaskAsNoNetWork(msg);
					} catch (Exception e) {
						LogUtils.e(HandlerHelp.this.getClass().getName() + ".doTaskAsNoNetWork: " + e);
						e.printStackTrace();
					}
				}
			};
			// Runs the fallback at once when already on the main thread, and otherwise posts it
			// there.
			if (Looper.myLooper() == getLooper()) {
				noNetWork.run();
			} else {
				post(noNetWork);
			}
		}
	}
}
