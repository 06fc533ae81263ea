package callback;

/**
 * Click listener used by the binding classes: it hands each click back to its binding with the
 * source id given at construction, so one method of the binding handles every bound click.
 */
public final class CallbackListener implements android.view.View.OnClickListener {
    final Callback mListener;
    final int mSourceId;

    public CallbackListener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    /** Implemented by a binding that routes its clicks through CallbackListener. */
    public interface Callback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
