package com.dravirel.module

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.appsflyer.AppsFlyerLib
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.AppUtils
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.preference.PreferencesEnums
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import com.facebook.imagepipeline.core.NativeCodeSetup
import com.facebook.imageutils.d_2
import com.google.android.libraries.places.api.Places
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.onesignal.OneSignal

import delegates.AppPreferences

import googleservices.GoogleServices

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import i9.b_2

import imaging.FrescoBootstrap
import imaging.PipelineConfig

import app.dravirel.injection.FcmTokenListener
import app.dravirel.injection.HiltApplicationBase

import io.branch.referral.Branch

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import logger.Log

import logging.Logs

import nativeload.DecoderRegistry

import org.joda.time.DateTimeZone

import prefs.Preferences

import runtime.RuntimeSetup

import startup.Startup

import telemetry.AppCenterStarter

import tracing.Trace

import uk.co.dranora.R

import com.facebook.FacebookSdk

import zoneinfo.TimeZoneReceiver
import zoneinfo.ZoneInfoProvider

import zoneloader.ZoneInfoLoader

import zoneprovider.DefaultZoneProvider

/**
 * Startup order matters: several later steps read state set earlier, such as the app context, the
 * time zone provider and the restored JWT token.
 */
class MarketplaceApplication : HiltApplicationBase() {

