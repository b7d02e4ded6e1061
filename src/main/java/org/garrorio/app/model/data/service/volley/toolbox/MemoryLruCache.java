package org.garrorio.app.model.data.service.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * An LruCache that measures entries by bitmap byte count. The bitmaps it evicts are not recycled.
 */
class MemoryLruCache extends LruCache
{
  final LruBitmapCache owner;

  MemoryLruCache(LruBitmapCache cache, int size)
  {
    super(size);
    this.owner = cache;
  }

  protected int byteSize(String key, Bitmap bitmap)
  {
    return bitmap.getByteCount();
  }

  protected void onEntryEvicted(boolean evicted, String key, Bitmap oldBitmap, Bitmap newBitmap)
  {
    // An evicted bitmap may still be shown by an image view, so it is left to the garbage
    // collector, like a removed or replaced one.
  }

  @Override
  protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue)
  {
    this.onEntryEvicted(evicted, (String)key, (Bitmap)oldValue, (Bitmap)newValue);
  }

  @Override
  protected int sizeOf(Object key, Object value)
  {
    // Sizes in bytes match the byte budget set in LruBitmapCache.
    return this.byteSize((String)key, (Bitmap)value);
  }
}
