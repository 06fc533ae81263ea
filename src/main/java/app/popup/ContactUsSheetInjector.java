package app.popup;

/**
 * Injection point of the contact-us sheet on the generated fragment component; the sheet's Hilt
 * base calls it once on attach.
 */
public interface ContactUsSheetInjector {
    void injectContactUsSheet();
}
