/*
 * Function reference to JobRef's registerSelectForOnJoin, shared as INSTANCE with arity 3. invoke
 * casts the first argument to a job, requires the second to be null, starts the job while it is
 * still incomplete, and attaches a SelectJoinHandler on completion.
 */
package unnamed;

public final class RegisterSelectForOnJoinFunction extends FunctionRef implements TernaryFunction {
   public static final RegisterSelectForOnJoinFunction INSTANCE = new RegisterSelectForOnJoinFunction(3, JobRef.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

   public RegisterSelectForOnJoinFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
  }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      JobRef job = (JobRef)p1;
      // A non-null second argument is rejected with ClassCastException.
      if (p2 != null) {
         throw new ClassCastException();
      }

      job.getClass();
      Object state;
      // The state is reread and the start tried again as long as startInternal returns a negative
      // value for the state just read.
      do {
         state = JobRef.STATE.get(job);
         if (!(state instanceof IncompleteState)) {
            throw null;
         }
      } while (job.startInternal(state) < 0);

      JobHandlers.onCompletion(job, true, new SelectJoinHandler());
      throw null;
  }
}
