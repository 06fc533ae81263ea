package app.dravirel.injection;

/**
 * This class declares no members. It only joins these interfaces into one type.
 */
public abstract class ViewModelInjectorBase implements zm.b_2.b_3, bn.a_2, dagger.hilt.android.components.ViewModelComponent {
}
