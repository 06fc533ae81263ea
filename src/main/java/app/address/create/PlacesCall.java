/*
 * Models the places requests a caller can issue as a closed set of types: the private constructor
 * means only the nested classes can extend it, and each class carries a single payload.
 * FetchPlace, FindAutocompletePredictions and SaveAddress compare, hash and print by that payload,
 * so two requests with equal payloads are interchangeable as keys or when deduplicating. Idle is
 * one shared instance compared by identity.
 */
package app.address.create;

import com.dravirel.module.domain.model.request.AddressSaveParam;

import kotlin.jvm.internal.Intrinsics;

/**
 * Actions to perform: fetch a place, find autocomplete predictions or save an address.
 */
public abstract class PlacesCall {
    private PlacesCall() {
    }

    /**
     * Idle state.
     */
    public static final class Idle extends PlacesCall {
        public static final PlacesCall.Idle INSTANCE = new PlacesCall.Idle();
    }

    /**
     * Fetches the place with the given id.
     */
    public static final class FetchPlace extends PlacesCall {
        public final String placeId;

        public String toString() {
            return "CallFetchPlace(placeId=" + this.placeId + ")";
        }

        public int hashCode() {
            String placeId = this.placeId;
            // hashCode dereferences placeId, so a null id fails here even though equals accepts
            // null through Intrinsics.areEqual.
            return placeId.hashCode();
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PlacesCall.FetchPlace) {
                    PlacesCall.FetchPlace other = (PlacesCall.FetchPlace) o;
                    // Example: new FetchPlace("a1").equals(new FetchPlace("a1")) is true because
                    // only placeId is compared.
                    if (Intrinsics.areEqual(this.placeId, other.placeId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public FetchPlace(String placeId) {
            super();

            this.placeId = placeId;
        }
    }

    /**
     * Finds autocomplete predictions for the search text.
     */
    public static final class FindAutocompletePredictions extends PlacesCall {
        public final String search;

        public String toString() {
            // Prints the payload inline, e.g. search "lon" gives
            // CallFindAutocompletePredictions(search=lon).
            return "CallFindAutocompletePredictions(search=" + this.search + ")";
        }

        public int hashCode() {
            return this.search.hashCode();
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PlacesCall.FindAutocompletePredictions) {
                    PlacesCall.FindAutocompletePredictions other = (PlacesCall.FindAutocompletePredictions) o;
                    if (Intrinsics.areEqual(this.search, other.search)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public FindAutocompletePredictions(String search) {
            super();

            this.search = search;
        }

    }

    /**
     * Saves the given address.
     */
    public static final class SaveAddress extends PlacesCall {
        public final AddressSaveParam address;

        public String toString() {
            return "CallSaveAddress(address=" + this.address + ")";
        }

        public int hashCode() {
            // Delegates to AddressSaveParam's hashCode and equality, so two SaveAddress calls
            // match only as far as their params do; a null param fails here.
            return this.address.hashCode();
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof PlacesCall.SaveAddress) {
                    PlacesCall.SaveAddress other = (PlacesCall.SaveAddress) o;
                    if (Intrinsics.areEqual(this.address, other.address)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public SaveAddress(AddressSaveParam address) {
            super();

            this.address = address;
        }

    }
}
