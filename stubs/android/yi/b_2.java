package yi;

/** Stand-in for Firebase's inject.Provider (machine-renamed). */
public interface b_2 {
    Object get();
}
