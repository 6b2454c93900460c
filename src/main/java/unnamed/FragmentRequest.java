/*
 * Registers the fragment's result contract and callback with an activity result registry and puts
 * the returned launcher in resultRef.
 */
package unnamed;

import com.zenrovia.whiteboard.ui.ProfileFragment;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequest extends PendingRequest {
    public final ProfileFragment fragment;
public final ProtoSink holder;
public final AtomicReference resultRef;
public final ResultContract contract;
    public final RestoreCallback callback;

    public FragmentRequest(ProfileFragment fragment, ProtoSink holder, AtomicReference resultRef, ResultContract contract, RestoreCallback callback) {

        this.fragment = fragment;
        this.holder = holder;
        this.resultRef = resultRef;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void launchRequest() {
        BaseSheetActivity fragment1 = fragment;
        // Each call takes the next request index, so keys differ: who "f0" with index 2 gives
        // "fragment_f0_rq#2".
        String keyCopy = "fragment_" + fragment1.who + "_rq#" + fragment1.nextRequestIndex.getAndIncrement();
        // The registry owner is read from the holder's value, not from the fragment field.
        BaseSheetActivity owner = (ProfileFragment) holder.value;
        FragmentHost host = owner.host;
        // Prefer the host's activity; fall back to the one the fragment is attached to.
        ActivityLauncher launcher = (host != null ? host.activity : owner.requireActivity()).resultRegistry.register(keyCopy, fragment1, this.contract, callback);

        // Callers read the launcher from resultRef; it stays empty until launchRequest runs.
        resultRef.set(launcher);
    }

}
