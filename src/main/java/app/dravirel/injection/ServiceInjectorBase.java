/*
 * Abstract component type joining the application injector with Hilt's generated-component marker.
 */
package app.dravirel.injection;

public abstract class ServiceInjectorBase implements ApplicationInjector, dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.internal.GeneratedComponent {
}
