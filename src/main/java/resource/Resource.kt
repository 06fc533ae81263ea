/*
 * Callers tell the outcome apart by its subclass; the extra properties on each case only return
 * the constructor field they alias, under another name.
 */
package resource

import app.logging.DialogState
import com.dravirel.module.core.domain.ErrorType
import progress.ProgressBarState

/**
 * Outcome of a use case or data-source call: loading, success with its data, failure (no
 * result, with the progress state to show) or an error to report to the user.
 */
sealed class Resource<out T> {

    /**
     * Without an argument, Loading carries ProgressBarState.Loading.
     */
    class Loading<T>(val progressBarState: ProgressBarState = ProgressBarState.Loading) : Resource<T>() {
        val progress: ProgressBarState
            get() = progressBarState
    }

    class Success<T>(val result: T) : Resource<T>() {
        val data: T
            get() = result

        val value: T
            get() = result

        val _data: T
            get() = result
    }

    class Failure<T> @JvmOverloads constructor(
        val apiProgressBarState: ProgressBarState = ProgressBarState.Idle,
        val message: String? = null,
        val throwable: Throwable? = null
    ) : Resource<T>() {
        val progress: ProgressBarState
            get() = apiProgressBarState

        val progressBarState: ProgressBarState
            get() = apiProgressBarState

        /**
         * Here value is the progress state, while Success.value is the result.
         */
        val value: ProgressBarState
            get() = apiProgressBarState

        val _progressBarState: ProgressBarState
            get() = apiProgressBarState
    }

    /**
     * Error can carry data alongside the failure; with no arguments it has type UNKNOWN and every
     * other field null.
     */
    class Error<T> @JvmOverloads constructor(
        val error: DialogState? = null,
        val type: ErrorType = ErrorType.UNKNOWN,
        val message: String? = null,
        val code: Int? = null,
        val data: T? = null
    ) : Resource<T>() {
        val dialog: DialogState?
            get() = error

        val uiComponent: DialogState?
            get() = error

        val errorType: ErrorType
            get() = type

        val _uiComponent: DialogState?
            get() = error

        val _type: ErrorType
            get() = type
    }
}
