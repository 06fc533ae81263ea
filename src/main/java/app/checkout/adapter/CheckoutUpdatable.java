/*
 * Declares one refresh call, with no arguments and no result, for types that can be told to
 * update.
 */
package app.checkout.adapter;

public interface CheckoutUpdatable {
    void refresh();
}
