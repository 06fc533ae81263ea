package ox;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stands for retrofit2.converter.gson.GsonConverterFactory (machine-renamed).
 */
public final class a_2 {
    private a_2() {
    }

    /** GsonConverterFactory.create. */
    public static GsonConverterFactory c() {
        return GsonConverterFactory.create();
    }
}
