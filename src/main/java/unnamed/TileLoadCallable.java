/*
 * Loads tiles through TileLoader.load on whatever thread runs this Callable, in one of two modes
 * fixed at construction. Mode 0 wraps a single TileInput in an unmodifiable one-element list and
 * lets any failure propagate. Other modes pass input on as a ready list and turn any Throwable
 * into a TileResult built with -3.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class TileLoadCallable implements Callable {
    public final int mode;
    public final String path;
    public final Context context;
    public final Object input;
    public final int options;

    public TileLoadCallable(String path, Context context, Object input, int options, int mode) {
        this.mode = mode;
        this.path = path;
        this.context = context;
        this.input = input;
        this.options = options;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                TileInput[] inputs = new TileInput[]{(TileInput) this.input};
                ArrayList<TileInput> list = new ArrayList<>(1);
                // A null input throws NullPointerException here, before load is called.
                Objects.requireNonNull(inputs[0]);
                list.add(inputs[0]);
                return TileLoader.load(this.path, this.context, Collections.unmodifiableList(list), this.options);

            default:
                TileResult result;
                try {
                    result = TileLoader.load(this.path, this.context, (List<TileInput>) this.input, this.options);
                } catch (Throwable e) {
                    result = new TileResult(-3);
                }
                return result;
        }
    }
}
