/*
 * Injection hook that HiltBottomSheetFragment casts its generated component to and calls once on
 * first attach.
 */
package app.profile.ui;

public interface SheetInjector {
    public void inject();
}
