package registry;

/** An event published by a registered component. */
public final class ComponentEvent {
    public final Object payload;

    public ComponentEvent(Object payload) {
        this.payload = payload;
    }
}
