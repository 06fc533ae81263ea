package zr;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Stands for okhttp3.OkHttpClient (machine-renamed): an OkHttpClient made from the builder a_2.
 */
public class t_2 extends OkHttpClient {
    public t_2(a_2 builder) {
        super(builder.builder);
    }

    /** Stands for OkHttpClient.Builder; each member hands on to the wrapped builder. */
    public static final class a_2 {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** OkHttpClient.Builder.interceptors(): the live list of application interceptors. */
        public final List<Interceptor> d = builder.interceptors();

        public a_2() {
        }

        /** OkHttpClient.Builder.connectTimeout. */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** OkHttpClient.Builder.readTimeout. */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** OkHttpClient.Builder.writeTimeout. */
        public a_2 d(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** OkHttpClient.Builder.addInterceptor. */
        public a_2 a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }
    }
}
