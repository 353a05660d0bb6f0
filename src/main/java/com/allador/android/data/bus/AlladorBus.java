package com.allador.android.data.bus;

/**
 * Simple abstraction layer for an EventBus.
 */
public interface AlladorBus {
    /**
     * Post to the UI event bus.
     * @param event object to be posted
     */
    void post(Object event);

    /**
     * Register to the UI event bus.
     * @param o object to be registered
     */
    void register(Object o);

    /**
     * Unregister from the UI event bus.
     * @param o object to be unregistered
     */
    void unregister(Object o);
}
