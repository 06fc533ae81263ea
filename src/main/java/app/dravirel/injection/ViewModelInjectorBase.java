/*
 * Abstract view-model-level component type tagged with Hilt's ViewModelComponent and
 * generated-component markers.
 */
package app.dravirel.injection;

public abstract class ViewModelInjectorBase implements zm.b_2.b_3, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
}
