/*
 * Builds a save/reset dialog around a DistanceDialogView. The view is filled from the given filter
 * before the dialog is returned, and the button callbacks read it back: save passes the view's
 * current filter to the callback, while reset only notifies it. The caller must show the returned
 * dialog.
 */
package com.allador.android.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allador.android.R;
import com.allador.android.entities.BrowseFilter;
import com.allador.android.ui.dialog.FilterDistanceCallback;
import com.allador.android.ui.view.DistanceDialogView;

public class FilterDistanceDialogUtil {

    public static MaterialDialog createFilterDistanceDialog(final Context mContext, BrowseFilter filter,
                                                            final FilterDistanceCallback callback) {

        // false keeps the custom view out of a scroll wrapper; the layout's root must be a
        // DistanceDialogView, or the casts below throw.
        MaterialDialog.Builder builder = new MaterialDialog
                .Builder(mContext)
                .customView(R.layout.distance_dialog, false)
                .positiveText(mContext.getString(R.string.save))
                .positiveColor(ContextCompat.getColor(mContext, R.color.snap_red))
                .negativeText(mContext.getString(R.string.reset))
                .negativeColor(ContextCompat.getColor(mContext, R.color.snap_dark_grey))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        DistanceDialogView view = (DistanceDialogView) dialog.getCustomView();
                        // The filter is read from the view at click time, so the callback receives
                        // the edits made in the dialog.
                        callback.doFilterDistancePositiveClick(view.getFilter());
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        DistanceDialogView view = (DistanceDialogView) dialog.getCustomView();
                        callback.doFilterDistanceNegativeClick();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                    }
                });
        MaterialDialog re = builder.build();
        DistanceDialogView view = (DistanceDialogView) re.getCustomView();
        // Runs before show, so the view opens with the filter's current values.
        view.initFromFilter(filter);
        return re;

    }
}
