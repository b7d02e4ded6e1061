/*
 * Stand-in for the EaseUI kit's memory cache of decoded chat images, by path.
 */
package com.hyphenate.easeui.model;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * One shared LruCache holds bitmaps by key, weighed in bytes and capped at an eighth of the
 * maximum heap.
 */
public class EaseImageCache {

    private static final EaseImageCache instance = new EaseImageCache();

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static EaseImageCache getInstance() {
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }
}
