package com.allador.android.mvp.sales.browse.resultfragment.adapter.data;

import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;

/**
 * The save-search row of a sale grid, kept by the SectionManager at its adapter position.
 * SaveSearchDelegator reads the hit counter, where -1 means no count is known, and whether the
 * search is already saved.
 */
public class SaveSearchSection extends AbsSection {

    private final int counter;
    private final boolean saved;

    public SaveSearchSection(int sectionedPosition, int counter, boolean saved) {
        super(sectionedPosition);
        this.counter = counter;
        this.saved = saved;
    }

    public int getCounter() {
        return counter;
    }

    public boolean isSaved() {
        return saved;
    }
}
