package registry;

/** Registry of components and their events. */
public final class ComponentRegistry {
    private ComponentRegistry() {
    }

    /** Hears the events of a component. */
    public interface Listener {
        void onEvent(ComponentEvent event);
    }
}
