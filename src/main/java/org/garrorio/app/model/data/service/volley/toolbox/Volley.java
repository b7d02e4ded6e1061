/*
 * Builds and starts a RequestQueue with a disk cache in the app's image directory and an HTTP
 * stack chosen by platform level. The user agent is the package name and version code, such as
 * name/12 for version code 12, falling back to volley/0. Only the older HttpClient stack uses it.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.FileUtils;

public class Volley
{
  public static RequestQueue newRequestQueue(Context context)
  {
    return newRequestQueue(context, null);
  }

  public static RequestQueue newRequestQueue(Context context, HttpStack stack)
  {
    File cacheDir = new File(FileUtils.getStorageDir(context, false), AppConfig.imageDir);

    String userAgent = "volley/0";
    try
    {
      String packageName = context.getPackageName();
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      userAgent = packageName + "/" + info.versionCode;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      // keep the default user agent
    }

    // HurlStack is used from Gingerbread on and HttpClient before it. A stack supplied by the
    // caller is used as is.
    if (stack == null)
    {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
        stack = new HurlStack();
      else
        stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
    }

    BasicNetwork network = new BasicNetwork(stack);
    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);

    // start launches the cache and network dispatcher threads, so the queue works as soon as it is
    // returned.
    queue.start();
    return queue;
  }
}
