// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat; the library is not served by
// the registry): adapts a Resources' density to the design width (see AutoSize).
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensity(resources);
    }
}
