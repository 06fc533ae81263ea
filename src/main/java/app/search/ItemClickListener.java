/*
 * Generic callback that takes one clicked value of type T.
 */
package app.search;

public interface ItemClickListener<T> {
    void click(T t);
}
