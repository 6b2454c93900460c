/*
 * A one-argument function whose behaviour depends on its mode, with one shared instance per mode.
 * Mode 0 maps a File to a FilePath holding its canonical absolute path. Mode 1 renders a ConfigKey
 * map entry as an indented "name = value" line. Any other mode reports whether a Resources
 * configuration is in night mode. Every throwable, including an IOException from getCanonicalFile,
 * reaches the caller unwrapped.
 */
package unnamed;

import android.content.res.Resources;

import java.io.File;
import java.util.Map;

public final class ModeFunction extends r32 implements oj1 {
    public static final ModeFunction FILE_PATH = new ModeFunction(1, 0);
    public static final ModeFunction MAP_ENTRY = new ModeFunction(1, 1);
    public static final ModeFunction NIGHT_MODE = new ModeFunction(1, 2);
    public final int mode;

    public ModeFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (mode) {
                case 0: {
                    File it = (File) arg;
                    String absolutePath = it.getCanonicalFile().getAbsolutePath();
                    return new FilePath(absolutePath);
                }
                case 1: {
                    Map.Entry it2 = (Map.Entry) arg;
                    Object value = it2.getValue();
                    String text;
                    // Byte arrays are joined with ", " by ByteArrays.join, and any other value
                    // goes through String.valueOf, so null prints as "null".
                    if (value instanceof byte[]) text = ByteArrays.join((byte[]) value, ", ", null, 56);
                    else text = String.valueOf(it2.getValue());
                    return "  " + ((ConfigKey) it2.getKey()).name + " = " + text;
                }

                default: {
                    Resources it3 = (Resources) arg;
                    // true when the night bits of the UI mode are set to "yes"
                    return (it3.getConfiguration().uiMode & 0x30) == 32;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and its return type only lets this throw statement compile.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
