/*
 * Renders each Tag as a row whose text view shows the tag's text, and reports row taps to a
 * supplied OnItemClickListener. Because isForViewType accepts every position, this delegate
 * handles every item of the list it is registered on. The holder binds its name field through
 * ButterKnife and registers itself as the row's click listener. On a click it passes
 * getAdapterPosition() back, leaving the listener to resolve the item.
 */
package com.allador.android.mvp.search.searchresult.tagadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.entities.Tag;

import java.util.List;

public class TagAdapterDelegate extends AdvancedDelegate<Tag, TagAdapterDelegate.TagViewHolder> {
    private final OnItemClickListener onItemClickListener;

    public TagAdapterDelegate(Context context, int layout, OnItemClickListener onItemClickListener) {
        super(layout);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<Tag> items, int position) {
        return true;
    }

    @NonNull
    @Override
    protected TagViewHolder createViewHolder(View view) {
        return new TagViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<Tag> items, int position, TagViewHolder viewHolder) {
        // The position comes from the delegating adapter and indexes straight into its item list.
        Tag tag = items.get(position);
        viewHolder.name.setText(tag.getText());
    }

    @Override
    protected int getLayout() {
        return R.layout.item_tag;
    }


    class TagViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @Bind(R.id.tag_text)
        public TextView name;

        public TagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while the adapter has pending updates; the
            // receiving listener is left to reject positions that are not data items.
            onItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
