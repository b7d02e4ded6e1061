package org.garrorio.app.model.data.service.volley;

import com.android.volley.Cache;

/**
 * A parsed response, handed on to com.android.volley for delivery.
 */
public class Response<T>
{
  final com.android.volley.Response<T> response;

  private Response(com.android.volley.Response<T> response)
  {
    this.response = response;
  }

  public static <T> Response<T> success(T result, Cache.Entry cacheEntry)
  {
    return new Response<T>(com.android.volley.Response.success(result, cacheEntry));
  }
}
