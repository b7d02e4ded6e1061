/*
 * Decodes a response body into text using the charset named in the Content-Type header, or utf-8
 * when none is named. It delivers the text through onSuccess, which subclasses can override.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A Request whose response body is decoded into a String and handed to a Response.Listener.
 */
public class StringRequest extends Request
{
  private final Response.Listener<String> listener;

  public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
  {
    super(method, url, errorListener);
    this.listener = listener;
  }

  @Override
  protected Response<String> parseNetworkResponse(NetworkResponse response)
  {
    String parsed;
    try
    {
      // Worked: "text/html; charset=ISO-8859-1" decodes as Latin-1, while a bare
      // "application/json" falls back to utf-8.
      parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
    }
    catch (UnsupportedEncodingException e)
    {
      // A charset name the platform does not know falls back to the platform default charset.
      parsed = new String(response.data);
    }
    // Volley stores the header-derived cache entry only when the request allows caching.
    return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
  }

  @Override
  protected void deliverResponse(Object response)
  {
    onSuccess((String)response);
  }

  protected void onSuccess(String response)
  {
    this.listener.onResponse(response);
  }
}
