package org.garrorio.app.model.data.service.volley;

/**
 * The raw reply: status, body bytes and headers.
 */
public class NetworkResponse extends com.android.volley.NetworkResponse
{
  NetworkResponse(com.android.volley.NetworkResponse response)
  {
    super(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
  }
}
