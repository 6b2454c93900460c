/*
 * Routes one task outcome to a listener of the kind chosen at construction: 0 for success, 1 for
 * failure, 2 for completion, and any other value for cancellation. Each branch first calls
 * TaskMonitor.shared.notifyTask with the task and then invokes the listener.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskDispatcher2 implements ListenerCallback {
  public final int callbackKind;
  public final CallbackTask taskSource;

  public TaskDispatcher2(CallbackTask task, int i) {
    this.callbackKind = i;
    this.taskSource = task;
  }

  @Override
  public final void dispatch(Object object, Object receiver) {
    int kind = this.callbackKind;
    CallbackTask src = this.taskSource;

    // object must be the listener type matching callbackKind, or the cast fails. The success
    // listener gets the outcome object itself, the failure listener its exception, the completion
    // listener the source task, and the cancel listener no argument.
    switch (kind) {
      case 0:
        OnSuccessListener sl = (OnSuccessListener) object;
        TaskOutcome sr = (TaskOutcome) receiver;
        TaskMonitor.shared.notifyTask(src);
        sl.onSuccess(sr);
        break;
      case 1:
        OnFailureListener fl = (OnFailureListener) object;
        TaskOutcome fr = (TaskOutcome) receiver;
        TaskMonitor.shared.notifyTask(src);
        fl.onFailure(fr.exception);
        break;
      case 2:
        OnCompleteListener cl = (OnCompleteListener) object;
        TaskOutcome cr = (TaskOutcome) receiver;
        TaskMonitor.shared.notifyTask(src);
        cl.onComplete(src);
        break;
      default:
        OnCanceledListener kl = (OnCanceledListener) object;
        TaskOutcome kr = (TaskOutcome) receiver;
        TaskMonitor.shared.notifyTask(src);
        kl.onCanceled();
        break;
    }
  }
}
