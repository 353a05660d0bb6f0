package com.allador.android.mvp.settings.adapter;

import com.allador.android.delegatesadapter.extra.sectioned.AbsSection;

/**
 * Header above the settings items of one type. The description is the header text, empty for
 * types that have none.
 */
public class SettingsSection extends AbsSection {

    private final int type;
    private final String description;

    public SettingsSection(int sectionedPosition, int type, String description) {
        super(sectionedPosition);
        this.type = type;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
