package org.garrorio.app.model.third.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.garrorio.app.control.dispatch.Broadcaster;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.util.FileUtils;
import org.garrorio.app.model.util.ImageBlur;

/**
 * Lets the user pick a photo from the gallery or take one with the camera, then scales it and
 * hands its JPEG bytes on with Broadcaster.sendImageBytes for the slot it was asked for. An avatar
 * is cropped to a square.
 */
public class PhotoPicker {

    private static final int REQUEST_PICK = 0x7043;
    private static final int MAX_SIDE = 800;

    private static PhotoPicker instance;

    private int position;
    private boolean isAvatar;
    private File tempFile;

    public static synchronized PhotoPicker getInstance() {
        if (instance == null) {
            instance = new PhotoPicker();
        }
        return instance;
    }

    public void showPicker(Activity activity, int position, boolean isAvatar) {
        this.position = position;
        this.isAvatar = isAvatar;
        // The camera writes its photo into the temporary file.
        tempFile = new File(FileUtils.getStorageDir(activity, false), AppConfig.jpgFileName);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        activity.startActivityForResult(chooser, REQUEST_PICK);
    }

    /**
     * A gallery answer carries the picked image's Uri; a camera answer carries none, and the photo
     * is in the temporary file.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK) {
            return;
        }
        try (InputStream in = data != null && data.getData() != null
                ? activity.getContentResolver().openInputStream(data.getData()) : new FileInputStream(tempFile)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (isAvatar) {
                bitmap = ImageBlur.cropToSquare(bitmap);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            Broadcaster.sendImageBytes(position, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteTempFile() {
        if (tempFile != null) {
            tempFile.delete();
        }
    }
}
