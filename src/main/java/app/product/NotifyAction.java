package app.product;

import androidx.annotation.NonNull;

/**
 * The type Notify action.
 */
public abstract class NotifyAction {
    /**
     * Instantiates a new Notify action.
     */
    public NotifyAction() {
    }

    /**
     * The type Dismiss.
     */
    public static final class Dismiss extends NotifyAction {
        /**
         * The constant INSTANCE.
         */
        public static final Dismiss INSTANCE = new Dismiss();
    }

    /**
     * The type Add to notify.
     */
    public static final class AddToNotify extends NotifyAction {
        /**
         * The only state of this action. equals, hashCode and toString all depend on it alone.
         */
        public final boolean addItem;

        /**
         * Instantiates a new Add to notify.
         *
         * @param addItem the add item
         */
        public AddToNotify(boolean addItem) {
            super();
            this.addItem = addItem;
        }

        @NonNull
        @Override
        public String toString() {
            // toString uses the label CallAddToNotifyProducts, not the class name. Searches
            // through logs must use that label.
            return "CallAddToNotifyProducts(addItem=" + this.addItem + ")";
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AddToNotify)) {
                return false;
            } else {
                AddToNotify outer = (AddToNotify) other;
                return this.addItem == outer.addItem;
            }
        }

        @Override
        public int hashCode() {
            // Hashes to 1 for true and 0 for false, consistent with equals comparing addItem only.
            return this.addItem ? 1 : 0;
        }
    }
}
