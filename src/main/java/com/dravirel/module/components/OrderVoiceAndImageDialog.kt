/*
 * Runs two full-screen dialogs on top of a bottom sheet, one for recording a voice note and one
 * for taking a picture, and uploads the result as a Base64 string. For recording, holding the
 * record button makes a random file path, builds a MediaRecorder and starts a 31-second countdown
 * that moves the progress bar. Lifting the finger or the countdown ending calls stopRecording.
 * Playback uses a MediaPlayer whose released state is tracked in hasMediaPlayerReleased. For
 * pictures, the camera is started on the hosting activity, which must hand the result to
 * handleCameraResult. Both flows end in uploadDocument, whose callback stores the URL and calls
 * the open onVoiceNoteUploaded or onImageUploaded hook.
 */
package com.dravirel.module.components

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.pojos.DocumentParams
import com.dravirel.module.utils.AppUtils

import permissions.PermissionUtils

import uk.co.dranora.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URL
import java.util.Random

open class OrderVoiceAndImageDialog : RoundedBottomSheetDialogFragment() {

    private var voiceNoteFile: File? = null
    /**
     * Assigned only by applyMedia and handleCameraResult, each time just before the file is read.
     */
    private lateinit var imageFile: File
    /**
     * Set only through setActivity; showRecordingDialog and both permission requests depend on it,
     * so setActivity must run before them, while the other methods use the fragment's own
     * activity.
     */
    private var mActivity: Activity? = null
    private var textViewHeader: TextView? = null
    private var textViewUpdate: TextView? = null
    private var textViewImageHint: TextView? = null
    private var textViewNeverMind: TextView? = null
    private var textViewSubmit: TextView? = null
    private var imageViewBuilding: ImageView? = null
    private var imageViewStartRecording: ImageView? = null
    private var imageViewPlayRecording: ImageView? = null
    private var textViewHint: TextView? = null
    private var textViewCancelRecording: TextView? = null
    private var progressbarRecording: ProgressBar? = null
    private var textViewClearRecording: TextView? = null
    private var imageViewPauseRecording: ImageView? = null
    private var textViewSubmitRecording: TextView? = null
    private var textViewUpdateRecording: TextView? = null
    private var textViewClear: TextView? = null
    /**
     * Created anew by every showImageDialog call; hideImageDialog, dismissImageDialog,
     * submitPicture and the delayed submit all throw UninitializedPropertyAccessException if they
     * run before the first showImageDialog.
     */
    private lateinit var imageDialog: Dialog
    /**
     * Holds either the URL passed to showPictureDialog or the one returned by the last successful
     * picture upload.
     */
    private var imageURL: String = ""
    /**
     * Holds either the URL passed to showVoiceNoteDialog or the last uploaded one; in
     * UPDATE_RECORDING mode it is the source that play streams.
     */
    private var voiceNoteURL: String = ""

    /**
     * Counts countdown ticks; each tick adds 1 before it is shown, and stopRecording sets it back
     * to 0.
     */
    private var voiceNoteProgress = 0

    /**
     * Replaced by setupRecorder, which releases the previous instance first.
     */
    private var mediaRecorder: MediaRecorder? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Path of the current take; it is set to null after a discard, after a failed stop and before
     * a new recording dialog opens.
     */
    private var audioSavePathInDevice: String? = null

    /**
     * The scaled camera photo that submitPicture compresses; only handleCameraResult assigns it.
     */
    private var imageBitmap: Bitmap? = null

    /**
     * NEW_RECORDING opens on the record button; UPDATE_RECORDING opens on play and update, with
     * play streaming voiceNoteURL.
     */
    enum class RECORDING_ACTIONS {
        NEW_RECORDING,
        UPDATE_RECORDING
    }

    enum class PICTURES_ACTIONS {
        NEW_PICTURE,
        UPDATE_PICTURE
    }

    interface ActionCallback {
        fun run()
    }

    /**
     * Set to false on each press and to true at the end of stopRecording, so whichever of
     * finger-up or the countdown end comes second does nothing.
     */
    private var isRecordingCompleted = false

