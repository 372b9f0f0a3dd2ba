/*
 * Sends HTTP requests asynchronously through the shared client and posts each outcome to the main
 * thread. The instance methods fix the method code and the subclass's domain, then hand off to the
 * static request. request joins the address, applies the optional server rewrite, adds segments
 * and parameters, and enqueues the call. Every result and error reaches the listener tagged with
 * the caller's action number.
 */
package com.android.base.lhr.okhttps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests to one service: subclasses name its address in getDomainAddress.
 * <p>
 * The url is appended to the domain; each entry of list is appended after it as one more path
 * segment ("order" + ["42"] gives .../order/42); map goes into the query string for GET and
 * DELETE and into a form body for POST, PUT and PATCH. The reply comes back on the main thread:
 * onActionSuccess with the body for a 2xx status, onActionFailed with any other status,
 * onActionException when no reply came.
 * <p>
 * When the JVM system property {@value #SERVER_PROPERTY} is set (e.g. http://127.0.0.1:8765),
 * every request goes to that server instead, with the original host as the first path segment:
 * http://main-api.example/app/init is sent to http://127.0.0.1:8765/main-api.example/app/init.
 */
public abstract class OkHttpActionHelper extends OkHttpActionBase {
    public static final String SERVER_PROPERTY = "tianxingjian.server";
    /**
     * Method codes for request. Any other value is reported as an exception before anything is
     * sent.
     */
    public static final int GET = 1, POST = 2, PUT = 3, DELETE = 4, PATCH = 5;

    public abstract String getDomainAddress();

    public void get(int action, String url, HashMap<String, String> map, OnActionListener listener) {
        request(GET, action, getDomainAddress(), url, null, map, listener);
    }

    public void get(int action, String url, ArrayList<String> list, OnActionListener listener) {
        request(GET, action, getDomainAddress(), url, list, null, listener);
    }

    public void get(int action, String url, ArrayList<String> list, HashMap<String, String> map, OnActionListener listener) {
        request(GET, action, getDomainAddress(), url, list, map, listener);
    }

    public void post(int action, String url, HashMap<String, String> map, OnActionListener listener) {
        request(POST, action, getDomainAddress(), url, null, map, listener);
    }

    public void post(int action, String url, ArrayList<String> list, HashMap<String, String> map, OnActionListener listener) {
        request(POST, action, getDomainAddress(), url, list, map, listener);
    }

    public void put(int action, String url, HashMap<String, String> map, OnActionListener listener) {
        request(PUT, action, getDomainAddress(), url, null, map, listener);
    }

    public void put(int action, String url, ArrayList<String> list, HashMap<String, String> map, OnActionListener listener) {
        request(PUT, action, getDomainAddress(), url, list, map, listener);
    }

    public void delete(int action, String url, HashMap<String, String> map, OnActionListener listener) {
        request(DELETE, action, getDomainAddress(), url, null, map, listener);
    }

    public void delete(int action, String url, ArrayList<String> list, HashMap<String, String> map, OnActionListener listener) {
        request(DELETE, action, getDomainAddress(), url, list, map, listener);
    }

    public void patch(int action, String url, HashMap<String, String> map, OnActionListener listener) {
        request(PATCH, action, getDomainAddress(), url, null, map, listener);
    }

    public void patch(int action, String url, ArrayList<String> list, HashMap<String, String> map, OnActionListener listener) {
        request(PATCH, action, getDomainAddress(), url, list, map, listener);
    }

    /**
     * method: 1 GET, 2 POST, 3 PUT, 4 DELETE, 5 PATCH. A null domain takes url as the whole
     * address. Null map values are left out.
     */
    public static void request(int method, final int action, String domain, String url, ArrayList<String> list,
                               HashMap<String, String> map, final OnActionListener listener) {
        // The address is joined and rewritten before parsing, so an unparsable server property
        // falls back to the joined address. An address HttpUrl cannot parse, such as one with no
        // scheme, ends here with an exception callback.
        HttpUrl httpUrl = HttpUrl.parse(serverAddress(join(domain, url)));
        if (httpUrl == null) {
            deliverException(action, "bad url: " + domain + url, listener);
            return;
        }
        HttpUrl.Builder ub = httpUrl.newBuilder();
        if (list != null) {
            // Each entry is added as one encoded segment, so a '/' inside it is escaped instead of
            // splitting the path. A null entry becomes the literal segment "null".
            for (String s : list) ub.addPathSegment(s == null ? "null" : s);
        }
        RequestBody body = null;
        // GET and DELETE carry no body, since OkHttp rejects a body on GET. Every other code gets
        // a form body, which may be empty, because OkHttp requires one for POST, PUT and PATCH.
        if (method == GET || method == DELETE) {
            if (map != null) {
                for (Map.Entry<String, String> e : map.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) ub.addQueryParameter(e.getKey(), e.getValue());
                }
            }
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            if (map != null) {
                for (Map.Entry<String, String> e : map.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) fb.add(e.getKey(), e.getValue());
                }
            }
            body = fb.build();
        }
        String name;
        // The method name is chosen after the url and body are built, so an unknown code builds
        // them but sends nothing.
        switch (method) {
            case GET: name = "GET"; break;
            case POST: name = "POST"; break;
            case PUT: name = "PUT"; break;
            case DELETE: name = "DELETE"; break;
            case PATCH: name = "PATCH"; break;
            default:
                deliverException(action, "unknown request method " + method, listener);
                return;
        }
        Request request = new Request.Builder().url(ub.build()).method(name, body).build();
        log(name + " " + request.url() + " " + map);
        // enqueue runs the call on OkHttp's threads, and the callbacks below run off the main
        // thread. That is why each result is posted through the main handler.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverException(action, e.getMessage() == null ? e.toString() : e.getMessage(), listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful covers codes 200 to 299. A 404, for example, reaches onActionFailed
                // with 404; its body is read but not passed on.
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String text;
                try {
                    // The body is read fully on the network thread. The finally block closes the
                    // response whether reading succeeds or fails.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverException(action, e.getMessage() == null ? e.toString() : e.getMessage(), listener);
                    return;
                } finally {
                    response.close();
                }
                log(action + " <- " + code + " " + text);
                // Without a listener, the response is still read, closed and logged, then dropped.
                if (listener == null) return;
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) listener.onActionSuccess(action, text);
                        else listener.onActionFailed(action, code);
                    }
                });
            }
        });
    }

    /**
     * Exception callbacks are posted instead of called directly, so they run on the main thread
     * like the other callbacks. A null listener drops them.
     */
    static void deliverException(final int action, final String message, final OnActionListener listener) {
        if (listener == null) return;
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onActionException(action, message);
            }
        });
    }

    static String join(String domain, String url) {
        if (url == null) url = "";
        if (domain == null || url.startsWith("http://") || url.startsWith("https://")) return url;
        if (domain.endsWith("/") && url.startsWith("/")) return domain + url.substring(1);
        if (!domain.endsWith("/") && !url.startsWith("/") && !url.isEmpty()) return domain + "/" + url;
        return domain + url;
    }

    /**
     * Rewrites address for the server named by {@value #SERVER_PROPERTY}; unset, address stands.
     */
    public static String serverAddress(String address) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl original = HttpUrl.parse(address);
        // An unset or blank property, or an unparsable address, leaves the address unchanged.
        if (server == null || server.trim().isEmpty() || original == null) return address;
        HttpUrl base = HttpUrl.parse(server.trim());
        if (base == null) return address;
        HttpUrl.Builder b = base.newBuilder().addPathSegment(original.host());
        // encodedPath always starts with '/', so dropping that character leaves the rest of the
        // path. A bare host gives an empty path, and then only the host segment is added.
        String path = original.encodedPath().substring(1);
        if (!path.isEmpty()) b.addEncodedPathSegments(path);
        // The query is copied still encoded, and a null query leaves none. The original scheme and
        // port are dropped; only the host survives, as a path segment.
        b.encodedQuery(original.encodedQuery());
        return b.build().toString();
    }
}
