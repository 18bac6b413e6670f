// Stand-in for EasyPhotos (com.huantansheng.easyphotos; com.github.HuanTanSheng:EasyPhotos is not
// served by the registry).
// The picked photos (the app's renamed alias photocallback.PhotoSelectCallback stands for it).
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);

    public void onCancel() {
    }
}
