/*
 * Array builder whose build sets forceCopy and returns the elements as an ImmutableList.
 */
package unnamed;

public final class ArrayBuilder extends ArrayBuilderBase {

    public ArrayBuilder(int l) {

        super(l);
    }

    public final ImmutableSequence build() {

        forceCopy = true;

        return ImmutableList.fromArray(size, elements);
    }


}
