package org.garrorio.app.model.data.service.volley;

/**
 * A request of com.android.volley that takes the app's own failure listener, network response
 * and response types.
 */
public abstract class Request<T> extends com.android.volley.Request<T>
{
  public Request(int method, String url, FailureListener listener)
  {
    super(method, url, error -> listener.onErrorResponse(new VolleyError(error)));
  }

  protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

  @Override
  protected com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response)
  {
    return parseNetworkResponse(new NetworkResponse(response)).response;
  }
}
