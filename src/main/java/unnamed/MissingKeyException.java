/*
 * Unsupported-operation exception that carries the missing feature flag; its message is "Missing "
 * followed by that flag's string form.
 */
package unnamed;

public final class MissingKeyException extends UnsupportedOperationException {

    public final FeatureFlag key;

    public MissingKeyException(FeatureFlag key) {
        this.key = key;
    }

    @Override
    public final String getMessage() {
        return "Missing " + key;
    }
}
