// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

/** Set-up of the Places client: an API key, then clients over the local list of places. */
public final class Places {
    private static String apiKey;
    private static final List<Place> PLACES = new ArrayList<>();
    private static final List<String> COUNTRIES = new ArrayList<>();

    static {
        add("ChIJdd4hrwug2EcRmSrV3Vo6llI", "London", "London, UK", 51.5072178, -0.1275862, "GB");
        add("ChIJ3S-JXmauEmsRUcIaWtf4MzE", "Trafalgar Square", "Trafalgar Sq, London WC2N 5DS, UK", 51.5080, -0.1281, "GB");
        add("ChIJc2nSALkEdkgRkuoJJBfzkUI", "King's Cross Station", "Euston Rd, London N1 9AL, UK", 51.5320, -0.1233, "GB");
        add("ChIJVbSVrt0EdkgRQH_FO4ZkHc0", "British Museum", "Great Russell St, London WC1B 3DG, UK", 51.5194, -0.1270, "GB");
        add("ChIJ2dGMjMMEdkgRqVqkuXQkj7c", "Tower of London", "London EC3N 4AB, UK", 51.5081, -0.0759, "GB");
        add("ChIJH-tBOc4EdkgRJ8aJ8P1CUxo", "Borough Market", "8 Southwark St, London SE1 1TL, UK", 51.5055, -0.0910, "GB");
        add("ChIJYeZuBI8EdkgRdzKfGm1eqsg", "Camden Market", "Camden Lock Pl, London NW1 8AF, UK", 51.5414, -0.1460, "GB");
        add("ChIJb9Jf1NAcdkgRzq3Vx9-dkB0", "Canary Wharf", "London E14 5AB, UK", 51.5054, -0.0235, "GB");
        add("ChIJ2_UmUkxNekgRqmv-BDgUvtk", "Manchester Piccadilly", "Manchester M60 7RA, UK", 53.4774, -2.2309, "GB");
        add("ChIJc3FBGy2UcEgRmHnurvD-gco", "Birmingham New Street", "Birmingham B2 4QA, UK", 52.4778, -1.8984, "GB");
        add("ChIJIyaYpQC4h0gRJxfnfHsU8mQ", "Edinburgh Waverley", "Edinburgh EH1 1BB, UK", 55.9521, -3.1899, "GB");
        add("ChIJ9VPsNNQCbkgRDmeGZdsGNBQ", "Dublin Spire", "O'Connell St Upper, Dublin 1, Ireland", 53.3498, -6.2603, "IE");
    }

    private static void add(String id, String name, String address, double lat, double lng, String country) {
        PLACES.add(new Place(id, name, address, new LatLng(lat, lng)));
        COUNTRIES.add(country);
    }

    private Places() { }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
    }

    public static boolean isInitialized() { return apiKey != null; }

    /** A client over the local list; throws when [initialize] was not called. */
    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient(new ArrayList<>(PLACES), new ArrayList<>(COUNTRIES));
    }
}
