/*
 * Holds a fixed array of two attribute resource ids as a shared constant.
 */
package unnamed;

public abstract class AttrIds {

    // Attribute resource ids.
    public static final int[] attrIds = {
            2130969461, 2130969467
    };
}
