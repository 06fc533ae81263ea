package ml;

import com.facebook.FacebookSdk;

import java.io.File;

/** Where the on-device models and their rule files are stored. */
public final class ModelFiles {
    private ModelFiles() {
    }

    /** The models' directory (made when missing). */
    public static File getDirectory() {
        File directory = new File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
