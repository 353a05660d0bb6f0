/*
 * Binds WriteMessageView's camera button, send button and text field by id, and wires the two
 * buttons to addImageClicked and sendMessageClicked through debouncing click listeners. bind
 * requires all three ids in the inflated layout, since findRequiredView fails on a missing one.
 * unbind nulls the same three fields.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class WriteMessageView$$ViewBinder<T extends com.allador.android.ui.view.WriteMessageView>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_add_image,
        "field 'addPhoto' and method 'addImageClicked'");
    target.addPhoto = finder.castView(view, R.id.message_add_image, "field 'addPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addImageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.message_send,
        "field 'sendMessage' and method 'sendMessageClicked'");
    target.sendMessage = finder.castView(view, R.id.message_send, "field 'sendMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendMessageClicked();
      }
    });
    // The text field gets no click handler here; its behaviour comes from the text watcher the
    // view installs in init.
    view = finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
  }

  @Override public void unbind(T target) {
    target.addPhoto = null;
    target.sendMessage = null;
    target.messageText = null;
  }
}
