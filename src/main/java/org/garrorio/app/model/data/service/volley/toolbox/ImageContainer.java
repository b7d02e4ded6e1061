package org.garrorio.app.model.data.service.volley.toolbox;

import android.graphics.Bitmap;

/**
 * One image load of a BitmapLoader: its URL, its bitmap once loaded, and a way to cancel it.
 */
public class ImageContainer
{
  private final com.android.volley.toolbox.ImageLoader.ImageContainer container;

  ImageContainer(com.android.volley.toolbox.ImageLoader.ImageContainer imageContainer)
  {
    this.container = imageContainer;
  }

  public void cancelRequest()
  {
    this.container.cancelRequest();
  }

  public Bitmap getBitmap()
  {
    return this.container.getBitmap();
  }

  public String getRequestUrl()
  {
    return this.container.getRequestUrl();
  }
}
