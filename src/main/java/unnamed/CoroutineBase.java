/*
 * A job that is also its own continuation and scope. The constructor attaches it to the parent job
 * found in the parent context and builds its own context by adding itself. start() launches a
 * block in one of four ways chosen by the StartMode ordinal. resumeWith turns each result into a
 * completion state, wrapping failures in FailedState, and onStateCompleted passes that state to
 * the onCancelled or onSuccess hook that subclasses override.
 */
package unnamed;

public abstract class CoroutineBase extends JobRef implements Continuation2, ContextScope {
   public final ExecutionContext context;

   public CoroutineBase(ExecutionContext parentContext, boolean active) {
     super(active);
     // The parent job is looked up by key in the parent context, and the cast expects that entry
     // to be a ParentJob.
     this.attachParent((ParentJob)parentContext.get(StrokeParser.VARIANT_4));
     // The coroutine's context is the parent's context plus this object, so code run inside sees
     // this job as an element.
     this.context = parentContext.plus(this);
  }

   public void onCancelled(Throwable cause, boolean handled) {
  }

   public void onSuccess(Object value) {
  }

   @Override
   public final void onStateCompleted(Object state) {
      // A failed state goes to onCancelled with the handled flag read through HANDLED; any other
      // state, null included, counts as a success value.
      if (state instanceof FailedState) {
         FailedState failure = (FailedState)state;
         this.onCancelled(failure.cause, FailedState.HANDLED.get(failure) != 0);
      } else {
         this.onSuccess(state);
      }
  }

   public final void start(StartMode start, CoroutineBase receiver, BinaryFunction block) {
      UnitResult unit = UnitResult.INSTANCE;
      // Ordinal 0 starts through the interceptor with cancellation support, 1 does nothing, 2
      // resumes the intercepted coroutine directly, and 3 runs the block at once on this thread
      // inside the coroutine context.
      switch (start.ordinal()) {
         case 0:
            try {
               LoggerBase.resumeCancellable(Preconditions3.intercepted(Preconditions3.createCoroutine(receiver, this, block)), unit);
            } catch (Throwable th) {
               // A failure while starting completes this coroutine with the error and is then
               // rethrown to the caller.
               this.resumeWith(new FailureResult(th));
               throw th;
            }
            break;
         case 1:
            break;
         case 2:
            // Throws NullPointerException at this point if block is null.
            block.getClass();
            Preconditions3.intercepted(Preconditions3.createCoroutine(receiver, this, block)).resumeWith(unit);
            break;
         case 3:
            Object outcome;
            try {
               ExecutionContext context = this.context;
               // The previous context value is saved so that the finally block restores it even
               // when the block throws.
               Object saved = ClassKeys.enterContext(context, null);

               try {
                  // A SuspendBlock is checked for two parameters and invoked directly; any other
                  // block goes through Preconditions3.startDirect.
                  if (block instanceof SuspendBlock) {
                     DebugLogger.checkArity(2, block);
                     outcome = block.invoke(receiver, this);
                  } else {
                     outcome = Preconditions3.startDirect(block, receiver, this);
                  }
               } finally {
                  ClassKeys.exitContext(context, saved);
               }
            } catch (Throwable th) {
               // Unlike case 0, a throwable here only completes the coroutine with the failure and
               // is not rethrown.
               this.resumeWith(new FailureResult(th));
               break;
            }

            // A suspended block resumes this coroutine later on its own, so only an immediate
            // result completes it here.
            if (outcome != CoroutineMarkers.COROUTINE_SUSPENDED) {
               this.resumeWith(outcome);
            }
            break;
         default:
            // Any ordinal beyond 3 throws TypedException.
            throw new TypedException(5);
      }

   }

   @Override
   public final ExecutionContext getCallerContext() {
     return this.context;
  }

   @Override
   public final ExecutionContext getContext() {
     return this.context;
  }

   @Override
   public final String cancelledMessage() {
      String name = this.getClass().getSimpleName();
      return name.concat(" was cancelled");
  }

   @Override
   public final void resumeWith(Object result) {
      // A failure result is wrapped as an unhandled FailedState, which routes it to onCancelled.
      Throwable failure = ResultUtils.exceptionOrNull(result);
      if (failure != null) {
         result = new FailedState(failure, false);
      }

      Object state = tryComplete(result);
      // If tryComplete returns the COMPLETING_ALREADY marker, afterCompletion is skipped.
      if (state != LoggerBase.COMPLETING_ALREADY) {
         this.afterCompletion(state);
      }
  }

   @Override
   public final void handleException(TypedException exception) {
      CoroutineExceptionSupport.handle(this.context, exception);
  }
}
