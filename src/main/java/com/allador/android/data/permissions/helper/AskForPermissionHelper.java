package com.allador.android.data.permissions.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.data.permissions.EasyPermissions;
import com.allador.android.data.permissions.helper.callbacks.OnDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnPermDeniedCallback;
import com.allador.android.data.permissions.helper.callbacks.OnRationaleCallback;
import com.allador.android.data.permissions.helper.callbacks.PermissionCallback;
import com.allador.android.util.Log;

import java.util.ArrayList;

/**
 * Helper class for handling permission requests on different devices.
 * Implement this class to do permission rational actions differentially.
 */
public abstract class AskForPermissionHelper implements OnRationaleCallback, OnPermDeniedCallback, OnDeniedCallback {
  /**
   * Handles one permission request at a time. The request code, permissions and caller are kept
   * until the flow ends with a grant or a rejection, then cleared by reset. Subclasses supply the
   * rationale and denial dialogs.
   */
  public static final int INVALID_REQUEST_CODE = -1;
  private static final String TAG = "AskForPermissionHelper";
  private final Context context;
  private PermissionCallback callback;
  private Object currentObjectCallback;
  @Nullable private PermissionState currentPermissionState;
  boolean showedRationale = false;
  boolean waitingForRequest = false;
  int currentRequestCode = INVALID_REQUEST_CODE;
  String[] currentRequestPerms = null;

  /**
   * Possible states of a permission request
   */
  enum PermissionState {GRANTED, DENIED, PERM_DENIED}

  public AskForPermissionHelper(final Context context, PermissionCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * Requests permissions by first checking for permissions and then if needed request rational
   *
   * @param object      Activity or Fragment to be used for dialog calls and for requesting permissions
   * @param requestCode Request code from parent activity or fragment
   * @param perms       Permissions that the should be requested
   */
  public void requestPermissions(Object object, int requestCode, String[] perms) {

    // A new request while one is pending drops the old one silently, without a rejection callback
    // for it.
    if (waitingForRequest) {
      reset();
      Log.w(TAG, "Already processing request");
    }

    // If the user has already approved, we don't have to do anything
    if (hasPermissions(perms)) {
      // Permissions that are already granted are reported right away. No request state is stored,
      // so later results and dialog callbacks see no pending request.
      if (callbackIsSafe()) {
        callback.onPermissionsGranted(requestCode);
      }

    } else {
      waitingForRequest = true;
      // Save current request data
      currentRequestCode = requestCode;
      currentRequestPerms = perms;
      currentObjectCallback = object;

      // Check if we need to show rational message
      boolean showRational = EasyPermissions.shouldShowRequestPermissionRationale(object, perms);

      if (showRational) {
        // Remembered so that a later denial can be told apart as first-time or after the
        // rationale.
        showedRationale = true;
        onRationale(context, this);

      } else {
        showedRationale = false;
        startPermissionRequest();
      }
    }
  }

  /**
   * User accepted rational
   */
  @Override
  public void onRationaleAccepted() {
    startPermissionRequest();
  }

  /**
   * User rejected rational
   */
  @Override
  public void onRationaleCancelled() {
    if (callbackIsSafe()) {
      callback.onPermissionRejected(currentRequestCode);
    }
    reset();
  }

  /**
   * Start permission request via EasyPermissions
   */
  private void startPermissionRequest() {
    EasyPermissions.requestPermissions(currentObjectCallback, currentRequestCode, currentRequestPerms);
  }

  /**
   * Handles the results passed on from {@link Activity#onRequestPermissionsResult(int, String[], int[])}
   * and reports them as granted or denied.
   *
   * @param requestCode  passed on request results
   * @param permissions  passed on from request results
   * @param grantResults passed on from request results
   * @param object       instance that requested the call
   */
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults, Object object) {
    // Throws IllegalArgumentException unless the object is an Activity or a support Fragment.
    // grantResults is indexed in step with permissions.
    checkCallingObjectSuitability(object);

    if (!waitingForRequest || requestCode != currentRequestCode) {
      return;
    }

    // Filter results into granted and denied lists.
    ArrayList<String> granted = new ArrayList<>();
    ArrayList<String> denied = new ArrayList<>();
    for (int i = 0; i < permissions.length; i++) {
      String perm = permissions[i];
      if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
        granted.add(perm);
      } else {
        denied.add(perm);
      }
    }

