/*
 * Callback interface with one argument-free onRefresh method.
 */
package search;

public interface RefreshListener {
    void onRefresh();
}
