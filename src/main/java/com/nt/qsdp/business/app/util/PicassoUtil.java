/*
 * Loads images into ImageViews through one shared Picasso instance, built on first use with a 30
 * MB in-memory LRU cache. Each loader resolves its source and shows a placeholder while loading.
 * It shows a fallback image on failure, resizes to a fixed box, center-crops and decodes as
 * RGB_565. Head images use a square box sized from the dp_54 dimension resource, and the other
 * loaders take a caller-supplied width and height.
 */
package com.nt.qsdp.business.app.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

public class PicassoUtil {
    /**
     * Public, so code that reads this field directly before getMyPicasso has run sees null.
     */
    public static Picasso myPicasso;
    /**
     * Set only by getBuilder; getMyPicasso builds from its own local builder and never reads this
     * field.
     */
    private static Picasso.Builder builder;
    private static LruCache mCache;

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each building one.
     */
    public static Picasso getMyPicasso() {
        if (myPicasso == null) {
            synchronized (PicassoUtil.class) {
                if (myPicasso == null) {
                    // Built from the application context, so the cached instance holds no
                    // Activity.
                    Picasso.Builder builder = new Picasso.Builder(BaseApplication.baseApplication.getApplicationContext());
                    // 30 MB 内存缓存
                    mCache = new LruCache(30 * 1024 * 1024);
                    builder.memoryCache(mCache);
                    myPicasso = builder.build();
                }
            }
        }
        return myPicasso;
    }

    public static Picasso.Builder getBuilder() {
        if (builder == null) {
            synchronized (PicassoUtil.class) {
                if (builder == null) {
                    builder = new Picasso.Builder(BaseApplication.baseApplication);

                }
            }
        }
        return builder;
    }

    /**
     * A view that already shows a drawable keeps it as the placeholder, so a reload leaves the
     * current avatar visible rather than flashing the default head; an empty view starts with the
     * default head. getDimension returns pixels as a float, which the cast truncates, so a 108.5
     * px value gives a 108 by 108 box.
     */
    public static void getPicassoHeadImage(@Nullable final String url, ImageView iv) {
        Drawable drawable = iv.getDrawable();
        if (drawable != null) {

            getMyPicasso()
                    .load(AppUtils.getImg(url))
                    .placeholder(drawable)
                    .error(R.mipmap.ic_default_head)
                    .resize((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_54), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_54))
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(iv);
        } else {
            getMyPicasso()
                    .load(AppUtils.getImg(url))
                    .placeholder(R.mipmap.ic_default_head)
                    .error(R.mipmap.ic_default_head)
                    .resize((int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_54), (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_54))
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .into(iv);
        }
    }

    /**
     * The url goes through AppUtils.getImg before loading; width and height are pixel sizes for
     * resize, and RGB_565 uses 2 bytes per pixel with no alpha.
     */
    public static void getPicassoImage(@Nullable final String url, int width, int height, ImageView iv) {
        getMyPicasso()
                .load(AppUtils.getImg(url))
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .resize(width, height)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into(iv);
    }

    /**
     * A Uri is loaded as given, without passing through AppUtils.getImg.
     */
    public static void getPicassoImage(Uri url, int width, int height, ImageView iv) {
        getMyPicasso()
                .load(url)
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .resize(width, height)
                .centerCrop()
                .config(Bitmap.Config.RGB_565)
                .into(iv);
    }
}
