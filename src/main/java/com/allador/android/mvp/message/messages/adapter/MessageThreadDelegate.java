package com.allador.android.mvp.message.messages.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.entities.Message;
import com.allador.android.entities.MessageThread;
import com.allador.android.entities.Profile;
import com.allador.android.util.DisplayImageUtil;

import java.util.List;

/**
 * A thread with another user: their avatar and name, the last message (or a note that it was a
 * photo), the sale's image, and bold text with a dot while the last message to me is unread.
 */
public class MessageThreadDelegate extends AdvancedDelegate<MessageThread, MessageThreadDelegate.MessageThreadViewHolder> {

    public MessageThreadDelegate(int viewType, OnItemClickListener clickListener) {
        super(viewType, clickListener);
    }

    @NonNull
    @Override
    protected MessageThreadViewHolder createViewHolder(View view) {
        return new MessageThreadViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_message_thread;
    }

    @Override
    protected void bindViewHolder(List<MessageThread> items, int position, MessageThreadViewHolder holder) {
        MessageThread thread = items.get(position);
        Message last = thread.getLastMessage();

        holder.name.setText(thread.getReceiverName());

        // The other party is the sender of a message to me, otherwise its recipient.
        Profile other = last.isToMe() ? last.getSender() : last.getRecipient();
        if (other != null && other.getImageUrl() != null) {
            DisplayImageUtil.displayImage100(other.getImageUrl(), holder.profileImage);
        } else {
            holder.profileImage.setImageResource(R.drawable.placeholder_user_small);
        }

        if (last.isImageMessage()) {
            holder.text.setText(holder.text.getContext().getString(R.string.message_thread_sent_image));
        } else {
            holder.text.setText(last.getMessage());
        }

        // Threads without a sale hide the sale image instead of showing the previous row's.
        if (thread.getInstance() != null && thread.getInstance().getImageUrl() != null) {
            holder.saleImage.setVisibility(View.VISIBLE);
            DisplayImageUtil.displayImage100(thread.getInstance().getImageUrl(), holder.saleImage);
        } else {
            holder.saleImage.setVisibility(View.GONE);
        }

        // Only a message sent to me can be unread for me.
        boolean unread = last.isToMe() && !last.isRead();
        holder.name.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.unread.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean isForViewType(@NonNull List<MessageThread> items, int position) {
        return !items.get(position).isAdminThread();
    }

    class MessageThreadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.message_thread_profile_image)
        ImageView profileImage;
        @Bind(R.id.message_thread_name)
        TextView name;
        @Bind(R.id.message_thread_text)
        TextView text;
        @Bind(R.id.message_thread_sale_image)
        ImageView saleImage;
        @Bind(R.id.message_thread_unread)
        View unread;

        public MessageThreadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
