package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a task with a result or an exception. */
public class ResultSource extends TaskCompletionSource<Object> {
}
