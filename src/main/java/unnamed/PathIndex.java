/*
 * Orders child entries by the value found at a fixed path inside each child, and breaks ties by
 * child key. makeNamedNode and getMaxPosition build nodes through NodeFactory.DEFAULT.updateChild
 * at that path, while compare and hasPathValue read values back with getChild at the same path.
 * Equality and hashing depend only on the path.
 */
package unnamed;

/**
 * Represents an index which is based on the value of a specific path
 */
public final class PathIndex extends ValueComparator {

  public final PropertyKey path;

  public PathIndex(PropertyKey path) {
    super(0);
    // A path made of the single priority key is refused; only that one-segment case is checked.
    if (path.size() == 1 && path.getFront().equals(ChildKey.PRIORITY_KEY)) {
      ThrowHelper.throwIllegalArgument("Can't create PathIndex with '.priority' as key. "
          + "Please use PriorityIndex instead!");
      // This statement ends the branch for the compiler; if it were ever reached it would throw a
      // NullPointerException.
      throw null;
    }
    this.path = path;
  }

  @Override
  public String getQueryString() {
    return path.toPathString();
  }

  @Override
  public boolean hasPathValue(JsonValue node) {
    // A child counts as having the value only if the node at the path is non-empty.
    return !node.getChild(path).isEmpty();
  }

  @Override
  public ChildEntry makeNamedNode(ChildKey key, JsonValue node) {
    JsonValue indexedValue = NodeFactory.DEFAULT.updateChild(path, node);
    return new ChildEntry(key, indexedValue);
  }

  @Override
  public int compare(Object first, Object second) {
    ChildEntry one = (ChildEntry) first;
    ChildEntry two = (ChildEntry) second;
    int indexCmp = one.node.getChild(path).compareTo(two.node.getChild(path));
    // The key tie-break keeps different children from comparing equal; e.g. two children both
    // holding 5 at the path are ordered by their keys.
    if (indexCmp == 0) {
      return one.key.compareTo(two.key);
    } else {
      return indexCmp;
    }
  }

  @Override
  public ChildEntry getMaxPosition() {
    JsonValue maxNode =
        NodeFactory.DEFAULT.updateChild(path, JsonValue.EMPTY);
    // The upper bound pairs MAX_KEY with an empty value placed at the path.
    return new ChildEntry(ChildKey.MAX_KEY, maxNode);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PathIndex pathIndex = (PathIndex) o;

    return path.equals(pathIndex.path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }
}
