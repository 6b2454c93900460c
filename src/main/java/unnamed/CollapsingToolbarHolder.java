package unnamed;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds a {@link CollapsingToolbarLayout}.
 */
public final class CollapsingToolbarHolder {

  /** The wrapped {@link CollapsingToolbarLayout}. */
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The layout is stored as given, without a null check.
   */
  public CollapsingToolbarHolder(CollapsingToolbarLayout toolbarLayout) {
    this.toolbarLayout = toolbarLayout;
  }
}
