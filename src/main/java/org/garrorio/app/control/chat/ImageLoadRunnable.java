/*
 * After a successful download, moves the temp file to the image's local path, decodes it scaled to
 * the screen size and shows it. The bitmap is also stored in the shared image cache under the
 * local path, so a later viewer finds it there and releaseResources leaves it unrecycled.
 */
package org.garrorio.app.control.chat;

import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.util.ImageUtils;

import java.io.File;

import org.garrorio.app.R;
import org.garrorio.app.model.util.DeviceUtil;

class ImageLoadRunnable implements Runnable {
    final ImageDownloadCallback callback;

    ImageLoadRunnable(ImageDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 重命名为原文件名
        File temp = new File(callback.tempPath);
        File original = new File(callback.owner.imageInfo.getLocalUrl());
        temp.renameTo(original);
        // 刷新界面
        callback.owner.bitmap = ImageUtils.decodeScaleImage(callback.owner.imageInfo.getLocalUrl(), DeviceUtil.getMobileInfo(callback.owner.getActivity()).getScreen_width(), DeviceUtil.getMobileInfo(callback.owner.getActivity()).getScreen_height());
        // If decoding returns null, the placeholder is shown and nothing is cached.
        if (callback.owner.bitmap == null) {
            callback.owner.photoView.setImageResource(R.drawable.ic_default_image);
        } else {
            callback.owner.photoView.setImageBitmap(callback.owner.bitmap);
            EaseImageCache.getInstance().put(callback.owner.imageInfo.getLocalUrl(), callback.owner.bitmap);
        }
        // The dialog is dismissed only while the activity is still alive.
        if (!callback.owner.getActivity().isFinishing() && !callback.owner.getActivity().isDestroyed()) {
            if (callback.owner.progressDialog != null) {
                callback.owner.progressDialog.dismiss();
            }
        }
    }
}
