/*
 * Abstract task dispatcher that can be closed and exposes the Executor it runs work on.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorOwner extends TaskDispatcher implements Closeable, AutoCloseable {
   static {
      // Reads the inherited KEY when this class loads; getClass() throws if it is null.
      TaskDispatcher.KEY.getClass();
   }

   public abstract Executor getExecutor();
}
