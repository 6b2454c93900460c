/*
 * Records trace events and writes each one to a java.util.logging logger, with the trace id as a
 * prefix. The constructor logs a "name created" event at info severity. addEvent maps the
 * severity's ordinal to a logging level and hands off to logRecord, which builds a record only
 * when that level is loggable.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class TraceLogger {
    public static final Logger LOGGER = Logger.getLogger(ClientStreamListener.class.getName());
    public final Object lock = new Object();
    public final TraceId trace;

    public TraceLogger(TraceId traceId, long timestamp, String name) {
        this.trace = traceId;
        String description = name.concat(" created");
        this.addEvent(new TraceEvent(description, EventSeverity.CT_INFO, timestamp, null));
    }

    public static void logRecord(TraceId traceId, Level level, String message) {
        Logger logger = LOGGER;
        if (!logger.isLoggable(level)) return;
        // The trace id goes in brackets before the message, as in "[id] channel created".
        LogRecord logRecord = new LogRecord(level, "[" + traceId + "] " + message);
        // Logger name, source class and source method are set explicitly, so the record does not
        // have to infer its caller.
        logRecord.setLoggerName(logger.getName());
        logRecord.setSourceClassName(logger.getName());
        logRecord.setSourceMethodName("log");
        logger.log(logRecord);
    }

    public final void addEvent(TraceEvent event) {
        int ordinal = event.severity.ordinal();
        // Ordinal 2 maps to FINER, ordinal 3 to FINE, and every other ordinal to FINEST.
        Level level = ordinal != 2 ? ordinal != 3 ? Level.FINEST : Level.FINE : Level.FINER;
        synchronized (this.lock) {
        }
        TraceLogger.logRecord(this.trace, level, event.description);
    }
}
