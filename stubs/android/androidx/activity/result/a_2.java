package androidx.activity.result;

/** Stands for androidx.activity.result.ActivityResultCallback (machine-renamed): c() is onActivityResult(). */
public interface a_2 extends ActivityResultCallback<Object> {
    void c(Object result);

    @Override
    default void onActivityResult(Object result) {
        c(result);
    }
}
