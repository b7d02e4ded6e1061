/*
 * Handles a successful HTTP reply to a form POST. It parses the body as JSON with code, message
 * and, on 200, data, and stores them in the BaseInfo shared with ErrorListener before calling the
 * caller's ResponseListener. A 302 code ends the local session: stored users are cleared, the
 * current user is reloaded and a login change is broadcast.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import android.util.Log;

import com.android.volley.Response;

import java.util.TreeMap;

import org.json.JSONObject;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.data.user.UserDao;
import org.garrorio.app.model.util.DeviceUtil;

class JsonResponseListener
  implements Response.Listener<String>
{
  final ResponseListener listener;
  final BaseInfo info;
  final String url;
  final TreeMap params;
  final ImageLoader loader;

  JsonResponseListener(ImageLoader imageLoader, BaseInfo baseInfo, String requestUrl, TreeMap postParams, ResponseListener responseListener)
  {
    this.loader = imageLoader;
    this.info = baseInfo;
    this.url = requestUrl;
    this.params = postParams;
    this.listener = responseListener;
  }

  @Override
  public void onResponse(String response)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(response);
      int code = jsonObject.getInt("code");
      String message = jsonObject.getString("message");
      this.info.setCode(code);
      this.info.setMessage(message);

      if (200 == code)
      {
        // getString also turns a nested object or array into its JSON text, so data always reaches
        // BaseInfo as a string.
        String dataJson = jsonObject.getString("data");
        this.info.setData(dataJson);
      }
      else if (302 == code)
      {
        UserDao.clearAll();
        AppConfig.currentUser = UserDao.getLoginUser();
        Broadcaster.sendLoginChanged();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.info.setCode(502);
      this.info.setMessage("对不起, 未知错误");
    }

    if (DeviceUtil.isTestEnvironment())
    {
      Log.d("DATA", "post url: \n\t" + this.url);
      Log.d("DATA", "post params: \n\t" + this.params.toString());
      Log.d("DATA", "code: \n\t" + this.info.getCode());
      Log.d("DATA", "message: \n\t" + this.info.getMessage());
      Log.d("DATA", "json: \n\t" + response);
      Log.d("DATA", "data: \n\t" + this.info.getData());
      Log.d("DATA", "--------------------------------------");
    }

    this.listener.onResponse(this.info);
  }
}
