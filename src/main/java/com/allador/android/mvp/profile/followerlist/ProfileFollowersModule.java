/*
 * Dagger module with two ProfileFollowersPresenter bindings told apart by @Named. The "following"
 * binding builds a ProfileFollowingPresenterImpl and the "followedby" binding a
 * ProfileFollowedByPresenterImpl, each with the injected bus and ProfileProvider. The qualifier
 * keeps the same return type from clashing.
 */
package com.allador.android.mvp.profile.followerlist;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.providers.ProfileProvider;
import com.allador.android.mvp.profile.followerlist.followedby.ProfileFollowedByPresenterImpl;
import com.allador.android.mvp.profile.followerlist.following.ProfileFollowingPresenterImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ProfileFollowersModule {

    @Provides @Named("following")
    ProfileFollowersPresenter provideFollowingPresenter(AlladorBus bus, ProfileProvider profileProvider){
        return  new ProfileFollowingPresenterImpl(bus, profileProvider);
    }

    @Provides @Named("followedby")
    ProfileFollowersPresenter provideFollowedByPresenter(AlladorBus bus, ProfileProvider profileProvider){
        return  new ProfileFollowedByPresenterImpl(bus, profileProvider);
    }
}
