/*
 * Immutable holder of four boxed Integers; nothing checks them, so any may be null.
 */
package unnamed;

public final class IntQuad {
    public final Integer first;
    public final Integer second;
    public final Integer third;
    public final Integer fourth;

    public IntQuad(Integer num, Integer num2, Integer num3, Integer num4) {
        this.first = num;
        this.second = num2;
        this.third = num3;
        this.fourth = num4;
    }
}
