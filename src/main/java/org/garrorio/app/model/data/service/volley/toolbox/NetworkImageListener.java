package org.garrorio.app.model.data.service.volley.toolbox;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * Shows a NetworkImageView's loaded bitmap, its default image while loading, or its error image.
 */
class NetworkImageListener
  implements ImageListener
{
  final NetworkImageView view;
  final boolean isInLayoutPass;

  NetworkImageListener(NetworkImageView networkImageView, boolean inLayoutPass)
  {
    this.view = networkImageView;
    this.isInLayoutPass = inLayoutPass;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    if (this.view.errorImageResId != 0)
      this.view.setImageResource(this.view.errorImageResId);
  }

  @Override
  public void onResponse(ImageContainer response, boolean isImmediate)
  {
    // An answer that comes inside a layout pass waits until the pass is over.
    if (isImmediate && this.isInLayoutPass)
    {
      this.view.post(new ResponseRunnable(this, response));
      return;
    }

    if (response.getBitmap() != null)
      this.view.setImageBitmap(response.getBitmap());
    else if (this.view.defaultImageResId != 0)
      this.view.setImageResource(this.view.defaultImageResId);
  }
}
