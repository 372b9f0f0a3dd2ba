/*
 * Stand-in for the app's backend services (not the real servers): the in-memory store of the
 * local stand-in server. It holds named collections of JSON records, loaded from the seed file
 * (stubs/server/seed.json), and answers the generic queries the route table names.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Store {

    /** Collections by name; keys of the seed starting with "_" are comments and are skipped. */
    final JSONObject collections = new JSONObject(true);

    Store(String seedText) {
        JSONObject seed = JSON.parseObject(seedText, Feature.OrderedField);
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (!e.getKey().startsWith("_") && e.getValue() instanceof JSONArray) {
                collections.put(e.getKey(), e.getValue());
            }
        }
    }

    JSONArray coll(String name) {
        JSONArray a = collections.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            collections.put(name, a);
        }
        return a;
    }

    /**
     * Resolves a value spec: "$name" is the request parameter name ("$now" the current time in
     * ms, "$nowSeconds" in seconds), an object {"param": name, ...} likewise, {"object": {member: spec}} an object of resolved members, "@field" a field of the record being answered
     * (see "add" in routes.json); anything else is a literal. Null when the value is absent.
     */
    static Object resolve(Object spec, Map<String, String> params) {
        if (spec instanceof JSONObject && ((JSONObject) spec).containsKey("param")) {
            return resolve("$" + ((JSONObject) spec).getString("param"), params);
        }
        if (spec instanceof JSONObject && ((JSONObject) spec).containsKey("object")) {
            // an object stored as a field, its members resolved in turn (a favourite's openParam)
            JSONObject out = new JSONObject(true);
            for (Map.Entry<String, Object> e : ((JSONObject) spec).getJSONObject("object").entrySet()) {
                out.put(e.getKey(), resolve(e.getValue(), params));
            }
            return out;
        }
        if (spec instanceof String && ((String) spec).startsWith("@")) {
            String v = params.get(spec);
            return v == null || v.isEmpty() ? null : v;
        }
        if (spec instanceof String && ((String) spec).startsWith("$")) {
            String name = ((String) spec).substring(1);
            if (name.equals("now")) {
                return System.currentTimeMillis();
            }
            if (name.equals("nowSeconds")) {
                return System.currentTimeMillis() / 1000;
            }
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }
        return spec;
    }

    /** Equality of a stored value and a wanted one, numbers by value, others by their text. */
    static boolean same(Object stored, Object wanted) {
        if (stored == null || wanted == null) {
            return stored == wanted;
        }
        String a = String.valueOf(stored), b = String.valueOf(wanted);
        if (a.equals(b)) {
            return true;
        }
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Whether a record meets every condition of "where". A condition whose parameter is absent,
     * or whose value is listed in its "skip", is left out, unless strict (detail, update, delete:
     * an absent key matches nothing). Matches: "eq" (default; a stored array matches when it
     * holds the value), "ieq" (text, ignoring case), "in" (the value is a comma list), "like" (substring), "gte", "lte", "ne" (not equal).
     */
    static boolean matches(JSONObject rec, JSONObject where, Map<String, String> params, boolean strict) {
        if (where == null) {
            return true;
        }
        for (Map.Entry<String, Object> c : where.entrySet()) {
            Object spec = c.getValue();
            Object want = resolve(spec, params);
            String match = "eq";
            if (spec instanceof JSONObject) {
                JSONObject o = (JSONObject) spec;
                match = o.getString("match") == null ? "eq" : o.getString("match");
                JSONArray skip = o.getJSONArray("skip");
                if (want != null && skip != null && skip.contains(String.valueOf(want))) {
                    continue;
                }
            }
            if (want == null) {
                if (strict) {
                    return false;
                }
                continue;
            }
            Object have = rec.get(c.getKey());
            if (!test(have, want, match)) {
                return false;
            }
        }
        return true;
    }

    private static boolean test(Object have, Object want, String match) {
        switch (match) {
            case "in":
                for (String w : String.valueOf(want).split(",")) {
                    if (test(have, w.trim(), "eq")) {
                        return true;
                    }
                }
                return false;
            case "ne":
                return !same(have, want);
            case "ieq":
                return have != null && String.valueOf(have).equalsIgnoreCase(String.valueOf(want));
            case "like":
                return have != null && String.valueOf(have).contains(String.valueOf(want));
            case "gte":
            case "lte":
                try {
                    int cmp = new BigDecimal(String.valueOf(have)).compareTo(new BigDecimal(String.valueOf(want)));
                    return match.equals("gte") ? cmp >= 0 : cmp <= 0;
                } catch (RuntimeException e) {
                    return false;
                }
            default:
                if (have instanceof List) {
                    for (Object h : (List<?>) have) {
                        if (same(h, want)) {
                            return true;
                        }
                    }
                    return false;
                }
                if (have instanceof String && ((String) have).contains(",") && !String.valueOf(want).contains(",")) {
                    for (String h : ((String) have).split(",")) {
                        if (same(h.trim(), want)) {
                            return true;
                        }
                    }
                    return false;
                }
                return same(have, want);
        }
    }

    /** Records of a collection that meet "where" and the keyword condition, sorted. */
    List<JSONObject> find(JSONObject q, Map<String, String> params, boolean strict) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject kw = q.getJSONObject("keyword");
        String word = kw == null ? null : (String) resolve("$" + kw.getString("param"), params);
        for (Object o : coll(q.getString("collection"))) {
            JSONObject rec = (JSONObject) o;
            if (!matches(rec, q.getJSONObject("where"), params, strict)) {
                continue;
            }
            if (word != null && !hasWord(rec, kw.getJSONArray("fields"), word)) {
                continue;
            }
            out.add(rec);
        }
        sort(out, q.get("sort"));
        return out;
    }

    private static boolean hasWord(JSONObject rec, JSONArray fields, String word) {
        for (Object f : fields) {
            Object v = rec.get((String) f);
            if (v != null && String.valueOf(v).contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** Sorts by one key or a list of keys; "-key" sorts descending. */
    static void sort(List<JSONObject> list, Object spec) {
        if (spec == null) {
            return;
        }
        final List<String> keys = new ArrayList<>();
        if (spec instanceof String) {
            keys.add((String) spec);
        } else {
            for (Object k : (List<?>) spec) {
                keys.add((String) k);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                for (String k : keys) {
                    boolean desc = k.startsWith("-");
                    String f = desc ? k.substring(1) : k;
                    int c = compareValues(a.get(f), b.get(f));
                    if (c != 0) {
                        return desc ? -c : c;
                    }
                }
                return 0;
            }
        });
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return new BigDecimal(String.valueOf(a)).compareTo(new BigDecimal(String.valueOf(b)));
        } catch (NumberFormatException e) {
            return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    /** The next id of a collection: one more than the largest numeric id held (others, such as "D3013", aside), 1 when empty. */
    long nextId(String collection, String idField) {
        long max = 0;
        for (Object o : coll(collection)) {
            Object raw = ((JSONObject) o).get(idField);
            if (raw != null && String.valueOf(raw).matches("\\d+") && Long.parseLong(String.valueOf(raw)) > max) {
                max = Long.parseLong(String.valueOf(raw)); // ids that are not numbers ("D3001") are no number to follow
            }
        }
        return max + 1;
    }

    /**
     * A request parameter converted to the type the collection already keeps in that field
     * (number or text), so that "12" stays a number where the seed has numbers.
     */
    Object typed(String collection, String field, String value) {
        for (Object o : coll(collection)) {
            Object v = ((JSONObject) o).get(field);
            if (v != null) {
                if (v instanceof JSONArray) {
                    // comma text into a list, numbers where the stored list holds numbers
                    boolean numbers = !((JSONArray) v).isEmpty() && ((JSONArray) v).get(0) instanceof Number;
                    JSONArray list = new JSONArray();
                    for (String part : value.split(",")) {
                        if (!part.trim().isEmpty()) {
                            list.add(numbers ? new BigDecimal(part.trim()).longValue() : part.trim());
                        }
                    }
                    return list;
                }
                if (v instanceof Number) {
                    try {
                        BigDecimal d = new BigDecimal(value);
                        return d.scale() <= 0 ? (Object) d.longValueExact() : d;
                    } catch (RuntimeException e) {
                        return value;
                    }
                }
                return value;
            }
        }
        return value;
    }
}
