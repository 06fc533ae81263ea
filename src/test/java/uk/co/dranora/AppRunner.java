package uk.co.dranora;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Not a test: the host's start of the app (README: the start command). Launches the launcher
 * activity, drives the main looper, prints what the screen shows and writes target/screen.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        System.setProperty("standin.log", "true");
        Activity launcher = AppHost.launch(Long.getLong("app.settleMillis", 5000));
        Activity shown = launcher;
        System.out.println("=== " + shown.getClass().getName());
        System.out.println(AppHost.dump(AppHost.screen(shown)));
        System.out.println("screenshot: " + AppHost.screenshot(AppHost.screen(shown), new File("target/screen.png")));
    }
}
