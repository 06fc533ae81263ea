/*
 * Single-method callback that signals a completed selection, taking no arguments.
 */
package app.product;

public interface SelectionListener {
    void onCompleted();
}
