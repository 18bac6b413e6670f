// Stand-in for EasyPhotos (com.huantansheng.easyphotos; com.github.HuanTanSheng:EasyPhotos is not
// served by the registry).
// Entry point (the app's shrunk alias com.huantansheng.easyphotos.b_2 stands for it: a =
// createAlbum, r = createCamera; on the builder kD = setFileProviderAuthority, ke = setCount,
// km = start(requestCode), a = start(callback)).
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine engine) {
        return new AlbumBuilder(fragment, false, engine);
    }

    public static AlbumBuilder createCamera(Fragment fragment) {
        return new AlbumBuilder(fragment, true, null);
    }
}
