/*
 * Sends a POST whose body is form-encoded from a TreeMap of params. When Volley asks for the
 * params, buildParams adds the app version and client type to the caller's own map. For a
 * logged-in user it also adds the user id and token. It then swaps null values for empty strings
 * before returning the map.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import android.util.Log;

import com.android.volley.Response;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.DeviceUtil;

class FormPostRequest extends StringRequest
{
  final TreeMap params;
  final ImageLoader loader;

  FormPostRequest(ImageLoader imageLoader, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, TreeMap postParams)
  {
    super(method, url, listener, errorListener);
    this.loader = imageLoader;
    this.params = postParams;
  }

  @Override
  public Map<String, String> getHeaders()
  {
    TreeMap<String, String> headers = new TreeMap<String, String>();
    headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    return headers;
  }

  @Override
  protected Map getParams()
  {
    return buildParams();
  }

  /**
   * Writes into the map passed by the caller, so the listeners that log the same map also see the
   * added keys. A key the caller already set, such as userId, is overwritten.
   */
  protected TreeMap buildParams()
  {
    this.params.put("versionCode", String.valueOf(DeviceUtil.getVersionCode(AppConfig.getAppContext())));
    this.params.put("versionType", DeviceUtil.getClientType());

    if (AppConfig.currentUser != null)
    {
      this.params.put("userId", AppConfig.currentUser.getUserId());
      this.params.put("appToken", AppConfig.currentUser.getAppToken());
    }

    Set<Map.Entry<String, String>> set = this.params.entrySet();

    // A null value is sent as ""; it is logged in the test environment only.
    for (Map.Entry<String, String> entry : set)
    {
      if (entry.getValue() == null)
      {
        if (DeviceUtil.isTestEnvironment())
          Log.d("DATA", "post params is null: \n\t" + entry.getKey());
        // Replacing the value of an existing key is not a structural change to the TreeMap, so the
        // loop over its entry set can go on safely.
        this.params.put(entry.getKey(), "");
      }
    }

    return this.params;
  }
}
