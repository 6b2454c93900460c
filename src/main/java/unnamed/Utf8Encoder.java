package unnamed;

/**
 * Static helpers for the UTF-8 character encoding.
 */
public abstract class Utf8Encoder {
    /** Processor chosen from the platform checks. */
    public static final FontProviderUtil CONFIG = isAvailable() ? new FontProviderUtil(1) : new FontProviderUtil(0); 

    /**
     * Decided once at class load. Implementation 1 is used only when both checks pass and the
     * platform is not Android.
     */
    private static boolean isAvailable() {
        return
                PlatformChecks.hasUnsafe && PlatformChecks.hasIntrinsics && !AndroidDetector.isAndroid();
    }


    /**
     * Counts UTF-8 bytes without encoding. For example "aé€" gives 1 + 2 + 3 = 6. Malformed
     * surrogates throw w64.
     */
    public static int encodedLength(String sequence) {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // Adds 1 exactly when c >= 0x80: 0x7f - c is then negative, and its sign bit
                // shifted down is 1.
                utf8Length += (0x7f - c) >>> 31; // branch free!
            } else {
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        // The sum wrapped past the int range; the message adds 2^32 back to show the true length.
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int encodedLengthGeneral(String sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31; // branch free!
            } else {
                // Adds 2 more for a 3-byte char. A valid pair also gets 2, which with its two
                // UTF-16 units makes 4 bytes.
                utf8Length += 2;
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(sequence, i);
                    // A lone or misordered surrogate reports its index and the string length.
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new w64(i, utf16Length);
                    }
                    // Skips the low surrogate, which is already counted.
                    i++;
                }
            }
        }
        return utf8Length;
    }

}
