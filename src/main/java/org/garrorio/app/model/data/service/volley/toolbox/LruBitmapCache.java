/*
 * Keeps decoded bitmaps in memory for Volley's image loader, in an LRU map sized in bytes, and
 * treats a recycled bitmap as absent.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class LruBitmapCache implements ImageCache
{
  private LruCache<String, Bitmap> cache;

  public LruBitmapCache()
  {
    int maxMemory = (int)Runtime.getRuntime().maxMemory();
    // Worked: a 64 MB heap limit gives an 8 MB cache, counted by bitmap byte count.
    int cacheSize = maxMemory / 8;

    this.cache = new MemoryLruCache(this, cacheSize);
  }

  @Override
  public synchronized Bitmap getBitmap(String key)
  {
    if ((this.cache.get(key) == null) || (this.cache.get(key).isRecycled()))
    {
      this.cache.remove(key);
      return null;
    }

    return this.cache.get(key);
  }

  @Override
  public synchronized void putBitmap(String key, Bitmap bitmap)
  {
    if ((getBitmap(key) != null) || (bitmap == null) || (bitmap.isRecycled()))
      return;

    this.cache.put(key, bitmap);
  }
}
