package nx;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stands for retrofit2.Retrofit (machine-renamed); b() is create(). The wrapped Retrofit does the work.
 */
public final class u {
    private final Retrofit retrofit;

    u(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Retrofit.create. */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    /** Stands for Retrofit.Builder; b is the client it is given, c() is build(). */
    public static final class b_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** The client the built Retrofit calls through (Retrofit.Builder.client). */
        public OkHttpClient b;

        public b_2() {
        }

        /** Retrofit.Builder.baseUrl. */
        public b_2 b(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** Retrofit.Builder.addConverterFactory. */
        public b_2 a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        /** Retrofit.Builder.build. */
        public u c() {
            if (b != null) {
                builder.client(b);
            }
            return new u(builder.build());
        }
    }
}
