/*
 * Defines the presenter behind NewSaleView. It holds the sale Instance and tags, stores price,
 * currency and description, handles the photo upload and publishing, and is started with
 * init(photoPath) after the view is attached.
 */
package com.allador.android.mvp.newsale;

import com.allador.android.entities.Instance;
import com.allador.android.entities.SaleTags;
import com.allador.android.entities.Tag;
import com.allador.libs.easymvp.MvpPresenter;

import java.util.List;

public interface NewSalePresenter extends MvpPresenter<NewSaleView> {

    void savePrice(int price);

    void saveCurrency(String currency);

    void saveDescription(String desc);

    void publishInstance(boolean facebook, boolean instragram);

    void requestImageUpload();

    int getUploadImageState();

    Instance getInstance();

    void setInstance(Instance instance);

    int getImageTagState();

    SaleTags getSaleTags();

    void setTags(List<Tag> addedTags, List<Tag> removedTags);

    /**
     * NewSaleActivity calls this from onDestroy, before the view is detached.
     */
    void cleanUpBeforeExit();

    void init(String photoPath);
}
