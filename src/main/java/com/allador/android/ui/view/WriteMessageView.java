/*
 * A compound input bar with a camera button, a send button and a text field, where the two buttons
 * take turns. While the field holds text, send is enabled and the camera is disabled with a gray
 * icon; when the field is empty it is the other way round. init inflates the layout, binds the
 * views, installs the watcher that drives this switch and disables send for an empty start. Button
 * taps go to a WriteMessageClickListener, which receives the typed string on send.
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

public class WriteMessageView extends RelativeLayout {

  private static final String TAG = "WriteMessageView";

  public interface WriteMessageClickListener {
    void addPhotoClicked();
    void sendMessageClicked(String message);
  }

  @Bind(R.id.message_add_image) ImageButton addPhoto;
  @Bind(R.id.message_send) ImageButton sendMessage;
  @Bind(R.id.message_text) TextView messageText;

  private WriteMessageClickListener clickListener;

  public WriteMessageView(Context context) {
    super(context);
    init();
  }

  public WriteMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public WriteMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.view_write_message, this, true);
    ButterKnife.bind(this);

    // enabled / disable send button as text is typed
    messageText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // A single character, even a space, switches to send mode, and deleting back to empty
        // switches to camera mode.
        if (s.toString().length() > 0) {
          enableSendButton();
          // camera button is disabled while there is text
          disableCameraButton();
        } else {
          disableSendButton();
          enableCameraButton();
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // The watcher reacts only to later edits, so the empty starting state is set here; the camera
    // keeps whatever state the layout gives it until the first edit.
    if (messageText.getText().length() == 0) {
      disableSendButton();
    }

  }

  private void enableCameraButton() {
    addPhoto.setEnabled(true);
    addPhoto.setImageResource(R.drawable.icon_m_camera_red);
  }

  private void disableCameraButton() {
    addPhoto.setEnabled(false);
    addPhoto.setImageResource(R.drawable.icon_m_camera_gray);
  }

  public void clearMessageText() {
    messageText.setText("");
    messageText.clearFocus();
  }

  private void disableSendButton() {
    sendMessage.setEnabled(false);
    // Both states set the same icon, so the only visible change comes from the enabled flag.
    sendMessage.setImageResource(R.drawable.ic_send_black_24dp);
  }

  private void enableSendButton() {
    sendMessage.setEnabled(true);
    sendMessage.setImageResource(R.drawable.ic_send_black_24dp);
  }

  /**
   * Without a listener, taps on either button do nothing.
   */
  @OnClick(R.id.message_add_image) protected void addImageClicked() {
    if (clickListener != null) {
      clickListener.addPhotoClicked();
    }
  }

  @OnClick(R.id.message_send) protected void sendMessageClicked() {
    if (clickListener != null) {
      String message = messageText.getText().toString();
      clickListener.sendMessageClicked(message);
    }
  }

  public void setClickListener(WriteMessageClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * INVISIBLE keeps the button's space in the layout; the watcher may still enable it later, but
   * it stays hidden.
   */
  public void hidePhotoButton() {
    addPhoto.setVisibility(INVISIBLE);
  }
}
