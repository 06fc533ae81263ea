/*
 * Declares one no-argument callback, update(), with no return value.
 */
package app.home;

public interface HomeUpdateListener {
    public void update();
}
