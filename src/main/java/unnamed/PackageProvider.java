/*
 * A provider whose get() returns one of two values, chosen by the field. For field 0 it returns
 * the package name of the Context from contextProvider. For any other value it builds an
 * EventStoreSchema from that Context, the schema version constant and a fixed name string.
 */
package unnamed;

import android.content.Context;

public final class PackageProvider implements LoadListener {
    public final int initialField;
    public final StreamEventBase contextProvider;

    public PackageProvider(StreamEventBase contextProvider, int field) {
        this.initialField = field;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (this.initialField) {
            case 0:
                String packageName = ((Context) this.contextProvider.get()).getPackageName();
                // A null package name throws NullPointerException instead of being returned.
                if (packageName == null) {
                    ThrowHelper.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            default:
                // The context is fetched on every call, and each call builds a new schema object.
                Context context = (Context) this.contextProvider.get();
                int schemaVersion = Integer.valueOf(EventStoreSchema.SCHEMA_VERSION);
                return new EventStoreSchema(schemaVersion, context, "com.google.android.datatransport.events");
        }
    }
}
