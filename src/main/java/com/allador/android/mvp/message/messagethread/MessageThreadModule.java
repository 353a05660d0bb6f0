/*
 * Dagger module that supplies the thread presenter. Each call builds a new
 * MessageThreadPresenterImpl from the bus and the message, sale, image upload and permission
 * providers, which Dagger resolves from the rest of the graph.
 */
package com.allador.android.mvp.message.messagethread;

import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.Provides;

@dagger.Module
public class MessageThreadModule {

    @Provides
    MessageThreadPresenter providePresenter(AlladorBus bus, MessageProvider messageProvider
            , SaleProvider saleProvider, ImageUploadProvider imageUploadProvider, PermissionProvider permissionProvider) {
        return new MessageThreadPresenterImpl(bus, messageProvider, saleProvider, imageUploadProvider, permissionProvider);
    }


}
