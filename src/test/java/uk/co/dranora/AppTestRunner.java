package uk.co.dranora;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.StandInServer;

/**
 * Robolectric's runner with the stand-in server started first (once per run, outside the
 * sandbox), and the app's custom server URL ({@code app.baseUrl}) pointed at it before the
 * application starts.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        try {
            StandInServer server = StandInServer.start(0);
            System.setProperty("app.baseUrl", server.baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