    private var countDownTimer: CountDownTimer? = null

    /**
     * The MediaPlayer reference is kept after release, so this flag, not a null check, tells
     * whether stop or release may still be called on it.
     */
    private var hasMediaPlayerReleased = false


    /**
     * Each helper is callable as a static method from Java; most forward to a view's listener, so
     * they take exactly the path a real tap would.
     */
    companion object {
        private const val RECORD_AUDIO_REQUEST_CODE: Int = 123
        /**
         * Used both for the camera permission request and for the camera intent;
         * onRequestPermissionsResult treats every code other than the audio one as the camera
         * case.
         */
        private const val CAMERA_REQUEST_CODE: Int = 789

        /** The request code of the camera intent, for the activity that receives its result. */
        @JvmStatic
        fun getCameraRequestCode(): Int = CAMERA_REQUEST_CODE

        /** Stops the recording countdown. */
        @JvmStatic
        fun stopCountdown(dialog: OrderVoiceAndImageDialog) {
            // Nulling after cancel makes isRecording false and makes the next press build a fresh
            // timer instead of restarting this one.
            dialog.countDownTimer?.cancel()
            dialog.countDownTimer = null
        }

        /** The image's update button: retakes the picture. */
        @JvmStatic
        fun onImageButtonClick(dialog: OrderVoiceAndImageDialog) {
            // performClick runs the image's listener, so the permission check happens before the
            // camera opens.
            dialog.imageViewBuilding?.performClick()
        }

        /** A touch on the record button: holding records, releasing stops. */
        @JvmStatic
        fun onButtonTouch(dialog: OrderVoiceAndImageDialog, event: MotionEvent) {
            // The listener ignores coordinates; ACTION_DOWN starts a take and ACTION_UP stops it
            // if the countdown has not already done so.
            dialog.imageViewStartRecording?.dispatchTouchEvent(event)
        }

        /** Playback ended: the player is stopped and the play button comes back. */
        @JvmStatic
        fun onPlaybackComplete(dialog: OrderVoiceAndImageDialog) {
            dialog.stopPlayback()
        }

        /** The voice-note action button: plays the recording. */
        @JvmStatic
        fun onActionButtonClick(dialog: OrderVoiceAndImageDialog) {
            // Goes through playRecording, so it streams voiceNoteURL in UPDATE_RECORDING mode and
            // otherwise plays the local file.
            dialog.imageViewPlayRecording?.performClick()
        }

        /** The picture dialog's primary button: sends the picture. */
        @JvmStatic
        fun onPrimaryButtonClick(dialog: OrderVoiceAndImageDialog) {
            dialog.textViewSubmit?.performClick()
        }

        /** The picture dialog's secondary button: closes it. */
        @JvmStatic
        fun onSecondaryButtonClick(dialog: OrderVoiceAndImageDialog) {
            dialog.textViewNeverMind?.performClick()
        }

        /** A button that closes the given dialog (e.g. cancel recording). */
        @JvmStatic
        fun onDialogButtonClick(dialog: OrderVoiceAndImageDialog, shown: Dialog) {
            shown.dismiss()
        }

        /** The recording dialog went away: playback is released. */
        @JvmStatic
        fun onDialogDismiss(dialog: OrderVoiceAndImageDialog) {
            // Uses the same check as the dialog's dismiss listener, so a player that has already
            // been released is not released again.
            if (!dialog.hasMediaPlayerReleased) dialog.releasePlayer()
        }

        /** Hides the picture dialog. */
        @JvmStatic
        fun hideImageDialog(dialog: OrderVoiceAndImageDialog) {
            dialog.hideImageDialog()
        }
    }

    /** The recording countdown ended: the recording stops. */
    fun onTimerFinished() {
        // Nulled first so that stopRecording skips cancelling the timer that has just finished.
        countDownTimer = null
        stopRecording()
    }

    /** Whether a recording is running. */
    fun isRecording(): Boolean = mediaRecorder != null && !isRecordingCompleted && countDownTimer != null

