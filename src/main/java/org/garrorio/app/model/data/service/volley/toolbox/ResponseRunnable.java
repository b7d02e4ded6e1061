/*
 * Wraps a deferred NetworkImageListener call so it can be posted as a Runnable. It delivers the
 * stored ImageContainer with the flag set to false.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

class ResponseRunnable
  implements Runnable
{
  final ImageContainer container;
  final NetworkImageListener handler;

  ResponseRunnable(NetworkImageListener listener, ImageContainer imageContainer)
  {
    this.handler = listener;
    this.container = imageContainer;
  }

  public void run()
  {
    this.handler.onResponse(this.container, false);
  }
}
