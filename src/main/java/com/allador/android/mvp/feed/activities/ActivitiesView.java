/*
 * Load, content and error view contract whose content is a list of FeedGroup.
 */
package com.allador.android.mvp.feed.activities;

import com.allador.android.entities.FeedGroup;
import com.allador.libs.easymvp.view.LceView;

import java.util.List;

public interface ActivitiesView extends LceView<List<FeedGroup>> {
}
