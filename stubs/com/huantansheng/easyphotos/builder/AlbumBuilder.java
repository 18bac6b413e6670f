// Stand-in for EasyPhotos (com.huantansheng.easyphotos; com.github.HuanTanSheng:EasyPhotos is not
// served by the registry).
// The picker's options and start. cn, cp and kh keep the caller's shrunk names (what they set
// cannot be told from the callers; they change nothing here).
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {
    private final Fragment fragment;
    private final boolean camera;
    /**
     * The engine is stored but never read, because the stub's activity uses the system pickers;
     * the library uses it to draw the thumbnails in its own album screen.
     */
    private final ImageEngine engine;
    private String authority;
    private int count = 1;

    public AlbumBuilder(Fragment fragment, boolean camera, ImageEngine engine) {
        this.fragment = fragment;
        this.camera = camera;
        this.engine = engine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.authority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = Math.max(1, count);
        return this;
    }

    public AlbumBuilder cn(boolean value) {
        return this;
    }

    public AlbumBuilder cp(boolean value) {
        return this;
    }

    public AlbumBuilder kh(int value) {
        return this;
    }

    private Intent intent(Activity activity) {
        return new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
    }

    /** The result comes to the fragment's onActivityResult with [requestCode]. */
    public void start(int requestCode) {
        Activity a = fragment.getActivity();
        if (a != null) fragment.startActivityForResult(intent(a), requestCode);
    }

    /** The result comes to [callback] (through a headless fragment added to the host fragment). */
    public void start(SelectCallback callback) {
        Activity a = fragment.getActivity();
        if (a == null) return;
        ResultFragment rf = new ResultFragment();
        rf.callback = callback;
        rf.request = intent(a);
        FragmentManager fm = fragment.getChildFragmentManager();
        fm.beginTransaction().add(rf, "easyphotos_result").commitAllowingStateLoss();
    }

    public static class ResultFragment extends Fragment {
        private static final int REQUEST = 0x2D1;
        SelectCallback callback;
        Intent request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null && savedInstanceState == null) startActivityForResult(request, REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) return;
            if (callback != null) {
                ArrayList<Photo> photos = data == null ? null : data.getParcelableArrayListExtra(EasyPhotosActivity.RESULT_PHOTOS);
                if (resultCode == Activity.RESULT_OK && photos != null && !photos.isEmpty()) {
                    ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotosActivity.RESULT_PATHS);
                    callback.onResult(photos, paths, data.getBooleanExtra(EasyPhotosActivity.RESULT_ORIGINAL, true));
                } else {
                    callback.onCancel();
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
