/*
 * Shared presenter logic for paged profile lists. It chooses between the own-user loader and the
 * other-user loader by the view's isMe. Subclasses implement both loaders and deliver results
 * through showData or showError. A fresh load always starts at offset 0 with refresh true, while
 * further pages use the adapter's current size as the offset with both flags false. attachView
 * must come before init, because loading reads the page size and isMe from the view.
 */
package com.allador.android.mvp.profile.followerlist;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.events.follow.DeleteFollowProfileEvent;
import com.allador.android.data.events.follow.PostFollowProfileEvent;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.entities.Profile;

import java.util.List;

public abstract class AbsProfileFollowersPresenterImpl implements ProfileFollowersPresenter {

    private static final String TAG = "AbsProfileFollowersPresenerImpl";
    private final AlladorBus bus;
    private final ProfileProvider profileProvider;

    protected ProfileFollowersView view;

    public AbsProfileFollowersPresenterImpl(AlladorBus bus, ProfileProvider profileProvider){
        this.bus = bus;
        this.profileProvider = profileProvider;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The loading state is shown before either loader runs, with pullToRefresh telling the
        // view which indicator to use.
        view.showLoading(pullToRefresh);
        if(view.isMe()){
            loadMyData(0, view.getPageSize(), true, pullToRefresh);
        }else {
            loadData(0, view.getPageSize(), true, pullToRefresh);
        }
    }

    protected abstract void loadData(int offset, int pageSize, boolean refresh, boolean pullToRefresh);
    protected abstract void loadMyData(int offset, int pageSize, boolean refresh, boolean pullToRefresh);

    /**
     * Hands the list to the view, then switches the layout from loading to its content state.
     */
    protected void showData(List<Profile> result){
        view.setData(result);
        view.showContent();
    }

    protected void showError(Throwable cause){
        // Errors are always reported with pullToRefresh false.
        view.showError(cause, false);
    }

    @Override
    public void onLoadMore(int currentAdapterSize) {
        if(view.isMe()){
            // Load-more never shows a loading state and never sets refresh, so subclasses can
            // append rather than replace.
            loadMyData(currentAdapterSize, view.getPageSize(), false, false);
        }else {
            loadData(currentAdapterSize, view.getPageSize(), false, false);
        }
    }

    @Override
    public void attachView(ProfileFollowersView view) {
        this.view = view;
        bus.register(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        bus.unregister(this);
        this.view = null;
    }

    @Override
    public void init() {
        loadData(false);
    }

    @Override
    public void followClicked(Profile profile) {
        // Toggles on the follow state held in the clicked Profile: a followed profile is
        // unfollowed and any other is followed, each request tagged with the profile id.
        if(profile.isFollowedByMe()){
            deleteFollow(profile);
        }else{
            createFollow(profile);
        }
    }

    private void createFollow(Profile profile){
        profileProvider.postFollow(profile.getId(), new PostFollowProfileEvent(profile.getId()));
    }

    private void deleteFollow(Profile profile){
        profileProvider.deleteFollow(profile.getId(), new DeleteFollowProfileEvent(profile.getId()));
    }

    public ProfileProvider getProfileProvider() {
        return profileProvider;
    }

    public AlladorBus getBus() {
        return bus;
    }
}
