package com.quaranex.www.tianxingjian.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home area's test classes share: the stand-in up for the whole class, the looper idle
 * after each test (ButterKnife takes the next tap only then), and the user's steps.
 */
public abstract class HomeAreaTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @After
    public void idle() throws Exception {
        StartFlow.settle();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The activity the app started last, checked to be of the given class. */
    public static Intent next(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in through LoginAct; what the app started before (a login screen for a refused request) is left behind. */
    public static void login(String tel) throws Exception {
        StartFlow.login(tel, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Taps a view and lets the app and the stand-in answer (ButterKnife takes one tap per looper turn). */
    public static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        StartFlow.settle();
    }

    /** MainActivity as the splash opens it, its startup requests answered; what it started so far left behind. */
    public static Activity main() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        StartFlow.settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    public static String screen(Activity a) {
        return StartFlow.screen(a.getWindow().getDecorView());
    }

    /** Whether the screen shows this text, its lists scrolled as needed. */
    public static boolean shows(Activity a, String text) throws Exception {
        return shown(a.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view that shows this text (shown, laid out with a size), or the nearest of its parents, or a view laid over them, that takes taps. */
    public static void tap(View root, String text) throws Exception {
        View v = shown(root, text);
        assertTrue(text + " not shown in\n" + StartFlow.screen(root), v != null && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        while (!v.hasOnClickListeners()) {
            View over = over(v);
            v = over != null ? over : (View) v.getParent();
        }
        v.performClick();
        StartFlow.settle();
    }

    /** A sibling drawn after v (so over it) that takes taps and covers it; null if none does. */
    private static View over(View v) {
        if (!(v.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) v.getParent();
        for (int i = parent.indexOfChild(v) + 1; i < parent.getChildCount(); i++) {
            View o = parent.getChildAt(i);
            if (o.getVisibility() == View.VISIBLE && o.hasOnClickListeners() && o.getLeft() <= v.getLeft() && o.getTop() <= v.getTop()
                    && o.getRight() >= v.getRight() && o.getBottom() >= v.getBottom()) {
                return o;
            }
        }
        return null;
    }

    /** Types into the input that this hint names (shown, laid out with a size), as a user does. */
    public static void enter(View root, String hint, String text) throws Exception {
        View v = shown(root, hint);
        assertTrue(hint + " not shown in\n" + StartFlow.screen(root), v instanceof EditText && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        ((EditText) v).setText(text);
    }

    /** Taps the picture or button that this word stands beside (the word itself takes no taps), as a user does. */
    public static void tapBeside(View root, String text) throws Exception {
        View word = shown(root, text);
        assertNotNull("no view shows " + text, word);
        View button = listening((ViewGroup) word.getParent());
        assertNotNull("nothing beside " + text + " takes taps", button);
        button.performClick();
        StartFlow.settle();
    }

    private static View listening(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            View hit = v.getVisibility() != View.VISIBLE ? null
                    : v.hasOnClickListeners() ? v : v instanceof ViewGroup ? listening((ViewGroup) v) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The view that shows this text (or an input this hint names), the lists scrolled row by row as a user does until it shows; null if none does. */
    public static View shown(View root, String text) throws Exception {
        View v = find(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        lists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; v == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                StartFlow.settle();
                v = find(root, text);
            }
        }
        return v;
    }

    private static void lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.getVisibility() == View.VISIBLE) {
            out.add((RecyclerView) v);
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || v instanceof EditText && text.equals(String.valueOf(((EditText) v).getHint())))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
