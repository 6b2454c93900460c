/*
 * Used as a filter over saved image sources, it matches on template id alone.
 */
package unnamed;

import java.util.function.Predicate;

/**
 * Matches the saved colour therapy drafts of one template (kind 5), so a new save replaces them.
 */
public final class RemoveLayerPredicate implements Predicate<ImageSource> {
    public final String key;
    public final int kind;

    public RemoveLayerPredicate(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public boolean test(ImageSource item) {
        // key must be non-null; an item whose templateId is null never matches.
        return key.equals(item.templateId);
    }
}
