package org.garrorio.app.model.data.service.volley.toolbox;

public class BasicNetwork extends com.android.volley.toolbox.BasicNetwork
{
  public BasicNetwork(HttpStack stack)
  {
    super(stack);
  }
}
