package com.allador.android.mvp.editprofile;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

/**
 * Needs a MainComponent for shared dependencies. EditProfileModule supplies the presenter.
 */
@Component(dependencies = MainComponent.class, modules = EditProfileModule.class)
public interface EditProfileComponent {

    void inject(EditProfileActivity editProfileActivity);
}
