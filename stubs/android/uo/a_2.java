package uo;

/**
 * Stands for javax.inject.Provider (machine-renamed): a Provider under this name.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
