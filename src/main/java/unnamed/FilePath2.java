/*
 * Immutable file path held as raw bytes, with splitting into segments, computing a relative path,
 * resolving a child, detecting a drive letter, and conversion to a File or to text. Both '/' and
 * '\' separate segments. PathSupport.rootLength gives the root's length, or -1 when there is no
 * root. Equality, hashing and ordering all use the bytes alone, so two paths that differ only in
 * separator style are not equal.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class FilePath2
implements Comparable {
    public static final String SEPARATOR;
    public final ByteString2 path;

    static {
        // File.separator depends on the platform and is used only as the last fallback separator
        // in relativeTo.
        String string = File.separator;
        string.getClass();
        SEPARATOR = string;
    }

    public FilePath2(ByteString2 byteString2) {
        byteString2.getClass();
        this.path = byteString2;
    }

    public final ArrayList segments() {
        ArrayList arrayList = new ArrayList<>();
        int index = PathSupport.rootLength(this);
        ByteString2 bytes = this.path;
        // With no root, segments start at byte 0. With a root, a backslash right after it is
        // skipped so that it does not open an empty first segment.
        if (index == -1) {
            index = 0;
        } else if (index < bytes.size() && bytes.getByte(index) == 92) {
            index++;
        }
        int size = bytes.size();
        int segmentStart = index;
        // Bytes 47 and 92 are ASCII '/' and '\'. Each one closes the current segment, so "a//b"
        // yields "a", "" and "b".
        for (; index < size; index++) {
            if (bytes.getByte(index) == 47 || bytes.getByte(index) == 92) {
                arrayList.add(bytes.substring(segmentStart, index));
                segmentStart = index + 1;
            }
        }
        // A trailing separator leaves segmentStart equal to the size, so "a/" yields only "a".
        if (segmentStart < bytes.size()) {
            arrayList.add(bytes.substring(segmentStart, bytes.size()));
        }
        return arrayList;
    }

    public final FilePath2 relativeTo(FilePath2 filePath2) {
        filePath2.getClass();
        ByteString2 otherBytes = filePath2.path;
        int rootLength = PathSupport.rootLength(this);
        ByteString2 bytes = this.path;
        FilePath2 root = rootLength == -1 ? null : new FilePath2(bytes.substring(0, rootLength));
        int otherRootLength = PathSupport.rootLength(filePath2);
        // Both paths must have equal roots, or both must have none; otherwise the mismatch is
        // reported through RuntimeSupport.throwArgument.
        if (Equality.areEqual(root, otherRootLength == -1 ? null : new FilePath2(otherBytes.substring(0, otherRootLength)))) {
            ArrayList segments = this.segments();
            ArrayList otherSegments = filePath2.segments();
            int min = Math.min(segments.size(), otherSegments.size());
            int index;
            // index ends at the length of the common prefix of segments.
            for (index = 0; index < min && Equality.areEqual(segments.get(index), otherSegments.get(index)); index++) {}
            // When every shared segment matches and the byte lengths are equal, the paths are
            // treated as the same and the result is ".".
            if (index == min && bytes.size() == otherBytes.size()) {
                return PathFactory.fromString(".");
            }
            // The other path's segments after the common prefix must contain no parent segment,
            // because climbing out of such a segment cannot be expressed.
            if (otherSegments.subList(index, otherSegments.size()).indexOf(PathSupport.PARENT_SEGMENT) == -1) {
                if (Equality.areEqual(otherBytes, PathSupport.CURRENT_DIR)) {
                    return this;
                }
                SegmentBuffer buffer = new SegmentBuffer();
                // The separator comes from the other path first, then from this path, then from
                // the platform.
                ByteString2 separator = PathSupport.separatorOf(filePath2);
                if (separator == null) {
                    separator = PathSupport.separatorOf(this);
                    if (separator == null) {
                        separator = PathSupport.toSeparator(SEPARATOR);
                    }
                }
                int otherSize = otherSegments.size();
                // One parent segment for each remaining segment of the other path climbs up to the
                // common prefix, then this path's remaining segments descend. Example: "a/b/c"
                // relative to "a/d" gives index 1 and writes "../b/c/" before toPath.
                for (int i = index; i < otherSize; i++) {
                    buffer.write(PathSupport.PARENT_SEGMENT);
                    buffer.write(separator);
                }
                int size = segments.size();
                for (; index < size; index++) {
                    buffer.write((ByteString2)segments.get(index));
                    buffer.write(separator);
                }
                return PathSupport.toPath(buffer, false);
            }
            RuntimeSupport.throwArgument("Impossible relative path to resolve: ", this, " and ", filePath2);
            return null;
        }
        RuntimeSupport.throwArgument("Paths of different roots cannot be relative to each other: ", this, " and ", filePath2);
        return null;
    }

    @Override
    public final int compareTo(Object object) {
        FilePath2 other = (FilePath2)object;
        other.getClass();
        return this.path.compareBytes(other.path);
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof FilePath2 && Equality.areEqual(((FilePath2)object).path, this.path);
    }

    public final FilePath2 resolve(String child) {
        child.getClass();
        SegmentBuffer buffer = new SegmentBuffer();
        // The child text becomes its own path first and is then resolved against this one.
        buffer.writeText(child);
        return PathSupport.resolve(this, PathSupport.toPath(buffer, false), false);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode();
    }

    public final Character driveLetter() {
        ByteString2 slash = PathSupport.SLASH;
        ByteString2 bytes = this.path;
        // A drive letter counts only when the path has no '/' and its second byte is ':' (58), as
        // in "C:\dir".
        if (ByteString2.indexOf(bytes, slash) == -1 && bytes.size() >= 2 && bytes.getByte(1) == 58) {
            char letter = (char)bytes.getByte(0);
            // '{' follows 'z' and '[' follows 'Z', so only ASCII letters pass.
            if ('a' <= letter && letter < '{' || 'A' <= letter && letter < '[') {
                return letter;
            }
        }
        return null;
    }

    public final File toFile() {
        // The bytes are decoded as UTF-8 for both File and toString.
        File file = new File(this.path.utf8());
        return file;
    }

    @Override
    public final String toString() {
        return this.path.utf8();
    }
}
