// Stand-in for xUtils 2 (com.lidroid.xutils) BitmapUtils, which no registry serves: keeps the
// display settings and hands display(view, uri) on to Universal-Image-Loader, which
// BaseApplication initialises. Thread pool and timeouts belong to that loader's global setup, so
// they are only kept here.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class BitmapUtils {

    private final Context context;
    private int threadPoolSize;
    private boolean autoRotation;
    private Drawable loadFailedImage;
    private Drawable loadingImage;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int readTimeout;
    private int connectTimeout;
    private int maxWidth;
    private int maxHeight;
    private boolean memoryCacheEnabled = true;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public BitmapUtils configThreadPoolSize(int size) {
        this.threadPoolSize = size;
        return this;
    }

    public BitmapUtils configDefaultAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(Drawable drawable) {
        this.loadFailedImage = drawable;
        return this;
    }

    public BitmapUtils configDefaultLoadingImage(Drawable drawable) {
        this.loadingImage = drawable;
        return this;
    }

    public BitmapUtils configDefaultBitmapConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
        return this;
    }

    public BitmapUtils configDefaultReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public BitmapUtils configDefaultConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public BitmapUtils configDefaultBitmapMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        this.memoryCacheEnabled = enabled;
        return this;
    }

    /** Shows the image at uri (http(s) address or local file path) in an ImageView. */
    public <T extends View> void display(T container, String uri) {
        // Any view that is not an ImageView is left untouched in this stub. xUtils also loads into
        // other views, setting the bitmap as their background.
        if (!(container instanceof ImageView)) {
            return;
        }
        if (uri != null && uri.startsWith("/")) {
            uri = "file://" + uri;
        }
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .cacheInMemory(memoryCacheEnabled)
                .considerExifParams(autoRotation)
                .bitmapConfig(bitmapConfig);
        if (loadingImage != null) {
            options.showImageOnLoading(loadingImage);
        }
        if (loadFailedImage != null) {
            options.showImageOnFail(loadFailedImage).showImageForEmptyUri(loadFailedImage);
        }
        ImageSize maxSize = maxWidth > 0 && maxHeight > 0 ? new ImageSize(maxWidth, maxHeight) : null;
        ImageLoader.getInstance().displayImage(uri, new ImageViewAware((ImageView) container),
                options.build(), maxSize, null, null);
    }
}
