/*
 * Holds one process-wide Volley RequestQueue and uses it to load images into ImageViews and to
 * send form POSTs whose JSON replies come back as BaseInfo. getInstance creates the queue on first
 * use with double-checked locking, which relies on the volatile field. Image loads tag each view
 * with its URL so that a repeated load of the shown image is skipped. Each POST wires a
 * FormPostRequest to a JsonResponseListener and an ErrorListener that share one BaseInfo.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.config.AppConfig;

public class ImageLoader
{
  private BitmapLoader imageLoader;
  private LruBitmapCache cache;
  private static volatile ImageLoader instance;
  private RequestQueue requestQueue;

  private ImageLoader()
  {
    this.requestQueue = Volley.newRequestQueue(AppConfig.getAppContext());
  }

  public static ImageLoader getInstance()
  {
    if (instance == null)
    {
      synchronized (ImageLoader.class)
      {
        if (instance == null)
          instance = new ImageLoader();
      }
    }

    return instance;
  }

  private synchronized void doLoad(String resourceUrl, ImageView imageView, float ratio, int defaultResId, int errorResId, boolean isWithoutCache, boolean isSync)
  {
    if ((resourceUrl == null) || ("".equals(resourceUrl)))
    {
      // Clearing the tag keeps a later call with a real URL from being taken for a repeat.
      imageView.setTag(null);

      if (errorResId != 0)
        imageView.setImageResource(errorResId);
    }
    else
    {
      // Skips the request only when the view shows a bitmap drawable and its tag equals this URL,
      // as set by an earlier load.
      if ((imageView.getDrawable() != null) && ((imageView.getDrawable() instanceof BitmapDrawable)) && (imageView.getTag() != null) && (resourceUrl.equals(imageView.getTag())))
        return;

      if (defaultResId != 0)
        imageView.setImageResource(defaultResId);

      imageView.setTag(resourceUrl);

      this.cache = new LruBitmapCache();
      this.imageLoader = new BitmapLoader(this.requestQueue, this.cache);
      this.imageLoader.get(resourceUrl, BitmapLoader.getImageListener(resourceUrl, imageView, ratio, errorResId, isWithoutCache, isSync));
    }
  }

  public void load(String resourceUrl, ImageView imageView, float ratio, int defaultResId, int errorResId)
  {
    doLoad(resourceUrl, imageView, ratio, defaultResId, errorResId, false, false);
  }

  public void load(String resourceUrl, ImageView imageView, int defaultResId, int errorResId)
  {
    doLoad(resourceUrl, imageView, -1.0F, defaultResId, errorResId, false, false);
  }

  public void loadWithoutCache(String resourceUrl, ImageView imageView, int defaultResId, int errorResId)
  {
    doLoad(resourceUrl, imageView, -1.0F, defaultResId, errorResId, true, false);
  }

  public synchronized void postRequest(String url, TreeMap<String, String> postParams, ResponseListener listener)
  {
    BaseInfo info = new BaseInfo();
    // Method 1 is Volley's POST.
    StringRequest req = new FormPostRequest(this, 1, url, new JsonResponseListener(this, info, url, postParams, listener), new ErrorListener(this, info, url, postParams, listener), postParams);
    int socketTimeout = 20000;
    // Worked: the first attempt waits 20000 ms. With one retry and multiplier 1.0, Volley's policy
    // grows the timeout by 20000 × 1.0, so the retry waits 40000 ms.
    DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0F);
    req.setRetryPolicy(policy);
    // A reply depends on the params, which the cache key (the URL) leaves out, so POSTs skip the
    // cache: otherwise a second POST to the same URL waits for the first and gets its reply.
    req.setShouldCache(false);
    this.requestQueue.add(req);
  }
}
