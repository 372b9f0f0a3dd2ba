/*
 * Runs the app's request helper against an in-process HTTP server on a free local port, and checks
 * both the request the server received and which listener callback fires. The server appends each
 * request to seen as method, raw URI and body, and answers with a small JSON echo, using status
 * 500 for PATCH. Each test calls the helper, then await runs the main looper until the Recorder
 * holds a result, so callbacks posted to the main thread can run.
 */
package com.android.base.lhr.okhttps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The request helper against a local server reached through the tianxingjian.server setting:
 * the request arrives under the service's host, and each outcome reaches the listener method
 * for it with the caller's action id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpActionHelperTest {
    HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence the synchronized
     * append.
     */
    final StringBuilder seen = new StringBuilder();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the server
        // setting.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Reads the whole body; a GET has none, which leaves the trailing space in the
            // recorded line.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body.toString("UTF-8");
            synchronized (seen) {
                seen.append(line);
            }
            // PATCH is refused, so the failure path can be seen.
            int status = "PATCH".equals(exchange.getRequestMethod()) ? 500 : 200;
            byte[] out = ("{\"status\":200,\"echo\":\"" + exchange.getRequestURI().getPath() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Points the helper at this server for the coming test; stopServer clears the setting
        // again.
        System.setProperty(OkHttpActionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty(OkHttpActionHelper.SERVER_PROPERTY);
        server.stop(0);
    }

    static class Recorder implements OnActionListener {
        String result;

        @Override
        public void onActionSuccess(int actionId, String ret) {
            result = "success " + actionId + " " + ret;
        }

        @Override
        public void onActionFailed(int actionId, int httpStatus) {
            result = "failed " + actionId + " " + httpStatus;
        }

        @Override
        public void onActionException(int actionId, String exception) {
            result = "exception " + actionId + " " + exception;
        }
    }

    /**
     * Polls for up to 10 s; on timeout result stays null and the test's assertions report it.
     */
    static void await(Recorder r) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (r.result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void getSendsPathSegmentsAndQueryAndReturnsBodyWithActionId() throws Exception {
        Recorder r = new Recorder();
        ArrayList<String> list = new ArrayList<>();
        list.add("42");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", "t 1");
        MatchHttpHelper.getInstance().get(7, "announcement/grade", list, map, r);
        await(r);
        // The path arrives under /matchapi.example/, the list element becomes a further path
        // segment, and the space in the query value is percent-encoded as %20.
        assertEquals("GET /matchapi.example/announcement/grade/42?token=t%201 ", seen.toString());
        assertEquals("success 7 {\"status\":200,\"echo\":\"/matchapi.example/announcement/grade/42\"}", r.result);
    }

    @Test
    public void patchSendsFormBodyAndAFailingStatusReachesOnActionFailed() throws Exception {
        Recorder r = new Recorder();
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", "A1");
        MatchHttpHelper.getInstance().patch(9, "/order", map, r);
        await(r);
        // Expects the same path for /order with its leading slash, and the map sent as a
        // form-encoded body.
        assertEquals("PATCH /matchapi.example/order orderNo=A1", seen.toString());
        assertEquals("failed 9 500", r.result);
    }

    @Test
    public void noServerReachesOnActionException() throws Exception {
        int port = server.getAddress().getPort();
        // Stopping the server leaves the port closed, so the request fails to connect instead of
        // getting a status.
        server.stop(0);
        System.setProperty(OkHttpActionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        Recorder r = new Recorder();
        MatchHttpHelper.getInstance().post(3, "order", new HashMap<String, String>(), r);
        await(r);
        // Only the prefix is compared, because the exception text follows it.
        assertEquals("exception 3", r.result.substring(0, "exception 3".length()));
    }
}
