/*
 * Keeps one ResourceCache per Context in a static map. Each cache decodes a drawable resource on
 * first use and hands back the same Bitmap until it has been recycled. recycleAll recycles the
 * cache's bitmaps and removes the cache from the map, so a later getResourceCache for that Context
 * starts a new, empty cache.
 */
package com.nt.qsdp.business.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * 按Context缓存从资源解码的Bitmap，页面销毁时用recycleAll统一回收。
 */
public class BitmapHelper {
    /**
     * Holds each Context key strongly until recycleAll runs on its cache; not synchronised.
     */
    private static final Map<Context, ResourceCache> caches = new HashMap<>();

    public static ResourceCache getResourceCache(Context context) {
        ResourceCache cache = caches.get(context);
        if (cache == null) {
            cache = new ResourceCache(context);
            caches.put(context, cache);
        }
        return cache;
    }

    public static class ResourceCache {
        private final Context context;
        private final SparseArray<Bitmap> bitmaps = new SparseArray<>();

        ResourceCache(Context context) {
            this.context = context;
        }

        public Bitmap get(int resId) {
            Bitmap bitmap = bitmaps.get(resId);
            // A bitmap already recycled, here or elsewhere, is decoded again rather than returned.
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                bitmaps.put(resId, bitmap);
            }
            return bitmap;
        }

        /**
         * 回收全部Bitmap并移除该Context的缓存
         */
        public void recycleAll() {
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.valueAt(i);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            bitmaps.clear();
            // Dropping the map entry means the static map no longer references this Context.
            caches.remove(context);
        }
    }
}
