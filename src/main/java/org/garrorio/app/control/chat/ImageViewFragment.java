/*
 * Shows one chat image full screen, described by an ImageInfo parsed from the "image_info"
 * argument. If the local file exists, the bitmap comes from the shared cache or is decoded by a
 * background task. Otherwise the remote image is downloaded to a temp file beside the local path,
 * and ImageDownloadCallback with its runnables updates a progress dialog, renames the file and
 * shows the result. initData needs imageInfo from initArguments and photoView from findViews.
 */
package org.garrorio.app.control.chat;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseLoadLocalBigImgTask;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.garrorio.app.R;
import org.garrorio.app.bean.ImageInfo;
import org.garrorio.app.control.fragment.BaseFragment;
import org.garrorio.app.model.util.DeviceUtil;

public class ImageViewFragment extends BaseFragment {

    EasePhotoView photoView;
    private ProgressBar progressBar;
    /**
     * The bitmap shown, when it came from the cache or from ImageLoadRunnable. The background-task
     * path sets the view without filling this field.
     */
    Bitmap bitmap;

    private Gson gson;
    /**
     * Its local URL is both the path checked and written and the key into the image cache.
     */
    ImageInfo imageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_image_view;
    }

    @Override
    public void onBeforeLoad(int state) {

    }

    @Override
    public void onRefreshData(int what, Bundle args) {

    }

    @Override
    public void initArguments(Bundle args) {
        gson = new Gson();
        imageInfo = gson.fromJson(args.getString("image_info"), ImageInfo.class);
    }

    @Override
    public void initData(LayoutInflater inflater) {
        File file = new File(imageInfo.getLocalUrl());
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            // The cache is keyed by the file's path, the same key ImageLoadRunnable stores under.
            bitmap = EaseImageCache.getInstance().get(uri.getPath());
            if (bitmap == null) {
                EaseLoadLocalBigImgTask task = new EaseLoadLocalBigImgTask(getActivity(), uri.getPath(), photoView, progressBar, DeviceUtil.getMobileInfo(getActivity()).getScreen_width(), DeviceUtil.getMobileInfo(getActivity()).getScreen_height());
                // executeOnExecutor is available only above GINGERBREAD_MR1, so older versions
                // fall back to execute().
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    task.execute();
                }
            } else {
                photoView.setImageBitmap(bitmap);
            }
        } else {
            // With no local file, a remote URL triggers a download. The secret goes in a
            // "share-secret" header only when it is non-empty. Without a URL, the placeholder is
            // shown.
            if (imageInfo.getRemoteUrl() != null ) {
                Map<String, String> headers = new HashMap<>();
                if (!TextUtils.isEmpty(imageInfo.getSecret())) {
                    headers.put("share-secret", imageInfo.getSecret());
                }
                downloadImage(imageInfo.getRemoteUrl(), headers);
            } else {
                photoView.setImageResource(R.drawable.ic_default_image);
            }
        }
    }

    @Override
    public void findViews(View view) {
        photoView = (EasePhotoView) view.findViewById(R.id.image);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void loadInBackground(int state) {

    }

    @Override
    public void releaseResources() {
        // Recycles at most once, and never the bitmap that the shared cache hands to the next
        // viewer. Nulling the field makes a repeated release do nothing.
        if (bitmap != null) {
            if (!bitmap.isRecycled() && bitmap != EaseImageCache.getInstance().get(imageInfo.getLocalUrl())) {
                bitmap.recycle();
            }
            bitmap = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoadFinished(int state) {

    }

    @Override
    public String getStatisticName() {
        return null;
    }

    /**
     * Created only by downloadImage, so it stays null when the image was local. That is why it is
     * null-checked before dismissing.
     */
    ProgressDialog progressDialog;

    private void downloadImage(final String remoteFilePath, Map<String, String> headers) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        // A spinner that touches outside cannot close. ProgressUpdateRunnable later replaces this
        // message with the progress text.
        progressDialog.setMessage(getResources().getString(R.string.Download_the_pictures));
        progressDialog.show();
        // Download into a temp file beside the target; the callback renames it on success
        File file = new File(imageInfo.getLocalUrl());
        // For a local URL of /sdcard/chat/a.jpg, the download goes to /sdcard/chat/temp_a.jpg. A
        // partial download therefore never sits at the path that initData tests with exists().
        final String temp = file.getParent()+"/temp_"+file.getName();
        ImageDownloadCallback callback = new ImageDownloadCallback(this, temp);
        EMClient.getInstance().chatManager().downloadFile(remoteFilePath, temp, headers, callback);
    }


}
