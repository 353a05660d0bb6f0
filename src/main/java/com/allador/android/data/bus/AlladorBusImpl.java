package com.allador.android.data.bus;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AlladorBus backed by an Otto bus. Otto only finds the @Subscribe methods a class declares
 * itself, so the handlers a subscriber inherits (AlladorApplication's, for the application that
 * runs as its subclass) are handed their events by a relay registered beside the subscriber.
 */
public class AlladorBusImpl implements AlladorBus {

    private final Bus bus;

    private static final Map<Class<?>, List<Method>> INHERITED = new ConcurrentHashMap<>();

    private final Map<Object, InheritedHandlers> relays = new IdentityHashMap<>();

    public AlladorBusImpl(Bus bus) {
        this.bus = bus;
    }

    @Override
    public void post(Object event) {
        bus.post(event);
    }

    @Override
    public void register(Object o) {
        bus.register(o);
        List<Method> inherited = inheritedHandlers(o.getClass());
        if (!inherited.isEmpty()) {
            InheritedHandlers relay = new InheritedHandlers(o, inherited);
            synchronized (relays) {
                relays.put(o, relay);
            }
            bus.register(relay);
        }
    }

    /**
     * The @Subscribe methods the class's superclasses declare, looked up once per class: screens
     * and presenters register every time they are shown.
     */
    private static List<Method> inheritedHandlers(Class<?> type) {
        List<Method> inherited = INHERITED.get(type);
        if (inherited == null) {
            inherited = new ArrayList<>();
            for (Class<?> c = type.getSuperclass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        inherited.add(method);
                    }
                }
            }
            INHERITED.put(type, inherited);
        }
        return inherited;
    }

    @Override
    public void unregister(Object o) {
        bus.unregister(o);
        InheritedHandlers relay;
        synchronized (relays) {
            relay = relays.remove(o);
        }
        if (relay != null) {
            bus.unregister(relay);
        }
    }

    /**
     * Receives every event and calls the inherited handlers that take its type.
     */
    static class InheritedHandlers {
        private final Object target;
        private final List<Method> methods;

        InheritedHandlers(Object target, List<Method> methods) {
            this.target = target;
            this.methods = methods;
        }

        @Subscribe
        public void onEvent(Object event) {
            for (Method method : methods) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(target, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
