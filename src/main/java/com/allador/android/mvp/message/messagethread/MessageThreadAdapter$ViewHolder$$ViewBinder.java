/*
 * Binds a message row's text, image and status views, which must exist, and its optional sender
 * image to a MessageThreadAdapter.ViewHolder. unbind nulls all four.
 */
package com.allador.android.mvp.message.messagethread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allador.android.R;

public class MessageThreadAdapter$ViewHolder$$ViewBinder<T extends MessageThreadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_text, "field 'text'");
    target.text = finder.castView(view, R.id.message_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.message_image, "field 'image'");
    target.image = finder.castView(view, R.id.message_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.message_status, "field 'status'");
    target.status = finder.castView(view, R.id.message_status, "field 'status'");
    // The sender image is looked up as optional, so senderImage stays null in layouts without
    // R.id.message_sender_image, and the adapter checks for that before using it.
    view = finder.findOptionalView(source, R.id.message_sender_image, null);
    target.senderImage = finder.castView(view, R.id.message_sender_image, "field 'senderImage'");
  }

  @Override
  public void unbind(T target) {
    target.text = null;
    target.image = null;
    target.status = null;
    target.senderImage = null;
  }
}
