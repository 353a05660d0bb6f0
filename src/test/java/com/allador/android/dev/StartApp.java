package com.allador.android.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start outside the test suite: starts the backend stand-in and boots the app under
 * Robolectric (through its JUnit runner, its only public entry point). Run with
 *   mvn -q test-compile exec:exec@start
 */
public final class StartApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
