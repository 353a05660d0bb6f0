/*
 * Shows a message thread as a list of chat bubbles on top of AdvancedRecyclerAdapter.
 * getCustomItemViewType sorts each message into incoming or outgoing, and createItemViewHolder
 * inflates the left or right bubble layout for that type. bindItemViewHolder fills the status
 * line, the text or image body and the sender avatar. Row clicks go to onItemClick with the
 * adapter position, and findMessagePosition lets callers locate a message by id.
 */
package com.allador.android.mvp.message.messagethread;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.entities.Message;
import com.allador.android.mvp.message.AdvancedRecyclerAdapter;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.TextUtil;
import com.allador.android.util.TimeUtil;

import java.util.ArrayList;

public class MessageThreadAdapter extends AdvancedRecyclerAdapter<Message> {

    /**
     * Incoming messages use the left-side layout and outgoing ones the right-side layout; the
     * TYPE_ values below choose between them.
     */
    public static final int textResourceToMe = R.layout.act_message_left;
    public static final int textResourceFromMe = R.layout.act_message_right;

    public static final int TYPE_TO_ME = 0;
    public static final int TYPE_FROM_ME = 1;

    /**
     * Extends Throwable directly, so callers of findMessagePosition must catch or declare it.
     */
    public class MessageNotFoundException extends Throwable {

    }

    public MessageThreadAdapter(Context context, ArrayList<Message> values, int scrollThreshold) {
        super(context, values, scrollThreshold);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int textResource;
        if (viewType == TYPE_FROM_ME) {
            textResource = textResourceFromMe;
        } else {
            textResource = textResourceToMe;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(textResource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected int getCustomItemViewType(int position) {
        Message m = getValueAt(position);
        return m.isToMe() ? TYPE_TO_ME : TYPE_FROM_ME;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;

        Message m = getValueAt(position);

        Context context = holder.status.getContext();

        // The branches are checked in order. An incoming message always shows the received label
        // even if its temp or read flags are set, and a temp outgoing message shows only the
        // sending text. For example, a read outgoing message with a read time shows the bold label
        // plus ", " plus the formatted read time; with no read time, only the bold label is shown.
        String messageStatus = null;
        String messageStatusBold = null;
        if (m.isToMe()) {
            messageStatusBold = context.getString(R.string.received_message);
            messageStatus = ", " + TimeUtil.getLocaleFormattedTime(m.getSentTime());
        } else if (m.isTemp()) {
            messageStatus = context.getString(R.string.sending_message);
        } else if (m.isRead()) {
            messageStatusBold = context.getString(R.string.read_message);
            if (m.getReadTime() != null) {
                messageStatus = ", " + TimeUtil.getLocaleFormattedTime(m.getReadTime());
            }
        } else if (m.isDelivered()) {
            messageStatusBold = context.getString(R.string.delivered_message);
            if (m.getDeliveredTime() != null) {
                messageStatus = ", " + TimeUtil.getLocaleFormattedTime(m.getDeliveredTime());
            }
        } else {
            messageStatusBold = context.getString(R.string.sent_message);
            if (m.getSentTime() != null) {
                messageStatus = ", " + TimeUtil.getLocaleFormattedTime(m.getSentTime());
            }
        }

        // When both parts exist, only the bold label gets the medium font; otherwise whichever
        // part is non-null is set as plain text.
        if (messageStatusBold != null && messageStatus != null) {
            TextUtil.setTextTypefacedSubstring(holder.status, messageStatusBold + messageStatus, messageStatusBold,
                    "fonts/GothamRnd-Medium.otf");
        } else {
            if (messageStatusBold != null) {
                holder.status.setText(messageStatusBold);
            } else {
                holder.status.setText(messageStatus);
            }
        }

        // Text and image are exclusive: a message with an image URL hides its text. Both
        // visibilities are set every time because rows are recycled.
        if (m.getImageUrl() != null) {
            holder.text.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            DisplayImageUtil.displayRoundedImage400(m.getImageUrl(), holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(m.getMessage());
        }


        // In every other case the avatar is cleared, so a recycled row does not keep a previous
        // sender's image.
        if (m.isToMe() && m.getSender() != null && m.getSender().getImageUrl() != null
                && holder.senderImage != null) {
            DisplayImageUtil.displayImage100(m.getSender().getImageUrl(), holder.senderImage);
        } else if (holder.senderImage != null) {
            holder.senderImage.setImageDrawable(null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.message_text)
        TextView text;

        @Bind(R.id.message_image)
        ImageView image;

        @Bind(R.id.message_status)
        TextView status;

        @Nullable
        @Bind(R.id.message_sender_image)
        ImageView senderImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // getAdapterPosition is read at click time, so the position reflects any inserts or
            // removals since the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(getAdapterPosition(), v);
                }
            });
        }

    }

    /**
     * Scans all items in order and returns the first index whose id equals the given id; for
     * example, with ids 5, 9, 9 and id 9 it returns 1. If nothing matches, it throws
     * MessageNotFoundException.
     */
    public Integer findMessagePosition(long id) throws MessageNotFoundException {
        for (int i = 0; i < getItemCount(); i++) {
            Message m = getValueAt(i);
            if (m.getId().equals(id)) {
                return i;
            }
        }
        throw new MessageNotFoundException();
    }
}
