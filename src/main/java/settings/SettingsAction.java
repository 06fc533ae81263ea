/*
 * Defines the closed set of actions the settings screen can send: three argument-free singletons
 * and two actions that carry a value. The singletons have one shared instance each and no equals
 * override, so they are compared by identity; the value actions compare and hash by their single
 * field, so two actions built from equal arguments are equal.
 */
package settings;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.feature_authentication.domain.model.request.UserDetailRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsAction {

    public static final class Refresh extends SettingsAction {

        /**
         * Single shared instance, so code can test for this action with ==.
         */
        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class Back extends SettingsAction {

        public static final Back INSTANCE = new Back();
    }

    public static final class Submit extends SettingsAction {

        public static final Submit INSTANCE = new Submit();
    }

    public static final class CallUserDetails extends SettingsAction {

        public final UserDetailRequest request;

        public CallUserDetails(UserDetailRequest request) {

            this.request = request;
        }

        @Override
        public String toString() {
            return "CallUserDetails(request=" + request + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CallUserDetails)) {
                return false;
            }
            final CallUserDetails callUserDetails = (CallUserDetails) o;
            // Intrinsics.areEqual tolerates null on either side, while hashCode calls
            // request.hashCode directly, so the pair expects a non-null request.
            if (!Intrinsics.areEqual(request, callUserDetails.request)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Holds the activity; toString, equals and hashCode all go through this one field, with the
     * same non-null expectation as CallUserDetails.
     */
    public static final class TriggerRebirth extends SettingsAction {

        public final FragmentActivity fragmentActivity;

        public TriggerRebirth(FragmentActivity fragmentActivity) {

            this.fragmentActivity = fragmentActivity;
        }

        @Override
        public String toString() {
            return "TriggerRebirth(fragmentActivity=" + fragmentActivity + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TriggerRebirth)) {
                return false;
            }
            final TriggerRebirth triggerRebirth = (TriggerRebirth) o;
            if (!Intrinsics.areEqual(fragmentActivity, triggerRebirth.fragmentActivity)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            return fragmentActivity.hashCode();
        }
    }
}
