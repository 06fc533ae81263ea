package tasks;

/** The outcome of an asynchronous task. */
public interface PendingResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
