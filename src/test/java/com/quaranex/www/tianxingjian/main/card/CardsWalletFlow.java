package com.quaranex.www.tianxingjian.main.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.StandInServer;

/**
 * What the cards and wallet tests share: the stand-in up for the class, the taps from one screen
 * to the one it starts, and the texts a screen shows.
 */
public abstract class CardsWalletFlow {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The screen the user comes from, built with the intent the app builds for it. */
    protected static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
        Intent intent = extras == null ? new Intent() : extras;
        return StartFlow.launch(intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps the view and lets the app answer (ButterKnife takes the next tap only after that). */
    protected static void click(View view) throws Exception {
        view.performClick();
        StartFlow.settle();
    }

    /** Taps the view, then opens the screen the app started, which must be the expected one. */
    protected static Activity tap(View view, Class<?> expected) throws Exception {
        click(view);
        return next(expected);
    }

    protected static Activity next(Class<?> expected) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return StartFlow.launch(next);
    }

    /** Taps the row of the list that shows the text where the row takes taps, as a finger does. */
    protected static void tapRow(ViewGroup list, String shown) throws Exception {
        for (int i = 0; i < list.getChildCount(); i++) {
            View hit = tappable(list.getChildAt(i), shown);
            if (hit != null) {
                hit.performClick();
                StartFlow.settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + shown + " in\n" + StartFlow.screen(list));
    }

    private static View tappable(View v, String shown) {
        if (!StartFlow.screen(v).contains(shown)) {
            return null;
        }
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = tappable(((ViewGroup) v).getChildAt(i), shown);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** What the screen shows once its next frame is drawn (lists lay out changed rows then). */
    protected static String screen(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return StartFlow.screen(a.getWindow().getDecorView());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last record of a stand-in collection. */
    protected static JSONObject last(String collection) {
        JSONArray all = StandInServer.collection(collection);
        return all.getJSONObject(all.size() - 1);
    }

    /** The record of a stand-in collection whose field holds the value. */
    protected static JSONObject find(String collection, String field, Object value) {
        for (Object o : StandInServer.collection(collection)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
