package uk.co.dranora;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.StandInServer;

/**
 * Robolectric's runner with a fresh stand-in server started before each test on one port (outside
 * the sandbox, so no test sees another's users or orders), and the app's custom server URL
 * ({@code app.baseUrl}) pointed at it before the application starts.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static StandInServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void runChild(FrameworkMethod method, RunNotifier notifier) {
        try {
            // the same port each time: the app may keep its HTTP clients between tests
            int port = 0;
            if (server != null) {
                server.stop();
                port = java.net.URI.create(server.baseUrl()).getPort();
            }
            server = StandInServer.start(port);
            System.setProperty("app.baseUrl", server.baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        super.runChild(method, notifier);
    }
}
