package app.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

import app.account2.PermissionUtils;
import io.reactivex.rxjava3.core.Observable;
import permission.PermissionConstants;

/**
 * Checks single permissions and asks for the photo library permissions.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtils.hasPermissions(context, permission);
    }

    /** Asks for the photo/storage permissions; emits whether all were granted. */
    public static Observable<Boolean> request(FragmentActivity activity) {
        return new RxPermissions(activity).request(PermissionConstants.getStoragePermissions());
    }
}
