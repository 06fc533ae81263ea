/*
 * Single-method callback interface; implementers supply refresh4, which takes no arguments and
 * returns nothing.
 */
package app.gridfragment;

public interface FinalGridRefreshListener {
   void refresh4();
}
