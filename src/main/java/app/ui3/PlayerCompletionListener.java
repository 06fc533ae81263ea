/*
 * Forwards the end of media playback to the static completion handler of the order dialog captured
 * at construction; the MediaPlayer argument is ignored.
 */
package app.ui3;

import android.media.MediaPlayer;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final OrderVoiceAndImageDialog dialog;

    public PlayerCompletionListener(OrderVoiceAndImageDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        OrderVoiceAndImageDialog.onPlaybackComplete(dialog);
    }

}
