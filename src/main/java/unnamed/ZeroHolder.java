/*
 * Carries only the kind number given at construction and has no behaviour.
 */
package unnamed;

/**
 * The kind-numbered instance CommonUtils.zeroHolder holds (kind 0); nothing reads it.
 */
public final class ZeroHolder {
    public final int kind;

    public ZeroHolder(int kind) {
        this.kind = kind;
    }
}
