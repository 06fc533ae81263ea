package tasks;

/** Runs once a task has finished, with its outcome. */
public interface ResultContinuation {
    Object then(PendingResult result);
}
