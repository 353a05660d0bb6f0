/*
 * Connects the preview fragment's twelve view fields to their layout ids and sets click handlers
 * on two buttons, then clears those fields again. bind looks up each required view in source,
 * casts it to the field's type and stores it on target. The retry and publish buttons also get
 * debouncing listeners that call onRetryUploadClicked and onPublishClicked on the same target.
 * unbind nulls the same twelve fields, which is why the fragment's view methods check a field for
 * null before touching it.
 */
package com.allador.android.mvp.newsale.fragments.preview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class NewSalePreviewFragment$$ViewBinder<T extends NewSalePreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only names the field in the error raised when the layout lacks this id or
    // the view has the wrong type, so a missing view fails at bind time instead of as a later
    // null.
    view = finder.findRequiredView(source, R.id.newsale_preview_image, "field 'image'");
    target.image = finder.castView(view, R.id.newsale_preview_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.newsale_preview_upload_progress, "field 'uploadProgress'");
    target.uploadProgress = finder.castView(view, R.id.newsale_preview_upload_progress, "field 'uploadProgress'");
    view = finder.findRequiredView(source, R.id.newsale_preview_upload_status, "field 'uploadStatus'");
    target.uploadStatus = finder.castView(view, R.id.newsale_preview_upload_status, "field 'uploadStatus'");
    // The description names both the field and the method because this one view backs both.
    view = finder.findRequiredView(source, R.id.newsale_preview_upload_retry, "field 'uploadRetry' and method 'onRetryUploadClicked'");
    target.uploadRetry = finder.castView(view, R.id.newsale_preview_upload_retry, "field 'uploadRetry'");
    // The listener goes on the same view object that was just cast into uploadRetry, so field and
    // click handler always refer to one button.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is declared final so the listener can capture it. The clicked view p0 is
          // ignored because each listener serves only one button.
          target.onRetryUploadClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.newsale_preview_description, "field 'description'");
    target.description = finder.castView(view, R.id.newsale_preview_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.newsale_preview_price, "field 'price'");
    target.price = finder.castView(view, R.id.newsale_preview_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.newsale_preview_currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.newsale_preview_currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.newsale_preview_tags_progress, "field 'tagsProgress'");
    target.tagsProgress = finder.castView(view, R.id.newsale_preview_tags_progress, "field 'tagsProgress'");
    view = finder.findRequiredView(source, R.id.newsale_preview_tags, "field 'tagList'");
    target.tagList = finder.castView(view, R.id.newsale_preview_tags, "field 'tagList'");
    view = finder.findRequiredView(source, R.id.newsale_preview_share_facebook, "field 'shareFacebook'");
    target.shareFacebook = finder.castView(view, R.id.newsale_preview_share_facebook, "field 'shareFacebook'");
    view = finder.findRequiredView(source, R.id.newsale_preview_share_instagram, "field 'shareInstagram'");
    target.shareInstagram = finder.castView(view, R.id.newsale_preview_share_instagram, "field 'shareInstagram'");
    view = finder.findRequiredView(source, R.id.newsale_preview_publish, "field 'publish' and method 'onPublishClicked'");
    target.publish = finder.castView(view, R.id.newsale_preview_publish, "field 'publish'");
    // Debouncing ignores rapid repeat taps, so a quick double tap on publish starts only one
    // location-permission check.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPublishClicked();
        }
      });
  }

  /**
   * Nulls every field that bind set, so after the fragment's view is destroyed it keeps no
   * references to those views.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.uploadProgress = null;
    target.uploadStatus = null;
    target.uploadRetry = null;
    target.description = null;
    target.price = null;
    target.currency = null;
    target.tagsProgress = null;
    target.tagList = null;
    target.shareFacebook = null;
    target.shareInstagram = null;
    target.publish = null;
  }
}
