package chat;

/**
 * Injection point of one screen on the generated fragment component; the screen has no injected
 * members, so the call only marks it injected.
 */
public interface ChatInjector {
    void injectHotel();
}
