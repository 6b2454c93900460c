package com.zenrovia.whiteboard;

import android.content.Context;

import com.zenrovia.whiteboard.util.client.LocalR2Worker;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.file.Files;

import unnamed.CloudFunctions;
import unnamed.FunctionsEmulator;

/**
 * The host's setup for every Robolectric run of this project (robolectric.properties names it as the
 * Application): the app's WhiteboardApp on a device without the platform credential service, so
 * Credential Manager asks the provider the manifest names (the sign-in stand-in); and the stand-in
 * servers on this machine, started once per JVM: the R2 worker (it sets whiteboard.r2.url) and the
 * functions emulator, on free ports, which the functions client is pointed at before each test (the
 * client needs the application context, which attachBaseContext does not have yet).
 */
public class HostApp extends WhiteboardApp implements TestLifecycleApplication {
    private static final String FUNCTIONS_PORT = "whiteboard.functions.port";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false);
        // System properties outlive Robolectric's sandboxes, so each server starts once in the JVM.
        try {
            if (System.getProperty("whiteboard.r2.url") == null) {
                new LocalR2Worker(Files.createTempDirectory("r2").toFile()).start();
            }
            if (System.getProperty(FUNCTIONS_PORT) == null) {
                System.setProperty(FUNCTIONS_PORT, String.valueOf(new FunctionsEmulator(0).port()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
        CloudFunctions.getInstance(this).useEmulator("localhost", Integer.getInteger(FUNCTIONS_PORT));
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * The database stand-in lives as long as the JVM, but the main looper's queue is dropped after each
     * test: listeners of this test's screens would get later tests' changes without the events queued
     * before, so they are unregistered here.
     */
    @Override
    public void afterTest(Method method) {
        try {
            java.lang.reflect.Field repo = Class.forName("com.google.firebase.database.Repo").getDeclaredField("INSTANCE");
            repo.setAccessible(true);
            java.lang.reflect.Field registrations = repo.getType().getDeclaredField("registrations");
            registrations.setAccessible(true);
            ((java.util.List<?>) registrations.get(repo.get(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
