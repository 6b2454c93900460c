/*
 * Writes one session into an encoder context, field by field under the named descriptors, in a
 * fixed order. The encoder holds no per-call state, so the shared INSTANCE serves every encode
 * call. The caller supplies the session and the context, and this class only maps the session's
 * fields onto keys.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements Encoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldDescriptor GENERATOR_KEY = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");
    public static final FieldDescriptor APP_QUALITY_SESSION_ID_KEY = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor STARTED_AT_KEY = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT_KEY = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED_KEY = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
    public static final FieldDescriptor USER_KEY = FieldDescriptor.of("user");
    public static final FieldDescriptor OS_KEY = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS_KEY = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE_KEY = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The input must be a SessionData and the context an EncoderContext; anything else fails
        // with ClassCastException before any field is written.
        SessionData session = (SessionData) ((SessionSource) obj);
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        objectEncoderContext.add(GENERATOR_KEY, session.generator);
        // The identifier goes out as a byte array encoded with UTF_8 rather than as a string, so
        // it must be non-null here.
        objectEncoderContext.add(IDENTIFIER_KEY, session.identifier.getBytes(Utf8Constants.UTF_8));
        objectEncoderContext.add(APP_QUALITY_SESSION_ID_KEY, session.appQualitySessionId);
        // startedAt, crashed and generatorType use the typed long, boolean and int writers; every
        // other field goes through the generic add.
        objectEncoderContext.addLong(STARTED_AT_KEY, session.startedAt);
        objectEncoderContext.add(ENDED_AT_KEY, session.endedAt);
        objectEncoderContext.addBoolean(CRASHED_KEY, session.crashed);
        objectEncoderContext.add(APP_KEY, session.app);
        objectEncoderContext.add(USER_KEY, session.user);
        objectEncoderContext.add(OS_KEY, session.os);
        objectEncoderContext.add(DEVICE_KEY, session.device);
        objectEncoderContext.add(EVENTS_KEY, session.events);
        objectEncoderContext.addInt(GENERATOR_TYPE_KEY, session.generatorType);
    }
}
