/*
 * An empty marker interface: it declares no methods, so any class can implement it.
 */
package cymezo.dorletor.ad;

public interface AdListener {
}
