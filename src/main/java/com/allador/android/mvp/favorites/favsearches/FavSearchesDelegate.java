/*
 * Renders each SavedSearch as a row showing its query text and a new-results marker. The delegate
 * serves a flat list: isForViewType accepts every position, and bindViewHolder indexes items
 * directly with the adapter position. Row taps reach handleItemClick on the base delegate through
 * the holder's click listener.
 */
package com.allador.android.mvp.favorites.favsearches;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import net.galveren.simpleadapter.advanced.AdvancedDelegate;
import com.allador.android.entities.SavedSearch;

import java.util.List;

public class FavSearchesDelegate extends AdvancedDelegate<SavedSearch, FavSearchesDelegate.FavSearchViewHolder> {

    public FavSearchesDelegate(int viewType) {
        super(viewType);
    }


    @NonNull
    @Override protected FavSearchViewHolder createViewHolder(View view) {
        return new FavSearchViewHolder(view);
    }



    @Override protected void bindViewHolder(List<SavedSearch> items, int pos, FavSearchViewHolder vh) {
        SavedSearch item = items.get(pos);

        vh.title.setText(item.getSearchQuery());

        // The subtitle is cleared explicitly when there are no new results, so a recycled row does
        // not keep the text of an earlier item.
        if (item.hasNewResults()) {
            vh.subtitle.setText(AlladorApplication.getContext().getString(R.string.new_hits));
        }else {
            vh.subtitle.setText("");
        }
    }

    @Override protected int getLayout() {
        return R.layout.item_favorites_search;
    }


    /**
     * Accepts every position, so any item in the list is drawn by this delegate.
     */
    @Override public boolean isForViewType(@NonNull List<SavedSearch> items, int position) {
        return true;
    }


    class FavSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.item_favorites_search_title)
        TextView title;

        @Bind(R.id.item_favorites_search_views)
        TextView subtitle;


        public FavSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and onClick forwards this holder to
            // handleItemClick.
            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            handleItemClick(this);
        }

    }
}
