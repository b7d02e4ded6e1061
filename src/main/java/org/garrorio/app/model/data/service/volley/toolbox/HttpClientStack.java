package org.garrorio.app.model.data.service.volley.toolbox;

import org.apache.http.client.HttpClient;

/**
 * Sends requests through an Apache HttpClient.
 */
public class HttpClientStack extends com.android.volley.toolbox.HttpClientStack implements HttpStack
{
  public HttpClientStack(HttpClient client)
  {
    super(client);
  }
}
