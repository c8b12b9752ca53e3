/*
 * Callback interface whose single method receives a Supplier that yields a result object.
 */
package app.callback;

public interface ResultCallback {
    void accept(Supplier supplier);
}
