/*
 * Single-method contract for objects that can be told to refresh.
 */
package app.image;

public interface Refreshable {
    public void refresh();
}
