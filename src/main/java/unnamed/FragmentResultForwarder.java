/*
 * Forwards each delivered input to the launcher currently held in a shared AtomicReference,
 * reading it on every call, and goes to Errors.fail while nothing is set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentResultForwarder extends LauncherBase {
  public final AtomicReference<LauncherBase> fragmentRef;

  public FragmentResultForwarder(AtomicReference<LauncherBase> fragmentRef) {
    this.fragmentRef = fragmentRef;
  }

  @Override
  public final void deliver(Object input) {
    LauncherBase launcherBase = fragmentRef.get();
    if (launcherBase != null) {
      launcherBase.deliver(input);
      return;
    }

    Errors.fail("Operation cannot be started before fragment is in created state");
  }
}
