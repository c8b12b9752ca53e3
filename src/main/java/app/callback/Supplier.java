/*
 * Single-method interface that yields an untyped Object each time get() is called.
 */
package app.callback;

public interface Supplier {
    Object get();
}
