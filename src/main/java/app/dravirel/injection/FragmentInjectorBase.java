/*
 * Adds the contact-us sheet injector and fragment component interfaces to the screen injector set.
 */
package app.dravirel.injection;

public abstract class FragmentInjectorBase extends ScreenInjectorBase implements app.popup.ContactUsSheetInjector, dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.managers.c_2.c_3, dagger.hilt.internal.GeneratedComponent {
}
