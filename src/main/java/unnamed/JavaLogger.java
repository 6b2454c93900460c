/*
 * Logger that forwards messages to TraceLogger's java.util.logging logger under its tag. It maps
 * the integer level to a Level first and drops the message when that level is not loggable.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class JavaLogger extends LoggerBase {
   public LogId tag;

   @Override
   public final void log(int level, String message) {
      LogId tag = this.tag;
      Level javaLevel = LogLevels.toJavaLevel(level);
      if (TraceLogger.LOGGER.isLoggable(javaLevel)) {
         TraceLogger.logRecord(tag, javaLevel, message);
      }
  }

   @Override
   public final void logFormatted(int level, String messageFormat, Object... parameters) {
      LogId tag = this.tag;
      Level javaLevel = LogLevels.toJavaLevel(level);
      if (TraceLogger.LOGGER.isLoggable(javaLevel)) {
         // MessageFormat runs only after the level check, so a filtered message is never
         // formatted.
         TraceLogger.logRecord(tag, javaLevel, MessageFormat.format(messageFormat, parameters));
      }
  }
}
