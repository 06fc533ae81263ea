package app.filters;

/**
 * Member injection of the filters screen, implemented by the app's screen component.
 */
public interface FiltersComponent {
    void injectFiltersFragment();
}
