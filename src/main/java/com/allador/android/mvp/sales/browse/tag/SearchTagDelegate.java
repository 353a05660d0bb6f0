/*
 * Renders each Tag as one row in the item_search_tag layout by writing the tag's text into its
 * TextView, and hands row taps to the base delegate's click handling together with the listener
 * given at construction.
 */
package com.allador.android.mvp.sales.browse.tag;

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

public class SearchTagDelegate extends AdvancedDelegate<Tag, SearchTagDelegate.SearchTagViewHandler> {

    public SearchTagDelegate(int viewType, OnItemClickListener listener) {
        super(viewType, listener);
    }

    @NonNull
    @Override
    protected SearchTagViewHandler createViewHolder(View itemView) {
        return new SearchTagViewHandler(itemView);
    }

    @Override
    protected void bindViewHolder(List<Tag> items, int position, SearchTagViewHandler holder) {
        Tag tag = items.get(position);
        holder.searchTag.setText(tag.getText());
    }

    @Override
    protected int getLayout() {
        return R.layout.item_search_tag;
    }

    /**
     * Returns true for every position, so in a manager that holds only this delegate it serves all
     * items.
     */
    @Override
    public boolean isForViewType(@NonNull List<Tag> items, int position) {
        return true;
    }

    /**
     * Holder for one tag row; its searchTag field is filled by binding and then written by
     * bindViewHolder.
     */
    class SearchTagViewHandler extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.search_tag)
        TextView searchTag;

        public SearchTagViewHandler(View itemView) {
            super(itemView);
            // Binding must happen here, before bindViewHolder calls setText on searchTag.
            ButterKnife.bind(this, itemView);
            // The whole row view is the click target, not just the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            handleItemClick(this);
        }
    }
}
