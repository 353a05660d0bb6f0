/*
 * Dagger module that supplies the edit-profile presenter. It builds the presenter from the bus,
 * login manager and profile provider, which the component obtains from MainComponent.
 */
package com.allador.android.mvp.editprofile;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.login.AlladorLoginManager;
import com.allador.android.data.providers.ProfileProvider;

import dagger.Module;
import dagger.Provides;

@Module
public class EditProfileModule {

    /**
     * Not scoped, so every request builds a new EditProfilePresenterImpl.
     */
    @Provides
    EditProfilePresenter providePresenter(AlladorBus bus, AlladorLoginManager alladorLoginManager, ProfileProvider profileProvider) {
        return new EditProfilePresenterImpl(bus, alladorLoginManager, profileProvider);
    }
}
