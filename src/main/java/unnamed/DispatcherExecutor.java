/*
 * Adapts a TaskDispatcher to the plain Executor interface so the dispatcher can be passed where an
 * Executor is expected. Every command goes through the dispatcher's check with the empty context.
 * It is handed to dispatch when the dispatcher asks for it, and otherwise runs at once on the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
    public final TaskDispatcher delegate;

    public DispatcherExecutor(TaskDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        TaskDispatcher dispatcher = this.delegate;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        if (dispatcher.isDispatchNeeded(emptyCoroutineContext)) {
            dispatcher.dispatch(emptyCoroutineContext, command);
        } else {
            // Runs synchronously, so the command has finished before execute returns.
            command.run();
        }
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
