// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the queries of one search session. */
public final class AutocompleteSessionToken {
    private final String id;

    private AutocompleteSessionToken(String id) { this.id = id; }

    public static AutocompleteSessionToken newInstance() { return new AutocompleteSessionToken(UUID.randomUUID().toString()); }

    @Override public String toString() { return id; }
}
