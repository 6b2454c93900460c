/*
 * Zero-argument function whose mode picks one of three jobs for the stored object. Mode 0 removes
 * a file's absolute path from PreferencesCache.instances while holding its lock. Mode 1 completes
 * a CompletionHandle. Both return UnitResult.INSTANCE. Any other mode resolves a file from a
 * LazyPreferencesProvider and returns its absolute form only when its extension is preferences_pb.
 */
package unnamed;

import java.io.File;

public final class PreferencesFileProvider extends LambdaBase implements NullaryFunction {
    public final Object worker;
    public final int mode;
    public PreferencesFileProvider(Object obj, int i) {
        super(0);
        this.mode = i;
        this.worker = obj;
    }
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Object lock = PreferencesCache.lock;
                File file = (File) this.worker;
                synchronized (lock) {
                    PreferencesCache.instances.remove(file.getAbsolutePath());
                }
                return UnitResult.INSTANCE;
            }
            case 1:
                ((CompletionHandle) this.worker).complete();
                return UnitResult.INSTANCE;
            default: {
                File invoke = (File) ((LazyPreferencesProvider) this.worker).invoke();
                String name = invoke.getName();
                String extension = "";
                // The extension is the text after the dot position findChar returns; with no dot
                // it stays empty and fails the check, while a name like settings.preferences_pb
                // passes.
                int dot = TextSearch.findChar(name, '.', 0, 6);
                if (dot != -1) {
                    extension = name.substring(dot + 1, name.length());
                }
                File absoluteFile;
                if (extension.equals("preferences_pb")) {
                    absoluteFile = invoke.getAbsoluteFile();
                } else {
                    Checks.fail("File extension for file: ", invoke, " does not match required extension for Preferences file: preferences_pb");
                    absoluteFile = null;
                }
                return absoluteFile;
            }
        }
    }
}
