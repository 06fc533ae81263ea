package app.dravirel.injection;

/**
 * Injection point of the application on the root component. The application has no injected
 * members, so inject() only runs the component's initialize().
 */
public interface ApplicationInjector {
    void initialize();

    default void inject() {
        initialize();
    }
}
