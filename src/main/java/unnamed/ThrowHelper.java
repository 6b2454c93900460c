/*
 * Combines static throw helpers with several callback roles chosen by the kind fixed at
 * construction. Each static method appends its arguments in order after a prefix message and
 * always throws, never returning normally. create builds Firebase components for kind 0, kind 23
 * and all other kinds. accept logs one of two write-failure messages. apply encodes a CrashReport
 * as UTF-8 JSON bytes. run logs a write-success debug message.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.database.DatabaseRegistrar;

import java.nio.charset.Charset;
import java.util.Set;

public final class ThrowHelper implements Decodable, ComponentFactory, ReportTransformer, Logger2, CompletionAction {
   public final int kind;

   public ThrowHelper(final int kind) {
      this.kind = kind;
   }

   public static void throwIllegalArgumentWithChar(int index, int c, String message) {
      // The index is appended as a number and c as a character; for example, ("bad char at ", 5,
      // 'x') gives "bad char at 5x".
      throw new IllegalArgumentException((new StringBuilder(message)).append(index).append((char)c).toString());
   }

   /**
    * Like the other helpers named new..., this one throws the error itself instead of returning
    * it.
    */
   public static void newAssertionError(Object object) {
      throw new AssertionError(object);
   }

   public static void newIllegalStateWithPrefix(Object object, String message) {
      // The object is appended after the message, even though it comes first in the parameter
      // list; for example, (42, "id=") gives "id=42".
      throw new IllegalStateException((new StringBuilder(message)).append(object).toString());
   }

   public static void throwIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void newExceptionWithTwoParts(String message, Object first, Object second) {
      throw new CheckFailedException((new StringBuilder(message)).append(first).append(second).toString());
   }

   public static void newIllegalStateWithThreeParts(String message, Object first, Object second, Object third) {
      throw new IllegalStateException((new StringBuilder(message)).append(first).append(second).append(third).toString());
   }

   public static void newIllegalArgumentWithFourParts(String message, Object first, Object second, Object third, Object fourth) {
      throw new IllegalArgumentException((new StringBuilder(message)).append(first).append(second).append(third).append(fourth).toString());
   }

   public static void newRuntimeExceptionWithCause(String message, Throwable cause) {
      throw new RuntimeException(message, cause);
   }

   public static void throwIllegalArgumentFromObject(Object object) {
      // toString is called directly on the object, so a null object produces a
      // NullPointerException.
      throw new IllegalArgumentException(object.toString());
   }

   public static void newExceptionWithPrefix(Object object, String message) {
      throw new CheckFailedException((new StringBuilder(message)).append(object).toString());
   }

   public static void throwIllegalState(String message) {
      throw new IllegalStateException(message);
   }

   public static void newIllegalArgumentWithPrefix(String message, Object first, Object second, Object third) {
      throw new IllegalArgumentException((new StringBuilder(message)).append(first).append(second).append(third).toString());
   }

   public static void throwNullPointer(String message) {
      throw new NullPointerException(message);
   }

   public static void throwRuntimeException(String message, Object first, Object second, Object third) {
      throw new RuntimeException((new StringBuilder(message)).append(first).append(second).append(third).toString());
   }

   @Override
   public final void accept(final Object error) {
      // Kind 27 logs the impression-store failure and every other kind logs the rate-limiter
      // message. The error argument itself is not logged.
      switch (this.kind) {
         case 27:
            Log.e("FIAM.Headless", "Impression store write failure");
            return;
         default:
            Log.e("FIAM.Headless", "Rate limiter client write failure");
      }
   }

   @Override
   public final Object apply(final Object value) {
      CrashReport report = (CrashReport) value;
      // Any value that is not a CrashReport throws ClassCastException here. The report is first
      // encoded to a JSON String and then converted to UTF-8 bytes.
      return ReportJsonTransform.JSON_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
   }

   @Override
   public final Object create(final ComponentContainer container) {
      switch (this.kind) {
         case 0:
            return AbtRegistrar.a(container);
         case 23:
            return DatabaseRegistrar.a(container);
         default:
            // Collects every LibraryVersion registered in the container. Each create call gets its
            // own publisher, but all of them share the one registrar.
            Set versions = container.setOf(Dependency.of(LibraryVersion.class));
            // lazily creates the shared registrar (double-checked locking)
            VersionRegistrar registrar = VersionRegistrar.instance;
            if (registrar == null) {
               synchronized (VersionRegistrar.class) {
                  // The second read inside the lock stops two threads that both saw null from each
                  // creating a registrar.
                  registrar = VersionRegistrar.instance;
                  if (registrar == null) {
                     registrar = new VersionRegistrar(0);
                     VersionRegistrar.instance = registrar;
                  }
               }
            }
            return new VersionPublisher(versions, registrar);
      }
   }

   @Override
   public final void run() {
      // run ignores kind and logs the same message for every instance.
      DebugLogger.debug("Impression store write success");
   }
}
