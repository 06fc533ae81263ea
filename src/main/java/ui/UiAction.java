/*
 * Three argument-free commands, start, stop and reset, each a single shared instance compared by
 * identity.
 */
package ui;

public abstract class UiAction {
    public static final class Start extends UiAction {
        public static final Start INSTANCE = new Start();
    }
    public static final class Stop extends UiAction {
        public static final Stop INSTANCE = new Stop();
    }
    public static final class Reset extends UiAction {
        public static final Reset INSTANCE = new Reset();
    }
}
