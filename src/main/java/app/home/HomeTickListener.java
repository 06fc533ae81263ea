/*
 * Declares one no-argument callback, tick(), with no return value.
 */
package app.home;

public interface HomeTickListener {
    public void tick();
}
