package com.facebook.imageutils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.scottyab.rootbeer.util.QLog;

import java.util.Locale;

/**
 * Not a Fresco class: an R8-merged class that landed under this name. Each member stands for a
 * different call and hands on to it: map camera updates (Maps CameraUpdateFactory), Hilt's
 * Contexts.getApplication, RootBeer's QLog lines and the app's locale setter.
 */
public final class d_2 {
    private d_2() {
    }

    /** CameraUpdateFactory.newLatLngZoom. */
    public static CameraUpdate t0(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /** CameraUpdateFactory.newLatLngBounds. */
    public static CameraUpdate s0(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /** dagger.hilt.android.internal.Contexts.getApplication. */
    public static Application Z(Context context) {
        return dagger.hilt.android.internal.Contexts.getApplication(context);
    }

    /** RootBeer's QLog.v. */
    public static void M0(Object message) {
        QLog.v(message);
    }

    /** RootBeer's QLog.e. */
    public static void W(Object message) {
        QLog.e(message);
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
