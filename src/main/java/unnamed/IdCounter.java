package unnamed;

import android.graphics.Color;

/** The editor's draft settings that the saved header carries: its background colour. */
public final class IdCounter {
    public int backgroundColor = Color.WHITE;
}
