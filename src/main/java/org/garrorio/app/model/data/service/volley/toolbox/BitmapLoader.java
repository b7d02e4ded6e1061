package org.garrorio.app.model.data.service.volley.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;

import org.garrorio.app.model.util.ImageBlur;

/**
 * Loads images through a RequestQueue, reading and filling an ImageCache.
 */
public class BitmapLoader extends com.android.volley.toolbox.ImageLoader
{
  public BitmapLoader(RequestQueue queue, ImageCache cache)
  {
    super(queue, cache);
  }

  /**
   * Sets the bitmap only while the view's tag is still this URL, with its corners rounded when
   * ratio is above 0, and the error image on failure when errorResId is not 0. An immediate answer
   * without a bitmap means the load has only started.
   */
  public static ImageListener getImageListener(final String url, final ImageView view, final float ratio, final int errorResId, boolean isWithoutCache, boolean isSync)
  {
    return new ImageListener()
    {
      @Override
      public void onErrorResponse(com.android.volley.VolleyError error)
      {
        if ((errorResId != 0) && (url.equals(view.getTag())))
          view.setImageResource(errorResId);
      }

      @Override
      public void onResponse(ImageContainer response, boolean isImmediate)
      {
        Bitmap bitmap = response.getBitmap();
        if ((bitmap == null) || (!url.equals(view.getTag())))
          return;

        view.setImageBitmap(ratio > 0 ? ImageBlur.roundCorners(bitmap, ratio) : bitmap);
      }
    };
  }
}
