/*
 * Base screen for a paged list of profiles; subclasses supply the presenter and a log name.
 * onViewCreated puts a ProfileListAdapter over an empty list into a vertical RecyclerView and
 * turns on endless scrolling. It then attaches the presenter and calls init to start the first
 * load. Results come back through setData for a fresh page and onLoadMoreResult for later pages,
 * and scrolling near the end calls onLoadMore with the current item count. Tapping a row opens
 * that profile, and tapping the row's custom view logs the action and asks the presenter to toggle
 * following.
 */
package com.allador.android.mvp.profile.followerlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.allador.android.R;
import net.galveren.simpleadapter.advanced.OnCustomViewClickListener;
import net.galveren.simpleadapter.advanced.OnItemClickListener;
import net.galveren.simpleadapter.advanced.endlesscroll.EndlessRecyclerLoadMoreListener;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.core.lce.LceMvpFragment;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.profile.followerlist.adapter.ProfileListAdapter;
import com.allador.android.ui.view.DividerItemDecoration;
import com.allador.android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsProfileFollowersFragment extends LceMvpFragment<List<Profile>>
        implements ProfileFollowersView, OnItemClickListener, EndlessRecyclerLoadMoreListener, OnCustomViewClickListener {


    /**
     * Created in onViewCreated, so methods that use it must not run before the view exists.
     */
    private ProfileListAdapter adapter;

    /**
     * isMe and profileId arrive as fragment arguments and are handed to the presenter through
     * isMe() and getProfileId().
     */
    @Arg
    public boolean isMe;

    @Arg
    public long profileId;

    @Override
    protected int getLayoutRes() {
        return R.layout.lce_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new ProfileListAdapter(getContext(), new ArrayList<Profile>(), this, this);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().addItemDecoration(new DividerItemDecoration(getContext(), 1));
        getRecyclerView().setAdapter(adapter);
        // The page size of 40 from getPageSize is given to the endless scroll setup as the page
        // length.
        adapter.enableEndlessScroll(getRecyclerView(), this, getPageSize());

        // attachView must precede init, because the first load immediately calls showLoading, isMe
        // and getPageSize on the attached view.
        getPresenter().attachView(this);
        getPresenter().init();

    }

    /**
     * Adds no items, even though onCreate declares that the fragment has an options menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached in onDestroy rather than when the view is destroyed, which
        // unregisters it from the bus.
        getPresenter().detachView(false);
    }

    @Override
    public void onLoadMoreResult(List<Profile> data) {
        adapter.loadMore(data);
    }

    @Override
    public int getPageSize() {
        return 40;
    }

    @Override
    public void setData(List<Profile> data) {
        adapter.setData(data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public long getProfileId() {
        return profileId;
    }

    @Override
    public void onItemClick(int position) {
        Log.d("BASE_FRAGMENT", "Clicked " + position);
        Profile profile = adapter.getItem(position);
        // Rows that yield no profile are ignored; the log label depends on whether the tapped
        // profile is the user's own.
        if(profile != null) {
            if(profile.isMe()){
                getLogger().logEvent(getLogName(), "CLICK", "MY PROFILE");
            }else{
                getLogger().logEvent(getLogName(), "CLICK", "GO TO PROFILE");
            }
            Intent intent = ProfileActivity.init(getContext(), profile);
            startActivity(intent);
        }
    }

    public ProfileListAdapter getAdapter() {
        return adapter;
    }

    protected abstract ProfileFollowersPresenter getPresenter();

    @Override
    public void onLoadMore(int currentDataSize) {
        // The current item count becomes the next offset; for example, after one full page of 40
        // the next request starts at 40.
        getPresenter().onLoadMore(currentDataSize);
    }

    @Override
    public void onViewClicked(View view, int position) {
        Profile profile = adapter.getItem(position);
        if(profile != null) {
            // The label reflects the state before the toggle, so tapping a followed profile logs
            // UNFOLLOW SELLER.
            if(profile.isFollowedByMe()){
                getLogger().logEvent(getLogName(), "UNFOLLOW SELLER");
            }else{
                getLogger().logEvent(getLogName(), "FOLLOW SELLER");
            }
            getPresenter().followClicked(profile);
        }
    }

    @Override
    public boolean isMe() {
        return isMe;
    }

    public abstract String getLogName();
}
