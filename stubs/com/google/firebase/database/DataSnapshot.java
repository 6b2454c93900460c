// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not
// served): an unchanging copy of the data at a reference, read back as maps, leaves or objects.
package com.google.firebase.database;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    final DatabaseReference ref;
    final Object node;

    protected DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        Object v = node;
        for (String key : Repo.split(path)) v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        return Repo.snapshot(ref.child(path), v);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in key order, or in the query's order for a query's snapshot. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                out.add(Repo.snapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return out;
    }

    public Object getValue() {
        return Repo.export(node);
    }

    public <T> T getValue(Class<T> valueType) {
        return convert(node, valueType);
    }

    /** Converts a stored value the way the bean mapper does: leaves by type, objects by field. */
    static <T> T convert(Object node, Class<T> type) {
        if (node == null) return null;
        Object plain = Repo.export(node);
        if (type == Object.class) return (T) plain;
        if (type == String.class) {
            if (plain instanceof String) return (T) plain;
            throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to String");
        }
        if (type == Boolean.class || type == boolean.class) {
            if (plain instanceof Boolean) return (T) plain;
            throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to boolean");
        }
        if (Number.class.isAssignableFrom(type) || type.isPrimitive()) {
            if (!(plain instanceof Number)) {
                throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + type.getSimpleName());
            }
            Number n = (Number) plain;
            if (type == Long.class || type == long.class) return (T) Long.valueOf(n.longValue());
            // Here a long outside the 32-bit range is cut down by intValue(), while the SDK's
            // mapper throws a DatabaseException for such values.
            if (type == Integer.class || type == int.class) return (T) Integer.valueOf(n.intValue());
            if (type == Double.class || type == double.class) return (T) Double.valueOf(n.doubleValue());
            if (type == Float.class || type == float.class) return (T) Float.valueOf(n.floatValue());
            if (type == Short.class || type == short.class) return (T) Short.valueOf(n.shortValue());
            return (T) n;
        }
        if (type.isInstance(plain)) return (T) plain;
        if (!(plain instanceof Map)) {
            throw new DatabaseException("Can't convert value of type " + plain.getClass().getName() + " to " + type.getName());
        }
        // Gson fills objects straight from their fields, whatever their visibility, and never
        // calls setters or reads @PropertyName. The SDK's mapper instead uses public setters and
        // fields and needs a no-argument constructor.
        return Repo.GSON.fromJson(Repo.toJson(plain), type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + node + " }";
    }
}
