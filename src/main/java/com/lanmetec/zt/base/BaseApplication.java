/*
 * Application object that, when the process starts, restores a saved user name and password into a
 * shared static user, switches xUtils logging, registers Umeng push handlers and configures the
 * shared Universal Image Loader. It also keeps session state in static fields, a list of opened
 * activities that exit() finishes before killing the process, and two cached promotion lists.
 * updateLoginParams writes credentials back under the same preference keys onCreate reads.
 */
package com.lanmetec.zt.base;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.lanmetec.zt.R;
import com.lanmetec.zt.entity.SalesPromotionNetTypeEntity;
import com.lanmetec.zt.entity.UserEntity;
import com.lanmetec.zt.entity.WCDMA3Gand4G;
import com.lanmetec.zt.utils.SPUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {

	private static final String TAG = BaseApplication.class.getSimpleName();
	
	public static final boolean DEBUG = true;

	/**
	 * Follows DEBUG; onCreate passes it to setShowLog, while push debug mode reads DEBUG directly.
	 */
	public static boolean isOnOff = DEBUG ? true : false;

	/**
	 * Starts as an empty UserEntity, so it is never null unless a caller passes null to setmUser
	 * or updateLoginParams.
	 */
	public static UserEntity mUser = new UserEntity();

	public static String mUserS;

	/**
	 * Set from the saved cookieRemember value only when a saved user name exists;
	 * updateLoginParams uses it to decide whether to save credentials.
	 */
	public static boolean userPasswordRemember = false; 
	
	public static void setmUser(UserEntity muser) {
		mUser = muser;
	}

	public static void setmUserS(String muserS) {
		mUserS = muserS;
	}


	public static boolean isLoginStatus() {
		return loginStatus;
	}

	public static void setLoginStatus(boolean _loginStatus) {
		loginStatus = _loginStatus;
	}

	public boolean isFirstStart = true;

	public static boolean loginStatus; // 登陆状态

	public List<Activity> activityList = new LinkedList<Activity>();

	public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";
	public static final String TOKEN = "token";
	private PushAgent mPushAgent;
	public static IUmengRegisterCallback mRegisterCallback;
	public static IUmengUnregisterCallback mUnregisterCallback;

	/** 营销促销包信息 */
	List<SalesPromotionNetTypeEntity> listSalesPromotion = new ArrayList<SalesPromotionNetTypeEntity>();
	/** 3G合约和4G合约套餐 */
	List<WCDMA3Gand4G> WCDMA3Gand4GPromotion = new ArrayList<WCDMA3Gand4G>();

	@Override
	public void onCreate() {
		// Any exception from these steps is printed and swallowed, so a failure in one step skips
		// every later step; for example the image loader would stay uninitialised if push setup
		// threw.
		try {
			super.onCreate();
			// Set first, so getInstance returns this object from here on.
			instance = this;
			initLoginParams();
			setShowLog(isOnOff);
			setUmengPush();
			// Caches up to 5 * 1024 * 1024 = 5,242,880 bytes of decoded images in memory, each at
			// most 768 by 1280 pixels, and 50 MiB on disk under MD5 file names; five download
			// threads run just below normal priority with a 5000 ms connect and 30000 ms read
			// timeout, and LIFO order serves the most recent request first.
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
					.denyCacheImageMultipleSizesInMemory().memoryCacheExtraOptions(768, 1280)
					.memoryCache(new UsingFreqLimitedMemoryCache(5 * 1024 * 1024)).memoryCacheSize(5 * 1024 * 1024)
					.discCacheSize(50 * 1024 * 1024).discCacheFileNameGenerator(new Md5FileNameGenerator())
					.threadPoolSize(5).threadPriority(Thread.NORM_PRIORITY - 1)
					.imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 * 1000, 30 * 1000))
					.tasksProcessingOrder(QueueProcessingType.LIFO).build();
			mImageLoader.init(config);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads name, password and remember flag from preferences; with an empty name nothing is
	 * copied, leaving mUser as it was and the flag false.
	 */
	private void initLoginParams() {
		String userName = (String) SPUtils.get(getApplicationContext(), "cookieName", "");
		String password = (String) SPUtils.get(getApplicationContext(), "cookiePassword", "");
		// The cast unboxes, so the value stored under this key must be a boolean.
		boolean isRemember = (Boolean) SPUtils.get(getApplicationContext(), "cookieRemember", false);
		if (!TextUtils.isEmpty(userName)) {
			mUser.setUserName(userName);
			mUser.setPassword(password);
			userPasswordRemember = isRemember;
		}
	}

	/**
	 * Replaces the shared user in every case; the name and password are stored only when the
	 * remember flag is on, the flag itself is never written here, and isfirstStart is saved as
	 * false either way.
	 */
	public void updateLoginParams(UserEntity user) {
		mUser = user;
		if (userPasswordRemember) {
			SPUtils.put(getApplicationContext(), "cookieName", user.getUserName());
			SPUtils.put(getApplicationContext(), "cookiePassword", user.getPassword());
			SPUtils.put(getApplicationContext(), "isfirstStart", false);
		} else {
			SPUtils.put(getApplicationContext(), "isfirstStart", false);
		}
		isFirstStart = false;
	}

	public static ImageLoader mImageLoader = ImageLoader.getInstance();

	/**
	 * Ignores its context argument; it only empties the shared loader's memory cache and returns
	 * that loader.
	 */
	public static ImageLoader initImageLoader(Context context) {
		mImageLoader.clearMemoryCache();
		return mImageLoader;
	}

	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * Finishes each tracked activity starting from the oldest added, skipping ones already
	 * finishing, then kills this process; the list is created non-null, so the kill is reached
	 * unless the field was reassigned.
	 */
	public void exit() {
		if (activityList != null) {
			while (activityList.size() > 0) {
				Activity activity = activityList.get(0);
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
				activityList.remove(0);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	public void setShowLog(boolean show) {
		LogUtils.allowD = show;
		LogUtils.allowE = show;
		LogUtils.allowI = show;
		LogUtils.allowV = show;
		LogUtils.allowW = show;
		LogUtils.allowWtf = show;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	private void setUmengPush() {

		mPushAgent = PushAgent.getInstance(this);
		mPushAgent.setDebugMode(DEBUG);
		UmengMessageHandler messageHandler = new UmengMessageHandler() {
			@Override
			public void dealWithCustomMessage(final Context context, final UMessage msg) {
				// Posted to the main looper because a Toast needs a looper thread; it records a
				// click for the message and shows its custom payload.
				new Handler(getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						UTrack.getInstance(getApplicationContext()).trackMsgClick(msg, false);
						Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
					}
				});
			}

			@Override
			public Notification getNotification(Context context, UMessage msg) {
				// Builder id 1 gets the notification_view layout with title, text and icons from
				// the message; any other id falls back to the library's default notification.
				switch (msg.builder_id) {
				case 1:
					NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
					RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
							R.layout.notification_view);

					myNotificationView.setTextViewText(R.id.notification_title, msg.title);
					myNotificationView.setTextViewText(R.id.notification_text, msg.text);
					myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
					myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
					builder.setContent(myNotificationView);

					builder.setAutoCancel(true);

					Notification mNotification = builder.build();

					mNotification.contentView = myNotificationView;
					return mNotification;
				default:
					return super.getNotification(context, msg);
				}
			}
		};

		mPushAgent.setMessageHandler(messageHandler);

		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

			@Override
			public void dealWithCustomAction(Context context, UMessage msg) {
				Toast.makeText(context, msg.custom + TAG, Toast.LENGTH_LONG).show();
			}
		};
		mPushAgent.setNotificationClickHandler(notificationClickHandler);

		mRegisterCallback = new IUmengRegisterCallback() {

			@Override
			public void onRegistered(String registrationId) {
				// Register and unregister both send the same action with no extras, so receivers
				// cannot tell which event fired or see the registration id.
				Intent intent = new Intent(CALLBACK_RECEIVER_ACTION);
				sendBroadcast(intent);
			}
		};

		mPushAgent.setRegisterCallback(mRegisterCallback);

		mUnregisterCallback = new IUmengUnregisterCallback() {

			@Override
			public void onUnregistered(String registrationId) {
				Intent intent = new Intent(CALLBACK_RECEIVER_ACTION);
				sendBroadcast(intent);
			}
		};
		mPushAgent.setUnregisterCallback(mUnregisterCallback);

	}

	/** 设置营销促销信息 */
	public void setSalesPromotionList(List<SalesPromotionNetTypeEntity> list) {
		// Stores the caller's list itself, so clearSalesPromotionList afterwards empties the
		// caller's list too.
		this.listSalesPromotion = list;
	}

	/** 获取营销促销信息 */
	public List<SalesPromotionNetTypeEntity> getSalesPromotionList() {
		return listSalesPromotion;
	}

	public void clearSalesPromotionList() {
		listSalesPromotion.clear();
	}

	/** 设置WCDMA3Gand4G合约促销信息 */
	public void setWCDMA3Gand4GList(List<WCDMA3Gand4G> list) {
		// Same sharing as the promotion list: the given list is kept, not copied, and clear
		// empties it.
		this.WCDMA3Gand4GPromotion = list;
	}

	/** 获取WCDMA3Gand4G合约促销信息 */
	public List<WCDMA3Gand4G> getWCDMA3Gand4GList() {
		return WCDMA3Gand4GPromotion;
	}

	public void clearWCDMA3Gand4GList() {
		WCDMA3Gand4GPromotion.clear();
	}

}
