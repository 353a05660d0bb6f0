package com.allador.android.mvp.editsearch.adapter;

import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;

/**
 * Header above a run of search suggestions of one type. The name is the title shown in the row.
 */
public class SearchQuerySection extends AbsSection {

    private final String name;
    private final int type;

    public SearchQuerySection(int sectionedPosition, String name, int type) {
        super(sectionedPosition);
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
