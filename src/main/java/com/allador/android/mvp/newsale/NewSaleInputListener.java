/*
 * Lists the calls the new-sale fragments make to their host: storing price, currency, description
 * and tags, reading upload and tag state, starting an upload, and publishing.
 */
package com.allador.android.mvp.newsale;

import com.allador.android.entities.Instance;
import com.allador.android.entities.SaleTags;
import com.allador.android.entities.Tag;

import java.util.List;

public interface NewSaleInputListener {

    void saveCurrency(String currency);

    void savePrice(int priceWithoutCurrency);

    void saveDescription(String desc);

    void publishInstance(boolean facebook, boolean instagram);

    int getUploadImageStatus();

    void requestImageUpload();

    Instance getInstance();

    int getImageTagState();

    SaleTags getSaleTags();

    void setTags(List<Tag> addedTags, List<Tag> removedTags);
}
