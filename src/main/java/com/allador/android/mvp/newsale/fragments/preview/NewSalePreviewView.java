/*
 * Screen contract that the preview presenter drives: upload progress states, tag loading and
 * results, and the location-permission step before publishing continues.
 */
package com.allador.android.mvp.newsale.fragments.preview;

import com.allador.android.entities.Tag;
import com.allador.libs.easymvp.view.MvpView;

import java.util.List;

public interface NewSalePreviewView extends MvpView{
    void showUploadingImage();

    void showUploadImageCompleted();

    void showUploadImageFailed();

    void requestLocationPermission();
    void continuePublish();

    void showLoadingTags();

    void showTags(List<Tag> tags);
}
