/*
 * Loads a bitmap for a URL. It returns the bitmap at once if a soft-referenced copy is still in
 * memory, and otherwise downloads it on a new thread. The worker checks the network, fetches the
 * image and posts a result code to a Handler on the caller's thread. That Handler caches
 * successful bitmaps and reports each outcome through ImageCallBack, passing null on failure.
 */
package com.example.xutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 利用异步加载图片，保存到内存中。softreference来防止oom，使用缓存来把图片保存到内存中
 */
public class AsyncImageLoader {

	protected static final String TAG = AsyncImageLoader.class.getSimpleName();
	protected static final int LOADIMAGE_ACCUSS = 0;
	/**
	 * Keys are image URLs; once the collector clears a bitmap, its entry stays but yields null,
	 * which triggers a reload.
	 */
	private Map<String, SoftReference<Bitmap>> cacheLoadImage;
	protected static final int LOADIMAGE_ERROR = 1;
	protected static final int NETWORK_ERROR = 2;
	private Context mContext;

	public AsyncImageLoader(Context context) {
		this.mContext = context;
		cacheLoadImage = new HashMap<String, SoftReference<Bitmap>>();
	}

	/**
	 * Returns the cached bitmap or null; after null, the result arrives later through
	 * imageCallBack. Repeated uncached calls for one URL each start a download.
	 */
	public Bitmap getloadImage(final String imageUrl,
			final ImageCallBack imageCallBack) {
		// 加载图片逻辑
		if (cacheLoadImage.containsKey(imageUrl)) {
			SoftReference<Bitmap> softReference = cacheLoadImage.get(imageUrl);
			Bitmap bitmap = softReference.get();
			// 软引用已被回收时重新加载
			if (bitmap != null) {
				return bitmap;
			}
		}
		// The no-argument Handler binds to the calling thread's Looper, so callers need one, such
		// as the main thread.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case LOADIMAGE_ACCUSS:
					// 保持一份缓存到内存
					cacheLoadImage.put(imageUrl,
							new SoftReference<Bitmap>((Bitmap) msg.obj));
					// 回调给界面更新
					imageCallBack.onImageLoad((Bitmap) msg.obj, imageUrl);
					break;
				case LOADIMAGE_ERROR:
					Log.d(TAG, "图片加载失败");
					imageCallBack.onImageLoad(null, imageUrl);
					break;
				case NETWORK_ERROR:
					Log.d(TAG, "网络不可用");
					imageCallBack.onImageLoad(null, imageUrl);
					break;
				default:
					Log.d(TAG, imageUrl);
					break;
				}
			}

		};
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				if(NetworkUtil.isAvailableNetwork(mContext)){
					// 访问网络获取图片
					Bitmap bitmap = NetworkUtil.getBitmpFromUrl(imageUrl);
					if(bitmap!=null){
						Message message = handler.obtainMessage(LOADIMAGE_ACCUSS, bitmap);
						handler.sendMessage(message);
					}else{
						handler.sendEmptyMessage(LOADIMAGE_ERROR);
					}
				}else{
					handler.sendEmptyMessage(NETWORK_ERROR);
				}
			}
		}).start();
		return null;
	}

	public interface ImageCallBack {
		// 回调方法，返回图片和url
		public void onImageLoad(Bitmap bitmap, String imageUrl);
	}
}
