/*
 * Turns a failed Volley POST into a BaseInfo result. It marks the BaseInfo with code 502 and a
 * fixed network-error message, logs the request in the test environment, and hands the same object
 * to the caller's ResponseListener. Callers therefore get failures through the same callback as
 * successes.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.TreeMap;

import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.model.util.DeviceUtil;

class ErrorListener
  implements Response.ErrorListener
{
  final ResponseListener listener;
  final BaseInfo info;
  final String url;
  final TreeMap params;
  final ImageLoader loader;

  ErrorListener(ImageLoader imageLoader, BaseInfo baseInfo, String requestUrl, TreeMap postParams, ResponseListener responseListener)
  {
    this.loader = imageLoader;
    this.info = baseInfo;
    this.url = requestUrl;
    this.params = postParams;
    this.listener = responseListener;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    this.info.setCode(502);
    this.info.setMessage("对不起, 网络异常");
    if (DeviceUtil.isTestEnvironment())
    {
      Log.d("DATA", "post url: \n\t" + this.url);
      Log.d("DATA", "post params: \n\t" + this.params.toString());
      Log.d("DATA", "code: \n\t" + this.info.getCode());
      Log.d("DATA", "message: \n\t" + this.info.getMessage() + "\n" + error.getMessage());
      Log.d("DATA", "--------------------------------------");
    }
    // No data is set on this path, so callers must check the code rather than expect data.
    this.listener.onResponse(info);
  }
}
