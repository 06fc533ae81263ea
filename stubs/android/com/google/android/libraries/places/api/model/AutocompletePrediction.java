// Stand-in for the Places SDK (com.google.android.libraries.places:places): only 6.x is served,
// which needs Jetpack Compose and newer AndroidX than this build links, and Google's Places
// servers cannot be reached here. Searches run over a small local list of places.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/** One search suggestion: the place id, its name and the rest of its address. */
public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final int matchStart;
    private final int matchLength;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, int matchStart, int matchLength) {
        this.placeId = placeId; this.primaryText = primaryText; this.secondaryText = secondaryText;
        this.matchStart = matchStart; this.matchLength = matchLength;
    }

    public String getPlaceId() { return placeId; }

    /** The name; the part matching the query carries [matchStyle] when one is given. */
    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        SpannableString s = new SpannableString(primaryText);
        if (matchStyle != null && matchStart >= 0) s.setSpan(matchStyle, matchStart, matchStart + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) { return new SpannableString(secondaryText); }

    public SpannableString getFullText(CharacterStyle matchStyle) { return new SpannableString(primaryText + ", " + secondaryText); }

    @Override public String toString() { return "AutocompletePrediction{placeId=" + placeId + ", primaryText=" + primaryText + "}"; }
}
