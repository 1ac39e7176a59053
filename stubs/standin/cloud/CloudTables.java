// Stand-in for the MiLink cloud's storage: named in-memory tables of JSON rows with server-made ids,
// matched by the fields a request sends. Used by CloudStandin; holds no canned data.
package standin.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class CloudTables {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    long nextId() {
        return ids.incrementAndGet();
    }

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Stores the row, giving it a fresh numeric id under idKey when it has none. */
    JsonObject add(String table, String idKey, JsonObject row) {
        if (idKey != null && (!row.has(idKey) || row.get(idKey).isJsonNull() || text(row, idKey).isEmpty()
                || "0".equals(text(row, idKey)))) row.addProperty(idKey, nextId());
        rows(table).add(row);
        return row;
    }

    List<JsonObject> find(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows(table)) if (p.test(r)) out.add(r);
        return out;
    }

    JsonObject first(String table, String key, Object value) {
        for (JsonObject r : rows(table)) if (is(r, key, value)) return r;
        return null;
    }

    int remove(String table, Predicate<JsonObject> p) {
        List<JsonObject> rows = rows(table);
        int n = rows.size();
        rows.removeIf(p);
        return n - rows.size();
    }

    /** A row matches when every key of the filter that the row also names holds the same text. */
    static boolean matches(JsonObject row, JsonObject filter) {
        for (Map.Entry<String, JsonElement> e : filter.entrySet()) {
            if (!e.getValue().isJsonPrimitive() || !row.has(e.getKey())) continue;
            String want = e.getValue().getAsString();
            if (!want.isEmpty() && !want.equals(text(row, e.getKey()))) return false;
        }
        return true;
    }

    static boolean is(JsonObject row, String key, Object value) {
        return row != null && value != null && row.has(key) && String.valueOf(value).equals(text(row, key));
    }

    static String text(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
        return p.getAsString();
    }

    static long num(JsonObject o, String key) {
        try {
            return (long) Double.parseDouble(text(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (o != null && o.has(key) && o.get(key).isJsonArray()) return o.getAsJsonArray(key);
        JsonArray a = new JsonArray();
        if (o != null) o.add(key, a);
        return a;
    }

    /** Copies the fields of src into dst (a shallow merge), skipping the listed keys. */
    static JsonObject merge(JsonObject dst, JsonObject src, String... skip) {
        outer:
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            for (String s : skip) if (s.equals(e.getKey())) continue outer;
            dst.add(e.getKey(), e.getValue().deepCopy());
        }
        return dst;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }
}
