package di;

/**
 * Module of the network bindings; the logging interceptor, OkHttp client, Retrofit instances and
 * services themselves are built in DaggerAppComponent.
 */
public final class NetworkModule {
}
