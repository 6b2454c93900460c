// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore, not served): a
// copy of one document's fields, read back as a map, by field, or as an object.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {
    private static final Gson GSON = new Gson();

    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data == null ? null : new HashMap<>(data);
    }

    /** A map stays as given; an object is stored by its fields. */
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) return new HashMap<>((Map<String, Object>) data);
        // Gson makes every number of an object a Double here, where Firestore keeps whole numbers
        // as Long.
        return GSON.fromJson(GSON.toJsonTree(data), new TypeToken<Map<String, Object>>() {}.getType());
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    /**
     * The field name is taken literally, unlike Firestore, which also reads dotted paths.
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object v = get(field);
        return v instanceof String ? (String) v : null;
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), valueType);
    }
}
