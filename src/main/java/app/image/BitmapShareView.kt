/*
 * Downloads an image over HTTP and stores it in the device media store, returning a content Uri.
 * fetchBitmapUri opens the connection, decodes the stream and hands any non-null bitmap to
 * saveBitmap. Both methods are synchronized on the view instance, so calls run one at a time.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class BitmapShareView(context: Context?, var activity: FragmentActivity) :
    View(context) {
    @Synchronized
    fun fetchBitmapUri(bitmapUrl: String?): Uri? {
        var uri: Uri? = null
        // A malformed or null URL and any I/O failure are swallowed here and produce null, as does
        // a stream that BitmapFactory cannot decode.
        try {
            val url = URL(bitmapUrl)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.setDoInput(true)
                connection.connect()
                val bitmap = connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) uri = saveBitmap(context, bitmap)
            } finally {
                // Disconnect runs even if decoding or saving throws.
                connection.disconnect()
            }
        } catch (e: IOException) {
        }
        return uri
    }
    @Synchronized
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri {
        val bq = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bq)
        // The bitmap is inserted with a fixed title and no description, and the returned string is
        // parsed into the Uri.
        val insertImage = MediaStore.Images.Media.insertImage(
            context.contentResolver, bitmap, "Title", null
        )
        return Uri.parse(insertImage)
    }

}
