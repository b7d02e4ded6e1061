package org.garrorio.app.model.data.service.volley.toolbox;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * An LruCache that measures entries by bitmap byte count and recycles the bitmaps it evicts.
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
    // Only evictions recycle the bitmap. Removal, or replacement through put, leaves the old
    // bitmap to whoever still uses it.
    if ((evicted) && (oldBitmap != null) && (!oldBitmap.isRecycled()))
      oldBitmap.recycle();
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
