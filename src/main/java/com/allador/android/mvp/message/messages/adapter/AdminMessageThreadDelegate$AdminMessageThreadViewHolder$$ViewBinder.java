/*
 * Fills a support-thread row holder's title, text and unread fields from the row view by id, and
 * unbind nulls all three. The holder's constructor calls ButterKnife.bind, so the fields are set
 * before AdminMessageThreadDelegate.bindViewHolder writes to them.
 */
package com.allador.android.mvp.message.messages.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.allador.android.R;

// Generated code from Butter Knife. Do not modify!
public class AdminMessageThreadDelegate$AdminMessageThreadViewHolder$$ViewBinder<T extends com.allador.android.mvp.message.messages.adapter.AdminMessageThreadDelegate.AdminMessageThreadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_admin_thread_title, "field 'title'");
    target.title = finder.castView(view, R.id.message_admin_thread_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.message_admin_thread_text, "field 'text'");
    target.text = finder.castView(view, R.id.message_admin_thread_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.message_admin_thread_unread, "field 'unread'");
    // The unread marker is stored as a plain View with no cast, since the delegate only toggles
    // its visibility.
    target.unread = view;
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.text = null;
    target.unread = null;
  }
}
