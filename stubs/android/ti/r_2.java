package ti;

/**
 * Stand-in for the in-app messaging SDK's display hand-off (not served here): e() shows a message
 * to the registered display, c() dismisses the one shown.
 */
public final class r_2 {
    /** A display of in-app messages. */
    public interface Display {
        void show(xi.a_2 message);

        void dismiss(xi.a_2 message);
    }

    private final Display display;
    private xi.a_2 shown;

    public r_2(Display display) {
        this.display = display;
    }

    /** The message shown now, or null. */
    public xi.a_2 getShown() {
        return shown;
    }

    /** Shows message. */
    public static void e(r_2 client, xi.a_2 message) {
        client.shown = message;
        if (client.display != null) {
            client.display.show(message);
        }
    }

    /** Dismisses the message shown, if any. */
    public static void c(r_2 client) {
        xi.a_2 message = client.shown;
        client.shown = null;
        if (message != null && client.display != null) {
            client.display.dismiss(message);
        }
    }
}
