/*
 * Factory that treats the model itself as an InputStream and wraps it, together with the stored
 * connection factory, in an IsolatedRunner load request.
 */
package unnamed;

import java.io.InputStream;

/**
 * Creates a LoadData for a given InputStream.
 */
public final class InputStreamLoaderFactory implements ModelLoaderFactory {

  public final ArrayUtils connectionFactory;

  public InputStreamLoaderFactory(ArrayUtils connectionFactory) {
    this.connectionFactory = connectionFactory;
  }

  @Override
  public Class getDataClass() {
    return InputStream.class;
  }

  //region ModelLoaderFactory Methods
  @Override
  public LoadData buildLoadData(final Object model) {
    // Any model that is not an InputStream makes this cast throw a ClassCastException.
    InputStream stream = (InputStream) model;
    return new IsolatedRunner(stream, connectionFactory);
  }
  //endregion
}
