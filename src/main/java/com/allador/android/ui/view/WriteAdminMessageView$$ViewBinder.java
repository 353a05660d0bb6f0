/*
 * Binds WriteAdminMessageView's send button and text field by id and wires the button's click to
 * sendMessageClicked through a debouncing listener. bind must run after the layout holding both
 * ids is inflated, since findRequiredView fails when an id is missing. unbind clears both fields.
 */
package com.allador.android.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allador.android.R;

public class WriteAdminMessageView$$ViewBinder<T extends com.allador.android.ui.view.WriteAdminMessageView>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_send,
        "field 'sendMessage' and method 'sendMessageClicked'");
    target.sendMessage = finder.castView(view, R.id.message_send, "field 'sendMessage'");
    // The debouncing wrapper ignores rapid repeat clicks, so a quick burst of taps reaches
    // sendMessageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendMessageClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
  }

  @Override public void unbind(T target) {
    target.sendMessage = null;
    target.messageText = null;
  }
}
