package com.facebook.imageutils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Not a Fresco class: an R8-merged class that landed under this name. Only the app's locale
 * setter is left here; its other members (map camera updates, Hilt's Contexts.getApplication,
 * RootBeer's QLog lines) are called under their real names.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * Puts the given language on the default locale and on the context's resources. An empty
     * language (none saved yet) leaves both as they are.
     */
    @SuppressWarnings("deprecation")
    public static void y0(Context context, String language) {
        if (language == null || language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
