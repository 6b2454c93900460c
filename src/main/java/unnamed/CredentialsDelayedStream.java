/*
 * Wraps a transport so that a stream whose call options carry credentials first waits for two
 * credential tasks, while a stream without credentials goes straight to the delegate. One counter
 * records both that shutdown has begun (it becomes non-negative) and how many credential streams
 * are still pending. A shutdown that arrives while streams are pending is stored and later
 * replayed by drainPending once the count returns to zero. After shutdown, new streams fail with
 * the saved status.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Transport wrapper that holds back shutdown until streams waiting for call credentials are handed off.
 */
public final class CredentialsDelayedStream extends ForwardingTransport {

  /**
   * Status of the first shutdown of either kind. It is volatile because newStream reads it without
   * the lock to build failing streams.
   */
  public volatile CloseStatus savedStatus;

  /**
   * Deferred shutdownNow status, read and cleared under the lock by drainPending.
   */
  public CloseStatus pendingOkStatus;

  /**
   * Deferred shutdown status; when both are set, drainPending replays shutdownNow first.
   */
  public CloseStatus pendingFailStatus;

  /* Starts negative; shutting down adds Integer.MAX_VALUE so what remains counts the pending streams */
  public final AtomicInteger pendingCount = new AtomicInteger(Integer.MIN_VALUE + 1);

  public final ApplierListener drainHandler = new ApplierListener(this, 12);

  public final SocketSession delegate;

  public CredentialsDelayedStream(
          CredentialsTransportFactory transport,
          SocketSession delegate,
          String authority) {
    CommonUtils.checkNotNull(delegate, "delegate");
    this.delegate = delegate;
  }

  /**
   * Replays deferred shutdowns only when no stream is pending. The statuses are taken and cleared
   * inside the lock but the superclass calls run outside it, so each stored status is replayed at
   * most once.
   */
  public static void drainPending(CredentialsDelayedStream credentialsDelayedStream) {
    CloseStatus savedStatus;
    CloseStatus savedStatus2;

    synchronized (credentialsDelayedStream) {
      if (credentialsDelayedStream.pendingCount.get() != 0) {
        return;
      }
      savedStatus = credentialsDelayedStream.pendingOkStatus;
      savedStatus2 = credentialsDelayedStream.pendingFailStatus;
      credentialsDelayedStream.pendingOkStatus = null;
      credentialsDelayedStream.pendingFailStatus = null;
    }

    if (savedStatus != null) {
      credentialsDelayedStream.superShutdownNow(savedStatus);
    }

    if (savedStatus2 != null) {
      credentialsDelayedStream.superShutdown(savedStatus2);
    }
  }

  @Override
  public final void shutdown(CloseStatus status) {
    CommonUtils.checkNotNull(status, "status");
    synchronized (this) {
      // Example: with two pending streams the count is MIN_VALUE+3, and adding MAX_VALUE leaves
      // exactly 2, so this shutdown is stored until both streams finish.
      if (pendingCount.get() < 0) {
        savedStatus = status;
        pendingCount.addAndGet(Integer.MAX_VALUE);
      } else if (pendingFailStatus != null)  {
        return;
      }

      if (pendingCount.get() != 0) {
        pendingFailStatus = status;
        return;
      }
    }

    super.shutdown(status);
  }

  @Override
  public final void shutdownNow(CloseStatus status) {
    CommonUtils.checkNotNull(status, "status");

    synchronized (this) {
      // The first shutdown of either kind moves the count. Only the first shutdownNow is
      // deferred while streams are pending; a repeated deferred shutdownNow returns without effect.
      if (pendingCount.get() < 0) {
        savedStatus = status;
        pendingCount.addAndGet(Integer.MAX_VALUE);
      } else if (pendingOkStatus != null) {
        return;
      }

      if (pendingCount.get() != 0) {
        this.pendingOkStatus = status;
        return;
      }
    }

    super.shutdownNow(status);
  }

  @Override
  public final ClientStream newStream(
          MethodDescriptor method, HeaderBlock headers, CallOptions callOptions, FlowControlBase[] tracers) {

    CallCredentials credentials = callOptions.credentials;
    CallCredentials callCredentials = credentials;

    if (credentials != null) {
      PendingStream pendingStream = new PendingStream(delegate, method, headers, callOptions, drainHandler, tracers);
      // A positive count after the increment means shutdown has already begun. The increment is
      // undone, which triggers the drain if it was the last one, and a failing stream is returned.
      if ((pendingCount.incrementAndGet() > 0)) {
        CredentialsDelayedStream credentialsDelayedStream = (CredentialsDelayedStream) drainHandler.owner;
        if (credentialsDelayedStream.pendingCount.decrementAndGet() == 0) {
          CredentialsDelayedStream.drainPending(credentialsDelayedStream);
        }

        return new FailingStream(CredentialsDelayedStream.this.savedStatus, tracers);
      }

      try {
        Task c1 = callCredentials.primary.getTask();

        Task c2 = callCredentials.secondary.getTask();
        TaskCompletionListener completionListener = new TaskCompletionListener(c1, pendingStream, c2);

        Tasks.whenAll(new Task[] {c1, c2}).addOnCompleteListener(AppExecutors.logger, completionListener);

      } catch (Throwable throwable) {
        pendingStream.fail(CloseStatus.UNAUTHENTICATED.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(throwable));
      }

      ClientStream stream;
      // The check and the placeholder assignment happen under the pending stream's own lock, so
      // returnedStream is set at most once here. A stream that is already set is returned
      // unchanged.
      synchronized (pendingStream.lock) {
        stream = pendingStream.returnedStream;
        if (stream == null) {
          // No stream yet; hand out a placeholder that is filled in later
          DelayedStream delayedStream = new DelayedStream();
          stream = delayedStream;
          pendingStream.delayedStream = delayedStream;
          pendingStream.returnedStream = stream;
        }
      }
      return stream;
    }

    // Streams without credentials are not counted; once the count is non-negative they fail with
    // the saved status.
    if (pendingCount.get() >= 0) {
      return new FailingStream(CredentialsDelayedStream.this.savedStatus, tracers);
    }

    return delegate.newStream(method, headers, callOptions, tracers);
  }

  @Override
  public final SocketSession getDelegate() {
    return this.delegate;
  }

  /**
   * These helpers exist because the static drainPending cannot call super methods directly.
   */
  private void superShutdownNow(CloseStatus status) {
    super.shutdownNow(status);
  }

  private void superShutdown(CloseStatus status) {
    super.shutdown(status);
  }

}
