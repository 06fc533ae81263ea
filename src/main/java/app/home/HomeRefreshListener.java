package app.home;

/**
 * Callback with no arguments and no result. It only signals that a refresh is wanted.
 */
public interface HomeRefreshListener {
    public void refresh();

    /** Injection call of HomeFragment's Hilt base on the generated component. */
    public void refresh3();
}
