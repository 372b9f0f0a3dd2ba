package com.quaranex.www.tianxingjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Insets;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.okhttps.OkHttpActionBase;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;

import okhttp3.OkHttpClient;
import server.StandInServer;

/**
 * The host's part of the start, shared by AppStart and StartTest: the stand-in server with the
 * seed, the setting that points the app at it, the launcher activity as the manifest declares it,
 * the permissions it asks for granted, the skip button tapped after its delay, and the activity it
 * starts. Between steps the main looper runs until every request has been answered.
 */
public final class StartFlow {
    private StartFlow() {
    }

    /** Starts the stand-in with stubs/server/seed.json on a free port and sets the setting. */
    public static void startServer() throws IOException {
        int port = StandInServer.start(0, Paths.get("stubs/server/seed.json"));
        System.setProperty(OkHttpActionHelper.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        MyApplication.oss = null; // the picture upload client is made anew for this server
    }

    public static void stopServer() {
        System.clearProperty(OkHttpActionHelper.SERVER_PROPERTY);
        StandInServer.stop();
    }

    /** Launcher, splash, skip: returns the activity the splash started, once its requests are answered. */
    public static Activity run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity splash = launch(pm.getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View skip = splash.findViewById(R.id.tv_skip);
        if (skip.getVisibility() != View.VISIBLE) {
            throw new AssertionError("skip button not shown after the delay");
        }
        skip.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("skip started no activity");
        }
        return launch(next);
    }

    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        statusBarInset(activity);
        settle();
        return activity;
    }

    /**
     * Hands the window the status bar's inset (24dp), as a device does and Robolectric does not:
     * views that fit system windows then lay their content out below the status bar's tint.
     */
    static void statusBarInset(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, statusBarHeight(decor), 0, 0)).build());
    }

    private static int statusBarHeight(View v) {
        return Math.round(24 * v.getResources().getDisplayMetrics().density);
    }

    /** Runs the main looper until no request is in flight and nothing is due (at most 20 s). */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pendingCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    /** The stand-in's record of the collection whose field holds the value (a test reads what a job wrote). */
    public static com.alibaba.fastjson.JSONObject record(String collection, String field, Object value) {
        for (Object o : StandInServer.collection(collection)) {
            if (String.valueOf(value).equals(((com.alibaba.fastjson.JSONObject) o).getString(field))) {
                return (com.alibaba.fastjson.JSONObject) o;
            }
        }
        throw new AssertionError("no " + collection + " record with " + field + " " + value);
    }

    /** Asserts that the view starts below the status bar's 24dp, where a phone's status bar does not cover it. */
    public static void belowStatusBar(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        assertTrue(v + " at " + at[1], at[1] >= statusBarHeight(v));
    }

    /**
     * The screen's title bar, asserted as a user sees it: solid blue, below the status bar's tint,
     * with the back arrow and this title.
     */
    public static LToolBar titleBar(Activity a, String title) {
        LToolBar bar = find(a.getWindow().getDecorView(), LToolBar.class);
        TextView shown = (TextView) bar.findViewById(R.id.lhr_tb_title);
        belowStatusBar(shown);
        assertEquals(0xff1d9df4, ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.lhr_tb_left_icon).getVisibility());
        assertEquals(title, shown.getText().toString());
        return bar;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types text into the EditText with this id, as a user does. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view with this id and lets the stand-in answer what the tap asked. */
    public static void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /** Builds and shows the activity the app started last (the intent it built), once its requests are answered. */
    public static Activity next() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started");
        }
        return launch(next);
    }

    /**
     * Logs in as a user does: LoginAct, phone and password typed, 登录 tapped, the stand-in's
     * answer handled. Fails with the toast the app showed when the login is refused.
     */
    public static void login(String tel, String pwd) throws Exception {
        Activity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginAct.class));
        ((EditText) login.findViewById(R.id.phoneEt)).setText(tel);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(pwd);
        login.findViewById(R.id.loginTv).performClick();
        settle();
        if (!MyApplication.getInstance().isLogin()) {
            throw new AssertionError("login refused: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static int pendingCalls() throws Exception {
        Field f = OkHttpActionBase.class.getDeclaredField("client");
        f.setAccessible(true);
        OkHttpClient client = (OkHttpClient) f.get(null);
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    /** The visible texts of the view tree, each under the views with an id that hold it, indented. */
    public static String screen(View root) {
        StringBuilder out = new StringBuilder();
        screen(root, "", out);
        return out.toString();
    }

    private static boolean screen(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text == null || text.toString().trim().isEmpty()) {
                return false;
            }
            out.append(indent).append(name == null ? "-" : name).append(": ").append(text.toString().replace("\n", " / ")).append('\n');
            return true;
        }
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        int mark = out.length();
        String inner = name == null ? indent : indent + "  ";
        boolean any = false;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            any |= screen(((ViewGroup) v).getChildAt(i), inner, out);
        }
        if (any && name != null) {
            out.insert(mark, indent + "[" + name + "]\n");
        }
        return any;
    }

    /** Draws the activity's window into a PNG file. */
    public static File png(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file.getAbsoluteFile();
    }
}
