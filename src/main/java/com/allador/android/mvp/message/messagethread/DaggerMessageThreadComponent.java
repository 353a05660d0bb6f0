/*
 * Builds the object graph for the message thread fragment. initialize wraps five accessors of a
 * MainComponent in Factory objects and passes them, with a MessageThreadModule, to the presenter
 * factory. It then gives that presenter provider to the fragment's members injector, and inject
 * only delegates to that injector. Instances come only from the Builder, which needs a
 * MainComponent before build; the module is optional and defaults to a fresh instance. Every field
 * is set once inside initialize, during construction, and is not changed afterwards.
 */
package com.allador.android.mvp.message.messagethread;

import com.allador.android.dagger.MainComponent;
import com.allador.android.data.bus.AlladorBus;
import com.allador.android.data.permissions.PermissionProvider;
import com.allador.android.data.providers.ImageUploadProvider;
import com.allador.android.data.providers.MessageProvider;
import com.allador.android.data.providers.SaleProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMessageThreadComponent implements MessageThreadComponent {
    /**
     * Bridges to MainComponent.alladorBus(). This provider and the four below are read only by the
     * presenter factory created at the end of initialize.
     */
    private Provider<AlladorBus> alladorBusProvider;

    private Provider<MessageProvider> messagesProvider;

    private Provider<SaleProvider> saleProvider;

    private Provider<ImageUploadProvider> imageUploadProvider;

    private Provider<PermissionProvider> permissionProvider;

    /**
     * Supplies MessageThreadPresenter instances that MessageThreadModule builds from the five
     * providers above.
     */
    private Provider<MessageThreadPresenter> providePresenterProvider;

    /**
     * Fills the presenter into a MessageThreadFragment; inject uses nothing else.
     */
    private MembersInjector<MessageThreadFragment> messageThreadFragmentMembersInjector;

    /**
     * Reached only from Builder.build, which has already checked that mainComponent is set, so
     * initialize can read builder.mainComponent without a null check.
     */
    private DaggerMessageThreadComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of steps matters. Java passes the current field values to the create calls below,
     * so the five bridge providers must be assigned before providePresenterProvider, and that one
     * before the members injector. Moving a step earlier would hand null providers downstream.
     */
    private void initialize(final Builder builder) {

        this.alladorBusProvider =
                new Factory<AlladorBus>() {
                    // Captured when initialize runs, so later changes to the builder do not reach
                    // this factory.
                    private final MainComponent mainComponent = builder.mainComponent;

                    // Asks MainComponent on every call and caches nothing here, so whether the
                    // same bus comes back each time depends on MainComponent. A null result
                    // becomes an immediate NullPointerException instead of reaching the presenter.
                    @Override
                    public AlladorBus get() {
                        AlladorBus provided = mainComponent.alladorBus();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // Same pattern as the bus factory: it delegates to messagesProvider() on each get and
        // rejects null.
        this.messagesProvider =
                new Factory<MessageProvider>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public MessageProvider get() {
                        MessageProvider provided = mainComponent.messagesProvider();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        this.saleProvider =
                new Factory<SaleProvider>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public SaleProvider get() {
                        SaleProvider provided = mainComponent.saleProvider();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        this.imageUploadProvider =
                new Factory<ImageUploadProvider>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public ImageUploadProvider get() {
                        ImageUploadProvider provided = mainComponent.imageUploadProvider();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        this.permissionProvider =
                new Factory<PermissionProvider>() {
                    private final MainComponent mainComponent = builder.mainComponent;

                    @Override
                    public PermissionProvider get() {
                        PermissionProvider provided = mainComponent.permissionProvider();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        this.providePresenterProvider =
                MessageThreadModule_ProvidePresenterFactory.create(
                        builder.messageThreadModule,
                        alladorBusProvider,
                        messagesProvider,
                        saleProvider,
                        imageUploadProvider,
                        permissionProvider);

        // MembersInjectors.noOp() is passed in the slot for inherited members, so only what
        // MessageThreadFragment_MembersInjector handles is filled.
        this.messageThreadFragmentMembersInjector =
                MessageThreadFragment_MembersInjector.create(MembersInjectors.noOp(), providePresenterProvider);
    }

    /**
     * Fills the fragment's members through the injector built in initialize.
     */
    @Override
    public void inject(MessageThreadFragment fragment) {
        messageThreadFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MessageThreadModule messageThreadModule;

        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * A missing module silently defaults to a new MessageThreadModule, but a missing
         * MainComponent raises IllegalStateException, because every bridge factory reads from it.
         * Each call builds a separate component, and reusing one Builder shares the same module
         * instance between them.
         */
        public MessageThreadComponent build() {
            if (messageThreadModule == null) {
                this.messageThreadModule = new MessageThreadModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException("mainComponent must be set");
            }
            return new DaggerMessageThreadComponent(this);
        }

        /**
         * Null is rejected at once with a NullPointerException naming the argument, instead of
         * being left for build to replace with a default.
         */
        public Builder messageThreadModule(MessageThreadModule messageThreadModule) {
            if (messageThreadModule == null) {
                throw new NullPointerException("messageThreadModule");
            }
            this.messageThreadModule = messageThreadModule;
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            if (mainComponent == null) {
                throw new NullPointerException("mainComponent");
            }
            this.mainComponent = mainComponent;
            return this;
        }
    }
}
