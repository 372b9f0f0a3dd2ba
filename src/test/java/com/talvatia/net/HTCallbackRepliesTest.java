/*
 * Runs the history screen against a local HTTP server that answers its report-list request with
 * whatever JSON the test puts in reply, then checks which of the list and the empty view stay
 * visible. setUp starts the server on a free port and points OkHttpActionHelper at it through a
 * system property. tearDown clears the property and stops the server. Each open() builds a fresh
 * activity, so reply must be set before each call.
 */
package com.talvatia.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;

import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.sun.net.httpserver.HttpServer;
import com.talvatia.JKBConfig;
import com.talvatia.R;
import com.talvatia.activity.HistoryRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The health screens act on HTCallback's reading of a reply: result 1 with rows fills the history
 * list, result 1 without rows shows the empty view, and any other result shows the empty view and
 * the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HTCallbackRepliesTest {

    private HttpServer server;
    /**
     * Written by the test thread and read on the server's handler thread, hence volatile.
     */
    private volatile String reply;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the property
        // value.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is served, so the URL the app builds must end in exactly this path.
        server.createContext("/203.0.113.1/medicalsdk/report/list", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(OkHttpActionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        JKBConfig.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty(OkHttpActionHelper.SERVER_PROPERTY);
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void historyListFollowsTheReply() throws Exception {
        reply = "{\"result\":1,\"data\":[{\"recordId\":7,\"createTime\":\"2026-03-01\"}],\"hasNext\":false}";
        HistoryRecordActivity screen = open();
        ListView list = screen.findViewById(R.id.lv_history);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_empty).getVisibility());
        // The adapter's item id must equal the row's recordId, 7 here.
        assertEquals(7L, list.getAdapter().getItemId(0));

        reply = "{\"result\":1,\"data\":[],\"hasNext\":false}";
        screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.lv_history).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());

        reply = "{\"result\":0,\"message\":\"用户不存在\"}";
        screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.lv_history).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen and waits until its request has been answered. */
    private HistoryRecordActivity open() throws InterruptedException {
        // setup() takes the activity through create, start and resume, which starts its request.
        HistoryRecordActivity screen = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        View list = screen.findViewById(R.id.lv_history);
        View empty = screen.findViewById(R.id.rl_empty);
        // the layout shows both at first; the answer hides one of them
        for (int i = 0; i < 250 && list.getVisibility() == View.VISIBLE && empty.getVisibility() == View.VISIBLE; i++) {
            // Sleeping lets the server thread answer, and idling the main looper runs the posted
            // callback that hides one view. At 250 passes of 20 ms the wait ends after about 5
            // seconds, and the asserts then fail.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }
}
