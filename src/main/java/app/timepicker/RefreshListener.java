/*
 * Single-method callback for asking a listener to refresh.
 */
package app.timepicker;

public interface RefreshListener {
    void refresh();
}
