/*
 * Merges an update tree into an existing tree only inside a key range with an exclusive start and
 * an inclusive end, either of which may be absent. merge compares the current path with both
 * bounds: paths strictly inside take the update, paths outside keep the existing node, and paths
 * containing a bound recurse over the union of both nodes' child keys. snap holds a node built
 * from the spec, defaulting to EmptyNode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RangeMerge {
    public final PropertyKey exclusiveStart;
    public final PropertyKey inclusiveEnd;
    public final DataNode snap;

    public RangeMerge(RangeMergeSpec spec) {
        List startKeys = spec.exclusiveStart;
        // A null key list leaves that bound open.
        this.exclusiveStart = startKeys != null ? new PropertyKey(startKeys) : null;
        List endKeys = spec.inclusiveEnd;
        this.inclusiveEnd = endKeys != null ? new PropertyKey(endKeys) : null;
        this.snap = Preconditions3.toNode(spec.snap, EmptyNode.INSTANCE);
    }

    public final DataNode merge(PropertyKey path, DataNode node, DataNode update) {
        int startCompare;
        int endCompare;
        PropertyKey start = this.exclusiveStart;
        if (start == null) {
            // A missing start bound counts every path as after it.
            startCompare = 1;
        } else {
            startCompare = path.compareTo(start);
        }
        PropertyKey end = this.inclusiveEnd;
        if (end == null) {
            // A missing end bound counts every path as before it; with both bounds missing, the
            // first test below returns update for any path.
            endCompare = -1;
        } else {
            endCompare = path.compareTo(end);
        }
        boolean containsStart = false;
        if (start != null && path.contains(start)) {
            containsStart = true;
        }
        boolean containsEnd = end != null && path.contains(end);
        // Strictly inside the range and not containing the end, the update replaces the node
        // outright.
        if (startCompare > 0 && endCompare < 0 && !containsEnd) {
            return update;
        }
        if (startCompare > 0 && containsEnd && update.isEmpty()) {
            return update;
        }
        // At the end key itself the existing node is kept, with an empty node normalized to
        // EmptyNode.INSTANCE.
        if (startCompare > 0 && endCompare == 0) {
            Checks.check(containsEnd);
            Checks.check(!update.isEmpty());
            if (node.isEmpty()) {
                return EmptyNode.INSTANCE;
            }
            return node;
        } else if (!containsStart && !containsEnd) {
            Checks.check(!(endCompare <= 0 && startCompare > 0));
            return node;
        } else {
            // Merge child by child over the keys of both nodes.
            HashSet keySet = new HashSet();
            Iterator it = node.iterator();
            while (it.hasNext()) {
                keySet.add(((KeyedNode) it.next()).key);
            }
            Iterator it2 = update.iterator();
            while (it2.hasNext()) {
                keySet.add(((KeyedNode) it2.next()).key);
            }
            ArrayList keyList = new ArrayList(keySet.size() + 1);
            keyList.addAll(keySet);
            // The meta entry joins the key list only when either node has metadata, so it is then
            // merged like a child.
            if (!update.getMeta().isEmpty() || !node.getMeta().isEmpty()) {
                keyList.add(NodeKey.META_KEY);
            }
            DataNode result = node;
            Iterator it3 = keyList.iterator();
            while (it3.hasNext()) {
                NodeKey key = (NodeKey) it3.next();
                DataNode child = node.getChild(key);
                DataNode merged = merge(path.child(key), node.getChild(key), update.getChild(key));
                // Comparing references keeps result as the original node when no child changed, so
                // nothing is rebuilt.
                if (merged != child) {
                    result = result.withChild(key, merged);
                }
            }
            return result;
        }
    }

    @Override
    public final String toString() {
        return "RangeMerge{optExclusiveStart=" + this.exclusiveStart + ", optInclusiveEnd=" + this.inclusiveEnd + ", snap=" + this.snap + "}";
    }
}
