package uk.co.dranora;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.StandInServer;

/**
 * Robolectric's runner with each test in a fresh sandbox and a fresh stand-in server started before each test on one port (outside
 * the sandbox, so no test sees another's users or orders), and the app's custom server URL
 * ({@code app.baseUrl}) pointed at it before the application starts.
 */
public class AppTestRunner extends RobolectricTestRunner {

    private static StandInServer server;

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * A sandbox of its own for each test, as a fresh process: the app's singletons (ServicesModel,
     * the router, Kotlin objects) start empty, as they do when Android starts the app.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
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
