package org.garrorio.app.model.data.service.volley.toolbox;

public class ByteArrayPool extends com.android.volley.toolbox.ByteArrayPool
{
  public ByteArrayPool(int sizeLimit)
  {
    super(sizeLimit);
  }
}
