/*
 * Declares a single no-argument refresh2 callback for implementers to provide.
 */
package orderdetails;

public interface OrderRefreshListener {
   void refresh2();
}
