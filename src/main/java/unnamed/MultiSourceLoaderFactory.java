/*
 * Creates load requests for three kinds of model, chosen by kind. Kind 0 takes byte arrays, kind 1
 * takes strings that start with "data:image", and any other kind takes files. Each request pairs a
 * ModelKey for the model with a fetcher built from the source object, which is cast to the
 * converter type that the kind needs.
 */
package unnamed;

import java.io.File;

public final class MultiSourceLoaderFactory implements Component {

    public final int kind;
    /**
     * Holds a ByteSourceConverter, a StrokeParser or a FileOpener, depending on kind.
     */
    public final Object source;

    public MultiSourceLoaderFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final boolean canLoad(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException on a model that is not a byte array, so only
                // the byte-array path accepts the input.
                byte[] bytes = (byte[]) obj;
                return true;
            case 1:
                return obj.toString().startsWith("data:image");
            default:
                // The cast rejects any model that is not a File.
                File file = (File) obj;
                return true;
        }
    }

    @Override
    public final LoadRequest createLoad(Object obj, int width, int height, DecodeOptions decodeOptions) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) obj;
                return new LoadRequest(new ModelKey(bytes), new SourceFetcher(1, bytes, (ByteSourceConverter) this.source));
            case 1:
                return new LoadRequest(new ModelKey(obj), new SourceFetcher(obj.toString(), (StrokeParser) this.source));
            default:
                File file = (File) obj;
                return new LoadRequest(new ModelKey(file), new FileFetcher(file, (FileOpener) this.source, 0));
        }
    }
}
