package com.quaranex.www.tianxingjian;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (not part of the normal test run): Robolectric hosts the app; the stand-in server
 * (stubs/server) answers it with stubs/server/seed.json through the setting tianxingjian.server.
 * From the manifest's launcher through the splash to MainActivity, then prints what the screen
 * shows and writes a PNG of it. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        StartFlow.startServer();
        try {
            Activity shown = StartFlow.run();
            System.out.println("== " + shown.getClass().getName() + " ==");
            System.out.print(StartFlow.screen(shown.getWindow().getDecorView()));
            File png = StartFlow.png(shown, new File("target/start-screen.png"));
            System.out.println("PNG: " + png);
        } finally {
            StartFlow.stopServer();
        }
    }
}
