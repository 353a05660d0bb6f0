/*
 * Asks for the location permissions from a fragment, using the request code and permission set
 * held in PermissionUtils. It also supplies the text for three dialogs: a rationale before asking,
 * a notice after a denial and a notice after a permanent denial. Each hook passes the callback it
 * receives straight to the matching dialog method, so the user's choice in the dialog goes back
 * through that same callback. All three dialogs share the location title and the "not now" button;
 * only the message and the positive button change.
 */
package com.allador.android.mvp.newsale.fragments.preview;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.allador.android.R;
import com.allador.android.data.permissions.helper.AskForPermissionHelper;
import com.allador.android.data.permissions.helper.PermissionUtils;
import com.allador.android.data.permissions.helper.callbacks.OnDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnPermDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnRationaleCallback;
import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;

/**
 * Asks for the location permissions before a new sale is published, so the sale can carry where
 * it is. Results go to the PermissionCallback, the preview presenter.
 */
public class NewSaleLocationPermissionHelper extends AskForPermissionHelper {

    public NewSaleLocationPermissionHelper(Context context, PermissionCallback callback) {
        super(context, callback);
    }

    /**
     * NewSalePreviewFragment passes itself here and forwards its own onRequestPermissionsResult to
     * this helper along with the same fragment.
     */
    public void requestLocationPermissions(Fragment fragment) {
        requestPermissions(fragment, PermissionUtils.REQUEST_LOCATION_PERMISSIONS, PermissionUtils.LocationPerms);
    }

    @Override
    public void onRationale(Context context, OnRationaleCallback callback) {
        // The rationale dialog's positive button reads "continue", so the user goes on to the
        // system prompt after the explanation.
        showRationaleDialog(context,
                context.getString(R.string.permission_location_title),
                context.getString(R.string.permission_location_sale_rationale),
                context.getString(R.string.permission_continue),
                context.getString(R.string.permission_not_now),
                callback);
    }

    @Override
    public void onDenied(Context context, OnDeniedCallback callback) {
        // After an ordinary denial the positive button offers a retry of the same request.
        showDeniedDialog(context,
                context.getString(R.string.permission_location_title),
                context.getString(R.string.permission_location_denied),
                context.getString(R.string.permission_retry),
                context.getString(R.string.permission_not_now),
                callback);
    }

    @Override
    public void onDeniedPermanently(Context context, OnPermDeniedCallback callback) {
        // After a permanent denial the positive button leads to the app settings instead of a
        // retry.
        showDeniedPermanentlyDialog(context,
                context.getString(R.string.permission_location_title),
                context.getString(R.string.permission_location_denied_permanently),
                context.getString(R.string.permission_open_settings),
                context.getString(R.string.permission_not_now),
                callback);
    }
}
