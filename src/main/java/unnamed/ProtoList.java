/*
 * List of protobuf items that can also take raw byte sequences and be copied into a mutable form.
 */
package unnamed;

import java.util.List;

public interface ProtoList extends List {
    void addItem(ByteSequence bytes);

    ProtoList mutableCopy();

    Object getItem(int i);

    List asList();
}
