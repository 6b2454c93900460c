/*
 * Builds unmodifiable server-value maps: one shared timestamp map and, per call, an increment map.
 * incrementValue(5) returns {".sv": {"increment": 5}}, with the inner map also unmodifiable.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ServerValues {
    public static final Map TIMESTAMP_VALUE;

    static {
        HashMap hashMap = new HashMap();
        hashMap.put(".sv", "timestamp");
        TIMESTAMP_VALUE = Collections.unmodifiableMap(hashMap);
    }

    public static final Map incrementValue(long l) {
        Long l2 = l;
        HashMap hashMap = new HashMap();
        hashMap.put("increment", l2);
        HashMap hashMap2 = new HashMap();
        hashMap2.put(".sv", Collections.unmodifiableMap(hashMap));
        return Collections.unmodifiableMap(hashMap2);
    }
}
