/*
 * Hosts a profile web page in a WebView and lets that page use sharing, downloads, permissions and
 * file uploads. onViewCreated takes the page address from the arguments or from saved state, adds
 * the user's token and an optional store label as query parameters, sets up the WebView and its
 * clients, then loads the page. The chrome client grants geolocation and media requests only to
 * the loaded page's own origin, and hides the loading indicator once the page is fully loaded and
 * its icon has arrived. File inputs open a chooser with optional camera capture. onActivityResult
 * hands the chosen or captured URIs to the callback that onShowFileChooser stored, and request
 * code 1 links the two. The companion functions create the temporary files the camera writes into.
 */
package com.dravirel.module.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.ui3.PdfDownloadBridge
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProfileWebviewActivityBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.utils.App
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.ShareIntentHelper
import app.profile.ui.WebDownloadListener
import permissions.PermissionUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.DebugLog
import permission.PermissionRequester
import app.util.ShareBridge
import uk.co.dranora.R

class ProfileWebViewFragment : BaseFragment2(FragmentTypes.WEB_VIEW) {

    /**
     * Set in onViewCreated and read by isPageOrigin and onSaveInstanceState. It is lateinit, so
     * reading it before onViewCreated has assigned it throws.
     */
    private lateinit var url: String
    /**
     * A "file:" path to the temporary image, set by createImageFile. It is reset each time the
     * chooser opens and becomes the upload result when a photo is captured.
     */
    private var cameraFileUri: String? = null
    /**
     * A "file:" path to the temporary video, set in onShowFileChooser. onActivityResult uses it
     * only if the file is non-empty.
     */
    private var cameraVideoUri: String? = null
    /**
     * Fixed in init. It becomes the type of the document-picker intent, so the picker offers
     * images whatever accept types the page asks for.
     */
    private val mimeType: String
    /**
     * The WebView's pending upload callback. It lives from onShowFileChooser until
     * onActivityResult delivers results and sets it back to null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var navController: NavController

    /**
     * Emptied by clearCache and onDestroyView. No code in this file adds entries to it.
     */
    var pageCache = mutableMapOf<Any, Any>()

    lateinit var binding: ProfileWebviewActivityBinding

    init {
        setFullScreen(true)
        setTitleResId(View.NO_ID)
        mimeType = "image/*"
    }

    /**
     * Saves the page address so that onViewCreated can restore it when the arguments no longer
     * hold it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("url", url)
        super.onSaveInstanceState(outState)
    }

    override fun getTypeName(): String {
        return "WebView"
    }

    /**
     * Matches only when scheme, host and port are all equal, with scheme and host compared
     * case-insensitively. Uri.getPort gives -1 when no port is written. So an https page on host h
     * matches an origin "https" on h with no port, but not the same origin with ":8443" or with
     * "http". A page address with no host never matches.
     */
    private fun isPageOrigin(origin: Uri?): Boolean {
        val page = Uri.parse(url)
        return origin != null && page.host != null &&
            origin.scheme.equals(page.scheme, ignoreCase = true) &&
            origin.host.equals(page.host, ignoreCase = true) &&
            origin.port == page.port
    }

