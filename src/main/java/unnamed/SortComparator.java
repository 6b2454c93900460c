/*
 * Comparator with many orderings, where the kind fixed at construction picks both the element type
 * and the order. A wrong element type causes a ClassCastException.
 */
package unnamed;

import com.zenrovia.whiteboard.dottodot.model.DotPoint;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;
import com.zenrovia.whiteboard.model.BannerModel;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    // Each kind selects a different ordering for a different element type
    @Override
    public final int compare(Object obj, Object obj2) {
        // result stays 0 when two equal-length byte arrays match in every position.
        int result = 0;
        switch (this.kind) {
            case 0: {
                ObjectState first = (ObjectState) obj;
                ObjectState second = (ObjectState) obj2;
                // Kinds 0 and 1 order object states by ascending order. Kinds 2 and 3 below do the
                // same for layers.
                return Integer.compare(first.order, second.order);
            }
            case 1: {
                ObjectState first = (ObjectState) obj;
                ObjectState second = (ObjectState) obj2;
                return Integer.compare(first.order, second.order);
            }
            case 2: {
                Layer first = (Layer) obj;
                Layer second = (Layer) obj2;
                return Integer.compare(first.order, second.order);
            }
            case 3: {
                Layer first = (Layer) obj;
                Layer second = (Layer) obj2;
                return Integer.compare(first.order, second.order);
            }
            case 4: {
                BannerModel model = (BannerModel) obj;
                // The operands are swapped, so banners sort by descending priority: priorities 5
                // and 2 put the 5 first.
                return Integer.compare(((BannerModel) obj2).getPriority(), model.getPriority());
            }
            case 5:
                // Kinds 5 and 12 put the newest file first, by descending lastModified. Kind 6
                // sorts file names in reverse alphabetical order.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 6:
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            case 11:
                return DotToDotTemplate.compareById((DotPoint) obj, (DotPoint) obj2);
            case 12:
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 14: {
                byte[] first = (byte[]) obj;
                byte[] second = (byte[]) obj2;
                // Arrays of equal length compare by their first differing byte, using signed
                // values. For example, {1,2} against {1,5} gives -3, and -1 counts as smaller than
                // 1. Arrays of different length never look at their contents; the shorter one
                // sorts first, so length 2 against length 3 gives -1.
                if (first.length == second.length) {
                    for (int i = 0; i < first.length; i++) {
                        byte left = first[i];
                        byte right = second[i];
                        if (left != right) {
                            return left - right;
                        }
                    }
                    return result;
                }
                result = first.length - second.length;
                return result;
            }
            case 16:
                // Kind 16 sorts Long values in descending order.
                return ((Long) obj2).compareTo((Long) obj);
            default:
                // Every kind not listed above uses natural ascending order, and it requires
                // Comparable elements.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
