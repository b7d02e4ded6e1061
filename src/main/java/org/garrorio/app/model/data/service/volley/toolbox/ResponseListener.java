/*
 * Callback that gets each form POST's outcome as a BaseInfo, whether success or failure.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import org.garrorio.app.bean.BaseInfo;

public abstract interface ResponseListener
{
  public abstract void onResponse(BaseInfo info);
}
