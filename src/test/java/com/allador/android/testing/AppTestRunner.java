package com.allador.android.testing;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.allador.android.AlladorApplication;
import com.allador.android.location.LocationService;
import com.allador.stubs.server.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Provider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test class under Robolectric with the app's own manifest, after starting the REST backend
 * stand-in and pointing the app's base URL setting at it. The stand-in lives outside the sandbox,
 * so every test of the run talks to the same server.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        System.setProperty("allador.api.url", BackendServer.start().baseUrl());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.allador.stubs.server")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return HostLifecycle.class;
    }

    /**
     * Does what the phone's system does and Robolectric leaves out: a bound service of the
     * manifest is created and handed to the activities that bind it.
     */
    public static class HostLifecycle extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(app, LocationService.class);
            LocationService service = Robolectric.buildService(LocationService.class, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, LocationService.class), service.onBind(intent));
        }

        /**
         * Runs what the test left due on the main looper, as the phone's looper would go on doing.
         * Robolectric drops it otherwise, and ButterKnife's click debounce re-enables clicks by such
         * a posted task: after a test ending on a click, every later click of the run was ignored.
         */
        @Override
        public void afterTest(Method method) {
            shadowOf(Looper.getMainLooper()).idle();
            awaitNetwork();
            super.afterTest(method);
        }

        /**
         * Lets the calls the app still has under way finish before the next test resets the
         * stand-in, so that none of them reaches the next test's data.
         */
        private static void awaitNetwork() {
            try {
                Object component = AlladorApplication.getMaincomponent();
                Field field = component.getClass().getDeclaredField("provideOkHttpClientProvider");
                field.setAccessible(true);
                Dispatcher dispatcher = ((OkHttpClient) ((Provider<?>) field.get(component)).get()).dispatcher();
                long end = System.currentTimeMillis() + 5000;
                while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                        && System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                dispatcher.cancelAll();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