    override fun onCreate() {
        super.onCreate()

        ServicesModel.instance().appContext = applicationContext

        // Facebook setup, only when an application id and token are configured
        if(getString(R.string.facebook_application_id).length > 0 && getString(R.string.facebook_application_token).isNotBlank()){
            FacebookSdk.sdkInitialize(applicationContext)
        }

        if(AppUtils.isDebugBuild()) {
            val secret = this.applicationContext.getString(R.string.APP_CENTER_SECRET)
            val services = arrayOf<Class<*>>(Analytics::class.java, Crashes::class.java)
            val appCenter = AppCenterStarter.getInstance()
            // The secret check and the service start both run under the starter's lock, and an
            // empty or missing secret leaves App Center off. This whole block runs only in debug
            // builds.
            synchronized(appCenter) {
                if (secret != null && secret.isNotEmpty()) {
                    appCenter.startServices(this, secret, services)
                }
            }
        }

        ServicesModel.instance(applicationContext).appContext = applicationContext

        // Initializing time zone
        val defaultProvider = DefaultZoneProvider()
        // A default provider is installed first, so DateTimeZone already has one before the zone
        // map is read below.
        DateTimeZone.setProvider(defaultProvider)

        // The flag is set before loading, so the zone provider and the time zone receiver are
        // installed at most once per process.
        if (!ZoneInfoLoader.loaded) {
            ZoneInfoLoader.loaded = true
            try {
                val provider = ZoneInfoProvider(this)
                DateTimeZone.setProvider(provider)
            } catch (ioe: IOException) {
                // A missing or unreadable zone map stops startup instead of continuing on the
                // default provider.
                throw RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", ioe)
            }
            applicationContext.registerReceiver(TimeZoneReceiver(), IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
        }

        // Startup.start runs only when runOperation is false.
        if (!resources.getBoolean(R.bool.runOperation)) {
            Startup.start(applicationContext)
        }

        // Restoring the saved language from prefs
        val key = PreferencesEnums.SAVED_LANGUAGE.key
        val preferences = ServicesModel.instance().appContext.getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE)
        // A missing saved language becomes an empty string, never null, before it is passed on.
        val lang = preferences.getString(key, "") ?: ""
        d_2.y0(this, lang)

        // Restoring the saved JWT token
        val jwtToken = Preferences.getPreference(UserKeys.JWT_TOKEN.key)
        // The stored token is placed on AppUtils before the remaining setup runs.
        AppUtils.jwtToken = jwtToken
        RuntimeSetup.initialize(this)

        // Image pipeline configuration with downsampling enabled, then Fresco initialization
        val appContext = applicationContext
        val builder = PipelineConfig.Builder(appContext)
        builder.enabled = true
        val config = PipelineConfig(builder)
        Trace.isActive()
        // A repeated pass only logs the warning; the rest of the image setup still runs.
        if (b_2.b_4) {
            Logs.warn(
                b_2::class.java,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
            )
        } else {
            b_2.b_4 = true
        }
        NativeCodeSetup.setUseNativeCode(true)
        // The delegate is read under the class lock, so native init is tried only when no delegate
        // is registered yet.
        val nativeLoaded = synchronized(DecoderRegistry::class.java) {
            DecoderRegistry.delegate != null
        }
        if (!nativeLoaded) {
            Trace.isActive()
            try {
                // Each of the four reflective failures falls back to registering AppPreferences as
                // the delegate. Any other exception propagates out of onCreate.
                NativeCodeInitializer::class.java.getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                DecoderRegistry.register(AppPreferences())
            } catch (e: IllegalAccessException) {
                DecoderRegistry.register(AppPreferences())
            } catch (e: InvocationTargetException) {
                DecoderRegistry.register(AppPreferences())
            } catch (e: NoSuchMethodException) {
                DecoderRegistry.register(AppPreferences())
            } finally {
                Trace.isActive()
            }
        }
        val supplierContext = applicationContext
        FrescoBootstrap.initialize(config)
        Trace.isActive()
        val supplier = PipelineDraweeControllerBuilderSupplier(supplierContext)
        // Both fields share the same supplier instance.
        b_2.a = supplier
        SimpleDraweeView.initialize(supplier)
        Trace.isActive()
        Trace.isActive()

        Places.initialize(applicationContext, getString(R.string.GOOGLE_GEO_API_KEY))

        // Note the mapping: checkOrdersLimit comes from showCalendarView and calculatePromiseTime
        // from showPromiseTime.
        ServicesModel.instance().singleStore = resources.getBoolean(R.bool.singleStore)
        ServicesModel.instance().showNavBar = resources.getBoolean(R.bool.showNavBar)
        ServicesModel.instance().checkOrdersLimit = resources.getBoolean(R.bool.showCalendarView)
        ServicesModel.instance().calculatePromiseTime = applicationContext.resources.getBoolean(R.bool.showPromiseTime)

        // Used for debugging logs
        if(AppUtils.isDebugBuild()) {
            Log.root.plant(Log.a_3())
        }

        // Firebase Messaging
        try {
            // GoogleServices must be initialized before the default app is fetched. Any failure
            // here is only logged, and startup continues.
            GoogleServices.initialize(this)
            val messaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            messaging.isAutoInitEnabled()
            val tokenMessaging = synchronized(FirebaseMessaging::class.java) {
                FirebaseMessaging.getInstance()
            }
            tokenMessaging.token.addOnCompleteListener(FcmTokenListener(this))
        } catch (e: Exception) {
            Log.root.tag("MarketplaceApplication")
            Log.root.logException(e)
        }


        // AppsFlyer is set up with the SEGMENT_API_KEY resource and no conversion listener, and
        // init must come before start.
        AppsFlyerLib.getInstance().init(getString(R.string.SEGMENT_API_KEY), null, this)
        AppsFlyerLib.getInstance().start(this)


        // BranchIO
        Branch.getAutoInstance(this)


        // Exceptions here are discarded so they never abort onCreate. A Segment failure also skips
        // both OneSignal calls, because they share this try.
        try {
            // Segment
            Segment.initialize(applicationContext)
            OneSignal.initWithContext(this)
            OneSignal.setAppId(getApplicationContext().getString(R.string.ONESIGNAL_APP_ID));
        }catch (e : Exception){
        }

    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.root.tag("MarketplaceApplication")
        Log.root.log( "OnLowMemory")
    }

    /**
     * Android does not call onTerminate on production devices, so this log appears only in
     * emulated processes.
     */
    override fun onTerminate() {
        super.onTerminate()
        Log.root.tag("MarketplaceApplication")
        Log.root.log( "onTerminate")
    }
}
