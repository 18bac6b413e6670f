// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), a runtime-permission library
// that no registry serves: the result callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some of the requested permissions are granted; [allGranted] when every one of them is. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Some were refused; [doNotAskAgain] when the system will not ask for them again. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
