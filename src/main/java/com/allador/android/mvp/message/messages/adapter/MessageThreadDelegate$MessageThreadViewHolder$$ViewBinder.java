/*
 * Fills a user-thread row holder's avatar, name, preview text, sale image and unread marker from
 * the row view by id, and unbind nulls all five. The holder's constructor calls ButterKnife.bind,
 * so MessageThreadDelegate.bindViewHolder finds every field set. A row layout missing any of these
 * ids makes the lookup fail instead of leaving a null field.
 */
package com.allador.android.mvp.message.messages.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class MessageThreadDelegate$MessageThreadViewHolder$$ViewBinder<T extends com.allador.android.mvp.message.messages.adapter.MessageThreadDelegate.MessageThreadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_thread_profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.message_thread_profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.message_thread_name, "field 'name'");
    target.name = finder.castView(view, R.id.message_thread_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.message_thread_text, "field 'text'");
    target.text = finder.castView(view, R.id.message_thread_text, "field 'text'");
    // The sale image is bound even for threads without a sale; bindViewHolder hides it in that
    // case.
    view = finder.findRequiredView(source, R.id.message_thread_sale_image, "field 'saleImage'");
    target.saleImage = finder.castView(view, R.id.message_thread_sale_image, "field 'saleImage'");
    view = finder.findRequiredView(source, R.id.message_thread_unread, "field 'unread'");
    // Kept as a plain View with no cast, because only its visibility changes.
    target.unread = view;
  }

  @Override public void unbind(T target) {
    target.profileImage = null;
    target.name = null;
    target.text = null;
    target.saleImage = null;
    target.unread = null;
  }
}
