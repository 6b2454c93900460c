/*
 * Supplies an object built from holder.instance, chosen by kind. Kind 0 wraps a ResultHolder2 in a
 * ResultReader, kind 1 converts a Config through ConfigConverter, and any other kind wraps a
 * Context in a ContextService. For kind 0 and the default, each get constructs a new object.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements ObjectProvider {

    public final int kind;
    public final InstanceHolder holder;

    public ProviderFactory(InstanceHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        InstanceHolder holder = this.holder;
        switch (this.kind) {
            case 0:
                return new ResultReader((ResultHolder2) holder.instance);
            case 1:
                Config config = (Config) holder.instance;
                // Throws NullPointerException when the holder has no Config, before conversion is
                // attempted.
                config.getClass();
                ConfigConverter converter = ConfigConverter.INSTANCE;
                return ConfigConverter.convert(config);
            default:
                return new ContextService((Context) holder.instance);
        }
    }
}
