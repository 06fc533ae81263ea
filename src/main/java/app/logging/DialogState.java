/*
 * Models the dialogs the app can request as a closed set of immutable value classes. Each class
 * carries its title and message either as literal text or as Android string resource ids. Every
 * subclass defines equals, hashCode and toString from its fields alone, so two states with the
 * same content compare equal. equals never matches across subclasses, even when they hold the same
 * text.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import strings.StringHelper;

import uk.co.dranora.R;

public abstract class DialogState {

    /**
     * Dialog with a literal text title and description. Neither field is null-checked at
     * construction.
     */
    public static final class TitledDialog extends DialogState {
        public final String description;
        public final String title;

        public TitledDialog(String title, String description) {
            this.title = title;
            this.description = description;
        }

        @Override
        public final String toString() {
            // Both fields are embedded as given, so a null field appears as the text "null".
            return StringHelper.concat("TitledDialog(title=", this.title, ", description=", this.description, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false without a separate
            // check.
            if (!(other instanceof TitledDialog)) {
                return false;
            }
            TitledDialog dialog = (TitledDialog) other;
            // areEqual treats two nulls as equal and a null against a non-null as different.
            if (!Intrinsics.areEqual(this.title, dialog.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, dialog.description)) {
                return false;
            }
            return true;
        }

        /**
         * Dereferences both fields, so hashing needs a non-null title and description, even though
         * equals takes nulls to Intrinsics.areEqual.
         */
        @Override
        public final int hashCode() {
            int i = this.title.hashCode() * 31;
            return this.description.hashCode() + i;
        }
    }

    /**
     * Generic error dialog whose title and description are fixed string resource ids.
     */
    public static final class ResourceDialog extends DialogState {
        public final int description;
        public final int title;
        public final int getTitleResId() { return title; }
        public final int getDescriptionResId() { return description; }

        /**
         * Both ids are fixed, so every ResourceDialog equals every other and they all share one hash
         * code.
         */
        public ResourceDialog() {
            int i = R.string.error;
            int i2 = R.string.something_went_wrong;
            this.title = i;
            this.description = i2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResourceDialog)) {
                return false;
            }
            ResourceDialog iDialog = (ResourceDialog) other;
            if (this.title != iDialog.title) {
                return false;
            }
            if (this.description != iDialog.description) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Int multiplication wraps on overflow, which is harmless for hashing. For example,
            // title 7 and description 9 hash to 7 * 31 + 9 = 226.
            return (this.title * 31) + this.description;
        }

        @Override
        public final String toString() {
            // Prints the raw resource ids, for example "ResourceDialog(title=7, description=9)",
            // not the strings they refer to.
            return "ResourceDialog(title=" + this.title + ", description=" + this.description + ")";
        }
    }

    /**
     * Dialog identified by a single message resource id.
     */
    public static final class ResourceMessageDialog extends DialogState {
        public final int message;
        public final int getMessageResId() { return message; }

        public ResourceMessageDialog(int message) {
            super();
            this.message = message;
        }

        @Override
        public final String toString() {
            return "ResourceMessageDialog(message=" + this.message + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResourceMessageDialog)) {
                return false;
            }
            ResourceMessageDialog iNone = (ResourceMessageDialog) other;
            if (this.message != iNone.message) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The id itself serves as the hash, so equal ids always give equal hashes.
            return this.message;
        }
    }

    /**
     * Dialog with a resource-id title and a literal text description.
     */
    public static final class StringTitledDialog extends DialogState {
        public final int title;
        public final String description;
        public final int getTitleResId() { return title; }

        public StringTitledDialog(int title, String description) {
            // The description is required to be non-null here, which is what lets hashCode
            // dereference it safely.
            Intrinsics.checkNotNullParameter(description, "description");
            this.title = title;
            this.description = description;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StringTitledDialog)) {
                return false;
            }
            StringTitledDialog iSDialog = (StringTitledDialog) other;
            if (this.title != iSDialog.title) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, iSDialog.description)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.title * 31;
            // For example, title 2 with description "a" hashes to 2 * 31 + 97 = 159.
            return this.description.hashCode() + i;
        }

        @Override
        public final String toString() {
            return "StringTitledDialog(title=" + this.title + ", description=" + this.description + ")";
        }
    }

    /**
     * Dialog with only a literal text message, which is not null-checked at construction.
     */
    public static final class MessageDialog extends DialogState {
        public final String message;

        public MessageDialog(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            return "MessageDialog(message=" + this.message + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MessageDialog)) {
                return false;
            }
            MessageDialog none = (MessageDialog) other;
            // Compares by content, so two separately built dialogs with the same message are
            // equal.
            if (!Intrinsics.areEqual(this.message, none.message)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }
    }
}
