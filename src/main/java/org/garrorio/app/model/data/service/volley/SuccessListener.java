package org.garrorio.app.model.data.service.volley;

public interface SuccessListener<T>
{
  void onResponse(T response);
}
