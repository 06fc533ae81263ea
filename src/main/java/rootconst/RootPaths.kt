package rootconst

/** Package names and file-system paths the root check looks at. */
object RootPaths {
    @JvmField
    val rootAppPackages = arrayOf(
        "com.noshufou.android.su",
        "com.noshufou.android.su.elite",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su",
        "com.topjohnwu.magisk",
        "com.kingroot.kinguser",
        "com.kingo.root",
        "com.smedialink.oneclickroot",
        "com.zhiqupk.root.global",
        "com.alephzain.framaroot"
    )

    @JvmField
    val dangerousAppPackages = arrayOf(
        "com.koushikdutta.rommanager",
        "com.koushikdutta.rommanager.license",
        "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch",
        "com.ramdroid.appquarantine",
        "com.ramdroid.appquarantinepro",
        "com.android.vending.billing.InAppBillingService.COIN",
        "com.chelpus.luckypatcher"
    )

    /** Directories that must be mounted read-only on a device that is not rooted. */
    @JvmField
    val readOnlyPaths = arrayOf(
        "/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"
    )

    private val suPaths = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
        "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
        "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    )

    /** Directories a su binary may sit in (each ends with "/"), plus those on the PATH. */
    @JvmStatic
    fun binaryPaths(): Array<String> {
        val paths = suPaths.toMutableList()
        System.getenv("PATH")?.split(":")?.filter { it.isNotBlank() }?.forEach { dir ->
            val path = if (dir.endsWith("/")) dir else "$dir/"
            if (path !in paths) paths.add(path)
        }
        return paths.toTypedArray()
    }
}
