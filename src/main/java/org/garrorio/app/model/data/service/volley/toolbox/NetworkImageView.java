/*
 * An ImageView that fetches its bitmap from a URL through a BitmapLoader once it knows its size.
 * setImageUrl and each layout pass call loadImageIfNeeded. That method cancels stale requests,
 * shows the default image while waiting, and keeps the pending ImageContainer so a repeat of the
 * same URL is ignored. Detaching the view from the window cancels the request and drops the
 * bitmap.
 */
package org.garrorio.app.model.data.service.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader.ImageContainer;

public class NetworkImageView
  extends ImageView
{
  int defaultImageResId;
  int errorImageResId;
  private String imageUrl;
  private BitmapLoader imageLoader;
  private ImageContainer imageContainer;

  public NetworkImageView(Context context)
  {
    this(context, null);
  }

  public NetworkImageView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public NetworkImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  private void showDefaultImage()
  {
    if (this.defaultImageResId != 0)
    {
      setImageResource(this.defaultImageResId);
      return;
    }

    // With no default resource the view is cleared rather than left showing an old bitmap.
    setImageBitmap(null);
  }

  void loadImageIfNeeded(final boolean isInLayoutPass)
  {
    int width = getWidth();
    int height = getHeight();
    ImageView.ScaleType scaleType = getScaleType();

    boolean wrapWidth = false;
    boolean wrapHeight = false;
    if (getLayoutParams() != null)
    {
      // A side that wraps its content is not used as a size limit.
      wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
      wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // Nothing to load before the view has a size, unless it wraps its content in both directions
    if ((width == 0) && (height == 0) && !(wrapWidth && wrapHeight))
      return;

    if (TextUtils.isEmpty(this.imageUrl))
    {
      if (this.imageContainer != null)
      {
        this.imageContainer.cancelRequest();
        this.imageContainer = null;
      }

      showDefaultImage();
      return;
    }

    // A request for the same URL is kept. A request for an older URL is cancelled and the default
    // image is shown, so the old picture does not stay while the new one loads.
    if ((this.imageContainer != null) && (this.imageContainer.getRequestUrl() != null))
    {
      if (this.imageContainer.getRequestUrl().equals(this.imageUrl))
        return;

      this.imageContainer.cancelRequest();
      showDefaultImage();
    }

    // Worked: a view 200 wide whose height wraps asks for at most 200 × 0. In Volley's
    // ImageLoader, 0 leaves that side unbounded.
    int maxWidth = wrapWidth ? 0 : width;
    int maxHeight = wrapHeight ? 0 : height;

    this.imageContainer = this.imageLoader.get(this.imageUrl, new NetworkImageListener(this, isInLayoutPass), maxWidth, maxHeight, scaleType);
  }

  protected void drawableStateChanged()
  {
    super.drawableStateChanged();
    invalidate();
  }

  protected void onDetachedFromWindow()
  {
    if (this.imageContainer != null)
    {
      this.imageContainer.cancelRequest();
      // After detaching, imageContainer is null but imageUrl stays set, so the next layout pass
      // loads the image again.
      setImageBitmap(null);
      this.imageContainer = null;
    }

    super.onDetachedFromWindow();
  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom)
  {
    super.onLayout(changed, left, top, right, bottom);
    // Runs after super so that getWidth and getHeight hold the new size.
    loadImageIfNeeded(true);
  }

  /** Loads url through imageLoader, at once if the view already has its size. */
  public void setImageUrl(String url, BitmapLoader imageLoader)
  {
    this.imageUrl = url;
    this.imageLoader = imageLoader;
    loadImageIfNeeded(false);
  }

  public void setDefaultImageResId(int resId)
  {
    this.defaultImageResId = resId;
  }

  public void setErrorImageResId(int resId)
  {
    this.errorImageResId = resId;
  }
}
