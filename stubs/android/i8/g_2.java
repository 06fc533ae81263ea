package i8;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

/** Stands for the Facebook SDK's FileDownloadTask (machine-renamed). */
public final class g_2 {
    private g_2() {
    }

    /** FileDownloadTask.Callback under its renamed method a(File). */
    public interface a_2 extends FileDownloadTask.Callback {
        void a(File file);

        @Override
        default void onComplete(File file) {
            a(file);
        }
    }
}
