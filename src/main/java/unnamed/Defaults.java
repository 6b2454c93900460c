/*
 * Holds one shared EMPTY DecodeChain built at class load, plus a CompactMap and an AtomicReference
 * that starts null for each instance.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class Defaults {
  public static final DecodeChain EMPTY;
  public final CompactMap lock = new CompactMap(0);
  public final AtomicReference reference = new AtomicReference();
  
  static {
    // Every type slot in EMPTY and in its single step is Object.class.
    Class<Object> clazz = Object.class;
    EMPTY = new DecodeChain(clazz, clazz, clazz, 
        Collections.singletonList(new DecodeStep(clazz, clazz, clazz, Collections.EMPTY_LIST, 
            new StrokeParser(8), null)), null);
  };
}
