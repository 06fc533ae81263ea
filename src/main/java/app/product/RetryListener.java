/*
 * Single-method callback for a retry request, taking no arguments.
 */
package app.product;

public interface RetryListener {
    void onRetry();
}
