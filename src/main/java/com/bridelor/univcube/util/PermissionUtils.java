package com.bridelor.univcube.util;

import java.util.List;

public class PermissionUtils {

    /**
     * Results of a permission request, per request code.
     */
    public interface OnRequestPermissionsResultCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDeny);

        void onPermissionsCallBack(int requestCode);
    }
}
