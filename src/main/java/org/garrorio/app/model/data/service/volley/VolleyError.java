package org.garrorio.app.model.data.service.volley;

/**
 * A transport failure or an HTTP status other than 2xx.
 */
public class VolleyError extends com.android.volley.VolleyError
{
  VolleyError(Throwable cause)
  {
    super(cause);
  }
}
