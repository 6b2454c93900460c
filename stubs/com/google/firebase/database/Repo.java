// Stand-in for the Firebase Realtime Database engine (no server): one in-memory JSON tree per
// process, writes applied at once, listeners told of each change on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public final class Repo {
    static final Repo INSTANCE = new Repo();
    static final Gson GSON = new Gson();

    /** Firebase key order: keys that read as 32-bit integers first, by number, then the rest as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    Object root;
    final List<Registration> registrations = new java.util.concurrent.CopyOnWriteArrayList<>();
    private long lastPushTime;
    private final int[] lastRandom = new int[12];
    private final Random random = new Random();

    static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;
        Object lastValue;
        LinkedHashMap<String, Object> lastChildren = new LinkedHashMap<>();

        Registration(Query query, ValueEventListener v, ChildEventListener c, boolean once) {
            this.query = query;
            this.valueListener = v;
            this.childListener = c;
            this.once = once;
        }
    }

    private static Integer asInt(String s) {
        if (s.isEmpty() || s.length() > 11) return null;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String p : path.split("/")) if (!p.isEmpty()) parts.add(p);
        return parts;
    }

    static String join(List<String> parts) {
        return String.join("/", parts);
    }

    /** Every snapshot is made as the renamed type that the app's listeners take. */
    static DataSnapshot snapshot(DatabaseReference ref, Object node) {
        return new unnamed.DataSnapshot((unnamed.DatabaseQuery) ref, node);
    }

    // ---- reading ----

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    // ---- writing ----

    synchronized void set(List<String> path, Object value) {
        Object normalized = normalize(value, path);
        root = put(root, path, 0, normalized);
        dispatchChanges();
    }

    synchronized void update(List<String> path, Map<String, Object> updates) {
        // Updates are applied in map order with no overlap check, so a later path can overwrite an
        // earlier one. The SDK rejects an update in which one path is an ancestor of another.
        for (Map.Entry<String, Object> e : updates.entrySet()) {
            List<String> full = new ArrayList<>(path);
            full.addAll(split(e.getKey()));
            root = put(root, full, 0, normalize(e.getValue(), full));
        }
        dispatchChanges();
    }

    private static Object put(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        // Copied on write, so a snapshot already handed out never changes.
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        Object child = put(map.get(path.get(i)), path, i + 1, value);
        if (child == null) map.remove(path.get(i));
        else map.put(path.get(i), child);
        return map.isEmpty() ? null : map;
    }

    /** Turns what the app writes into the stored form: Long, Double, Boolean, String or a key-sorted map. */
    Object normalize(Object value, List<String> path) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (n instanceof Double || n instanceof Float) {
                double d = n.doubleValue();
                return d == Math.rint(d) && Math.abs(d) < 9.0E15 ? (Object) (long) d : (Object) d;
            }
            return n.longValue();
        }
        // A Character becomes a one-character string here, while the SDK's mapper throws a
        // DatabaseException for characters.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) value;
            Object sv = m.get(".sv");
            if (sv != null && m.size() == 1) return serverValue(sv, path);
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : m.entrySet()) {
                List<String> childPath = new ArrayList<>(path);
                // Keys are stored as given, even with '.', '#', '$', '[', ']' or '/', and
                // non-string keys are turned into text. The SDK throws a DatabaseException in both
                // cases.
                childPath.add(String.valueOf(e.getKey()));
                Object v = normalize(e.getValue(), childPath);
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out.isEmpty() ? null : out;
        }
        // Java arrays are stored like lists here, while the SDK's mapper refuses arrays and asks
        // for Lists.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            if (value instanceof Collection) list.addAll((Collection<?>) value);
            else for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) list.add(java.lang.reflect.Array.get(value, i));
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < list.size(); i++) m.put(String.valueOf(i), list.get(i));
            return normalize(m, path);
        }
        if (value instanceof MutableData) return normalize(((MutableData) value).getValue(), path);
        // A plain object: its fields, as a bean mapper would write them.
        return normalize(fromJson(GSON.toJsonTree(value)), path);
    }

    private Object serverValue(Object sv, List<String> path) {
        if ("timestamp".equals(sv)) return System.currentTimeMillis();
        if (sv instanceof Map && ((Map<?, ?>) sv).get("increment") instanceof Number) {
            Number delta = (Number) ((Map<?, ?>) sv).get("increment");
            Object current = get(path);
            if (current instanceof Long && !(delta instanceof Double || delta instanceof Float)) {
                return (Long) current + delta.longValue();
            }
            double base = current instanceof Number ? ((Number) current).doubleValue() : 0;
            return normalize(base + delta.doubleValue(), path);
        }
        throw new DatabaseException("Invalid server value: " + sv);
    }

    static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) m.put(x.getKey(), fromJson(x.getValue()));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(fromJson(x));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        return p.getAsNumber().doubleValue();
    }

    static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            return o;
        }
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(toJson(x));
            return a;
        }
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(v.toString());
    }

    /** The value as the app reads it: maps, lists (for dense integer keys) and leaves, copied. */
    static Object export(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> m = (Map<?, ?>) node;
        int max = -1;
        boolean allInts = true;
        for (Object k : m.keySet()) {
            Integer i = asInt((String) k);
            if (i == null || i < 0) {
                allInts = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (allInts && max < 2 * m.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(export(m.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) out.put((String) e.getKey(), export(e.getValue()));
        return out;
    }

    // ---- push ids ----

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** 8 characters of time then 12 random ones, so ids sort in the order they were made. */
    synchronized String pushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder id = new StringBuilder(new String(time));
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) lastRandom[i--] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int r : lastRandom) id.append(PUSH_CHARS.charAt(r));
        return id.toString();
    }

    // ---- listeners ----

    private Handler handler;

    void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        // Without a main Looper the runnable runs at once on the calling thread, still inside the
        // synchronized write. The SDK always delivers events on the main thread.
        if (main == null) {
            r.run();
            return;
        }
        if (handler == null) handler = new Handler(main);
        handler.post(r);
    }

    synchronized void register(Registration reg) {
        registrations.add(reg);
        Object value = reg.query.view();
        reg.lastValue = value;
        DataSnapshot snapshot = reg.query.snapshotOf(value);
        if (reg.valueListener != null) {
            if (reg.once) registrations.remove(reg);
            post(() -> {
                if (reg.once || registrations.contains(reg)) reg.valueListener.onDataChange(snapshot);
            });
        } else {
            diffChildren(reg, value);
        }
    }

    synchronized void unregister(Query query, Object listener) {
        for (Registration r : registrations) {
            if ((r.valueListener == listener || r.childListener == listener) && r.query.path.equals(query.path)
                    && r.query.params.equals(query.params)) {
                registrations.remove(r);
                return;
            }
        }
    }

    private void dispatchChanges() {
        for (Registration reg : new ArrayList<>(registrations)) {
            Object value = reg.query.view();
            if (reg.valueListener != null) {
                if (java.util.Objects.equals(value, reg.lastValue)) continue;
                reg.lastValue = value;
                DataSnapshot snapshot = reg.query.snapshotOf(value);
                post(() -> {
                    if (registrations.contains(reg)) reg.valueListener.onDataChange(snapshot);
                });
            } else {
                diffChildren(reg, value);
            }
        }
    }

    /** Child events that turn the listener's last list into the new one, step by step. */
    private void diffChildren(Registration reg, Object value) {
        LinkedHashMap<String, Object> now = value instanceof LinkedHashMap ? (LinkedHashMap<String, Object>) value : new LinkedHashMap<>();
        List<String> current = new ArrayList<>(reg.lastChildren.keySet());
        List<Runnable> events = new ArrayList<>();
        ChildEventListener l = reg.childListener;
        for (Map.Entry<String, Object> old : reg.lastChildren.entrySet()) {
            if (!now.containsKey(old.getKey())) {
                current.remove(old.getKey());
                DataSnapshot s = reg.query.childSnapshot(old.getKey(), old.getValue());
                events.add(() -> l.onChildRemoved(s));
            }
        }
        String prev = null;
        int i = 0;
        // Events go out child by child in the new order, with a changed event before a moved one
        // for the same key. The SDK sends all removed events first, then added, then moved, then
        // changed.
        for (Map.Entry<String, Object> e : now.entrySet()) {
            String key = e.getKey();
            String prevKey = prev;
            DataSnapshot s = reg.query.childSnapshot(key, e.getValue());
            int at = current.indexOf(key);
            if (at < 0) {
                current.add(i, key);
                events.add(() -> l.onChildAdded(s, prevKey));
            } else {
                if (!java.util.Objects.equals(reg.lastChildren.get(key), e.getValue())) {
                    events.add(() -> l.onChildChanged(s, prevKey));
                }
                if (at != i) {
                    current.remove(at);
                    current.add(i, key);
                    events.add(() -> l.onChildMoved(s, prevKey));
                }
            }
            prev = key;
            i++;
        }
        reg.lastChildren = new LinkedHashMap<>(now);
        if (events.isEmpty()) return;
        post(() -> {
            for (Runnable r : events) {
                if (!registrations.contains(reg)) return;
                r.run();
            }
        });
    }
}
