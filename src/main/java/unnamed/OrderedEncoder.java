/*
 * Writes values into the shared buffer of a StreamPool so that the unsigned byte order of the
 * output follows the order of the values. Kind 0 writes in ascending order. Any other kind writes
 * the same layout with every byte inverted, so larger values sort first. Strings and payloads end
 * with a two-byte terminator, and a cleared value writes a pair of marker bytes. The pool's buffer
 * is the only shared state, so calls add to it in the order they are made.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.math.RoundingMode;

public final class OrderedEncoder extends AppUtils {

	public final StreamPool pool;
	/**
	 * 0 means ascending; any other value means descending.
	 */
	public final int kind;

	public OrderedEncoder(StreamPool streamPool, int i) {
		this.kind = i;
		this.pool = streamPool;
	}

	@Override
	public final void setPayload(ByteString bytes) {
		switch (this.kind) {
			case 0:
				ByteSink out = this.pool.buffer;
				for (int i = 0; i < bytes.size(); i++) {
					out.writeAscending(bytes.byteAt(i));
				}
				// The terminator pair 0, 1 ends the payload, so a payload that is a prefix of
				// another sorts before it.
				out.writeMarkerAscending((byte) 0);
				out.writeMarkerAscending((byte) 1);
				return;
			default:
				ByteSink out2 = this.pool.buffer;
				for (int i2 = 0; i2 < bytes.size(); i2++) {
					out2.writeDescending(bytes.byteAt(i2));
				}
				out2.writeMarkerDescending((byte) 0);
				out2.writeMarkerDescending((byte) 1);
				return;
		}
	}

	@Override
	public final void setDoubleValue(double d) {
		switch (this.kind) {
			case 0:
				// A length byte followed by the significant bytes, most significant first.
				ByteSink out = this.pool.buffer;
				long doubleToLongBits = Double.doubleToLongBits(d);
				long signBit = Long.MIN_VALUE;
				// Negative doubles have all their bits flipped and others have only the sign bit
				// flipped, so the unsigned order of the result matches numeric order. For example,
				// 1.0 becomes 0xBFF0000000000000 and -1.0 becomes 0x400FFFFFFFFFFFFF, so -1.0 now
				// sorts first.
				long bits = doubleToLongBits ^ (doubleToLongBits < 0 ? -1L : signBit);
				int bitLength = 64 - Long.numberOfLeadingZeros(bits);
				RoundingMode roundingMode = RoundingMode.UP;
				// Only the bytes needed for the significant bits are written; negative infinity
				// gives 52 bits and so 7 bytes.
				int byteCount = Preconditions2.ceilDiv(bitLength, 8);
				// Reserves room for the length byte plus the value bytes before writing into the
				// array directly.
				out.ensureCapacity(byteCount + 1);
				byte[] buffer = out.bytes;
				int start = out.position;
				// Moves past the length byte, so the loop below fills the slots from start +
				// byteCount down to start + 1.
				out.position = start + 1;
				buffer[start] = (byte) byteCount;
				for (int index = start + byteCount; index >= out.position; index--) {
					// Fills from the last slot backwards, taking the low byte each time, so the
					// bytes end up most significant first.
					out.bytes[index] = (byte) (bits & 255);
					bits >>>= 8;
				}
				// The loop does not move position, so it is moved past the value bytes here.
				out.position += byteCount;
				return;
			default:
				// Same layout as above with every byte inverted for descending order.
				ByteSink out2 = this.pool.buffer;
				long doubleToLongBits2 = Double.doubleToLongBits(d);
				long signBit2 = Long.MIN_VALUE;
				long bits2 = doubleToLongBits2 ^ (doubleToLongBits2 < 0 ? -1L : signBit2);
				int bitLength2 = 64 - Long.numberOfLeadingZeros(bits2);
				RoundingMode roundingMode2 = RoundingMode.UP;
				int byteCount2 = Preconditions2.ceilDiv(bitLength2, 8);
				out2.ensureCapacity(byteCount2 + 1);
				byte[] buffer2 = out2.bytes;
				int start2 = out2.position;
				out2.position = start2 + 1;
				// Inverting the length byte as well keeps longer, and so larger, encodings first
				// in descending order.
				buffer2[start2] = (byte) (~byteCount2);
				for (int index2 = start2 + byteCount2; index2 >= out2.position; index2--) {
					out2.bytes[index2] = (byte) ((bits2 & 255) ^ (-1));
					bits2 >>>= 8;
				}
				out2.position += byteCount2;
				return;
		}
	}

	@Override
	public final void clearValue() {
		switch (this.kind) {
			case 0:
				ByteSink out = this.pool.buffer;
				// Writes a marker pair of its own in place of any value bytes.
				out.writeMarkerAscending((byte) -1);
				out.writeMarkerAscending((byte) -1);
				return;
			default:
				ByteSink out2 = this.pool.buffer;
				out2.writeMarkerDescending((byte) -1);
				out2.writeMarkerDescending((byte) -1);
				return;
		}
	}

	@Override
	public final void setLongValue(long v) {
		switch (this.kind) {
			case 0:
				ByteSink sink = this.pool.buffer;
				sink.writeLong(v);
				return;
			default:
				ByteSink sink2 = this.pool.buffer;
				// Bitwise NOT reverses the order of the long for descending sort.
				sink2.writeLong(~v);
				return;
		}
	}

	@Override
	public final void setStringValue(String str) {
		switch (this.kind) {
			case 0:
				// UTF-8 bytes of the string, then a terminator.
				ByteSink out = this.pool.buffer;
				// Encodes each char in UTF-8 form by hand, choosing one to four bytes from the
				// value of the char.
				for (int i = 0; i < str.length(); i++) {
					char charAt = str.charAt(i);
					if (charAt < 128) {
						out.writeAscending((byte) charAt);
					} else if (charAt < 2048) {
						out.writeAscending((byte) ((charAt >>> 6) | 960));
						out.writeAscending((byte) ((charAt & '?') | 128));
					} else if (charAt < 55296 || 57343 < charAt) {
						out.writeAscending((byte) ((charAt >>> '\f') | 480));
						out.writeAscending((byte) (((charAt >>> 6) & 63) | 128));
						out.writeAscending((byte) ((charAt & '?') | 128));
					} else {
						// A char in the surrogate range starts a pair, so the full code point is
						// read and written as four bytes.
						int codePointAt = Character.codePointAt(str, i);
						out.writeAscending((byte) ((codePointAt >>> 18) | 240));
						out.writeAscending((byte) (((codePointAt >>> 12) & 63) | 128));
						out.writeAscending((byte) (((codePointAt >>> 6) & 63) | 128));
						out.writeAscending((byte) ((codePointAt & 63) | 128));
						// Skips the low surrogate, which has already been encoded with the code
						// point.
						i++;
					}
				}
				out.writeMarkerAscending((byte) 0);
				out.writeMarkerAscending((byte) 1);
				return;
			default:
				ByteSink out2 = this.pool.buffer;
				for (int i2 = 0; i2 < str.length(); i2++) {
					char charAt2 = str.charAt(i2);
					if (charAt2 < 128) {
						out2.writeDescending((byte) charAt2);
					} else if (charAt2 < 2048) {
						out2.writeDescending((byte) ((charAt2 >>> 6) | 960));
						out2.writeDescending((byte) ((charAt2 & '?') | 128));
					} else if (charAt2 < 55296 || 57343 < charAt2) {
						out2.writeDescending((byte) ((charAt2 >>> '\f') | 480));
						out2.writeDescending((byte) (((charAt2 >>> 6) & 63) | 128));
						out2.writeDescending((byte) ((charAt2 & '?') | 128));
					} else {
						int codePointAt2 = Character.codePointAt(str, i2);
						out2.writeDescending((byte) ((codePointAt2 >>> 18) | 240));
						out2.writeDescending((byte) (((codePointAt2 >>> 12) & 63) | 128));
						out2.writeDescending((byte) (((codePointAt2 >>> 6) & 63) | 128));
						out2.writeDescending((byte) ((codePointAt2 & 63) | 128));
						i2++;
					}
				}
				out2.writeMarkerDescending((byte) 0);
				out2.writeMarkerDescending((byte) 1);
				return;
		}
	}
}
