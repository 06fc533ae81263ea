package rootcheck

import android.content.Context
import android.content.pm.PackageManager
import rootconst.RootPaths
import java.io.File

/** File and package checks of the root detection. */
class RootBeerHelper(private val context: Context?) {

    /** True when any of the packages is installed. */
    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        val pm = context?.packageManager ?: return false
        return packages.any { name ->
            try {
                pm.getPackageInfo(name, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /** True when a file of that name exists in one of the su binary directories. */
    fun isBinaryFound(filename: String): Boolean =
        RootPaths.binaryPaths().any { File(it + filename).exists() }
}
