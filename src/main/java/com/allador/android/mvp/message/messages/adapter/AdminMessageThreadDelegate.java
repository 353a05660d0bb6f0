/*
 * Draws the support-thread row in the message thread list. isForViewType claims a position when
 * its thread is the admin thread, createViewHolder wraps the inflated item_message_admin_thread
 * row, and bindViewHolder fills that holder from the thread's last message. A tap anywhere on the
 * row hands the holder to the base class's handleItemClick.
 */
package com.allador.android.mvp.message.messages.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.entities.Message;
import com.allador.android.entities.MessageThread;

import java.util.List;

/**
 * The support (admin) thread: a fixed title, the last message (or a note that it was a photo),
 * and bold text with a dot while the last message to me is unread. It has no sale.
 */
public class AdminMessageThreadDelegate extends AdvancedDelegate<MessageThread, AdminMessageThreadDelegate.AdminMessageThreadViewHolder> {

    /**
     * MessagesAdapter creates this with view type 1 and passes itself as the click listener.
     */
    public AdminMessageThreadDelegate(int viewType, OnItemClickListener clickListener) {
        super(viewType, clickListener);
    }

    @NonNull
    @Override
    protected AdminMessageThreadViewHolder createViewHolder(View view) {
        return new AdminMessageThreadViewHolder(view);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_message_admin_thread;
    }

    @Override
    protected void bindViewHolder(List<MessageThread> items, int position, AdminMessageThreadViewHolder holder) {
        // The last message is used without a null check, so any thread shown here needs one.
        Message last = items.get(position).getLastMessage();

        holder.title.setText(holder.title.getContext().getString(R.string.admin_chat));
        // A photo has no text to preview, so a fixed note stands in for it.
        if (last.isImageMessage()) {
            holder.text.setText(holder.text.getContext().getString(R.string.message_thread_sent_image));
        } else {
            holder.text.setText(last.getMessage());
        }

        boolean unread = last.isToMe() && !last.isRead();
        // Both branches set the style because holders are reused, and a row that was bound as
        // unread would otherwise stay bold.
        holder.title.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        holder.text.setTypeface(null, unread ? Typeface.BOLD : Typeface.NORMAL);
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift with
        // read state.
        holder.unread.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean isForViewType(@NonNull List<MessageThread> items, int position) {
        // MessageThreadDelegate uses the negation of this test, so each thread row matches exactly
        // one of the two delegates.
        return items.get(position).isAdminThread();
    }

    class AdminMessageThreadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.message_admin_thread_title)
        TextView title;
        @Bind(R.id.message_admin_thread_text)
        TextView text;
        @Bind(R.id.message_admin_thread_unread)
        View unread;

        public AdminMessageThreadViewHolder(View itemView) {
            super(itemView);
            // Fills the three bound fields before the holder is ever bound to data.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
