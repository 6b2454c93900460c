/*
 * Decodes HPACK header data from a buffered source. readInt reads prefix-encoded integers,
 * readString reads raw or Huffman-coded strings, and addEntry and evictEntries maintain the
 * dynamic table. The table array fills from its end toward the front, so the newest entry sits at
 * nextInsertIndex + 1 and the oldest at the last slot. entryCount and dynamicTableSize track the
 * contents against tableCapacity. getHeader maps indices past the static table into that array,
 * and every added entry is also appended to entryLog.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackReader {
  public final BufferedDataSource source;

  public final ArrayList entryLog = new ArrayList();

  public HeaderEntry[] dynamicTable = new HeaderEntry[8];

  // The dynamic table is filled from the end of the array towards the front.
  public int nextInsertIndex = dynamicTable.length - 1;

  public int entryCount = 0;

  public int dynamicTableSize = 0;

  public int maxTableSize = 4096;

  public int tableCapacity = maxTableSize;

  public HpackReader(DataSource rawSource) {
    source = new BufferedDataSource(rawSource);
  }

  /**
   * Evicts from the oldest end until at least amount bytes are freed and returns how many entries
   * were removed. For example, with oldest sizes 40 then 50 and amount 30, only the 40-byte entry
   * goes and the result is 1.
   */
  public final int evictEntries(int amount) {
    int count = 0;
    if (amount > 0) {
      for (int j = dynamicTable.length - 1; j >= nextInsertIndex && amount > 0; j--) {
        int bytesToRecover = dynamicTable[j].size;
        amount -= bytesToRecover;
        dynamicTableSize -= bytesToRecover;
        this.entryCount--;
        count++;
      }
      // The surviving entries, entryCount of them after the loop, shift count slots toward the end
      // to close the gap left by evicted entries.
      System.arraycopy(this.dynamicTable, nextInsertIndex + 1, this.dynamicTable, nextInsertIndex + 1 + count, this.entryCount);
      nextInsertIndex += count;
    }
    return count;
  }

  public final ByteString2 getHeader(int index) {
    if (index >= 0 && index <= HpackTable.staticEntries.length - 1)
      return HpackTable.staticEntries[index].name;

    // An index equal to the static table length maps to nextInsertIndex + 1, the newest dynamic
    // entry; larger indices reach older ones.
    int dynamicIndex = nextInsertIndex + 1 + (index - HpackTable.staticEntries.length);
    if (dynamicIndex > nextInsertIndex && dynamicIndex < dynamicTable.length) {
      return dynamicTable[dynamicIndex].name;
    }
    LogSink.report(index + 1, "Header index too large ");
    return null;
  }

  public final void addEntry(HeaderEntry entry) {
    this.entryLog.add(entry);

    int entrySize = entry.size;
    // An entry larger than the whole capacity empties the table and is not stored itself.
    if (entrySize > tableCapacity) {
      Arrays.fill(this.dynamicTable, null);
      nextInsertIndex = dynamicTable.length - 1;
      this.entryCount = 0;
      this.dynamicTableSize = 0;
      return;
    }

    // A zero or negative excess evicts nothing, because evictEntries ignores amounts that are not
    // positive.
    int evictionRequest = this.dynamicTableSize + entrySize - tableCapacity;
    evictEntries(evictionRequest);

    // On growth, the old array is copied into the back half of a doubled one, which keeps the
    // fill-from-the-end layout; the next insert lands just before it.
    if (entryCount + 1 > dynamicTable.length) {
      HeaderEntry[] newTable = new HeaderEntry[dynamicTable.length * 2];
      System.arraycopy(dynamicTable, 0, newTable, dynamicTable.length, dynamicTable.length);
      nextInsertIndex = dynamicTable.length - 1;
      dynamicTable = newTable;
    }

    this.dynamicTable[nextInsertIndex--] = entry;
    this.entryCount++;
    this.dynamicTableSize += entrySize;
  }

  public final ByteString2 readString() {
    byte b = this.source.readByte();
    // The top bit flags Huffman coding, and the length uses a 7-bit prefix.
    boolean isHuffman = (b & 0x80) == 128;
    int length = readInt(b & 0xff, 127);

    if (isHuffman) {
      // Walk the Huffman tree a byte at a time, emitting a symbol at each leaf.
      HuffmanCodec huffman = HuffmanCodec.INSTANCE;
      long length2 = length;
      this.source.require(length2);
      byte[] bytes = this.source.buffer.readByteArray(length2);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      HuffmanNode node = huffman.root;
      HuffmanNode root = node;
      int current = 0;
      int length3 = 0;
      for (byte aByte : bytes) {
        int b2 = aByte & 0xff;
        // current accumulates incoming bits. Each lookup uses the top 8 unconsumed bits: a leaf
        // consumes only its bitCount, while an inner node consumes all 8 and descends.
        current = (current << 8) | b2;
        length3 += 8;
        while (length3 >= 8) {
          int index = (current >>> (length3 - 8)) & 0xff;
          node = ((HuffmanNode[]) node.children)[index];
          if (((HuffmanNode[]) node.children) == null) {
            baos.write(node.symbol);
            length3 -= node.bitCount;
            node = root;
          } else {
            length3 -= 8;
          }
        }
      }
      // Fewer than 8 bits remain, so they are left-aligned with zero fill. Decoding stops once no
      // complete symbol fits, which treats the rest as padding.
      while (length3 > 0) {
        int index = (current << (8 - length3)) & 0xff;
        node = ((HuffmanNode[]) node.children)[index];
        if (((HuffmanNode[]) node.children) != null || node.bitCount > length3) {
          break;
        }
        baos.write(node.symbol);
        length3 -= node.bitCount;
        node = root;
      }
      byte[] ret = baos.toByteArray();
      ByteString2 empty = ByteString2.EMPTY;
      return SketchCodec.toByteString(ret);
    } else {
      return this.source.readByteString(length);
    }
  }

  // Decodes an integer with the given prefix mask, continuing in 7-bit groups.
  public final int readInt(int b, int B) {
    // With prefix mask 127, a first byte of 0x0a yields 10 directly. A byte of 0x7f is followed by
    // 0x01 and yields 127 + 1 = 128.
    if ((b & B) < B)
      return b & B;

    long res = B;
    // At most five continuation bytes are read (shifts 0 through 28). Values past
    // Integer.MAX_VALUE, or a fifth byte that still has its high bit set, end in the exception.
    for (int shift = 0; shift < 32; shift += 7) {
      byte bb = this.source.readByte();
      res += (long) (bb & 0x7f) << shift;
      if (res > Integer.MAX_VALUE) {
        break;
      }
      if ((bb & 0x80) == 0) {
        return (int) res;
      }
    }
    throw new IllegalStateException("HPACK integer value too large");
  }
}
