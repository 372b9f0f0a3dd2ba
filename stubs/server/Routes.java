/*
 * Stand-in for the app's backend services (not the real servers): the route table of the local
 * stand-in server and its generic operations. stubs/server/routes.json names, for each host,
 * method and path the app calls, one operation and the collection of the Store it works on; every
 * answer is computed from the store and the request. The format is described in routes.json's
 * "_format" entry.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Routes {

    /** One request as the server parsed it: original host, path below it, and all parameters. */
    static class Request {
        String host;
        String method;
        String path;
        String baseUrl;
        final Map<String, String> params = new HashMap<>();
        final List<Upload> files = new ArrayList<>();
    }

    static class Upload {
        String field;
        String name;
        byte[] bytes;
    }

    /** What an operation answers; the server puts it into the host's envelope. */
    static class Result {
        boolean ok = true;
        Integer status;
        String message;
        Object data;
        Boolean hasNext;
        /** A web page to answer as it is (text/html) instead of the envelope; set by the op page. */
        String page;

        static Result fail(Integer status, String message) {
            Result r = new Result();
            r.ok = false;
            r.status = status;
            r.message = message;
            return r;
        }
    }

    /** Verify codes the stand-in made, by purpose + ":" + phone; read by tests through StandInServer. */
    static final Map<String, String> CODES = new LinkedHashMap<>();

    final JSONArray table;
    final JSONObject envelopes;
    final Store store;
    final Path uploadDir;
    private final Random random = new Random();

    Routes(JSONObject routesFile, Store store, Path uploadDir) {
        this.table = routesFile.getJSONArray("routes");
        this.envelopes = routesFile.getJSONObject("envelopes");
        this.store = store;
        this.uploadDir = uploadDir;
    }

    JSONObject envelope(String host) {
        JSONObject e = envelopes.getJSONObject(host);
        return e != null ? e : envelopes.getJSONObject("*");
    }

    /** The first row whose host, method and path pattern fit; "{name}" segments become parameters. */
    JSONObject find(Request req) {
        for (Object o : table) {
            JSONObject r = (JSONObject) o;
            if (!r.getString("host").equals(req.host)) {
                continue;
            }
            String m = r.getString("method");
            if (!m.equals("*") && !("|" + m + "|").contains("|" + req.method + "|")) {
                continue;
            }
            Map<String, String> vars = pathVars(r.getString("path"), req.path);
            if (vars != null) {
                req.params.putAll(vars);
                return r;
            }
        }
        return null;
    }

    private static Map<String, String> pathVars(String pattern, String path) {
        String[] p = pattern.split("/"), s = path.split("/");
        if (p.length != s.length) {
            return null;
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{") && p[i].endsWith("}")) {
                vars.put(p[i].substring(1, p[i].length() - 1), s[i]);
            } else if (!p[i].equals(s[i])) {
                return null;
            }
        }
        return vars;
    }

    /** Runs a route (or a part of a compose) against the store. */
    Result run(JSONObject r, Request req) throws IOException {
        Map<String, String> params = req.params;
        Integer failStatus = r.getInteger("failStatus");
        if (r.getBooleanValue("auth") && !loggedIn(params)) {
            return Result.fail(r.getInteger("authStatus") != null ? r.getInteger("authStatus") : 1100, "未登录");
        }
        JSONObject code = r.getJSONObject("requireCode");
        if (code != null) {
            String key = code.getString("purpose") + ":" + Store.resolve(code.get("phone"), params);
            Object given = Store.resolve(code.get("code"), params);
            if (given == null || !String.valueOf(given).equals(CODES.get(key))) {
                return Result.fail(failStatus, "验证码错误");
            }
        }
        JSONObject required = r.getJSONObject("required");
        if (required != null) {
            for (Map.Entry<String, Object> need : required.entrySet()) {
                String given = params.get(need.getKey());
                if (given == null || given.trim().isEmpty()) {
                    return Result.fail(failStatus, String.valueOf(need.getValue()));
                }
            }
        }
        JSONObject unique = r.getJSONObject("unique");
        if (unique != null && !store.find(unique, params, true).isEmpty()) {
            return Result.fail(failStatus, unique.getString("message"));
        }
        JSONObject exists = r.getJSONObject("exists");
        if (exists != null && store.find(exists, params, true).isEmpty()) {
            return Result.fail(failStatus, exists.getString("message"));
        }
        String op = r.getString("op") == null ? "list" : r.getString("op");
        Result res = new Result();
        res.message = r.getString("message") != null ? r.getString("message") : "成功";
        String notFound = r.getString("notFound") != null ? r.getString("notFound") : "记录不存在";
        switch (op) {
            case "list":
                return list(r, req, res);
            case "count":
                res.data = store.find(r, params, false).size();
                return res;
            case "one":
            case "detail":
            case "check": {
                List<JSONObject> found = group(store.find(r, params, !op.equals("one")), r);
                if (found.isEmpty()) {
                    if (op.equals("one")) {
                        return res;
                    }
                    return Result.fail(failStatus, notFound);
                }
                res.data = shape(found.get(0), r, req);
                return res;
            }
            case "create":
                return create(r, req, res);
            case "update": {
                List<JSONObject> found = store.find(r, params, true);
                if (found.isEmpty()) {
                    return Result.fail(failStatus, notFound);
                }
                for (JSONObject rec : found) {
                    fill(rec, r, params);
                }
                res.data = shape(found.get(0), r, req);
                return res;
            }
            case "delete": {
                List<JSONObject> found = store.find(r, params, true);
                if (found.isEmpty()) {
                    return Result.fail(failStatus, notFound);
                }
                store.coll(r.getString("collection")).removeAll(found);
                return res;
            }
            case "login":
                return login(r, req, res, notFound);
            case "logout": {
                Iterator<Object> it = store.coll("sessions").iterator();
                while (it.hasNext()) {
                    if (Store.same(((JSONObject) it.next()).get("sessionToken"), params.get("sessionToken"))) {
                        it.remove();
                    }
                }
                return res;
            }
            case "sendCode":
                return sendCode(r, params, res, failStatus);
            case "upload":
                return upload(r, req, res, failStatus);
            case "dict":
                res.data = dict(r, params);
                return res;
            case "compose": {
                JSONObject out = new JSONObject(true);
                for (Map.Entry<String, Object> f : r.getJSONObject("fields").entrySet()) {
                    Result part = run((JSONObject) f.getValue(), req);
                    out.put(f.getKey(), part.ok ? part.data : null);
                }
                res.data = out;
                return res;
            }
            case "page":
                return page(r, req, res, failStatus, notFound);
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
    }

    private boolean loggedIn(Map<String, String> params) {
        String token = params.get("sessionToken"), user = params.get("userID");
        for (Object o : store.coll("sessions")) {
            JSONObject s = (JSONObject) o;
            if (token != null && Store.same(s.get("sessionToken"), token) && Store.same(s.get("userID"), user)) {
                return true;
            }
        }
        return false;
    }

    /** A page of the matching records (all of them when no page number is sent). */
    private Result list(JSONObject r, Request req, Result res) {
        List<JSONObject> found = near(group(store.find(r, req.params, false), r), r, req.params);
        JSONObject page = r.getJSONObject("page") != null ? r.getJSONObject("page") : envelope(req.host).getJSONObject("page");
        String numName = page != null && page.getString("num") != null ? page.getString("num") : "pageNum";
        String sizeName = page != null && page.getString("size") != null ? page.getString("size") : "pageSize";
        int total = found.size();
        int num = 1, size = Math.max(total, 1);
        if (req.params.get(numName) != null) {
            num = Math.max(1, Integer.parseInt(req.params.get(numName)));
            size = req.params.get(sizeName) != null ? Integer.parseInt(req.params.get(sizeName)) : 10;
        } else if (r.getInteger("limit") != null) {
            size = r.getInteger("limit");
        }
        int from = Math.min((num - 1) * size, total), to = Math.min(from + size, total);
        JSONArray items = new JSONArray();
        for (JSONObject rec : found.subList(from, to)) {
            items.add(shape(rec, r, req));
        }
        res.hasNext = to < total;
        String wrap = r.getString("wrap");
        if (wrap == null) {
            res.data = items;
        } else {
            JSONObject w = new JSONObject(true);
            w.put(wrap, items);
            w.put("total", total);
            w.put("pageNum", num);
            w.put("pageSize", size);
            w.put("pages", (total + size - 1) / size);
            res.data = w;
        }
        return res;
    }

    private Result create(JSONObject r, Request req, Result res) {
        JSONObject rec = new JSONObject(true);
        String id = r.getString("id");
        if (id != null) {
            rec.put(id, store.nextId(r.getString("collection"), id));
        }
        fill(rec, r, req.params);
        store.coll(r.getString("collection")).add(rec);
        res.data = shape(rec, r, req);
        if (r.getBooleanValue("session")) {
            ((JSONObject) res.data).put("sessionToken", openSession(rec, r));
        }
        return res;
    }

    /**
     * Copies the request parameters into a record (all of them, or the "fields" listed; never the
     * session token or those in "exclude"), then the resolved "set" values.
     */
    private void fill(JSONObject rec, JSONObject r, Map<String, String> params) {
        JSONArray only = r.getJSONArray("fields");
        JSONArray exclude = r.getJSONArray("exclude");
        for (Map.Entry<String, String> p : params.entrySet()) {
            String k = p.getKey();
            if (k.equals("sessionToken") || (only != null && !only.contains(k)) || (exclude != null && exclude.contains(k))) {
                continue;
            }
            if (r.getString("id") != null && k.equals(r.getString("id")) && rec.containsKey(k)) {
                continue;
            }
            rec.put(k, store.typed(r.getString("collection"), k, p.getValue()));
        }
        JSONObject set = r.getJSONObject("set");
        if (set != null) {
            for (Map.Entry<String, Object> s : set.entrySet()) {
                rec.put(s.getKey(), Store.resolve(s.getValue(), params));
            }
        }
    }

    /** A copy of a record with its joins added, "hide" fields removed, or only the "pick" field. */
    Object shape(JSONObject rec, JSONObject r, Request req) {
        JSONObject out = new JSONObject(true);
        out.putAll(rec);
        JSONArray joins = r.getJSONArray("join");
        if (joins != null) {
            for (Object o : joins) {
                JSONObject j = (JSONObject) o;
                List<Object> hits = new ArrayList<>();
                for (Object x : store.coll(j.getString("collection"))) {
                    JSONObject other = (JSONObject) x;
                    if (Store.same(other.get(j.getString("key")), rec.get(j.getString("on")))) {
                        hits.add(shape(other, j, req));
                    }
                }
                if (j.getString("as") != null) {
                    if (hits.isEmpty() && out.get(j.getString("as")) != null) {
                        continue; // another join of the list already filled it
                    }
                    out.put(j.getString("as"), j.getBooleanValue("many") ? new JSONArray(hits) : (hits.isEmpty() ? null : hits.get(0)));
                } else if (!hits.isEmpty()) {
                    JSONObject h = (JSONObject) hits.get(0);
                    JSONArray fields = j.getJSONArray("fields");
                    for (Map.Entry<String, Object> e : h.entrySet()) {
                        if ((fields == null || fields.contains(e.getKey())) && !out.containsKey(e.getKey())) {
                            out.put(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        JSONObject add = r.getJSONObject("add");
        if (add != null) {
            Map<String, String> ctx = new HashMap<>(req.params);
            for (Map.Entry<String, Object> e : rec.entrySet()) {
                ctx.put("@" + e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            for (Map.Entry<String, Object> a : add.entrySet()) {
                JSONObject q = (JSONObject) a.getValue();
                int n = store.find(q, ctx, true).size();
                out.put(a.getKey(), q.containsKey("yes") ? (n > 0 ? q.get("yes") : q.get("no")) : n);
            }
        }
        JSONObject grade = r.getJSONObject("grade");
        if (grade != null) {
            out.put(grade.getString("as"), grade(out.get(grade.getString("field")), grade.getJSONArray("steps")));
        }
        JSONArray echo = r.getJSONArray("echo");
        if (echo != null) {
            for (Object e : echo) {
                out.put((String) e, req.params.get(e));
            }
        }
        JSONArray hide = r.getJSONArray("hide");
        if (hide != null) {
            for (Object h : hide) {
                out.remove(h);
            }
        }
        return r.getString("pick") != null ? out.get(r.getString("pick")) : out;
    }

    /** Checks the credentials in "where"; on a match opens a session and answers the record with its token. */
    private Result login(JSONObject r, Request req, Result res, String notFound) {
        List<JSONObject> found = store.find(r, req.params, true);
        if (found.isEmpty()) {
            return Result.fail(r.getInteger("failStatus"), notFound);
        }
        JSONObject user = found.get(0);
        JSONObject out = (JSONObject) shape(user, r, req);
        out.put("sessionToken", openSession(user, r));
        res.data = out;
        return res;
    }

    /** Opens a session for the user record (its id under "key", default userID) and returns its token. */
    private String openSession(JSONObject user, JSONObject r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject(true);
        session.put("sessionToken", token);
        session.put("userID", user.get(r.getString("key") != null ? r.getString("key") : "userID"));
        store.coll("sessions").add(session);
        return token;
    }

    /** Makes a six-digit code for the phone, keeps it and logs it as an SMS gateway would. */
    private Result sendCode(JSONObject r, Map<String, String> params, Result res, Integer failStatus) {
        Object phone = Store.resolve(r.get("phone"), params);
        if (phone == null) {
            return Result.fail(failStatus, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String purpose = r.getString("purpose");
        synchronized (CODES) {
            CODES.put(purpose + ":" + phone, code);
        }
        System.out.println("[stand-in SMS] to " + phone + ": 验证码 " + code + " (" + purpose + ")");
        return res;
    }

    /** Stores each uploaded file and answers where it can be fetched (one object, or a list). */
    private Result upload(JSONObject r, Request req, Result res, Integer failStatus) throws IOException {
        if (req.files.isEmpty()) {
            return Result.fail(failStatus, "没有文件");
        }
        JSONArray out = new JSONArray();
        for (Upload u : req.files) {
            String name = System.nanoTime() + "_" + u.name.replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(uploadDir.resolve(name), u.bytes);
            JSONObject rec = new JSONObject(true);
            if (r.getString("collection") != null) {
                String id = r.getString("id") != null ? r.getString("id") : "fileID";
                rec.put(id, store.nextId(r.getString("collection"), id));
            }
            rec.put("path", "_files/" + name);
            rec.put("url", req.baseUrl + "/_files/" + name);
            rec.put("name", u.name);
            rec.put("size", u.bytes.length);
            if (r.getString("collection") != null) {
                store.coll(r.getString("collection")).add(rec);
            }
            out.add(rec);
        }
        res.data = out.size() == 1 ? out.get(0) : out;
        return res;
    }

    /**
     * Dictionaries from a collection of {dict, key, value[, group]} records: "form":"map" gives
     * {dict: {key: value}}, "form":"tree" gives {dict: [{text: group, children: [{id, text}]}]}
     * for the dicts whose records carry a group.
     */
    private JSONObject dict(JSONObject r, Map<String, String> params) {
        JSONObject out = new JSONObject(true);
        boolean tree = "tree".equals(r.getString("form"));
        for (JSONObject rec : store.find(r, params, false)) {
            String dict = rec.getString("dict");
            if (!tree) {
                JSONObject m = out.getJSONObject(dict);
                if (m == null) {
                    out.put(dict, m = new JSONObject(true));
                }
                m.put(rec.getString("key"), rec.get("value"));
            } else if (rec.getString("group") != null) {
                JSONArray groups = out.getJSONArray(dict);
                if (groups == null) {
                    out.put(dict, groups = new JSONArray());
                }
                JSONObject g = null;
                for (Object o : groups) {
                    if (rec.getString("group").equals(((JSONObject) o).getString("text"))) {
                        g = (JSONObject) o;
                    }
                }
                if (g == null) {
                    g = new JSONObject(true);
                    g.put("text", rec.getString("group"));
                    g.put("children", new JSONArray());
                    groups.add(g);
                }
                JSONObject child = new JSONObject(true);
                child.put("id", rec.getString("key"));
                child.put("text", rec.get("value"));
                g.getJSONArray("children").add(child);
            }
        }
        return out;
    }

    static JSONObject parse(Path file) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(file), "UTF-8"), Feature.OrderedField);
    }

    /**
     * "group": {"by": field} merges the records (in their sorted order, a later record's non-null
     * fields overriding) into one per value of the field; "pivot": {"key", "value", "names"} also
     * puts each record's value field under the name that names gives for its key field.
     */
    static List<JSONObject> group(List<JSONObject> found, JSONObject r) {
        JSONObject g = r.getJSONObject("group");
        if (g == null) {
            return found;
        }
        JSONObject pivot = g.getJSONObject("pivot");
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject rec : found) {
            String key = String.valueOf(rec.get(g.getString("by")));
            JSONObject merged = groups.get(key);
            if (merged == null) {
                groups.put(key, merged = new JSONObject(true));
            }
            for (Map.Entry<String, Object> e : rec.entrySet()) {
                if (e.getValue() != null) {
                    merged.put(e.getKey(), e.getValue());
                }
            }
            String name = pivot == null ? null : pivot.getJSONObject("names").getString(rec.getString(pivot.getString("key")));
            if (name != null) {
                merged.put(name, rec.get(pivot.getString("value")));
            }
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * "near": {"lat": spec, "lng": spec, "latField", "lngField", "as"}: copies of the records with
     * "as" set to their distance in metres from the requested point, nearest first (the records
     * as they are when the point is not sent).
     */
    static List<JSONObject> near(List<JSONObject> found, JSONObject r, Map<String, String> params) {
        JSONObject n = r.getJSONObject("near");
        Object lat = n == null ? null : Store.resolve(n.get("lat"), params), lng = n == null ? null : Store.resolve(n.get("lng"), params);
        if (lat == null || lng == null) {
            return found;
        }
        double la = Math.toRadians(Double.parseDouble(String.valueOf(lat))), lo = Math.toRadians(Double.parseDouble(String.valueOf(lng)));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : found) {
            double la2 = Math.toRadians(rec.getDoubleValue(n.getString("latField"))), lo2 = Math.toRadians(rec.getDoubleValue(n.getString("lngField")));
            double h = Math.pow(Math.sin((la2 - la) / 2), 2) + Math.cos(la) * Math.cos(la2) * Math.pow(Math.sin((lo2 - lo) / 2), 2);
            JSONObject copy = new JSONObject(true);
            copy.putAll(rec);
            copy.put(n.getString("as"), Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
            out.add(copy);
        }
        Store.sort(out, n.getString("as"));
        return out;
    }

    /**
     * "grade": {"field", "as", "steps": [label, bound, label, bound, label...]}: the label before
     * the first bound the field's value is below (the last label when it is below none).
     */
    static Object grade(Object value, JSONArray steps) {
        if (value == null) {
            return null;
        }
        double v = Double.parseDouble(String.valueOf(value));
        int i = 0;
        while (i + 1 < steps.size() && v >= steps.getDoubleValue(i + 1)) {
            i += 2;
        }
        return steps.get(i);
    }

    /**
     * A plain web page made from the records that "where" matches (none matching fails): the first
     * one's title field (named by "title", default title) as the page's title and heading, then
     * one line per record of its "item" fields (default body). The pages a screen's WebView loads.
     */
    private Result page(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        List<JSONObject> found = group(store.find(r, req.params, true), r);
        if (found.isEmpty()) {
            return Result.fail(failStatus, notFound);
        }
        Object title = found.get(0).get(r.getString("title") != null ? r.getString("title") : "title");
        JSONArray item = r.getJSONArray("item") != null ? r.getJSONArray("item") : JSONArray.parseArray("[\"body\"]");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">");
        if (title != null) {
            html.append("<title>").append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        } else {
            html.append("</head><body>");
        }
        for (JSONObject rec : found) {
            html.append("<p>");
            for (Object f : item) {
                html.append(escape(rec.get((String) f))).append(' ');
            }
            html.setLength(html.length() - 1);
            html.append("</p>");
        }
        res.page = html.append("</body></html>").toString();
        return res;
    }

    private static String escape(Object value) {
        return value == null ? "" : String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
