/*
 * Declares untyped operations to fetch, reset and publish an Object value.
 */
package callbacks;

public interface Callback {

    Object fetch();

    void reset();

    void publish(Object data);
}
