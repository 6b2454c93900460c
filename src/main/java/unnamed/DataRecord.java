/*
 * Plain mutable holder for a position, count, flag, label and timestamp.
 */
package unnamed;

public final class DataRecord {
    public float x;
    public float y;
    public int count;
    public boolean enabled;
    public String label;
    public long timestamp;

    public DataRecord() {}
}
