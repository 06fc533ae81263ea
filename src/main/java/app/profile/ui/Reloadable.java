/*
 * Single-method hook that asks the implementer to reload itself.
 */
package app.profile.ui;

public interface Reloadable {
    void reload();
}
