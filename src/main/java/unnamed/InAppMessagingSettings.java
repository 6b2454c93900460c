/*
 * Has two roles, chosen by constructor. Built from a PreferencesStore, it loads the fresh_install
 * and test_device flags from the in-app messaging shared preferences. Built from a MessageLogger,
 * it keeps a priority and both flags, and each log method passes them along with the message and
 * up to three arguments. delegate holds whichever object was given, so the log methods work only
 * on an instance built with a MessageLogger; with a store the cast throws ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

public final class InAppMessagingSettings {
    public final Object delegate;
    public int priority;
    public boolean freshInstall;
    public boolean testDevice;

    public InAppMessagingSettings(PreferencesStore store) {
        boolean testDevice = false;
        this.priority = 0;
        this.delegate = store;
        AppContextHolder appHolder = store.app;
        appHolder.ensureActive();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = ((Application)appHolder.context)
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);
        boolean freshInstall = true;
        // A stored value wins. When the key is missing, the default true is written back through
        // the store, so the first run reads a fresh install and records it for later runs.
        if (sharedPreferences.contains("fresh_install")) {
            freshInstall = sharedPreferences.getBoolean("fresh_install", true);
        } else {
            store.putBoolean("fresh_install", true);
        }
        this.freshInstall = freshInstall;
        AppContextHolder appHolder2 = store.app;
        appHolder2.ensureActive();
        SharedPreferences sharedPreferences2 = ((Application)appHolder2.context)
                .getSharedPreferences("com.google.firebase.inappmessaging", 0);
        // Same pattern for test_device, whose default is false.
        if (sharedPreferences2.contains("test_device")) {
            testDevice = sharedPreferences2.getBoolean("test_device", false);
        } else {
            store.putBoolean("test_device", false);
        }
        this.testDevice = testDevice;
    }

    public InAppMessagingSettings(MessageLogger delegate, int priority, boolean testDevice, boolean freshInstall) {
        this.delegate = delegate;
        this.priority = priority;
        this.testDevice = testDevice;
        this.freshInstall = freshInstall;
    }

    /**
     * Argument slots that are not supplied are passed as null, so all four log methods share a
     * single write call.
     */
    public void log(String string) {
        ((MessageLogger)this.delegate).write(this.priority, this.testDevice, this.freshInstall, string, null, null, null);
    }

    public void logWithObject(Object object, String string) {
        ((MessageLogger)this.delegate).write(this.priority, this.testDevice, this.freshInstall, string, object, null, null);
    }

    public void logWithTwoArgs(String string, Object object, Object object2) {
        ((MessageLogger)this.delegate).write(this.priority, this.testDevice, this.freshInstall, string, object, object2, null);
    }

    public void logWithThreeArgs(String string, Object object, Object object2, Object object3) {
        ((MessageLogger)this.delegate).write(this.priority, this.testDevice, this.freshInstall, string, object, object2, object3);
    }
}
