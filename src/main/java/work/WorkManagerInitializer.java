/*
 * Concrete ComponentInitializer subclass with only a no-argument constructor; all its behaviour
 * comes from the superclass.
 */
package work;

import startup.ComponentInitializer;

public final class WorkManagerInitializer extends ComponentInitializer {
    public WorkManagerInitializer() {
    }
}
