package unnamed;

import java.io.File;

public final class SourceModelLoader implements Component {

    public static final SourceModelLoader INSTANCE = new SourceModelLoader(0);
    public final int kind;

    public SourceModelLoader(int type) {
        this.kind=type;
    }

    @Override
    public final boolean handles(Object url) {
        switch (kind) {
            case 0:
                return true;

            case 1:
                // A model of another type throws ClassCastException here instead of returning
                // false.
                File file = (File) url;
                return true;

            case 2:
                return false;
            default:
                // Whiteboard files from storage or from the worker host
                String path = (String) url;
                return path.endsWith(".wb") && (path.startsWith("gs://") || path.startsWith("https://whiteboard-worker.example"));
        }
    }

    @Override
    public final vj2 buildLoadData(Object model, int width, int height, DecodeOptions options) {
        switch (kind) {
            case 0:
                return new vj2(new gq2(model), new lv(model, 1));

            case 1:
                File file = (File) model;
                return new vj2(new gq2(file), new lv(file, 0));

            case 2:
                return null;
            default:
                String path = (String) model;
                return new vj2(new gq2(path), new UrlFetcher(path));
        }
    }
}
