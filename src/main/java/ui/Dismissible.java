/*
 * Contract for anything that can be told to close itself.
 */
package ui;

public interface Dismissible {
    void dismiss();
}
