package unnamed;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Writes prefix-encoded integers and byte strings to a {@link ByteSink} and keeps a
 * dynamic table of header entries limited to 4096 bytes.
 *
 * <p>The second constructor stores values taken from a {@link JSONObject} in the same fields.
 */
public final class HeaderTableEncoder {

  public final Object output;

  /**
   * Declared Serializable so it can hold either a HeaderEntry array or the String from the JSON
   * constructor.
   */
  public Serializable dynamicTable;

  /** Index where the next entry is stored; the table fills from its end. */
  public int nextIndex;

  public int entryCount;
  /** Number of bytes of header fields in the dynamic table. */
  public int tableSize;

  public HeaderTableEncoder(ByteSink out) {
    dynamicTable = new HeaderEntry[8];
    nextIndex = 7;
    this.output = out;
  }

    /**
     * Prefix integer: a value below prefixMask fits in one byte with bits. Otherwise the prefix is
     * all ones and the rest follows in 7-bit groups, low first. For example, 300 with mask 31
     * gives bits|31, 0x8d, 0x02.
     */
    public void encodeInteger(int value, int prefixMask, int bits) {
        ByteSink sink = (ByteSink) this.output;
        if (value < prefixMask) {
            sink.writeByte(value | bits);
            return;
        }
        sink.writeByte(bits | prefixMask);
        int rest;
        for (rest = value - prefixMask; rest >= 128; rest >>>= 7) {
            sink.writeByte(0x80 | rest & 0x7f);
        }
        sink.writeByte(rest);
    }

    public void encodeHeader(ByteString header) {
        // The length goes first with a 7-bit prefix and no flag bits, then the raw bytes.
        this.encodeInteger(header.size(), 127, 0);
        ((ByteSink) this.output).write(header);
    }

    public void addEntry(HeaderEntry entry) {
        int size = entry.size;
        // An entry over 4096 bytes empties the table and is not stored itself.
        if (size > 4096) {
            Arrays.fill((HeaderEntry[]) this.dynamicTable, null);
            this.nextIndex = ((HeaderEntry[]) this.dynamicTable).length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
            return;
        }
        // Evict entries from the end of the table until the new entry fits.
        int bytesToRecover = this.tableSize + size - 4096;
        if (bytesToRecover > 0) {
            // Entries are inserted at falling indices, so the last slot holds the oldest entry and
            // eviction starts there.
            int index = ((HeaderEntry[]) this.dynamicTable).length - 1;
            int evicted = 0;
            int next;
            while (true) {
                next = this.nextIndex;
                if (index < next || bytesToRecover <= 0) {
                    break;
                }
                int entrySize = ((HeaderEntry[]) this.dynamicTable)[index].size;
                bytesToRecover -= entrySize;
                this.tableSize -= entrySize;
                this.entryCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] table = (HeaderEntry[]) this.dynamicTable;
            next++;
            // Shifts the surviving entries up by the number evicted, so they stay packed against
            // the end of the array.
            System.arraycopy(table, next, table, next + evicted, this.entryCount);
            this.nextIndex += evicted;
        }
        int newCount = this.entryCount + 1;
        HeaderEntry[] table = (HeaderEntry[]) this.dynamicTable;
        if (newCount > table.length) {
            // Old entries move to the upper half. nextIndex becomes the top of the lower half, for
            // example 8 to 16 slots with nextIndex 7.
            HeaderEntry[] doubled = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, doubled, table.length, table.length);
            this.nextIndex = ((HeaderEntry[]) this.dynamicTable).length - 1;
            this.dynamicTable = doubled;
        }
        int index = this.nextIndex--;
        ((HeaderEntry[]) this.dynamicTable)[index] = entry;
        this.entryCount++;
        this.tableSize += size;
    }

    /**
     * Entries built here hold a JSONObject and a String, so the ByteSink and HeaderEntry[] casts
     * above must not run on them.
     */
    public HeaderTableEncoder(JSONObject json, int entryCount, int nextIndex, String value, int tableSize) {
        this.output = json;
        this.entryCount = entryCount;
        this.nextIndex = nextIndex;
        this.dynamicTable = value;
        this.tableSize = tableSize;
    }
}
