package org.garrorio.app.model.data.service.volley;

public interface FailureListener
{
  void onErrorResponse(VolleyError error);
}
