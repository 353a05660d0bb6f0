/*
 * First intro screen: once the view is created, it fills the bound TagList with six fixed tags
 * built from string resources and centres them horizontally. The other lifecycle and refresh hooks
 * do nothing.
 */
package com.allador.android.mvp.intro.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;

import com.allador.android.R;
import com.allador.android.AlladorApplication;
import com.allador.android.entities.Tag;
import com.allador.android.ui.view.TagList;

import java.util.ArrayList;
import java.util.List;

public class IntroFragmentFirst extends BaseIntroFragment {

    @Bind(R.id.intro_screen_1_sale_tags)
    TagList saleTags;

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_intro_first;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<Tag> tags = createTags();
        saleTags.setTagType(1);
        saleTags.setGravity(Gravity.CENTER_HORIZONTAL);
        saleTags.setText(tags);
    }

    /**
     * Builds the tags in display order. The first five labels come from the application context
     * and the last from the fragment's own getString, which throws IllegalStateException unless
     * the fragment is attached to an activity.
     */
    private List<Tag> createTags() {
        List<Tag> tags = new ArrayList<>();
        tags.add(new Tag(AlladorApplication.getContext().getString(R.string.tag_bag)));
        tags.add(new Tag(AlladorApplication.getContext().getString(R.string.tag_michael_kors)));
        tags.add(new Tag(AlladorApplication.getContext().getString(R.string.tag_jet_set_travel)));
        tags.add(new Tag(AlladorApplication.getContext().getString(R.string.tag_leather)));
        tags.add(new Tag(AlladorApplication.getContext().getString(R.string.tag_beige)));
        tags.add(new Tag(getString(R.string.accessoirer)));
        return tags;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Empty and without a super call, so this fragment writes nothing to the bundle here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void refresh(int refreshType) {

    }

    @Override
    public void locationRefresh() {

    }

}
