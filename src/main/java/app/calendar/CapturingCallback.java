package app.calendar;

import com.applandeo.materialcalendarview.EventDay;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

/**
 * Callback that captures one value: with a Calendar it matches the event day on that date; with a
 * Task it turns the task's outcome into a Maybe (success emits the result, failure the error).
 */
public final class CapturingCallback implements h3.c_2, MaybeOnSubscribe<Object> {
    public final Object captured;

    public CapturingCallback(Object captured) {
        this.captured = captured;
    }

    @Override
    public boolean b(Object value) {
        return ((EventDay) value).getCalendar().equals((Calendar) captured);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void subscribe(MaybeEmitter<Object> emitter) {
        Task<Object> task = (Task<Object>) captured;
        task.addOnSuccessListener(result -> {
            emitter.onSuccess(result);
            emitter.onComplete();
        });
        task.addOnFailureListener(error -> {
            emitter.onError(error);
            emitter.onComplete();
        });
    }
}
