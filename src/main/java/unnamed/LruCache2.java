/*
 * Holds the settings and state for a size-bounded cache: limit, size calculator, running size,
 * ordered entry map, eviction listener and closed flag; the constructor sets only the first two.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.logging.Logger;

public final class LruCache2 {
  public static final Logger logger = Logger.getLogger(LruCache2.class.getName());

  public final long maxSize;
  public final SizeCalculator sizeCalculator;

  public long currentSize;

  public LinkedHashMap entries = new LinkedHashMap<>();

  public EvictionListener evictionListener;

  public boolean closed;

  public LruCache2(long maxSize, SizeCalculator sizeCalculator) {

    this.maxSize = maxSize;
    this.sizeCalculator = sizeCalculator;
  }

}
