package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;

/**
 * Lets Glide load the bytes of a .wb drawing file from its URL (kind 24: a String model whose
 * path ends in .wb), for MergedDecoder to draw.
 */
public final class MergedLoaderFactory implements ModelLoaderFactory<String, ByteBuffer> {
    public final int kind;

    public MergedLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader<String, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
        return new ModelLoader<String, ByteBuffer>() {
            @Override
            public LoadData<ByteBuffer> buildLoadData(String model, int width, int height, Options options) {
                return new LoadData<>(new ObjectKey(model), new WbFetcher(model));
            }

            @Override
            public boolean handles(String model) {
                int query = model.indexOf('?');
                return (query < 0 ? model : model.substring(0, query)).endsWith(".wb");
            }
        };
    }

    @Override
    public void teardown() {
    }

    /** Reads the whole file at the URL. */
    static final class WbFetcher implements DataFetcher<ByteBuffer> {
        final String url;

        WbFetcher(String url) {
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super ByteBuffer> callback) {
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                callback.onDataReady(ByteBuffer.wrap(out.toByteArray()));
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
