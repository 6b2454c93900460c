package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A stroke summary: the constructor stores values taken from a {@link JSONObject} in these fields.
 */
public final class HeaderTableEncoder {

  public final Object output;

  /** The detected intent. */
  public Serializable dynamicTable;

  /** Number of points in the original strokes. */
  public int nextIndex;

  /** Estimated token count of the summary. */
  public int entryCount;
  /** Stroke budget of the summary. */
  public int tableSize;

    public HeaderTableEncoder(JSONObject json, int entryCount, int nextIndex, String value, int tableSize) {
        this.output = json;
        this.entryCount = entryCount;
        this.nextIndex = nextIndex;
        this.dynamicTable = value;
        this.tableSize = tableSize;
    }
}
