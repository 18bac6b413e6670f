// Stand-in for EasyPhotos (com.huantansheng.easyphotos; com.github.HuanTanSheng:EasyPhotos is not
// served by the registry).
// Picks photos with Android's own pickers (the camera, or ACTION_GET_CONTENT for the album), copies
// each into the app's cache so it has a file path, and returns them as EasyPhotos does: the
// Photo list under "keyOfEasyPhotosResult" and the paths under "keyOfEasyPhotosResultPaths".
// It must be declared in the app's manifest.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos_camera";
    public static final String EXTRA_COUNT = "easyphotos_count";
    public static final String EXTRA_AUTHORITY = "easyphotos_authority";
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";
    public static final String RESULT_ORIGINAL = "keyOfEasyPhotosResultSelectedOriginal";
    private static final int PICK = 1;

    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
            try {
                Uri out = FileProvider.getUriForFile(this, authority, cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } catch (Exception e) {
                cameraFile = null;
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // The count only switches on multiple selection, because the system picker sets no cap
            // of its own, unlike the library's album screen; extra picks are dropped below once
            // max is reached.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
        }
        try {
            startActivityForResult(intent, PICK);
        } catch (Exception noPicker) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (cameraFile != null && cameraFile.length() > 0) {
                photos.add(new Photo(cameraFile.getName(), Uri.fromFile(cameraFile), cameraFile.getAbsolutePath(),
                        cameraFile.lastModified(), cameraFile.length(), "image/jpeg"));
            } else if (data != null) {
                int max = getIntent().getIntExtra(EXTRA_COUNT, 1);
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && photos.size() < max; i++) add(photos, clip.getItemAt(i).getUri());
                } else if (data.getData() != null) {
                    add(photos, data.getData());
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (Photo p : photos) paths.add(p.path);
            // The original-size flag is always true here, while the library sets it from the
            // user's original-size choice in its album screen.
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, photos)
                    .putStringArrayListExtra(RESULT_PATHS, paths).putExtra(RESULT_ORIGINAL, true));
        }
        finish();
    }

    private void add(ArrayList<Photo> photos, Uri uri) {
        if (uri == null) return;
        String type = getContentResolver().getType(uri);
        File out = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + "_" + photos.size()
                + (type != null && type.endsWith("png") ? ".png" : ".jpg"));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) return;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (Exception e) {
            return;
        }
        photos.add(new Photo(out.getName(), uri, out.getAbsolutePath(), out.lastModified(), out.length(), type));
    }
}
