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
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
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
                String given = params.get(need.getKey()), coll = r.getString("collection");
                // where the collection keeps numbers in that field, a value that is no number is none
                if (given == null || given.trim().isEmpty() || coll != null && store.typed(coll, need.getKey(), "0") instanceof Number
                        && !(store.typed(coll, need.getKey(), given) instanceof Number)) {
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
                res.data = r.getString("pick") != null ? dict(r, params).get(r.getString("pick")) : dict(r, params);
                return res;
            case "grid":
                return grid(r, req, res);
            case "order":
                return order(r, req, res, failStatus);
            case "copy":
                return copy(r, req, res, failStatus, notFound);
            case "move":
                return move(r, req, res, failStatus, notFound);
            case "has":
                res.data = has(r, params);
                return res;
            case "issue":
                return issue(r, req, res, failStatus);
            case "derive":
                return derive(r, req, res, notFound);
            case "compose": {
                JSONObject out = new JSONObject(true);
                for (Map.Entry<String, Object> f : r.getJSONObject("fields").entrySet()) {
                    Result part = run((JSONObject) f.getValue(), req);
                    out.put(f.getKey(), part.ok ? part.data : null);
                    putParts(f.getKey(), part.ok ? part.data : null, req.params);
                }
                res.data = out;
                return res;
            }
            case "newCode":
                res.data = newCode(r);
                return res;
            case "linked":
                return linked(r, req, res);
            case "page":
                return page(r, req, res, failStatus, notFound);
            case "pay":
                return pay(r, req, res, failStatus, notFound);
            case "items":
                return items(r, req, res);
            case "terms":
                return terms(r, req, res, failStatus, notFound);
            case "createFrom":
                return createFrom(r, req, res, failStatus, notFound);
            case "steps":
                return steps(r, req);
            case "inc":
                return inc(r, req, res, failStatus, notFound);
            case "latest":
                res.data = latest(r, req);
                return res;
            case "listMark":
                return listMark(r, req, res);
            case "oneOrBlank":
                return oneOrBlank(r, req, res);
            case "copyList":
                return copyList(r, req, res, failStatus, notFound);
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
        sortBy(found, r.getJSONObject("sortBy"), req.params);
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
                if (j.get("sort") != null) {
                    Store.sort((List<JSONObject>) (List<?>) hits, j.get("sort"));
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
                out.put(a.getKey(), q.containsKey("yes") ? Store.resolve(n > 0 ? q.get("yes") : q.get("no"), ctx) : n);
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

    /** "sortBy": {"param": name, "by": {value: sort spec}} sorts a list by the spec the parameter's value names. */
    private static void sortBy(List<JSONObject> found, JSONObject sortBy, Map<String, String> params) {
        if (sortBy != null && params.get(sortBy.getString("param")) != null) {
            Store.sort(found, sortBy.getJSONObject("by").get(params.get(sortBy.getString("param"))));
        }
    }

    /** The day "yyyy-MM-dd" that lies the parameter's number of days after today (today when absent). */
    private static String day(String param, Map<String, String> params) {
        Calendar c = Calendar.getInstance();
        if (param != null && params.get(param) != null) {
            c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(params.get(param)));
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * A booking grid: one row per matching record (a venue's sites), one cell per hour from the
     * row's "from" to its "to" field, each cell holding the row's key, hour, the row fields named in
     * "copy" and a status of 1 where the "taken" collection holds {key, hour, day} for that row,
     * hour and day (today plus the "day" parameter), else 0. Answers {rows: [...], hours: [...]}.
     */
    private Result grid(JSONObject r, Request req, Result res) {
        JSONObject g = r.getJSONObject("grid");
        String key = g.getString("key"), day = day(g.getString("day"), req.params);
        TreeSet<Integer> hours = new TreeSet<>();
        JSONArray rows = new JSONArray();
        for (JSONObject rec : store.find(r, req.params, false)) {
            JSONArray cells = new JSONArray();
            for (int h = rec.getIntValue(g.getString("from")); h < rec.getIntValue(g.getString("to")); h++) {
                hours.add(h);
                JSONObject cell = new JSONObject(true);
                cell.put(key, rec.get(key));
                cell.put("hour", h);
                for (Map.Entry<String, Object> c : g.getJSONObject("copy").entrySet()) {
                    cell.put(c.getKey(), rec.get((String) c.getValue()));
                }
                cell.put(g.getString("status"), taken(g.getString("taken"), key, rec.get(key), h, day) ? 1 : 0);
                cells.add(cell);
            }
            JSONObject row = (JSONObject) shape(rec, r, req);
            row.put(g.getString("cells"), cells);
            rows.add(row);
        }
        JSONObject out = new JSONObject(true);
        out.put(g.getString("rows"), rows);
        out.put(g.getString("hours"), new JSONArray(new ArrayList<Object>(hours)));
        res.data = out;
        return res;
    }

    private boolean taken(String collection, String key, Object id, Object hour, String day) {
        for (Object o : store.coll(collection)) {
            JSONObject t = (JSONObject) o;
            if (Store.same(t.get(key), id) && Store.same(t.get("hour"), hour) && day.equals(t.getString("day"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * An order priced from the store. "lines": the records bought, either one per indexed
     * parameter group ("list": name, e.g. siteList[0].siteID + siteList[0].hour; the group's fields
     * go into the line) or one by the parameter "param" with the count "count"; each found by "key"
     * in "collection" and joined by the lines' "join". Total = sum of "price" x count. "coupons":
     * the user's coupons whose "least" the total reaches, each with receivedAmount = total less its
     * "off"; the parameter couponReceiveID takes its "off" from the total. "taken": on create each
     * line's {key, hour, day} is kept there and a line already kept is refused; "stock": a line
     * field lowered by the count, refused when too low. Without "create" this answers a preview;
     * with it the order is stored in "collection" with its lines, total, orderNo and "set"
     * (specs also read "@field" of the first line, "@user.field" of the session's user and
     * "@total", "@day", "@orderNo"). "answer" shapes the reply ("@lines" and "@coupons" are the
     * lists, each line shaped by "line", where "{field}" in a text is the line's value).
     */
    private Result order(JSONObject r, Request req, Result res, Integer failStatus) {
        JSONObject l = r.getJSONObject("lines");
        Map<String, String> p = req.params;
        List<JSONObject> lines = new ArrayList<>();
        List<Map<String, String>> groups = new ArrayList<>();
        if (l.getString("list") != null) {
            for (int i = 0; p.containsKey(l.getString("list") + "[" + i + "]." + l.getString("key")); i++) {
                Map<String, String> gr = new LinkedHashMap<>();
                for (Map.Entry<String, String> e : p.entrySet()) {
                    if (e.getKey().startsWith(l.getString("list") + "[" + i + "].")) {
                        gr.put(e.getKey().substring(e.getKey().indexOf("].") + 2), e.getValue());
                    }
                }
                groups.add(gr);
            }
        } else if (p.get(l.getString("param")) != null) {
            Map<String, String> gr = new LinkedHashMap<>();
            gr.put(l.getString("key"), p.get(l.getString("param")));
            gr.put("count", p.get(l.getString("count")) != null ? p.get(l.getString("count")) : "1");
            groups.add(gr);
        }
        BigDecimal total = BigDecimal.ZERO;
        String day = day(l.getString("day"), p);
        for (Map<String, String> gr : groups) {
            JSONObject rec = null;
            for (Object o : store.coll(l.getString("collection"))) {
                if (Store.same(((JSONObject) o).get(l.getString("key")), gr.get(l.getString("key")))) {
                    rec = (JSONObject) o;
                }
            }
            if (rec == null) {
                return Result.fail(failStatus, r.getString("notFound") != null ? r.getString("notFound") : "记录不存在");
            }
            JSONObject line = (JSONObject) shape(rec, l, req);
            for (Map.Entry<String, String> e : gr.entrySet()) {
                line.put(e.getKey(), store.typed(l.getString("collection"), e.getKey(), e.getValue()));
            }
            int count = gr.get("count") != null ? Integer.parseInt(gr.get("count")) : 1;
            line.put("count", count);
            total = total.add(new BigDecimal(String.valueOf(rec.get(r.getString("price")))).multiply(BigDecimal.valueOf(count)));
            if (r.getBooleanValue("create") && r.getString("taken") != null && taken(r.getString("taken"), l.getString("key"), rec.get(l.getString("key")), line.get("hour"), day)) {
                return Result.fail(failStatus, r.getString("takenMessage"));
            }
            if (r.getString("stock") != null && rec.getIntValue(r.getString("stock")) < count) {
                return Result.fail(failStatus, r.getString("stockMessage"));
            }
            lines.add(line);
        }
        if (lines.isEmpty()) {
            return Result.fail(failStatus, r.getString("emptyMessage"));
        }
        Map<String, String> ctx = new HashMap<>(p);
        for (Map.Entry<String, Object> e : lines.get(0).entrySet()) {
            ctx.put("@" + e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        for (Object o : store.coll("users")) {
            if (Store.same(((JSONObject) o).get("userID"), p.get("userID"))) {
                for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                    ctx.put("@user." + e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        }
        JSONObject c = r.getJSONObject("coupons");
        JSONArray coupons = new JSONArray();
        JSONObject used = null;
        if (c != null) {
            for (JSONObject cp : store.find(c, p, false)) {
                BigDecimal off = new BigDecimal(String.valueOf(cp.get(c.getString("off"))));
                if (total.compareTo(new BigDecimal(String.valueOf(cp.get(c.getString("least"))))) >= 0) {
                    JSONObject shown = new JSONObject(true);
                    shown.putAll(cp);
                    shown.put("receivedAmount", total.subtract(off).max(BigDecimal.ZERO));
                    coupons.add(shown);
                    if (Store.same(cp.get("couponReceiveID"), p.get("couponReceiveID"))) {
                        used = cp;
                    }
                }
            }
            if (p.get("couponReceiveID") != null && used == null) {
                return Result.fail(failStatus, c.getString("message"));
            }
            if (used != null) {
                total = total.subtract(new BigDecimal(String.valueOf(used.get(c.getString("off"))))).max(BigDecimal.ZERO);
            }
        }
        ctx.put("@total", total.toPlainString());
        ctx.put("@day", day);
        if (r.getBooleanValue("create")) {
            JSONObject rec = new JSONObject(true);
            long id = store.nextId(r.getString("collection"), r.getString("id"));
            rec.put(r.getString("id"), id);
            rec.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
            rec.put("userID", store.typed("users", "userID", p.get("userID")));
            rec.put("totalAmount", total);
            JSONArray kept = new JSONArray();
            for (JSONObject line : lines) {
                JSONObject k = new JSONObject(true);
                k.put(l.getString("key"), line.get(l.getString("key")));
                k.put("hour", line.get("hour"));
                k.put("count", line.get("count"));
                kept.add(k);
                if (r.getString("taken") != null) {
                    JSONObject t = new JSONObject(true);
                    t.putAll(k);
                    t.put("day", day);
                    t.put("orderNo", rec.get("orderNo"));
                    store.coll(r.getString("taken")).add(t);
                }
                if (r.getString("stock") != null) {
                    for (Object o : store.coll(l.getString("collection"))) {
                        JSONObject s = (JSONObject) o;
                        if (Store.same(s.get(l.getString("key")), line.get(l.getString("key")))) {
                            s.put(r.getString("stock"), s.getIntValue(r.getString("stock")) - line.getIntValue("count"));
                        }
                    }
                }
            }
            rec.put("lines", kept);
            ctx.put("@orderNo", rec.getString("orderNo"));
            JSONObject set = r.getJSONObject("set");
            if (set != null) {
                for (Map.Entry<String, Object> s : set.entrySet()) {
                    rec.put(s.getKey(), Store.resolve(s.getValue(), ctx));
                }
            }
            if (used != null) {
                used.put(c.getString("usedField"), 1);
                rec.put("couponReceiveID", used.get("couponReceiveID"));
            }
            store.coll(r.getString("collection")).add(rec);
        }
        Object answer = r.get("answer");
        if (!(answer instanceof JSONObject)) {
            res.data = Store.resolve(answer, ctx);
            return res;
        }
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> a : ((JSONObject) answer).entrySet()) {
            if ("@coupons".equals(a.getValue())) {
                out.put(a.getKey(), coupons);
            } else if ("@lines".equals(a.getValue())) {
                JSONArray shown = new JSONArray();
                for (JSONObject line : lines) {
                    JSONObject s = new JSONObject(true);
                    for (Map.Entry<String, Object> f : r.getJSONObject("line").entrySet()) {
                        String v = String.valueOf(f.getValue());
                        s.put(f.getKey(), v.startsWith("@") ? line.get(v.substring(1)) : fillIn(v, line));
                    }
                    shown.add(s);
                }
                out.put(a.getKey(), shown);
            } else {
                out.put(a.getKey(), Store.resolve(a.getValue(), ctx));
            }
        }
        res.data = out;
        return res;
    }

    /** A text with each "{field}" replaced by the record's value. */
    private static String fillIn(String text, JSONObject rec) {
        for (Map.Entry<String, Object> e : rec.entrySet()) {
            text = text.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return text;
    }

    /**
     * A new record in "collection" made from the first record of "from" ({collection, where}):
     * its fields, then the request parameters (as create copies them), then "set", where '@name'
     * is a field of the source record or of the new record (its new id included).
     */
    private Result copy(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        List<JSONObject> found = store.find(r.getJSONObject("from"), req.params, true);
        if (found.isEmpty()) {
            return Result.fail(failStatus, notFound);
        }
        JSONObject rec = new JSONObject(true);
        rec.putAll(found.get(0));
        String id = r.getString("id");
        if (id != null) {
            rec.put(id, store.nextId(r.getString("collection"), id));
        }
        JSONObject plain = (JSONObject) r.clone();
        plain.remove("set");
        fill(rec, plain, req.params);
        putSet(rec, r, req.params);
        store.coll(r.getString("collection")).add(rec);
        res.data = shape(rec, r, req);
        return res;
    }

    /**
     * Puts the route's "set" values into a new record of its collection: '@name' is a field of
     * the record itself, anything else a resolved spec; text takes the collection's type.
     */
    private void putSet(JSONObject rec, JSONObject r, Map<String, String> params) {
        JSONObject set = r.getJSONObject("set");
        for (Map.Entry<String, Object> s : (set == null ? new JSONObject() : set).entrySet()) {
            Object v = s.getValue() instanceof String && ((String) s.getValue()).startsWith("@")
                    ? rec.get(((String) s.getValue()).substring(1)) : Store.resolve(s.getValue(), params);
            rec.put(s.getKey(), v instanceof String ? store.typed(r.getString("collection"), s.getKey(), (String) v) : v);
        }
    }

    /**
     * Runs the routes of "steps" in order on one request and answers the step numbered "answer"
     * (default 0). Before each step its "format" texts ({name} = a parameter) become parameters;
     * a step with "as" puts the fields of the record it answers into the parameters as
     * "as.field" for the steps after it. A failing step ends the run with its failure.
     */
    private Result steps(JSONObject r, Request req) throws IOException {
        JSONArray steps = r.getJSONArray("steps");
        Result answer = null;
        for (int i = 0; i < steps.size(); i++) {
            JSONObject step = steps.getJSONObject(i);
            JSONObject format = step.getJSONObject("format");
            if (format != null) {
                for (Map.Entry<String, Object> f : format.entrySet()) {
                    String text = String.valueOf(f.getValue());
                    for (Map.Entry<String, String> p : new HashMap<>(req.params).entrySet()) {
                        text = text.replace("{" + p.getKey() + "}", String.valueOf(p.getValue()));
                    }
                    req.params.put(f.getKey(), text);
                }
            }
            Result part = run(step, req);
            if (!part.ok) {
                return part;
            }
            if (step.getString("as") != null && part.data instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) part.data).entrySet()) {
                    req.params.put(step.getString("as") + "." + e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
            if (i == r.getIntValue("answer")) {
                answer = part;
            }
        }
        if (answer != null && r.getString("message") != null) {
            answer.message = r.getString("message");
        }
        return answer;
    }

    /** Adds "by" (a number or a parameter, default 1) to the number "field" of the records matched by where. */
    private Result inc(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        List<JSONObject> found = store.find(r, req.params, true);
        if (found.isEmpty()) {
            return Result.fail(failStatus, notFound);
        }
        Object by = r.containsKey("by") ? Store.resolve(r.get("by"), req.params) : 1;
        String field = r.getString("field");
        for (JSONObject rec : found) {
            rec.put(field, new BigDecimal(String.valueOf(rec.get(field) == null ? 0 : rec.get(field)))
                    .add(new BigDecimal(String.valueOf(by))).longValue());
        }
        res.data = shape(found.get(0), r, req);
        return res;
    }

    /**
     * Adds the amount "by" (a spec, times "sign", default 1) to the numeric "field" (one name or a
     * list) of the records matching "where"; refuses with "short" when a field would fall below
     * zero. Then "log" ({collection, id, set}) records the move as create does, with '@name' the
     * moved record's fields after the move. Answers the log record, else the moved record.
     */
    private Result move(JSONObject r, Request req, Result res, Integer failStatus, String notFound) throws IOException {
        List<JSONObject> found = store.find(r, req.params, true);
        Object by = Store.resolve(r.get("by"), req.params);
        if (found.isEmpty() || by == null) {
            return Result.fail(failStatus, notFound);
        }
        java.math.BigDecimal amount = new java.math.BigDecimal(String.valueOf(by));
        if (r.getInteger("sign") != null) {
            amount = amount.multiply(new java.math.BigDecimal(r.getInteger("sign")));
        }
        Object fieldSpec = r.get("field");
        List<String> fields = new ArrayList<>();
        if (fieldSpec instanceof String) {
            fields.add((String) fieldSpec);
        } else {
            for (Object f : (List<?>) fieldSpec) {
                fields.add((String) f);
            }
        }
        for (JSONObject rec : found) {
            for (String f : fields) {
                java.math.BigDecimal have = rec.getBigDecimal(f) == null ? java.math.BigDecimal.ZERO : rec.getBigDecimal(f);
                if (have.add(amount).signum() < 0) {
                    return Result.fail(failStatus, r.getString("short") != null ? r.getString("short") : "余额不足");
                }
            }
        }
        for (JSONObject rec : found) {
            for (String f : fields) {
                java.math.BigDecimal have = rec.getBigDecimal(f) == null ? java.math.BigDecimal.ZERO : rec.getBigDecimal(f);
                java.math.BigDecimal now = have.add(amount);
                rec.put(f, now.scale() <= 0 ? (Object) now.longValueExact() : now.doubleValue());
            }
        }
        JSONObject log = r.getJSONObject("log");
        if (log == null) {
            res.data = shape(found.get(0), r, req);
            return res;
        }
        Request inner = new Request();
        inner.host = req.host;
        inner.params.putAll(req.params);
        for (Map.Entry<String, Object> e : found.get(0).entrySet()) {
            inner.params.put("@" + e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        JSONObject logRoute = (JSONObject) log.clone();
        JSONArray exclude = new JSONArray();
        for (String k : inner.params.keySet()) {
            if (k.startsWith("@")) {
                exclude.add(k);
            }
        }
        logRoute.put("exclude", exclude);
        Result out = create(logRoute, inner, res);
        if (r.getString("pick") != null) {
            out.data = ((JSONObject) out.data).get(r.getString("pick"));
        }
        return out;
    }

    /** "yes" (default 1) when the first record matching "where" holds a non-empty "field", else "no" (default 0). */
    private Object has(JSONObject r, Map<String, String> params) {
        List<JSONObject> found = store.find(r, params, true);
        Object v = found.isEmpty() ? null : found.get(0).get(r.getString("field"));
        boolean yes = v != null && !String.valueOf(v).isEmpty();
        return yes ? (r.containsKey("yes") ? r.get("yes") : 1) : (r.containsKey("no") ? r.get("no") : 0);
    }

    /**
     * Issues a fresh random code of "digits" digits (default 18): refused with need.message unless
     * the record of "need" ({collection, where, field}) holds a non-empty field; keeps
     * {code, request parameters, set} in "collection" and answers the code.
     */
    private Result issue(JSONObject r, Request req, Result res, Integer failStatus) {
        JSONObject need = r.getJSONObject("need");
        if (need != null && Integer.valueOf(0).equals(has(need, req.params))) {
            return Result.fail(failStatus, need.getString("message"));
        }
        StringBuilder code = new StringBuilder();
        int digits = r.getInteger("digits") != null ? r.getInteger("digits") : 18;
        for (int i = 0; i < digits; i++) {
            code.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        }
        JSONObject rec = new JSONObject(true);
        rec.put("code", code.toString());
        fill(rec, r, req.params);
        store.coll(r.getString("collection")).add(rec);
        res.data = code.toString();
        return res;
    }

    /**
     * One record per value of the field "group": the first match in sort order, with "count" (the
     * group's size) and each field of "least" set to its smallest value in the group.
     */
    private JSONArray latest(JSONObject r, Request req) {
        Map<Object, JSONObject> groups = new LinkedHashMap<>();
        JSONArray least = r.getJSONArray("least");
        for (JSONObject rec : store.find(r, req.params, false)) {
            Object key = rec.get(r.getString("group"));
            JSONObject g = groups.get(key);
            if (g == null) {
                g = (JSONObject) shape(rec, r, req);
                g.put("count", 0);
                groups.put(key, g);
            }
            g.put("count", g.getIntValue("count") + 1);
            for (Object f : least == null ? new JSONArray() : least) {
                Object have = rec.get((String) f), kept = g.get(f);
                if (kept == null || have != null && new BigDecimal(String.valueOf(have)).compareTo(new BigDecimal(String.valueOf(kept))) < 0) {
                    g.put((String) f, rec.get(f));
                }
            }
        }
        return new JSONArray(new ArrayList<Object>(groups.values()));
    }

    /** A list, after which every matching record gets the fields of "mark" (e.g. read messages). */
    private Result listMark(JSONObject r, Request req, Result res) {
        Result out = list(r, req, res);
        for (JSONObject rec : store.find(r, req.params, false)) {
            rec.putAll(r.getJSONObject("mark"));
        }
        return out;
    }


    static JSONObject parse(Path file) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(file), "UTF-8"), Feature.OrderedField);
    }

    /** A composed part's fields become parameters "part.field" of the parts after it. */
    private static void putParts(String part, Object data, Map<String, String> params) {
        if (data instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) data).entrySet()) {
                if (e.getValue() != null) {
                    params.put(part + "." + e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
    }

    /** A random code of "length" capitals and digits that no record of the collection holds in "field". */
    private String newCode(JSONObject r) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        int length = r.getInteger("length") != null ? r.getInteger("length") : 6;
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < length; i++) {
                code.append(chars.charAt(random.nextInt(chars.length())));
            }
            boolean used = false;
            for (Object o : store.coll(r.getString("collection"))) {
                used |= code.toString().equals(((JSONObject) o).getString(r.getString("field")));
            }
            if (!used) {
                return code.toString();
            }
        }
    }

    /**
     * The list of records whose "key" is held by a record of any "via" query ({collection, where}),
     * e.g. the matches in which the user leads a team or is a member of one.
     */
    private Result linked(JSONObject r, Request req, Result res) {
        StringBuilder keys = new StringBuilder();
        for (Object v : r.getJSONArray("via")) {
            String field = ((JSONObject) v).getString("field") != null ? ((JSONObject) v).getString("field") : r.getString("key");
            for (JSONObject rec : store.find((JSONObject) v, req.params, true)) {
                // the via record's own field, or a list of keys it holds (a team's memberIDList)
                for (Object k : rec.get(field) instanceof JSONArray ? rec.getJSONArray(field) : java.util.Collections.singletonList(rec.get(field))) {
                    keys.append(keys.length() == 0 ? "" : ",").append(k);
                }
            }
        }
        if (keys.length() == 0) {
            res.data = new JSONArray();
            return res;
        }
        // a list (paged, searched, joined as list does) of the records whose key is among those held
        JSONObject q = (JSONObject) r.clone(), where = new JSONObject(true);
        if (r.getJSONObject("where") != null) {
            where.putAll(r.getJSONObject("where"));
        }
        where.put(r.getString("key"), JSON.parseObject("{\"param\": \"_linked\", \"match\": \"in\"}"));
        q.put("where", where);
        req.params.put("_linked", keys.toString());
        return list(q, req, res);
    }
    /**
     * A plain web page made from the first record that "where" matches: its "title" as the page's
     * title and heading, its "body" as the text (the pages a screen's WebView loads). A route
     * with "item" gets the page of all matching records instead (itemsPage).
     */
    private Result page(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        if (r.getJSONArray("item") != null) {
            return itemsPage(r, req, res);
        }
        List<JSONObject> found = store.find(r, req.params, true);
        if (found.isEmpty()) {
            return Result.fail(failStatus, notFound);
        }
        String title = found.get(0).getString("title"), body = found.get(0).getString("body");
        res.page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + body + "</p></body></html>";
        return res;
    }

    /**
     * Pays the record that "where" finds (e.g. an order) from an account record ("account":
     * {collection, where, field}): its "amount" field is taken off the account's balance field,
     * refused with the account's "message" when the balance is too low; then the paid amount is
     * written into each "paid" field and the request copied into the record as update does; a
     * record's own "paidStatus" then replaces the orderStatus set, and its credits are applied.
     */
    private Result pay(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        List<JSONObject> found = store.find(r, req.params, true);
        JSONObject acc = r.getJSONObject("account");
        List<JSONObject> accounts = store.find(acc, req.params, true);
        if (found.isEmpty() || accounts.isEmpty()) {
            return Result.fail(failStatus, notFound);
        }
        JSONObject rec = found.get(0), account = accounts.get(0);
        java.math.BigDecimal amount = rec.getBigDecimal(r.getString("amount"));
        java.math.BigDecimal balance = account.getBigDecimal(acc.getString("field"));
        if (balance == null || balance.compareTo(amount) < 0) {
            return Result.fail(failStatus, acc.getString("message") != null ? acc.getString("message") : "余额不足");
        }
        account.put(acc.getString("field"), balance.subtract(amount));
        JSONArray paid = r.getJSONArray("paid");
        for (int i = 0; paid != null && i < paid.size(); i++) {
            rec.put(paid.getString(i), amount);
        }
        fill(rec, r, req.params);
        if (rec.get("paidStatus") != null) { // an order that names its own status once paid (a coach course: 预约中)
            rec.put("orderStatus", rec.get("paidStatus"));
        }
        credit(rec);
        res.data = shape(rec, r, req);
        return res;
    }

    /**
     * What a paid record (e.g. a recharge order) adds to the records it credits: each of its fields
     * "credit.<field>" is added to that field of the "creditCollection" records whose "creditKey"
     * equals the paid record's; a date (yyyy-MM-dd) is moved on by that many months instead.
     */
    private void credit(JSONObject paid) {
        String key = paid.getString("creditKey");
        if (key == null) {
            return;
        }
        JSONObject q = new JSONObject();
        q.put("collection", paid.getString("creditCollection"));
        q.put("where", new JSONObject().fluentPut(key, paid.get(key)));
        for (JSONObject target : store.find(q, new HashMap<String, String>(), true)) {
            for (Map.Entry<String, Object> e : paid.entrySet()) {
                if (!e.getKey().startsWith("credit.") || e.getValue() == null) {
                    continue;
                }
                String field = e.getKey().substring("credit.".length());
                BigDecimal add = new BigDecimal(String.valueOf(e.getValue()));
                Object have = target.get(field);
                if (have instanceof String && ((String) have).matches("\\d{4}-\\d{2}-\\d{2}")) {
                    if (add.signum() > 0) { // a term of -1 (forever) gives no date: the date is left
                        target.put(field, java.time.LocalDate.parse((String) have).plusMonths(add.intValue()).toString());
                    }
                } else if (have == null || have instanceof Number) { // text such as a term without end stays
                    target.put(field, (have == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(have))).add(add));
                }
            }
        }
    }

    /**
     * The ways to pay the record that "order" finds: that record, with under "as" one row per
     * record of "collection" (e.g. the pay platforms), each with the record's "amount" field as
     * paymentAmount; a platform whose type ("typeField") has an entry in "accounts"
     * ({collection, where, field}; '@name' = a field of the order) gives one row per matching
     * account, with accountBalance from its field and the account's "fields" added.
     */
    private Result terms(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        List<JSONObject> orders = store.find(r.getJSONObject("order"), req.params, true);
        if (orders.isEmpty()) {
            return Result.fail(failStatus, notFound);
        }
        JSONObject order = orders.get(0);
        Map<String, String> ctx = new HashMap<>(req.params);
        for (Map.Entry<String, Object> e : order.entrySet()) {
            ctx.put("@" + e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        JSONObject accounts = r.getJSONObject("accounts");
        JSONArray rows = new JSONArray();
        for (JSONObject platform : store.find(r, req.params, false)) {
            JSONObject acc = accounts.getJSONObject(platform.getString(r.getString("typeField")));
            List<JSONObject> owned = acc == null ? null : store.find(acc, ctx, true);
            for (int i = 0; i < (owned == null ? 1 : owned.size()); i++) {
                JSONObject row = new JSONObject(true);
                row.putAll(platform);
                row.put("paymentAmount", order.get(r.getString("amount")));
                if (owned != null) {
                    row.put("accountBalance", owned.get(i).get(acc.getString("field")));
                    for (Object f : acc.getJSONArray("fields") == null ? new JSONArray() : acc.getJSONArray("fields")) {
                        row.put((String) f, owned.get(i).get((String) f));
                    }
                }
                rows.add(row);
            }
        }
        JSONObject out = new JSONObject(true);
        out.putAll(order);
        out.put(r.getString("as"), rows);
        res.data = out;
        return res;
    }

    /**
     * Creates a record as create does, first taking the "fields" of the record that "from"
     * ({collection, where, fields}) finds where the request does not give them (e.g. a comment
     * takes its order's venueID).
     */
    private Result createFrom(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        JSONObject from = r.getJSONObject("from");
        List<JSONObject> found = store.find(from, req.params, true);
        if (found.isEmpty()) {
            return Result.fail(failStatus, notFound);
        }
        Request copy = new Request();
        copy.host = req.host;
        copy.baseUrl = req.baseUrl;
        copy.params.putAll(req.params);
        for (Object f : from.getJSONArray("fields")) {
            Object v = found.get(0).get((String) f);
            if (v != null && !copy.params.containsKey((String) f)) {
                copy.params.put((String) f, String.valueOf(v));
            }
        }
        return create(r, copy, res);
    }

    /**
     * A record computed from others: looks up each "with" {name: {collection, where}} in turn (a
     * where may name "@name.field" of one found before; none found answers notFound), fails with
     * a check's message unless each "checks" [{"lte": [a, b], "message"}] holds, sets the fields of
     * "change" {name: {field: spec}} in the found records, then builds the answer from "put"
     * {field: spec}; with "into" it is stored there (new "id" first). A spec is "$param",
     * "@name.field", {"mul"|"add"|"sub": [spec, ...]}, {"last": [spec, n]} (its
     * last n characters) or a literal. "pick" answers one field.
     */
    private Result derive(JSONObject r, Request req, Result res, String notFound) {
        Map<String, String> ctx = new HashMap<>(req.params);
        Map<String, JSONObject> found = new HashMap<>();
        JSONObject with = r.getJSONObject("with");
        for (Map.Entry<String, Object> w : (with == null ? new JSONObject() : with).entrySet()) {
            List<JSONObject> hits = store.find((JSONObject) w.getValue(), ctx, true);
            if (hits.isEmpty()) {
                return Result.fail(r.getInteger("failStatus"), notFound);
            }
            found.put(w.getKey(), hits.get(0));
            for (Map.Entry<String, Object> f : hits.get(0).entrySet()) {
                ctx.put("@" + w.getKey() + "." + f.getKey(), f.getValue() == null ? null : String.valueOf(f.getValue()));
            }
        }
        JSONArray checks = r.getJSONArray("checks");
        for (Object o : checks == null ? new JSONArray() : checks) {
            JSONArray lte = ((JSONObject) o).getJSONArray("lte");
            Object a = value(lte.get(0), found, ctx), b = value(lte.get(1), found, ctx);
            if (a == null || b == null || new BigDecimal(String.valueOf(a)).compareTo(new BigDecimal(String.valueOf(b))) > 0) {
                return Result.fail(r.getInteger("failStatus"), ((JSONObject) o).getString("message"));
            }
        }
        JSONObject change = r.getJSONObject("change");
        for (Map.Entry<String, Object> c : (change == null ? new JSONObject() : change).entrySet()) {
            for (Map.Entry<String, Object> f : ((JSONObject) c.getValue()).entrySet()) {
                found.get(c.getKey()).put(f.getKey(), value(f.getValue(), found, ctx));
            }
        }
        JSONObject rec = new JSONObject(true);
        String into = r.getString("into");
        if (into != null && r.getString("id") != null) {
            rec.put(r.getString("id"), store.nextId(into, r.getString("id")));
        }
        for (Map.Entry<String, Object> p : r.getJSONObject("put").entrySet()) {
            Object v = value(p.getValue(), found, ctx);
            rec.put(p.getKey(), v instanceof String && into != null ? store.typed(into, p.getKey(), (String) v) : v);
        }
        if (into != null) {
            store.coll(into).add(rec);
        }
        res.data = r.getString("pick") != null ? rec.get(r.getString("pick")) : rec;
        return res;
    }

    /** A "derive" spec's value: found records' fields keep their type, sums and products are numbers. */
    private Object value(Object spec, Map<String, JSONObject> found, Map<String, String> ctx) {
        if (spec instanceof String && ((String) spec).startsWith("@") && ((String) spec).contains(".")) {
            String s = ((String) spec).substring(1);
            JSONObject rec = found.get(s.substring(0, s.indexOf('.')));
            return rec == null ? null : rec.get(s.substring(s.indexOf('.') + 1));
        }
        if (!(spec instanceof JSONObject) || ((JSONObject) spec).containsKey("param")) {
            return Store.resolve(spec, ctx);
        }
        Map.Entry<String, Object> op = ((JSONObject) spec).entrySet().iterator().next();
        JSONArray parts = (JSONArray) op.getValue();
        if (op.getKey().equals("last")) {
            String text = String.valueOf(value(parts.get(0), found, ctx));
            return text.substring(Math.max(0, text.length() - parts.getIntValue(1)));
        }
        BigDecimal out = null;
        for (Object part : parts) {
            Object v = value(part, found, ctx);
            if (v == null) {
                return null;
            }
            BigDecimal d = new BigDecimal(String.valueOf(v));
            out = out == null ? d : op.getKey().equals("mul") ? out.multiply(d) : op.getKey().equals("add") ? out.add(d) : out.subtract(d);
        }
        return out == null ? null : out.doubleValue();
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
     * A plain HTML page of the matching records: "title" names the field whose value (of the
     * first record) heads the page, "item" the fields each record shows on one line.
     */
    private Result itemsPage(JSONObject r, Request req, Result res) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        List<JSONObject> found = group(store.find(r, req.params, false), r);
        if (r.getString("title") != null && !found.isEmpty()) {
            html.append("<h1>").append(escape(found.get(0).get(r.getString("title")))).append("</h1>");
        }
        for (JSONObject rec : found) {
            html.append("<p>");
            for (Object f : r.getJSONArray("item")) {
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

    /**
     * The route's "blank" record (specs resolved) with the fields of the first record that "where"
     * matches (shaped as detail does) over it: the blank alone is the entry a user has not made yet,
     * as a form starts from it; a stored entry takes the blank's value only for a field it lacks.
     */
    private Result oneOrBlank(JSONObject r, Request req, Result res) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : r.getJSONObject("blank").entrySet()) {
            out.put(e.getKey(), Store.resolve(e.getValue(), req.params));
        }
        List<JSONObject> found = store.find(r, req.params, true);
        if (!found.isEmpty()) {
            for (Map.Entry<String, Object> e : ((JSONObject) shape(found.get(0), r, req)).entrySet()) {
                if (e.getValue() != null) {
                    out.put(e.getKey(), e.getValue());
                }
            }
        }
        res.data = out;
        return res;
    }

    /**
     * copy once for each value of the indexed parameters "list"[0], "list"[1]... (e.g. the members
     * picked), the value given to "from" as the parameter "item"; answers the new records.
     */
    private Result copyList(JSONObject r, Request req, Result res, Integer failStatus, String notFound) {
        JSONArray made = new JSONArray();
        for (int i = 0; req.params.get(r.getString("list") + "[" + i + "]") != null; i++) {
            req.params.put("item", req.params.get(r.getString("list") + "[" + i + "]"));
            Result one = copy(r, req, new Result(), failStatus, notFound);
            if (!one.ok) {
                return one;
            }
            made.add(one.data);
        }
        res.data = made;
        return res;
    }

    /**
     * One record in "collection" per entry of the indexed request list "list" (parameters
     * list[i].field, with list[i].field[j] gathered into an array), each with the entry's fields,
     * a new "id" and the resolved "set" (e.g. the teams of a match order); "dry" stores none. Answers
     * {count, elements}: the entries, and the values of their arrays (a match order's members).
     */
    private Result items(JSONObject r, Request req, Result res) {
        java.util.regex.Pattern entry = java.util.regex.Pattern.compile(
                java.util.regex.Pattern.quote(r.getString("list")) + "\\[(\\d+)]\\.(\\w+)(?:\\[(\\d+)])?");
        Map<Integer, JSONObject> entries = new java.util.TreeMap<>();
        int elements = 0;
        for (Map.Entry<String, String> p : req.params.entrySet()) {
            java.util.regex.Matcher m = entry.matcher(p.getKey());
            if (!m.matches()) {
                continue;
            }
            JSONObject rec = entries.computeIfAbsent(Integer.valueOf(m.group(1)), i -> new JSONObject(true));
            if (m.group(3) == null) {
                rec.put(m.group(2), p.getValue());
                continue;
            }
            JSONArray list = rec.getJSONArray(m.group(2));
            if (list == null) {
                rec.put(m.group(2), list = new JSONArray());
            }
            int j = Integer.parseInt(m.group(3));
            while (list.size() <= j) {
                list.add(null);
            }
            list.set(j, p.getValue());
            elements++;
        }
        String collection = r.getString("collection"), id = r.getString("id");
        for (JSONObject item : r.getBooleanValue("dry") ? new ArrayList<JSONObject>() : entries.values()) {
            JSONObject rec = new JSONObject(true);
            if (id != null) {
                rec.put(id, store.nextId(collection, id));
            }
            rec.putAll(item);
            putSet(rec, r, req.params);
            store.coll(collection).add(rec);
        }
        res.data = new JSONObject().fluentPut("count", entries.size()).fluentPut("elements", elements);
        return res;
    }
}
