/*
 * Builds every image page in the constructor and serves them to a ViewPager from the views list.
 * Each page shows the URL image if there is one, otherwise a bitmap decoded from the background
 * string, otherwise a placeholder. Destroyed pages stay in the list, so the same views are
 * attached again later.
 */
package org.garrorio.app.model.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.model.data.service.volley.toolbox.ImageLoader;
import org.garrorio.app.model.util.ResourceUtil;

public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Used as scratch space for each page during construction only.
     */
    private View page;
    private ImageView image;
    private List<View> views = new ArrayList<View>();


    public ImagePagerAdapter(LayoutInflater inflater, List<ImageInfo> images) {
        // A null image list yields an adapter with zero pages.
        if (images != null)
            for (int i = 0; i < images.size(); i++) {
                page = inflater.inflate(R.layout.listitem_image, null);
                image = (ImageView) page.findViewById(R.id.iv_avatar_1);
                if (!TextUtils.isEmpty(images.get(i).getUrl()))
                    ImageLoader.getInstance().load(images.get(i).getUrl(), image, R.drawable.placeholder_party, R.drawable.placeholder_party);
                else if (!TextUtils.isEmpty(images.get(i).getBackground()))
                    try {
                        // ISO-8859-1 maps each char from 0 to 255 to a single byte, which turns
                        // the string back into raw bytes. Any decode exception or OutOfMemoryError
                        // falls back to the placeholder.
                        image.setImageBitmap(ResourceUtil.bytesToBitmap(images.get(i).getBackground().getBytes("ISO-8859-1")));
                    } catch (Exception | OutOfMemoryError e) {
                        image.setImageResource(R.drawable.placeholder_party);
                    }
                else
                    image.setImageResource(R.drawable.placeholder_party);
                views.add(page);
            }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

}
