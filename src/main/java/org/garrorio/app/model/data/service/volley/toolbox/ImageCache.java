package org.garrorio.app.model.data.service.volley.toolbox;

/**
 * The bitmap cache that a BitmapLoader reads before it loads.
 */
public interface ImageCache extends com.android.volley.toolbox.ImageLoader.ImageCache
{
}
