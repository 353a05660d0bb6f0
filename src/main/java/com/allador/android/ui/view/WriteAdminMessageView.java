/*
 * A compound input bar that inflates a text field and a send button, keeps the button enabled only
 * while the field holds text, and hands the typed string to a listener when send is tapped. Each
 * constructor runs init, which inflates the layout, binds the two views, installs the text watcher
 * and sets the starting button state. Callers register a listener with setClickListener.
 * clearMessageText empties the field, and through the watcher that disables the button again.
 */
package com.allador.android.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allador.android.R;
import com.allador.android.util.Log;

public class WriteAdminMessageView extends RelativeLayout {

  private static final String TAG = "WriteMessageView";

  public interface WriteAdminMessageClickListener {
    void sendMessageClicked(String message);
  }

  @Bind(R.id.message_send) ImageButton sendMessage;
  @Bind(R.id.message_text) TextView messageText;

  private WriteAdminMessageClickListener clickListener;

  public WriteAdminMessageView(Context context) {
    super(context);
    init();
  }

  public WriteAdminMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public WriteAdminMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The inflated layout is attached to this view, and bind must come after it because it looks
    // up the ids inside that layout.
    inflater.inflate(R.layout.view_write_adminmessage, this, true);
    ButterKnife.bind(this);

    // enabled / disable send button as text is typed
    messageText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any character counts, including spaces, so a single " " enables send.
        if (s.toString().length() > 0) {
          enableSendButton();
        } else {
          disableSendButton();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // The watcher fires only on later edits, so an initially empty field needs this explicit
    // disable.
    if (messageText.getText().length() == 0) {
      disableSendButton();
    }

  }

  public void clearMessageText() {
    messageText.setText("");
    messageText.clearFocus();
  }

  private void disableSendButton() {
    Log.d(TAG, "Send button disabled!");
    sendMessage.setEnabled(false);
  }

  private void enableSendButton() {
    Log.d(TAG, "Send button enabled!");

    sendMessage.setEnabled(true);
  }

  /**
   * With no listener set the tap is ignored; the text is passed exactly as typed, without
   * trimming, and the field is not cleared here.
   */
  @OnClick(R.id.message_send) protected void sendMessageClicked() {
    if (clickListener != null) {
      String message = messageText.getText().toString();
      clickListener.sendMessageClicked(message);
    }
  }

  public void setClickListener(WriteAdminMessageClickListener clickListener) {
    this.clickListener = clickListener;
  }
}
