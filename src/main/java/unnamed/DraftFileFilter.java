/*
 * Narrows a directory listing to regular files that carry the draft prefix and the .wb extension.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

/** Accepts the draft files that DraftManager.draftFile names: "draft_<id>.wb". */
public final class DraftFileFilter implements FileFilter {
    public final int kind;

    public DraftFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName();
        // isFile is checked first, so a directory named like a draft is rejected.
        return file.isFile() && name.startsWith("draft_") && name.endsWith(".wb");
    }
}