    override fun clearCache() {
        pageCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_webview_activity, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // The argument is used before the saved value. If neither exists, the method returns
        // before configuring or loading anything, and url stays unset.
        val url = (arguments?.getString("url") ?: savedInstanceState?.getString("url")) ?: return
        this.url = url
        // The token follows "?" directly after the address, and the store label follows "&". For
        // example, address A, token T and label L give "A?jwt=T&store=L".
        var currentUrl = "$url?jwt=${UserInfo.jwtToken}"
        if (appState().singleStoreService != null) {
            currentUrl = "$currentUrl&store=${appState().singleStoreService!!.label}"
        }

        // JavaScript must be on for the page to reach the two bridges added below.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        @Suppress("DEPRECATION")
        binding.webView.settings.allowContentAccess = true

        @Suppress("DEPRECATION")
        binding.webView.settings.databaseEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.pluginState = WebSettings.PluginState.ON
        // Page scripts can call ShareBridge through the global name AndroidShareHandler.
        binding.webView.addJavascriptInterface(
            ShareBridge(requireActivity(), requireActivity()),
            "AndroidShareHandler"
        )

        // One bridge instance serves both the "Android" JavaScript interface and the download
        // listener, so page calls and WebView downloads go through the same object.
        val pdfDownloadBridge = PdfDownloadBridge(requireContext())
        binding.webView.addJavascriptInterface(pdfDownloadBridge, "Android")
        binding.webView.setDownloadListener(WebDownloadListener(this, pdfDownloadBridge))

        // An https page here cannot load http sub-resources.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webViewClient = object : WebViewClient() {
            // Clears any earlier share intent, then checks the URL against each App entry's scheme
            // prefix. A match builds an ACTION_VIEW intent aimed at that app's package. return@let
            // only ends the lambda for the current entry, so if several schemes match, the last
            // one wins. The WebView skips loading the URL when startShareIntent returns non-null.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                ShareIntentHelper.shareIntent = null
                var handled = false
                // Prepare a share intent for URLs that use the scheme of a known app
                App.values().forEach { appName ->
                    url?.let {
                        if (it.startsWith(appName.scheme)) {
                            ShareIntentHelper.shareIntent = Intent(Intent.ACTION_VIEW).apply {
                                type = "text/plain"
                                setPackage(appName.packageName)
                                data = Uri.parse(it)
                            }
                            handled = false
                            return@let
                        }
                    }
                }
                return (ShareIntentHelper.startShareIntent(this@ProfileWebViewFragment) != null) || handled
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            // Loading ends only when both flags are true, whichever event comes first; the two
            // callbacks below each check both flags.
            var progressComplete = false
            var iconReceived = false

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?
            ) {
                // Allows geolocation only for the page's own origin. The third argument is false,
                // so the WebView does not remember the decision.
                callback?.invoke(origin, origin != null && isPageOrigin(Uri.parse(origin)), false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Grants every resource the request names, but only for the page's own origin. Any
                // other request falls back to the default handling.
                if (request != null && isPageOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    super.onPermissionRequest(request)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    progressComplete = true
                }
                if (progressComplete && iconReceived) {
                    AppUtils.hideLoading()
                }
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
                iconReceived = true
                if (progressComplete) {
                    AppUtils.hideLoading()
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returns false while the base fragment reports busy. On API 23 and above, returns
                // true only if none of the three permissions is denied. Otherwise it requests them
                // with code 1 and returns false, so the WebView treats this file input as
                // unhandled and the page has to ask again after the user answers. Below API 23 it
                // is always true.
                val permissionsHandled = if (!isBusy()) {
                    val perms = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !perms.any {
                            PermissionUtils.isPermissionDenied(
                                it,
                                requireActivity()
                            )
                        }) {
                        true
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PermissionRequester.requestPermissions(
                                requireActivity(),
                                perms,
                                1
                            )
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    false
                }
                if (permissionsHandled) {
                    // Stored so that onActivityResult can complete the page's file input.
                    this@ProfileWebViewFragment.filePathCallback = filePathCallback
                    // Both camera paths are cleared here so that a path from an earlier chooser
                    // cannot be returned for this one.
                    cameraFileUri = null
                    cameraVideoUri = null
                    var cameraImageAllowed = false
                    var cameraVideoAllowed = false
                    for (acceptType in fileChooserParams.acceptTypes) {
                        val allowedTypes = acceptType.split(Regex(", ?+")).toTypedArray()
                        for (type in allowedTypes) {
                            when (type) {
                                "image/*", "image/PNG", "image/jpg", "image/jpeg" -> cameraImageAllowed =
                                    true
                                "video/*" -> cameraVideoAllowed = true
                                "*/*" -> {
                                    cameraImageAllowed = true;cameraVideoAllowed = true; break
                                }
                            }
                        }
                    }
                    // An input with no accept types allows both capture kinds.
                    if (fileChooserParams.acceptTypes.size == 0) {
                        cameraImageAllowed = true
                        cameraVideoAllowed = true
                    }
                    var imageIntent: Intent? = null
                    var videoIntent: Intent? = null
                    if (cameraImageAllowed) {
                        imageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val packageManager = context?.packageManager
                        // A capture intent gets an output file only if some activity can handle
                        // it. If the file cannot be created, the intent is dropped from the
                        // chooser.
                        if (packageManager != null && imageIntent.resolveActivity(packageManager) != null) {
                            val photoFile = try {
                                // Besides returning the file, this call sets cameraFileUri.
                                ProfileWebViewFragment.createImageFile(this@ProfileWebViewFragment)
                            } catch (ex: IOException) {
                                DebugLog.d(ex)
                                null
                            }
                            if (photoFile != null) {
                                // The camera gets a content URI from FileProvider, while
                                // cameraFileUri keeps the "file:" path that is later returned to
                                // the page.
                                val photoURI = FileProvider.getUriForFile(
                                    requireActivity(),
                                    resources.getString(R.string.freshchat_file_provider_authority),
                                    photoFile
                                )
                                imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                            } else {
                                cameraFileUri = null
                                imageIntent = null
                            }
                        }
                    }
                    if (cameraVideoAllowed) {
                        videoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                        val packageManager = context?.packageManager
                        if (packageManager != null && videoIntent.resolveActivity(packageManager) != null) {
                            val videoFile = try {
                                ProfileWebViewFragment.createVideoFile(this@ProfileWebViewFragment)
                            } catch (ex: IOException) {
                                DebugLog.d(ex)
                                null
                            }
                            if (videoFile != null) {
                                // Recorded before the URI is built, so onActivityResult can check
                                // the file's size after capture.
                                cameraVideoUri = "file:" + videoFile.absolutePath
                                val videoUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    resources.getString(R.string.freshchat_file_provider_authority),
                                    videoFile
                                )
                                videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
                            } else {
                                cameraVideoUri = null
                                videoIntent = null
                            }
                        }
                    }
                    // The main chooser target is a single-selection picker for openable content of
                    // type mimeType.
                    val fileIntent = Intent(Intent.ACTION_GET_CONTENT)
                    fileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    fileIntent.type = mimeType
                    fileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    // Camera intents are listed as extra chooser options, photo first, and only
                    // those that survived the checks above.
                    val intentArray: Array<Intent> = if (imageIntent != null && videoIntent != null) {
                        arrayOf(imageIntent, videoIntent)
                    } else {
                        if (imageIntent != null) {
                            arrayOf(imageIntent)
                        } else {
                            if (videoIntent != null) {
                                arrayOf(videoIntent)
                            } else {
                                arrayOf()
                            }
                        }
                    }
                    // Request code 1 here must match the check in onActivityResult.
                    val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                    chooserIntent.putExtra(Intent.EXTRA_TITLE, "File chooser")
                    chooserIntent.putExtra(Intent.EXTRA_INTENT, fileIntent)
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                    startActivityForResult(
                        chooserIntent,
                        1
                    )
                    return true
                } else {
                    return false
                }
            }
        }
        // Tied to the view's lifecycle. Back first steps through the WebView's history and only
        // pops the navigation stack when no history is left.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        navController.popBackStack()
                    }
                }
            })

        binding.webView.loadUrl(currentUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageCache.clear()
    }

    /**
     * Turns a chooser result into the URI array the WebView expects and delivers it to the stored
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var results: Array<Uri> = arrayOf()
        // Cancelling the chooser sends null, which tells the WebView that nothing was chosen.
        if (Activity.RESULT_CANCELED == resultCode && 1 == requestCode) {
            filePathCallback?.onReceiveValue(null)
            return
        }
        // Any other result that is not OK, or an OK result with a different request code, delivers
        // an empty array.
        if (resultCode == Activity.RESULT_OK) {
            if (null == filePathCallback) {
                return
            }
            if (requestCode == 1) {
                // Only an intent whose action is ACTION_IMAGE_CAPTURE returns the image path
                // directly.
                if (data?.action == MediaStore.ACTION_IMAGE_CAPTURE) {
                    results = arrayOf(Uri.parse(cameraFileUri))
                } else {
                    var dataString: String? = null
                    var clipData: ClipData? = null
                    try {
                        clipData = data?.clipData
                        dataString = data?.dataString
                    } catch (e: Exception) {}
                    // Uses the video file if it exists and is non-empty, otherwise the image path,
                    // otherwise the video path. For example, after a photo capture the video file
                    // is empty, so cameraFileUri is chosen.
                    val cameraUri = cameraVideoUri?.takeIf { File(Uri.parse(it).path ?: "").length() > 0 }
                        ?: cameraFileUri ?: cameraVideoUri
                    // A capture that writes to EXTRA_OUTPUT may return neither clip data nor a
                    // data string, so the recorded camera file becomes the result.
                    if (clipData == null && dataString == null && cameraUri != null) {
                        results = arrayOf(Uri.parse(cameraUri))
                    } else if (clipData != null) {
                        // Each clip item's URI is collected in order.
                        val clipCount = clipData.itemCount
                        val uris = mutableListOf<Uri>()
                        for (i in 0 until clipCount) {
                            uris.add(clipData.getItemAt(i).uri)
                        }
                        results = uris.toTypedArray()
                    } else {
                        results = arrayOf(Uri.parse(dataString!!))
                    }
                }
            }
        }
        // Clearing the callback after delivery stops a later result from reaching a WebView
        // request that has already been answered.
        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    public companion object {
        /**
         * Creates a uniquely named ".jpg" file in the app's external Pictures directory, with a
         * "JPEG_" prefix and timestamp, and records its "file:" path in the fragment's
         * cameraFileUri. If the external directory is unavailable, the "!!" throws.
         */
        @Throws(java.io.IOException::class)
        fun createImageFile(fragment: ProfileWebViewFragment): File {
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_" + timeStamp + "_"
            val storageDir =
                fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
            fragment.cameraFileUri = "file:" + imageFile.absolutePath
            return imageFile
        }

        /**
         * Creates a uniquely named ".3gp" file in the app's external Movies directory, with a
         * "file_" prefix and timestamp. Unlike createImageFile, it leaves the fragment's fields to
         * the caller.
         */
        @Throws(java.io.IOException::class)
        fun createVideoFile(fragment: ProfileWebViewFragment): File {
            val timeStamp =
                SimpleDateFormat("yyyy_mm_ss", Locale.getDefault()).format(Date())
            val videoFileName = "file_" + timeStamp + "_"
            val storageDir =
                fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!
            val videoFile = File.createTempFile(
                videoFileName,
                ".3gp",
                storageDir.absoluteFile
            )
            return videoFile
        }
    }
}
