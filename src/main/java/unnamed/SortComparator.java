package unnamed;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.zenrovia.whiteboard.dottodot.model.DotPoint;
import com.zenrovia.whiteboard.dottodot.model.DotToDotTemplate;
import com.zenrovia.whiteboard.model.BannerModel;

import java.io.File;
import java.util.Comparator;

/**
 * kind selects both the element type and the ordering. Passing another type throws
 * ClassCastException.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    // Each kind selects a different ordering for a different element type
    @Override
    public final int compare(Object obj, Object obj2) {
        int result = 0;
        switch (this.kind) {
            // Kinds 0 to 3 sort ascending by order; 0 and 1 behave the same, as do 2 and 3.
            case 0: {
                ObjectState first = (ObjectState) obj;
                ObjectState second = (ObjectState) obj2;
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
                // Arguments are swapped, so a higher priority sorts first.
                BannerModel model = (BannerModel) obj;
                return Integer.compare(((BannerModel) obj2).getPriority(), model.getPriority());
            }
            // Kinds 5 and 12 put the newest file first; kind 6 sorts names in descending order.
            case 5:
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 6:
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            case 7: {
                // Only the first prefixLength characters are compared, so equal prefixes compare
                // as 0. A shorter name throws StringIndexOutOfBoundsException.
                String name = ((File) obj).getName();
                int prefixLength = FileNaming.prefixLength;
                return name.substring(0, prefixLength).compareTo(((File) obj2).getName().substring(0, prefixLength));
            }
            case 8:
                return ((SortKey) obj).compareWith((SortKey) obj2);
            case 9: {
                // Kind 9 compares keys first, with position as tiebreak; kind 10 reverses that
                // priority.
                KeyedEntry first = (KeyedEntry) obj;
                KeyedEntry second = (KeyedEntry) obj2;
                int keyOrder = first.key.compareWith(second.key);
                return keyOrder == 0 ? Integer.compare(first.position, second.position) : keyOrder;
            }
            case 10: {
                KeyedEntry first = (KeyedEntry) obj;
                KeyedEntry second = (KeyedEntry) obj2;
                int positionOrder = Integer.compare(first.position, second.position);
                return positionOrder == 0 ? first.key.compareWith(second.key) : positionOrder;
            }
            case 11:
                return DotToDotTemplate.compareDots((DotPoint) obj, (DotPoint) obj2);
            case 12:
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 13: {
                KeyedNode first = (KeyedNode) obj;
                KeyedNode second = (KeyedNode) obj2;
                return NodeKeys.keyOf(first).compareWith(NodeKeys.keyOf(second));
            }
            case 14: {
                // Shorter arrays always sort first. Equal-length arrays compare signed bytes, e.g.
                // {1,2} vs {1,5} gives -3, and 0x80 (-128) sorts before 0x01.
                byte[] first = (byte[]) obj;
                byte[] second = (byte[]) obj2;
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
            case 15: {
                CampaignProto$ThickContent first = (CampaignProto$ThickContent) obj;
                CampaignProto$ThickContent second = (CampaignProto$ThickContent) obj2;
                // Test campaigns sort before others, then by ascending priority value.
                return first.getIsTestCampaign() && !second.getIsTestCampaign() ? -1
                        : second.getIsTestCampaign() && !first.getIsTestCampaign() ? 1
                        : Integer.compare(first.getPriority().getValue(), second.getPriority().getValue());
            }
            case 16:
                // Sorts Longs in descending order.
                return ((Long) obj2).compareTo((Long) obj);
            case 17: {
                TimedEntry first = (TimedEntry) obj;
                TimedEntry second = (TimedEntry) obj2;
                // Ties in millis fall back to name order.
                int timeOrder = Long.compare(first.time.millis, second.time.millis);
                return timeOrder == 0 ? first.name.compareTo(second.name) : timeOrder;
            }
            case 18: {
                RankedItem first = (RankedItem) obj;
                RankedItem second = (RankedItem) obj2;
                return Integer.compare(first.rank, second.rank);
            }
            case 19:
                return ((LabeledItem) obj).label.compareTo(((LabeledItem) obj2).label);
            case 20: {
                PathEntry first = (PathEntry) obj;
                PathEntry second = (PathEntry) obj2;
                return first.path.compareOrder(second.path);
            }
            default:
                // Any other kind uses natural ordering and requires Comparable elements.
                return ((Comparable) obj).compareTo((Comparable) obj2);
        }
    }
}
