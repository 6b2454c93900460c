package unnamed;

/**
 * Provider whose get depends on kind. Kind 0 builds a new observable over the banner repository
 * and returns an observer that is already connected. Any other kind returns the repository's
 * stored instance cast to BannerProvider.
 */
public final class LazyProvider
implements ProviderAlias {
    public final int kind;
    public final BannerRepository source;

    public LazyProvider(BannerRepository bannerRepository, int kind) {
        this.kind = kind;
        this.source = bannerRepository;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                RuntimeSupport adapter = new RuntimeSupport(this.source);
                int bufferSize = BufferDefaults.SIZE;
                AnalyticsLogger.checkNotNull(3, "mode is null");
                Observer2 observer = new ObservableSource(adapter, 0).create();
                // Connecting before returning means each kind-0 call yields a fresh observer that
                // is already connected.
                observer.connect();
                return observer;
            }
            default: {
                return (BannerProvider)this.source.instance;
            }
        }
    }
}
