/*
 * Downloads an installer package over HTTP on a background thread while a non-cancelable dialog
 * shows percent progress, then hands the file to the system installer on success or closes the
 * activity on failure. onPreExecute builds the dialog and its views, and every later step reads
 * those fields. doInBackground runs downloadApk, which posts ProgressMaxUpdater to set the bar's
 * maximum and publishes the running byte count after each read. onProgressUpdate and onPostExecute
 * pass straight through to updateProgress and showResult.
 */
package org.garrorio.app.model.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpStatus;
import org.garrorio.app.R;
import org.garrorio.app.control.MyApplication;
import org.garrorio.app.model.dialog.Dialogs;
import org.garrorio.app.model.dialog2.DialogBuilder;
import org.garrorio.app.view.material.ProgressBarDetermininate;

/**
 * 异步下载升级包
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private Activity activity;


    private DialogBuilder dialog;
    private View dialogView;
    ProgressBarDetermininate progressBar;
    private TextView progressText;

    /**
     * Content length of the response; ProgressMaxUpdater reads it, and updateProgress divides by
     * it.
     */
    int totalSize;
    /**
     * Running byte total across all reads; reset in onPreExecute so each run starts at zero.
     */
    private int downloadedBytes;

    /**
     * Full local file path, set in downloadApk and read by showResult for the install step.
     */
    private String apkPath;


    public ApkDownloadTask(Activity activity) {
        super();
        this.activity = activity;
    }


    /**
     * 启动安装程序
     *
     * @param apkPath
     */
    private void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file URI and the package-archive MIME type make the system route this intent to the
        // package installer.
        intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");

        activity.startActivity(intent);

        // 关闭所有界面
        MyApplication.finishAllActivities();
    }


    /**
     * 下载安装包
     */
    protected Boolean downloadApk(String... values) {
        boolean result = false;
        // values needs at least three entries: URL, directory and file name. The path is plain
        // concatenation, so "/sdcard/up/" and "app.apk" give "/sdcard/up/app.apk"; a directory
        // without a trailing separator runs into the name.
        apkPath = values[1] + values[2];

        try {
            URL url = new URL(values[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(10 * 1000);
            connection.connect();

            // Any status other than 200 leaves result false without throwing, so showResult
            // reports failure.
            if (connection.getResponseCode() == HttpStatus.SC_OK) {
                totalSize = connection.getContentLength();
                // The bar's maximum is a view change, so it is posted to the UI thread instead of
                // being set here.
                activity.runOnUiThread(new ProgressMaxUpdater(this));

                // 构建本地文件
                File dir = new File(values[1]);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File file = new File(dir, values[2]);
                // An existing file is reused; the FileOutputStream below truncates it before
                // writing.
                if (!file.exists()) {
                    file.createNewFile();
                }

                InputStream is = connection.getInputStream();
                FileOutputStream os = new FileOutputStream(file);

                // 下载数据
                int len = 0;
                byte[] buffer = new byte[1024];

                // Each publish carries the cumulative count, not the chunk size, and it happens
                // before the chunk is written.
                while ((len = is.read(buffer)) > 0) {
                    downloadedBytes += len;
                    publishProgress(downloadedBytes);
                    os.write(buffer, 0, len);
                }

                // 关闭数据流
                os.close();
                is.close();

                result = true;
            }
        } catch (IOException e) {
            // I/O failures are only logged; result stays false.
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 显示下载结果, 并启动安装界面
     *
     * @param result
     */
    protected void showResult(Boolean result) {
        super.onPostExecute(result);
        // The dialog closes before either branch, so it closes on success and failure alike.
        dialog.dismiss();

        if (result) {
            Dialogs.showToast(activity, "安装包下载成功");
            installApk(apkPath);
        } else {
            Dialogs.showToast(activity, "安装包下载失败");
            activity.finish();
        }
    }

    private int progress;


    protected void updateProgress(Integer... values) {
        super.onProgressUpdate(values);

        progress = values[0];
        // Percent is bytes × 100 / totalSize, rounded half-even to a whole number: 512000 of
        // 1024000 gives 50, and 1000 of 3000 gives 33.
        BigDecimal percent = new BigDecimal(progress).multiply(new BigDecimal(100)).divide(new BigDecimal(totalSize), 0, BigDecimal.ROUND_HALF_EVEN);

        progressText.setText(percent + "/100");
        // The bar takes raw bytes because its maximum is totalSize.
        progressBar.setProgress(progress);
    }


    protected Boolean doInBackground(String... values) {
        return downloadApk(values);
    }


    protected void onPostExecute(Boolean result) {
        showResult(result);
    }


    /**
     * 构建下载进度框
     */
    protected void onPreExecute() {
        super.onPreExecute();
        downloadedBytes = 0;

        dialog = new DialogBuilder(activity);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_progress_popup, null);

        progressText = (TextView) dialogView.findViewById(R.id.progressBar_label);
        progressBar = (ProgressBarDetermininate) dialogView.findViewById(R.id.progressBar_foreground);

        dialog.setBottomView(dialogView);
        // Both cancel routes are off, so only showResult closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("正在升级");
        progressText.setText(0 + "/100");

        progressBar.setProgress(0);

        dialog.show();
    }


    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }
}
