package tasks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Hears the result of a task that succeeded. */
public interface SuccessListener extends OnSuccessListener<Object> {
    @Override
    void onSuccess(Object value);
}
