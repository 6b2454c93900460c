package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends BufferBase {

    /**
     * The value is used for character storage.
     */
    public char[] chars;

    /**
     * The count is the number of characters used.
     */
    public int count;

    @Override
    public final int length() {
        return count;
    }

    @Override
    public final Object snapshot() {
        // Copies only the first count characters, not the spare capacity.
        return Arrays.copyOf(chars, count);
    }

    @Override
    public final void ensureCapacity(int minimumCapacity) {
        // Grows to the larger of double the current length and the request. For example, 10 asked
        // for 15 grows to 20, and asked for 50 grows to 50.
        if (chars.length < minimumCapacity) {
            int newCapacity = chars.length * 2;
            if (minimumCapacity < newCapacity) {
                minimumCapacity = newCapacity;
            }

            chars = Arrays.copyOf(chars, minimumCapacity);
        }
    }
}
