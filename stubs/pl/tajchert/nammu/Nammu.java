// Stand-in for a runtime-permission helper: asks the activity for the permissions (API 23+, where
// runtime permissions exist). Results are not forwarded, so the callback is never called.
package pl.tajchert.nammu;

import android.app.Activity;
import android.os.Build;

public final class Nammu {
    private static final int REQUEST_CODE = 1001;

    private Nammu() {
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= 23) activity.requestPermissions(permissions, REQUEST_CODE);
    }
}
