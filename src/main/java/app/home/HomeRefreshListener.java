package app.home;

/**
 * Callback with no arguments and no result. It only signals that a refresh is wanted.
 */
public interface HomeRefreshListener {
    public void refresh();
}
