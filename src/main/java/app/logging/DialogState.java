package app.logging;

import pr.x_2;

import strings.StringHelper;

import uk.co.dranora.R;

public abstract class DialogState {

    /**
     * Both fields are plain text.
     */
    public static final class Dialog extends DialogState {
        public final String description;
        public final String title;

        public Dialog(String title, String description) {
            this.title = title;
            this.description = description;
        }

        @Override
        public final String toString() {
            return StringHelper.concat("Dialog(title=", this.title, ", description=", this.description, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Dialog)) {
                return false;
            }
            Dialog dialog = (Dialog) other;
            if (!x_2.f(this.title, dialog.title)) {
                return false;
            }
            if (!x_2.f(this.description, dialog.description)) {
                return false;
            }
            return true;
        }

        /**
         * Dereferences both fields, so hashing needs a non-null title and description, even though
         * equals takes nulls to x_2.f.
         */
        @Override
        public final int hashCode() {
            int i = this.title.hashCode() * 31;
            return this.description.hashCode() + i;
        }
    }

    public static final class IDialog extends DialogState {
        public final int description;
        public final int title;

        /**
         * Both ids are fixed, so every IDialog equals every other and they all share one hash
         * code.
         */
        public IDialog() {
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
            if (!(other instanceof IDialog)) {
                return false;
            }
            IDialog iDialog = (IDialog) other;
            if (this.title != iDialog.title) {
                return false;
            }
            if (this.description != iDialog.description) {
                return false;
            }
            return true;
        }

        /**
         * title * 31 + description. If the ids are large this overflows and wraps silently, which
         * does not matter for a hash.
         */
        @Override
        public final int hashCode() {
            return (this.title * 31) + this.description;
        }

        @Override
        public final String toString() {
            return "IDialog(title=" + this.title + ", description=" + this.description + ")";
        }
    }

    /**
     * The single int is both the identity and the hash code.
     */
    public static final class INone extends DialogState {
        public final int message;

        public INone(int message) {
            super();
            this.message = message;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.b_2.f("INone(message=", this.message, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof INone)) {
                return false;
            }
            INone iNone = (INone) other;
            if (this.message != iNone.message) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.message;
        }
    }

    /**
     * Mixes an int title with a text description.
     */
    public static final class ISDialog extends DialogState {
        public final int title;
        public final String description;

        public ISDialog(int title, String description) {
            x_2.l(description, "description");
            this.title = title;
            this.description = description;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ISDialog)) {
                return false;
            }
            ISDialog iSDialog = (ISDialog) other;
            if (this.title != iSDialog.title) {
                return false;
            }
            if (!x_2.f(this.description, iSDialog.description)) {
                return false;
            }
            return true;
        }

        /**
         * Dereferences description, so the description must be non-null.
         */
        @Override
        public final int hashCode() {
            int i = this.title * 31;
            return this.description.hashCode() + i;
        }

        @Override
        public final String toString() {
            return "ISDialog(title=" + this.title + ", description=" + this.description + ")";
        }
    }

    public static final class None extends DialogState {
        public final String message;

        public None(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.a_2.e("None(message=", this.message, ")");
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof None)) {
                return false;
            }
            None none = (None) other;
            if (!x_2.f(this.message, none.message)) {
                return false;
            }
            return true;
        }

        /**
         * Dereferences message, so hashing needs a non-null message.
         */
        @Override
        public final int hashCode() {
            return this.message.hashCode();
        }
    }
}
