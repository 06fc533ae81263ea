package d8;

/** Stands for a class of the Facebook SDK's codeless package (machine-renamed). */
public final class g_2 {
    private g_2() {
    }

    /** A task of the codeless setup, run by c(). */
    public interface a_2 {
        void c();
    }
}