    /** Starts a new recording, as holding the record button does. */
    fun startRecording() {
        // Synthesizes a press at (0,0) with the current uptime; no ACTION_UP follows, so the take
        // runs until the countdown ends or stopRecording is called. The event comes from the pool
        // via obtain, so it is recycled after dispatch.
        val now = android.os.SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        imageViewStartRecording?.dispatchTouchEvent(down)
        down.recycle()
    }

    /** Shows the photo saved at this path as the order picture. */
    fun applyMedia(path: String?) {
        // A null path leaves the dialog as it is.
        if (path == null) return
        imageFile = File(path)
        imageViewBuilding?.setImageURI(Uri.fromFile(imageFile))
        // These are the same visibilities handleCameraResult sets after a photo: submit and clear
        // are shown, the other controls are hidden.
        textViewSubmit?.visibility = View.VISIBLE
        textViewClear?.visibility = View.VISIBLE
        textViewUpdate?.visibility = View.GONE
        textViewNeverMind?.visibility = View.GONE
        textViewImageHint?.visibility = View.GONE
    }


    /**
     * Builds a new Dialog on every call and rebinds all the recording view fields to it; mActivity
     * must be set, since casting a null mActivity throws.
     */
    fun showRecordingDialog(actions: RECORDING_ACTIONS) {

        val dialog = Dialog(mActivity as Context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_order_voice_note)
        // Width and height are set to MATCH_PARENT after show(), so the dialog fills the screen
        // both ways.
        dialog.show()

        val window = dialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        imageViewStartRecording = dialog.findViewById(R.id.imageViewStartRecording)
        imageViewPlayRecording = dialog.findViewById(R.id.imageViewPlayRecording)
        textViewHint = dialog.findViewById(R.id.textViewHint)
        textViewCancelRecording = dialog.findViewById(R.id.textViewCancelRecording)
        progressbarRecording = dialog.findViewById(R.id.progressbarRecording)
        textViewClearRecording = dialog.findViewById(R.id.textViewClearRecording)
        imageViewPauseRecording = dialog.findViewById(R.id.imageViewPauseRecording)
        textViewSubmitRecording = dialog.findViewById(R.id.textViewSubmitRecording)
        textViewUpdateRecording = dialog.findViewById(R.id.textViewUpdateRecording)

        // NEW_RECORDING keeps the layout's own visibilities; UPDATE swaps the record controls for
        // play and update.
        if (actions == RECORDING_ACTIONS.UPDATE_RECORDING) {
            imageViewPlayRecording?.visibility = View.VISIBLE
            imageViewStartRecording?.visibility = View.GONE
            textViewHint?.visibility = View.GONE
            textViewCancelRecording?.visibility = View.GONE
            textViewUpdateRecording?.visibility = View.VISIBLE
        }

        // onTouch returns true for every event, including ACTION_DOWN, which is what lets the view
        // receive the ACTION_UP of the same gesture.
        imageViewStartRecording?.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {

                when (motionEvent.action) {

                    MotionEvent.ACTION_DOWN -> {
                        isRecordingCompleted = false
                        imageViewStartRecording?.visibility = View.GONE
                        textViewHint?.visibility = View.GONE
                        textViewCancelRecording?.visibility = View.GONE
                        progressbarRecording?.progress = 0
                        progressbarRecording?.visibility = View.VISIBLE
                        // Each press gets a new random path, and it is set before setupRecorder
                        // because the recorder reads it as its output file.
                        audioSavePathInDevice = createAudioFile()

                        setupRecorder()
                        // An IOException from prepare or start is only logged; the countdown below
                        // still starts.
                        try {
                            mediaRecorder?.prepare()
                            mediaRecorder?.start()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // Moves the progress bar on each timer tick
                        val progressCallback = object : ActionCallback {
                            override fun run() {
                                // setProgress with an animate flag exists from API 24 (N); older
                                // versions fall back to the plain setter.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    advanceProgress()
                                } else {
                                    advanceProgressBar()
                                }
                            }
                        }
                        // An existing timer is reused and restarted; otherwise one is made that
                        // ticks each 1000 ms for 31000 ms, adding 1 to the progress on each tick.
                        if (countDownTimer == null) {
                            countDownTimer = object : CountDownTimer(31000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    progressCallback.run()
                                }

                                override fun onFinish() {
                                    // Nulled before stopRecording so that stopRecording does not
                                    // cancel the timer that is calling it.
                                    countDownTimer = null
                                    stopRecording()
                                }
                            }
                        }
                        countDownTimer!!.start()
                    }

                    MotionEvent.ACTION_UP -> {
                        // After the countdown has stopped the take, isRecordingCompleted is true,
                        // so lifting the finger later does nothing.
                        if (!isRecordingCompleted) {
                            stopRecording()
                        }
                    }

                    else -> {

                    }
                }

                return true
            }
        })

        textViewCancelRecording?.setOnClickListener { dialog.dismiss() }

        // The mode is captured when the dialog is built, so this dialog's play button always uses
        // the same source.
        imageViewPlayRecording?.setOnClickListener { playRecording(actions) }

        imageViewPauseRecording?.setOnClickListener { stopPlayback() }

        textViewClearRecording?.setOnClickListener { discardRecording() }

        // Any way of closing the dialog, including cancel and submit, ends here.
        dialog.setOnDismissListener {
            if (!hasMediaPlayerReleased) {
                releasePlayer()
            }
        }

        // Replaces this dialog with a fresh NEW_RECORDING one.
        textViewUpdateRecording?.setOnClickListener { startNewRecording(dialog) }

        textViewSubmitRecording?.setOnClickListener { submitAudio(dialog) }
    }

    /**
     * Uses the fragment's activity rather than mActivity and skips the update while it is
     * finishing; pre-increment makes the first tick show 1.
     */
    private fun advanceProgress() {
        if (!activity?.isFinishing!!) {
            progressbarRecording?.setProgress(++voiceNoteProgress, true)
        }
    }

    /**
     * The non-animated form, used below API 24.
     */
    internal fun advanceProgressBar() {
        if (!activity?.isFinishing!!) {
            progressbarRecording?.setProgress(++voiceNoteProgress)
        }
    }

    /**
     * Turns the dialog to the review state, then stops and releases the recorder. If stop throws,
     * the take is thrown away instead: the views are reset, the file is deleted and the path is
     * nulled, so play and submit have nothing to use.
     */
    fun stopRecording() {
        imageViewPlayRecording?.visibility = View.VISIBLE
        textViewSubmitRecording?.visibility = View.VISIBLE
        textViewClearRecording?.visibility = View.VISIBLE
        progressbarRecording?.visibility = View.GONE

        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when the button is released right after being pressed.
            mediaRecorder!!.stop()
            mediaRecorder!!.release()
        } catch (e: Exception) {
            e.printStackTrace()
            mediaRecorder!!.release()
            resetRecordingViews()
            deleteFile(audioSavePathInDevice)
            audioSavePathInDevice = null
        }

        // Reset so the next take's bar starts again from 1.
        voiceNoteProgress = 0
        isRecordingCompleted = true
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Closes this dialog and opens a new one in NEW_RECORDING mode. The old file and player
     * references are dropped first, so nothing of the previous take is played back.
     */
    private fun startNewRecording(dialog: Dialog) {
        stopPlayerIfPlaying()
        deleteFile(audioSavePathInDevice)
        // Released only if not done already; mediaPlayer is then nulled, so stopPlayback and
        // releasePlayer skip it.
        if (!hasMediaPlayerReleased) releasePlayer()
        mediaPlayer = null
        audioSavePathInDevice = null
        dialog.dismiss()
        showRecordingDialog(RECORDING_ACTIONS.NEW_RECORDING)
    }

    /**
     * UPDATE streams the uploaded note; NEW passes null, which playAudio reads as the local file
     * at audioSavePathInDevice.
     */
    private fun playRecording(actions: RECORDING_ACTIONS) {
        if (actions == RECORDING_ACTIONS.UPDATE_RECORDING) {
            playAudio(voiceNoteURL)
        } else {
            playAudio(null)
        }
    }

    /**
     * Stops playback without releasing the player, returns the dialog to the record state, and
     * deletes the file.
     */
    fun discardRecording() {
        stopPlayerIfPlaying()
        resetRecordingViews()
        deleteFile(audioSavePathInDevice)
        audioSavePathInDevice = null
    }

    /**
     * Sends the Base64 string under the given type. The callback always hides the loader that
     * submitAudio or submitPicture showed. "audio" stores voiceNoteURL and calls
     * onVoiceNoteUploaded, and any other type is treated as a picture. A null response or URL
     * returns early, so no hook runs and the old URL is kept.
     */
    fun uploadDocument(documentString: String, documentType: String) {
        val params = DocumentParams()
        params.documentPath = documentString
        params.documentType = documentType
        // The fragment's activity is cast to MyAppCompatActivity; a non-null activity of another
        // type throws ClassCastException.
        Api.getInstance().uploadDocument(activity as MyAppCompatActivity?, params) { response ->
            AppUtils.hideLoader()
            if (documentType == "audio") {
                voiceNoteURL = response?.documentURL ?: return@uploadDocument
                onVoiceNoteUploaded(voiceNoteURL)
            } else {
                imageURL = response?.documentURL ?: return@uploadDocument
                onImageUploaded(imageURL)
            }
        }
    }

    /**
     * Releases the player, closes the dialog and shows the loader before reading the file; the
     * loader stays up until uploadDocument's callback hides it.
     */
    private fun submitAudio(dialog: Dialog) {
        releasePlayer()
        resetRecordingViews()
        dialog.dismiss()
        AppUtils.showLoader()

        // With a null path the !! throws inside the try, audioFile stays null, the array below has
        // length 0 and the read fails and is logged, so an empty string is encoded.
        var audioFile: File? = null
        try {
            audioFile = File(audioSavePathInDevice!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The file length is cast to Int and filled by a single read call.
        var audioByte = ByteArray(if (audioFile == null) 0 else audioFile.length().toInt())
        try {
            val `is` = FileInputStream(audioFile)
            `is`.read(audioByte)
            `is`.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Base64.DEFAULT inserts line breaks into the output.
        val voiceNoteString = Base64.encodeToString(audioByte, Base64.DEFAULT)

        // The "audio" type is the value the upload callback checks to pick the voice-note branch.
        uploadDocument(voiceNoteString, "audio")
    }

    /**
     * Returns the dialog to the record state; the cancel text is left as it is.
     */
    fun resetRecordingViews() {
        imageViewStartRecording?.visibility = View.VISIBLE
        textViewHint?.visibility = View.VISIBLE
        imageViewPlayRecording?.visibility = View.GONE
        textViewSubmitRecording?.visibility = View.GONE
        textViewClearRecording?.visibility = View.GONE
        imageViewPauseRecording?.visibility = View.GONE
        progressbarRecording?.visibility = View.GONE
    }

    /**
     * Stops the player without releasing it, so the next playAudio releases it. It also releases
     * and rebuilds mediaRecorder for the current path.
     */
    fun stopPlayback() {
        if (mediaPlayer != null) {
            imageViewPauseRecording?.visibility = View.GONE
            imageViewPlayRecording?.visibility = View.VISIBLE
            mediaPlayer!!.stop()
            setupRecorder()
        }
    }

    /**
     * Empty by default; runs only after an upload returned a non-null URL.
     */
    open fun onVoiceNoteUploaded(voiceNoteURL: String) {}

    open fun onImageUploaded(imageURL: String) {}

    /**
     * A non-empty URL is stored and opens update mode; null or "" opens new mode and leaves
     * imageURL unchanged.
     */
    fun showPictureDialog(imageURL: String?) {
        if (!imageURL.isNullOrEmpty()) {
            this.imageURL = imageURL
            showImageDialog(PICTURES_ACTIONS.UPDATE_PICTURE)
        } else {
            showImageDialog(PICTURES_ACTIONS.NEW_PICTURE)
        }
    }

    /**
     * onRequestPermissionsResult passes "", which always leads to NEW_RECORDING.
     */
    fun showVoiceNoteDialog(voiceNoteURL: String?) {
        if (!voiceNoteURL.isNullOrEmpty()) {
            this.voiceNoteURL = voiceNoteURL
            showRecordingDialog(RECORDING_ACTIONS.UPDATE_RECORDING)
        } else {
            showRecordingDialog(RECORDING_ACTIONS.NEW_RECORDING)
        }
    }

    /**
     * The calls run in the order MediaRecorder requires: source, then output format, then encoder,
     * then output file. That gives microphone input written as AAC in a 3GPP container.
     */
    fun setupRecorder() {
        mediaRecorder?.release()
        mediaRecorder = MediaRecorder()
        mediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder?.setOutputFile(audioSavePathInDevice)
    }

    /**
     * Stops the player if it is playing, releases it and sets the flag, but keeps the reference,
     * which playAudio then replaces.
     */
    fun releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            hasMediaPlayerReleased = true
        }
    }

    /**
     * Calling isPlaying on a released MediaPlayer throws IllegalStateException, so the flag is
     * checked before it.
     */
    fun stopPlayerIfPlaying() {
        if (mediaPlayer != null) {
            if (!hasMediaPlayerReleased) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
            }
        }
    }

    /**
     * A non-null url is streamed and needs a network connection; a null url plays the local
     * recording. If prepare throws IOException, the player is released and playback does not
     * start.
     */
    fun playAudio(url: String?) {
        // The buttons are swapped before playback; each failure path below swaps them back.
        imageViewPauseRecording?.visibility = View.VISIBLE
        imageViewPlayRecording?.visibility = View.GONE
        if (!hasMediaPlayerReleased) releasePlayer()
        mediaPlayer = MediaPlayer()
        // The new player counts as live from here, so a later release or stop acts on it.
        hasMediaPlayerReleased = false
        try {
            if (url != null) {
                val cm = activity?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                if (cm?.activeNetworkInfo != null) {
                    mediaPlayer?.setDataSource(url)
                } else {
                    Toast.makeText(activity, "No internet connection", Toast.LENGTH_LONG).show()
                    // Without a data source the player cannot be prepared or started
                    imageViewPauseRecording?.visibility = View.GONE
                    imageViewPlayRecording?.visibility = View.VISIBLE
                    return
                }
            } else {
                mediaPlayer!!.setDataSource(audioSavePathInDevice)
            }
            // prepare() is synchronous, so for a URL it returns only once the stream is ready to
            // play.
            mediaPlayer?.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
            mediaPlayer?.release()
            hasMediaPlayerReleased = true
            imageViewPauseRecording?.visibility = View.GONE
            imageViewPlayRecording?.visibility = View.VISIBLE
            return
        }
        // When playback ends only the buttons change; the player is not released, so
        // hasMediaPlayerReleased stays false.
        mediaPlayer?.setOnCompletionListener {
            imageViewPauseRecording?.visibility = View.GONE
            imageViewPlayRecording?.visibility = View.VISIBLE
        }
        mediaPlayer?.start()
        hasMediaPlayerReleased = false
    }

    /**
     * Returns a path only and creates no file; the recorder creates it. Five letters drawn from
     * the 16 in the string give, for example, <external root>/KBAPDAudioRecording.mp3, and two
     * takes can get the same name.
     */
    private fun createAudioFile(): String {
        var savePath = Environment.getExternalStorageDirectory().absolutePath
        val rnd = Random()
        val chars = "ABCDEFGHIJKLMNOP"
        val sb = StringBuilder(5)
        for (i in 0..4) sb.append(chars[rnd.nextInt(chars.length)])
        savePath += "/${sb}AudioRecording.mp3"
        return savePath
    }

    fun hideImageDialog() {
        imageDialog.dismiss()
    }

    fun setActivity(activity: Activity) {
        mActivity = activity
    }

    /**
     * Puts back the placeholder and hint; imageBitmap and imageFile keep the last photo.
     */
    fun resetImageViews() {
        imageViewBuilding?.setImageResource(R.drawable.ic_building)
        textViewImageHint?.visibility = View.VISIBLE
        textViewClear?.visibility = View.GONE
        textViewNeverMind?.visibility = View.GONE
        textViewSubmit?.visibility = View.GONE
        textViewUpdate?.visibility = View.GONE
    }

    /**
     * Tries the path, then its canonical form, then a file of the same name in the app's private
     * files; a null path does nothing, and exceptions are logged.
     */
    fun deleteFile(path: String?) {
        if (path != null) {
            try {
                val file = File(path)
                file.delete()
                // Fall back to the canonical path, then to the app's private files
                if (file.exists()) {
                    file.canonicalFile.delete()
                    if (file.exists()) {
                        activity?.applicationContext?.deleteFile(file.name)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect; the "picture" type lands in the
     * non-audio branch of the upload callback. A null imageBitmap leaves the stream empty, so an
     * empty string is sent.
     */
    private fun submitPicture() {
        imageDialog.dismiss()
        AppUtils.showLoader()
        val stream = ByteArrayOutputStream()
        imageBitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        uploadDocument(image, "picture")
    }

    /**
     * A landscape bitmap is turned 90° first, so from then on the width is never more than the
     * height and only the else branch runs. For example, with a maximum of 1024, a 4000x3000 photo
     * becomes 3000x4000, then ratio 0.75 gives 768x1024.
     */
    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        var newBitmap = bitmap
        if (newBitmap.width > newBitmap.height) {
            val matrix = Matrix()
            matrix.postRotate(90f)
            newBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.width, newBitmap.height, matrix, true)
        }
        val maxSize = AppUtils.maxImageSize
        val width: Double = newBitmap.width.toDouble()
        val height: Double = newBitmap.height.toDouble()
        // Only downscale when a side exceeds the maximum size
        if (width > maxSize || height > maxSize) {
            val bitmapRatio: Double = width / height
            var newWidth = maxSize.toDouble()
            var newHeight = maxSize.toDouble()
            if (bitmapRatio > 1) {
                newHeight = maxSize / bitmapRatio
            } else {
                newWidth = maxSize * bitmapRatio
            }

            newBitmap = Bitmap.createScaledBitmap(newBitmap, newWidth.toInt(), newHeight.toInt(), true)
        }

        return newBitmap
    }

    /**
     * Both storage and camera permissions must be held; requireActivity throws if the fragment is
     * detached.
     */
    fun hasCameraPermissions(): Boolean {
        return PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, requireActivity())
                && PermissionUtils.hasPermission(Manifest.permission.CAMERA, requireActivity())
    }

    /**
     * Requested on the activity, so Android delivers the result to the activity's
     * onRequestPermissionsResult; this fragment's override gets it only if the activity forwards
     * it.
     */
    fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(mActivity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), CAMERA_REQUEST_CODE)
    }

    fun requestAudioPermissions() {
        ActivityCompat.requestPermissions(mActivity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_REQUEST_CODE)
    }

    /**
     * Index 0 and index 1 follow the two-entry arrays requested above, so 0 is storage and 1 is
     * audio or camera, and both must be granted.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            RECORD_AUDIO_REQUEST_CODE -> {
                if (grantResults.isNotEmpty()) {
                    val permissionToAudio = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val permissionToRecord = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (permissionToAudio && permissionToRecord) {
                        showVoiceNoteDialog("")
                    } else {
                        AppUtils.showToast(resources.getString(R.string.runtime_permissions_denied))
                    }
                }
            }
            else -> {
                if (grantResults.isNotEmpty()) {
                    val permissionToAudio = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    val permissionToRecord = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    if (permissionToAudio && permissionToRecord) {
                        openCamera()
                    } else {
                        AppUtils.showToast(resources.getString(R.string.runtime_permissions_denied))
                    }
                }
            }
        }
    }

    fun openCamera() {
        // Started on the activity, so the result goes to the activity, which must pass it to
        // handleCameraResult; getCameraRequestCode exposes the code for that check.
        this.activity?.startActivityForResult(AppUtils.getCameraIntent(activity), CAMERA_REQUEST_CODE)
    }

    /**
     * Acts only on RESULT_OK with the camera code. The photo at AppUtils.cameraImagePath is
     * decoded, scaled and kept in imageBitmap, while the view shows the original file. The button
     * visibilities change even when no path is set, and any exception is logged.
     */
    fun handleCameraResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                try {

                    if (AppUtils.cameraImagePath != null) {
                        imageFile = File(AppUtils.cameraImagePath)

                        imageBitmap = scaleBitmap(MediaStore.Images.Media.getBitmap(context!!.contentResolver, Uri.fromFile(imageFile)))
                        imageViewBuilding?.setImageURI(Uri.fromFile(imageFile))
                        // The no-argument Handler uses the current thread's looper, so the delayed
                        // submit runs on that thread.
                        val handler = Handler()
                        // Submits automatically two seconds after the photo is shown, unless the
                        // dialog has closed by then.
                        handler.postDelayed({ if (imageDialog.isShowing) submitPicture() }, 2000)
                    }
                    textViewSubmit?.visibility = View.VISIBLE
                    textViewClear?.visibility = View.VISIBLE
                    textViewUpdate?.visibility = View.GONE
                    textViewNeverMind?.visibility = View.GONE
                    textViewImageHint?.visibility = View.GONE

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds a new dialog each call and rebinds the picture view fields. NEW shows the hint and
     * never-mind button. UPDATE shows the update button and loads imageURL, fetching http and
     * https URLs on a background thread and treating anything else as a local URI.
     */
    fun showImageDialog(actions: PICTURES_ACTIONS) {

        imageDialog = Dialog(activity!!)
        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        imageDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        imageDialog.setContentView(R.layout.dialog_order_image)

        val window = imageDialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        textViewHeader = imageDialog.findViewById(R.id.header)
        textViewUpdate = imageDialog.findViewById(R.id.update)
        textViewImageHint = imageDialog.findViewById(R.id.hint)
        textViewNeverMind = imageDialog.findViewById(R.id.cancel)
        textViewSubmit = imageDialog.findViewById(R.id.submit)
        textViewClear = imageDialog.findViewById(R.id.clear)
        imageViewBuilding = imageDialog.findViewById(R.id.image)

        if (actions == PICTURES_ACTIONS.NEW_PICTURE) {
            textViewUpdate?.visibility = View.GONE
            textViewImageHint?.visibility = View.VISIBLE
            textViewNeverMind?.visibility = View.VISIBLE
            textViewSubmit?.visibility = View.GONE
        } else {
            textViewUpdate?.visibility = View.VISIBLE
            textViewImageHint?.visibility = View.GONE
            textViewNeverMind?.visibility = View.GONE
            textViewSubmit?.visibility = View.GONE
            val uri = Uri.parse(imageURL)
            if (uri.scheme == "http" || uri.scheme == "https") loadRemoteImage(imageURL) else imageViewBuilding?.setImageURI(uri)
        }

        textViewUpdate?.setOnClickListener { imageViewBuilding?.performClick() }

        // Without the permissions this only sends the request; openCamera runs later from
        // onRequestPermissionsResult if both are granted.
        imageViewBuilding?.setOnClickListener {
            if (hasCameraPermissions()) {
                openCamera()
            } else {
                requestCameraPermissions()
            }
        }

        textViewClear?.setOnClickListener { resetImageViews() }

        textViewNeverMind?.setOnClickListener { dismissImageDialog() }

        textViewSubmit?.setOnClickListener { submitPicture() }

        // Tapping the header also closes the dialog.
        textViewHeader?.setOnClickListener { hideImageDialog() }

        imageDialog.show()
    }

    fun dismissImageDialog() {
        imageDialog.dismiss()
    }

    /**
     * The view is captured at call time, so a later dialog's image view is never the target. If
     * the stream cannot be decoded, decodeStream returns null and the posted call clears the
     * image.
     */
    private fun loadRemoteImage(url: String) {
        val view = imageViewBuilding
        Thread {
            try {
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                view?.post { view.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

}
