/*
 * Declares the injection graph for EditSaleActivity, built from EditSaleModule plus the objects
 * that MainComponent exposes.
 */
package com.allador.android.mvp.editsale;

import com.allador.android.dagger.MainComponent;

import dagger.Component;

@Component(dependencies = MainComponent.class, modules = EditSaleModule.class)
public interface EditSaleComponent {

    void inject(EditSaleActivity editSaleActivity);
}
