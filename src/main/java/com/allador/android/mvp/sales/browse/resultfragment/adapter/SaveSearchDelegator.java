/*
 * Renders the save-search row at positions that a SectionManager marks as sections, showing the
 * search's result count and whether it is already saved. Both the positions it handles and the
 * data it shows come from the section manager, not from the item list. The holder listens only to
 * the save button and passes its clicks to the base delegate's custom-view click handling.
 */
package com.allador.android.mvp.sales.browse.resultfragment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import com.allador.android.delegatesadapter.extra.sectioned.SectionManager;
import com.allador.android.delegatesadapter.extra.sectioned.SectionedDelegate;
import com.allador.android.entities.Instance;
import com.allador.android.mvp.sales.browse.resultfragment.adapter.data.SaveSearchSection;
import com.allador.android.mvp.search.searchresult.SaveSearchView;
import com.allador.android.util.Log;

import java.util.List;

public class SaveSearchDelegator extends SectionedDelegate<Instance, SaveSearchDelegator.SaveSearchViewHolder> {

    private static final String TAG = "SaveSearchDelegator";

    public SaveSearchDelegator(int viewType, SectionManager sectionManager, OnItemClickListener positionEventListener){
        super(viewType, sectionManager, positionEventListener);
    }

    @NonNull
    @Override
    protected SaveSearchViewHolder createViewHolder(View view) {
        return new SaveSearchViewHolder(view);
    }

    @Override protected void bindViewHolder(List<Instance> items, int position, SaveSearchViewHolder holder) {
        // The section is looked up by adapter position and cast to SaveSearchSection; a null
        // section leaves the holder exactly as it was.
        SaveSearchSection section = (SaveSearchSection) getSectionManager().getSection(position);
        if(section != null){
            // A counter of -1 skips setting the count.
            if(section.getCounter() != -1){
                holder.saveSearchView.setSearchCount(section.getCounter());
            }

            // Both branches set the button state because holders are recycled between sections.
            if(section.isSaved()){
                holder.saveSearchView.disableSaveButton();
            }else{
                holder.saveSearchView.enableSaveButton();
            }
        }

    }

    @Override public boolean isForViewType(@NonNull List<Instance> items, int position) {
        // Matches exactly the positions the section manager reports as sections, independent of
        // items.
        return getSectionManager().isSection(position);
    }

    @Override protected int getLayout() {
        return R.layout.item_save_search;
    }

    class SaveSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.save_search_view) SaveSearchView saveSearchView;

        public SaveSearchViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Only the save button gets a click listener, so taps elsewhere in the row trigger
            // nothing here.
            saveSearchView.getSaveSearchButton().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Log.d(TAG, "Clicked");
            // Qualified with the outer instance because the handler belongs to the enclosing
            // delegate, not to the holder.
            SaveSearchDelegator.this.handleCustomViewClick(v, this);
        }

    }


}
