/*
 * Reads and writes booleans, bytes, floats and doubles at raw offsets within an object through
 * sun.misc.Unsafe. Booleans and bytes go through MemoryUtil's big- or little-endian helper picked
 * by the platform byte order, while floats and doubles travel as their int or long bit patterns
 * through the int and long accessors this class does not override. mode is stored and switched on,
 * but both arms of each switch do the same work.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    /**
     * Stored and switched on in every method, though each switch's arms do the same work.
     */
    public final int mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.mode = i;
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        switch (this.mode) {
            case 0:
                // The helper is picked by the platform byte order that MemoryUtil reports.
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    return MemoryUtil.getBooleanBigEndian(obj, offset);
                }
                return MemoryUtil.getBooleanLittleEndian(obj, offset);
            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    return MemoryUtil.getBooleanBigEndian(obj, offset);
                }
                return MemoryUtil.getBooleanLittleEndian(obj, offset);
        }
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        switch (this.mode) {
            case 0:
                // The 64 bits read as a long are reinterpreted, e.g. 0x3FF0000000000000 reads as
                // 1.0.
                return Double.longBitsToDouble(getLong(obj, offset));
            default:
                return Double.longBitsToDouble(getLong(obj, offset));
        }
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        switch (this.mode) {
            case 0:
                // The 32 bits read as an int are reinterpreted, e.g. 0x3F800000 reads as 1.0f.
                return Float.intBitsToFloat(getInt(obj, offset));
            default:
                return Float.intBitsToFloat(getInt(obj, offset));
        }
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean value) {
        switch (this.mode) {
            case 0:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    // true is stored as byte 1 and false as 0.
                    MemoryUtil.putByteBigEndian(obj, offset, (byte) (value ? 1 : 0));
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, offset, (byte) (value ? 1 : 0));
                    return;
                }
            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(obj, offset, (byte) (value ? 1 : 0));
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, offset, (byte) (value ? 1 : 0));
                    return;
                }
        }
    }

    @Override
    public final void putByte(Object obj, long offset, byte value) {
        switch (this.mode) {
            case 0:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    // Single bytes go through the same byte-order split as booleans.
                    MemoryUtil.putByteBigEndian(obj, offset, value);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, offset, value);
                    return;
                }
            default:
                if (MemoryUtil.IS_BIG_ENDIAN) {
                    MemoryUtil.putByteBigEndian(obj, offset, value);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, offset, value);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long offset, double value) {
        switch (this.mode) {
            case 0:
                // doubleToLongBits collapses every NaN to one canonical bit pattern before the
                // write.
                putLong(obj, offset, Double.doubleToLongBits(value));
                return;
            default:
                putLong(obj, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long offset, float value) {
        switch (this.mode) {
            case 0:
                // floatToIntBits likewise collapses every NaN to one pattern.
                putInt(obj, offset, Float.floatToIntBits(value));
                return;
            default:
                putInt(obj, offset, Float.floatToIntBits(value));
                return;
        }
    }

    @Override
    public final boolean supportsExtendedOperations() {
        switch (this.mode) {
            case 0:
            default:
                // Reports false whatever the mode.
                return false;
        }
    }
}
