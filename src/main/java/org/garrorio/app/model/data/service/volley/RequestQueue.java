package org.garrorio.app.model.data.service.volley;

import com.android.volley.Cache;
import com.android.volley.Network;

/**
 * Runs requests on com.android.volley's dispatcher threads and delivers on the main thread.
 */
public class RequestQueue extends com.android.volley.RequestQueue
{
  public RequestQueue(Cache cache, Network network)
  {
    super(cache, network);
  }
}
