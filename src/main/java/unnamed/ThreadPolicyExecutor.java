/*
 * Executor whose behaviour is chosen by an integer policy. Policy 6 starts a new thread for each
 * task, and policy 7 posts the task to the main handler. Every other value, including each
 * predefined constant (0–5 and 9), runs the task inline on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadPolicyExecutor implements Executor {
    /**
     * None of these constants uses policy 6 or 7, so each of them runs tasks synchronously on the
     * caller's thread.
     */
    public static final ThreadPolicyExecutor INLINE_ZERO = new ThreadPolicyExecutor(0);
    public static final ThreadPolicyExecutor INLINE_ONE = new ThreadPolicyExecutor(1);
    public static final ThreadPolicyExecutor INLINE_TWO = new ThreadPolicyExecutor(2);
    public static final ThreadPolicyExecutor INLINE_THREE = new ThreadPolicyExecutor(3);
    public static final ThreadPolicyExecutor INLINE_FOUR = new ThreadPolicyExecutor(4);
    public static final ThreadPolicyExecutor INLINE_FIVE = new ThreadPolicyExecutor(5);
    public static final ThreadPolicyExecutor INLINE_NINE = new ThreadPolicyExecutor(9);
    public final int policy;

    public ThreadPolicyExecutor(int policy) {
        this.policy = policy;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Unknown policies fall back to inline execution rather than failing.
        switch (this.policy) {
            case 5:
                runnable.run();
                return;
            case 6:
                new Thread(runnable).start();
                return;
            case 7:
                BitmapSizes.mainHandler().post(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