    // One denied permission makes the whole request denied. With no results at all, as when the
    // system dialog is dismissed, neither branch runs and the request stays pending.
    if (!denied.isEmpty()) {
      onPermissionsDenied();
    } else if (!granted.isEmpty()) {
      onPermissionsGranted();
    }
  }

  /**
   * Handle results when returning from an activity started for the current request.
   *
   * @param requestCode request code while starting activity
   * @param resultCode  result code from activity
   */
  public void onActivityResult(int requestCode, int resultCode) {
    // Check if waiting for request and if the result is relevant
    if (waitingForRequest && currentRequestCode == requestCode) {
      // Used on return from the settings screen. If permissions are still missing, nothing is
      // reported and the request stays pending until the next request resets it.
      if (hasPermissions(currentRequestPerms)) {
        onPermissionsGranted();
      } else {
        Log.d(TAG, "Denied permanently");
      }
    }
  }

  /**
   * Notifies the callback of granted permissions and resets the request.
   */
  private void onPermissionsGranted() {
    if (callbackIsSafe()) {
      callback.onPermissionsGranted(currentRequestCode);
    }
    reset();
  }

  /**
   * Callback for denied permissions. Has to check if it has been denied before.
   * If using this method, the following methods will be called when needed:
   * {@link AskForPermissionHelper#onDenied(Context, OnDeniedCallback)},
   * {@link AskForPermissionHelper#onDeniedPermanently(Context, OnPermDeniedCallback)}.
   * <p></p>
   * These needs to be implemented.
   */
  private void onPermissionsDenied() {
    // After a denial, a false rationale flag means "never ask again" is in effect.
    boolean shouldShowRationalFuture = EasyPermissions.shouldShowRequestPermissionRationale(currentObjectCallback, currentRequestPerms);

    // First time, denied
    if (!showedRationale && shouldShowRationalFuture) {
      Log.d(TAG, "First time, denied");
      currentPermissionState = PermissionState.DENIED;

      onDenied(context, this);

    } // Denied and not checked neverAskAgain
    else if (showedRationale && shouldShowRationalFuture) {
      Log.d(TAG, "Denied, not checked perm");
      currentPermissionState = PermissionState.DENIED;

      onDenied(context, this);
    } // Second time, denied and checked neverAskAgain
    else if (showedRationale && !shouldShowRationalFuture) {
      Log.d(TAG, "Checked never ask again");
      currentPermissionState = PermissionState.PERM_DENIED;

      onDeniedPermanently(context, this);
    } else { // user checked never ask again before
      Log.d(TAG, "Previously checked never ask again");
      currentPermissionState = PermissionState.PERM_DENIED;
      onDeniedPermanently(context, this);
    }
  }

  /**
   * User wants to try to request permissions again.
   */
  @Override
  public void onDeniedRetry() {
    // Asks again with the saved code, permissions and caller. showedRationale keeps its value.
    startPermissionRequest();
  }

  /**
   * User wants to cancels the request.
   */
  @Override
  public void onDeniedCancelled() {
    if (callbackIsSafe()) {
      callback.onPermissionRejected(currentRequestCode);
    }
    reset();
  }

  /**
   * User wants to see settings.
   */
  @Override
  public void onPermDeniedShowSettings() {
    // Does not reset, so onActivityResult can still match the pending request code on return.
    if (context != null) {
      Intent i = new Intent();
      i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      i.addCategory(Intent.CATEGORY_DEFAULT);
      i.setData(Uri.parse("package:" + context.getPackageName()));
      // NEW_TASK is needed when started from a context that is not an Activity. NO_HISTORY and
      // EXCLUDE_FROM_RECENTS stop the settings screen from remaining in the back stack or recents.
      i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
      if (currentObjectCallback instanceof Activity) {
        ((Activity) currentObjectCallback).startActivityForResult(i, currentRequestCode);
      } else if (currentObjectCallback instanceof Fragment) {
        ((Fragment) currentObjectCallback).startActivityForResult(i, currentRequestCode);
      } else {
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
      }
    }
  }

  /**
   * User closes the message
   */
  @Override
  public void onPermDeniedCancelled() {
    if (callbackIsSafe()) {
      callback.onPermissionRejected(currentRequestCode);
    }
    reset();
  }

  /**
   * Reset all the fields and the values that has been used and assigned.
   */
  private void reset() {
    // showedRationale and currentPermissionState are not cleared here. The next request sets
    // showedRationale again before it is read.
    currentRequestCode = INVALID_REQUEST_CODE;
    currentRequestPerms = null;
    currentObjectCallback = null;
    waitingForRequest = false;
    Log.d(TAG, "PERMISSIONHELPER RESET!");
  }

  // Helper methods for android's context

  /**
   * Check if a set of permissions have been granted.
   */
  public boolean hasPermissions(String[] permissions) {
    return EasyPermissions.hasPermissions(context, permissions);
  }

  /**
   * Show a info/warning from user about the perrmission requests that needs to be displayed.
   *
   * @param context      Activity/fragment context
   * @param title        Title of the dialog info
   * @param content      Content (Text) of the dialog
   * @param accept       Accept and continue option text
   * @param decline      Declined or not questions
   * @param rationaleCal Calling method for the that defines what needs to be done
   */
  protected void showRationaleDialog(Context context, String title, String content, String accept,
                                     String decline, final OnRationaleCallback rationaleCal) {
    MaterialDialog dialog = new MaterialDialog.Builder(context)
        .title(title)
        .content(content)
        .positiveText(accept)
        .negativeText(decline)
        .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                      super.onPositive(dialog);
                      rationaleCal.onRationaleAccepted();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                      super.onNegative(dialog);
                      rationaleCal.onRationaleCancelled();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                      super.onNeutral(dialog);
                      rationaleCal.onRationaleCancelled();
                    }
                  }
        )
        .build();
    dialog.show();
  }

  /**
   * User denied permissions for the first time, so for showing info on why it is needed.
   *
   * @see #showRationaleDialog(Context, String, String, String, String, OnRationaleCallback)
   * @see #showDeniedPermanentlyDialog(Context, String, String, String, String, OnPermDeniedCallback)
   */
  protected void showDeniedDialog(Context context, String title, String content, String retry,
                                  String cancel, final OnDeniedCallback deniedCall) {

    MaterialDialog dialog = new MaterialDialog.Builder(context)
        .title(title)
        .content(content)
        .positiveText(retry)
        .negativeText(cancel)
        .callback(new MaterialDialog.ButtonCallback() {
          @Override
          public void onPositive(MaterialDialog dialog) {
            super.onPositive(dialog);
            deniedCall.onDeniedRetry();
          }

          @Override
          public void onNegative(MaterialDialog dialog) {
            super.onNegative(dialog);
            deniedCall.onDeniedCancelled();
          }

          @Override
          public void onNeutral(MaterialDialog dialog) {
            super.onNeutral(dialog);
            deniedCall.onDeniedCancelled();
          }
        }).build();
    dialog.show();
  }


  /**
   * User denied permissions and any given permissions. End of the flow.
   *
   * @see #showRationaleDialog(Context, String, String, String, String, OnRationaleCallback)
   * @see #showDeniedPermanentlyDialog(Context, String, String, String, String, OnPermDeniedCallback)
   */
  protected void showDeniedPermanentlyDialog(Context context, String title, String content, String settings,
                                             String ok, final OnPermDeniedCallback permDeniedCall) {

    MaterialDialog dialog = new MaterialDialog.Builder(context)
        .title(title)
        .content(content)
        .positiveText(ok)
        .negativeText(settings)
        .callback(new MaterialDialog.ButtonCallback() {
          @Override
          public void onPositive(MaterialDialog dialog) {
            super.onPositive(dialog);
            permDeniedCall.onPermDeniedCancelled();
          }

          @Override
          public void onNegative(MaterialDialog dialog) {
            super.onNegative(dialog);
            permDeniedCall.onPermDeniedShowSettings();
          }

          @Override
          public void onNeutral(MaterialDialog dialog) {
            super.onNeutral(dialog);
            permDeniedCall.onPermDeniedCancelled();
          }
        }).build();
    dialog.show();
  }

  public static void checkCallingObjectSuitability(Object object) {
    // Make sure Object is an Activity or Fragment
    boolean isActivity = object instanceof Activity;
    boolean isSupportFragment = object instanceof Fragment;

    if (!(isSupportFragment || isActivity)) {
      throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
    }
  }

  // Abstract methods that needs to be implemented

  public abstract void onRationale(Context context, OnRationaleCallback callback);

  public abstract void onDenied(Context context, OnDeniedCallback callback);

  public abstract void onDeniedPermanently(Context context, OnPermDeniedCallback callback);

  public void setCallback(PermissionCallback callback) {
    this.callback = callback;
  }

  /**
   * The callback may be null until setCallback is called, so every notification is guarded.
   */
  private boolean callbackIsSafe() {
    return callback != null;
  }
}
