/*
 * Removes the selected photo from the party creation form after the user confirms. It then lays
 * out the thumbnails, the cover preview and the row visibility again from the remaining count.
 * bitmapList and imageInfoList must stay index-aligned: the same position is removed from both,
 * and thumbnails read bitmaps by position in the image list.
 */
package org.garrorio.app.control.party2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.garrorio.app.R;
import org.garrorio.app.model.dialog.IndexCallback;
import org.garrorio.app.model.util.ResourceUtil;

class PhotoRemoveListener implements IndexCallback {
    final PartyCreateFragment owner;

    PhotoRemoveListener(PartyCreateFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        // selectedPosition names the photo to drop and must be a valid index in both lists.
        this.owner.bitmapList.remove(this.owner.selectedPosition);
        this.owner.imageInfoList.remove(this.owner.selectedPosition);
        this.owner.imageCountText.setText(String.valueOf(this.owner.imageInfoList.size()));
        // Shift the remaining photos forward; the first empty slot becomes the add button
        for(int i = 0; i < this.owner.thumbnailViews.size(); ++i) {
            if(this.owner.imageInfoList.size() > i) {
                this.owner.thumbnailViews.get(i).setImageBitmap(this.owner.bitmapList.get(i));
            }
            else if(this.owner.imageInfoList.size() == i) {
                // selectedPosition briefly points at the add slot, which is one past the last
                // photo.
                this.owner.selectedPosition = i;
                this.owner.thumbnailViews.get(i).setImageResource(R.drawable.party_add_big);
            }
            else {
                // Slots beyond the add slot are hidden and reset to the add image.
                this.owner.thumbnailViews.get(i).setVisibility(View.INVISIBLE);
                this.owner.thumbnailViews.get(i).setImageResource(R.drawable.party_add_big);
            }
        }

        // With no photos left, the upload hint comes back and the cover turns gray.
        if(this.owner.imageInfoList.size() == 0) {
            this.owner.selectedPosition = 0;
            this.owner.uploadHintLayout.setVisibility(View.VISIBLE);
            this.owner.previewLayout.setVisibility(View.GONE);
            this.owner.coverImage.setImageDrawable(new ColorDrawable(ResourceUtil.getColor(R.color.gray)));
        }
        else {
            // Decrementing from the add slot leaves selectedPosition on the last photo. With 3
            // photos left, the add slot is 3 and selectedPosition ends at 2, whose bitmap becomes
            // the cover.
            --this.owner.selectedPosition;
            this.owner.uploadHintLayout.setVisibility(View.GONE);
            this.owner.previewLayout.setVisibility(View.VISIBLE);
            this.owner.coverImage.setImageBitmap(this.owner.bitmapList.get(this.owner.imageInfoList.size() - 1));
        }

        if(this.owner.imageInfoList.size() == 0) {
            this.owner.imageRowLayout.setVisibility(View.GONE);
            this.owner.extraRowLayout1.setVisibility(View.GONE);
            this.owner.extraRowLayout2.setVisibility(View.GONE);
            return;
        }

        // With selectedPosition 0 or 1 (one or two photos left), extraRowLayout1 is hidden while
        // extraRowLayout2 stays visible. From 2 upward, all three rows show.
        if(this.owner.selectedPosition < 2) {
            this.owner.imageRowLayout.setVisibility(View.VISIBLE);
            this.owner.extraRowLayout1.setVisibility(View.GONE);
            this.owner.extraRowLayout2.setVisibility(View.VISIBLE);
            return;
        }

        this.owner.imageRowLayout.setVisibility(View.VISIBLE);
        this.owner.extraRowLayout1.setVisibility(View.VISIBLE);
        this.owner.extraRowLayout2.setVisibility(View.VISIBLE);
    }
}
