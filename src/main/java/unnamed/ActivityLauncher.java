/*
 * Starts a registered request through an ActivityResultRegistry. launch looks up the integer code
 * the registry stores under this launcher's key and marks the key as pending. It then passes that
 * code, the CommonUtils value kept in the input field and the caller's argument to dispatch.
 * unregister asks the registry to release the key. If the key is not registered, launch logs a
 * message and returns without dispatching.
 */
package unnamed;

/**
 * Launcher bound to a registry key and a contract; launching dispatches
 * through the {@link ActivityResultRegistry}.
 */
public final class ActivityLauncher extends LauncherBase {

    /**
     * Chooses the branch in launch and comes from the constructor's requestCode argument; both
     * branches run the same lookup and dispatch steps.
     */
    public final int contract;

    public final ActivityResultRegistry registry;
    public final String key;
    public final CommonUtils input;

    /**
     * Construct a new launcher.
     */
    public ActivityLauncher(ActivityResultRegistry registrySupplier,
            String key, CommonUtils supplier,
            int requestCode) {
        super();
        this.contract = requestCode;
        this.registry = registrySupplier;
        this.key = key;
        this.input = supplier;
    }

    @Override
    public final void launch(Object input) {
        ActivityResultRegistry registry = this.registry;
        String key = this.key;
        // This local named contract holds the input field, not the contract field; it is the value
        // dispatch receives and the log message shows.
        CommonUtils contract = this.input;
        switch (this.contract) {
            case 0:
                {
                    // A null code means the key was never registered, or is no longer registered,
                    // with the registry.
                    Integer keyCode = (Integer) registry.keyToCode.get(key);
                    if (keyCode != null) {
                        // The key is recorded as pending before dispatch runs; if dispatch throws,
                        // the catch removes it again and rethrows, so a failed launch leaves no
                        // pending entry behind.
                        registry.pendingKeys.add(key);
                        try {
                            registry.dispatch(keyCode, contract, input);
                            return;
                        } catch (Exception e) {
                            registry.pendingKeys.remove(key);
                            throw e;
                        }
                    } else {
                        Log2.logMessage("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                        return;
                    }
                }
            default:
                {
                    Integer keyCode = (Integer) registry.keyToCode.get(key);
                    if (keyCode != null) {
                        registry.pendingKeys.add(key);
                        try {
                            registry.dispatch(keyCode, contract, input);
                            return;
                        } catch (Exception e) {
                            registry.pendingKeys.remove(key);
                            throw e;
                        }
                    } else {
                        Log2.logMessage("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                        return;
                    }
                }
        }
    }

    /**
     * Releases this launcher's key in the registry; a later launch then finds no code and only
     * logs.
     */
    public void unregister() {
        this.registry.release(this.key);
    }
}
