/*
 * Handles each incoming FCM message: messages claimed by a marketing or chat SDK go to that SDK,
 * the rest become a local notification or an in-app broadcast, and messages with none of the known
 * fields go to Mixpanel to display. The title and text come from the notification payload, falling
 * back to the data map. A deep link, else the type, decides what a tap does: order messages
 * broadcast an update and get a track-order action, while cashback and verification messages are
 * broadcast instead of shown when the app is in the foreground. Refreshed tokens are passed to the
 * server through ServicesModel.
 */
package com.dravirel.module.components

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import com.dravirel.module.MainActivity
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.ActionEnum
import com.dravirel.module.utils.NotificationBundleKeys
import com.dravirel.module.utils.NotificationTypes
import com.dravirel.module.utils.NotificationsKeys
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranebex.ui.utils.helpers.KusNotificationService
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import com.webengage.sdk.android.WebEngage
import timber.log.Timber
import uk.co.dranora.R

/**
 * A class-service which extends base class [FirebaseMessagingService] and handle in
 * from GMS FCM onMessageReceived(RemoteMessage) new message event
 */
class MyFcmListenerService : FirebaseMessagingService() {

    /**
     * Looks only at the first entry of the running process list and reports true when it is this
     * package at foreground importance.
     */
    fun isAppInForeground(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        return runningProcesses[0].processName.equals(packageName, ignoreCase = true) && runningProcesses[0].importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    // [START receive_message]
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Timber.tag applies to the next log call only, so the message id is logged under TAG and
        // later calls are not.
        Timber.tag(TAG)
        Timber.d(remoteMessage.messageId)
        // Messages claimed by WebEngage, Freshchat or Dranebex, checked in that order, are handed
        // to that SDK and never shown here.
        val data= remoteMessage.data

        //WebEngage: webengage push notifications payload contains "source"="webengage"
        if (data.containsKey("source") && "webengage" == data["source"]) {
            // Each SDK branch returns early, so a message it handles never also produces a local
            // notification.
            WebEngage.get().receive(data)
            return
        } else if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(applicationContext, remoteMessage)
            return
        } else if (KusNotificationService.onMessageReceived(remoteMessage, applicationContext)) {
            return
        }
        // Both stay null when the message has no notification payload, so the data map fallbacks
        // below take over.
        var contentTitle: String? = null
        var contentText: String? = null

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            contentTitle = remoteMessage.notification!!.title
            contentText = remoteMessage.notification!!.body
        }
        // These logs run only for messages no SDK claimed.
        Timber.d("From: %s", remoteMessage.from)
        Timber.d("Message data payload: %s", remoteMessage.data)

        // if (contentText no contentTitle) in notification payload
        // get data[message]
        val message = if (contentText.isNullOrBlank()) {
            // A blank body counts as absent too: a body of "  " with a data message of "Hi" yields
            // "Hi".
            data["message"]
        } else {
            contentText
        }

        // and data[title]
        val title = if (contentTitle.isNullOrBlank()) {
            data["title"]
        } else {
            contentTitle
        }
        // A missing key gives null, which feeds the check below.
        val type = data[NotificationBundleKeys.TYPE.key]
        val orderUid = data[NotificationBundleKeys.DATA.key]
        val deepLinkPath = data[NotificationBundleKeys.BRANCH.key]
        val amount = data[NotificationsKeys.AMOUNT.key]


        // Any one of these six fields is enough to handle the message here; a message with none of
        // them goes to the Mixpanel branch at the end.
        if (message != null || title != null || orderUid != null || deepLinkPath != null || type != null || amount != null
        ) {
            //some sort of notification has received with payload
            //process data-message and show
            val intent: Intent?
            val pendingIntent: PendingIntent?
            var requestCode = 1
            // set only for order notifications, which get a "track order" action
            var trackedOrderUid: String? = null
            // requestCode is the id later passed to notify: 2 for order messages and 1 for the
            // rest, so a new message replaces a showing one with the same id.
            if (deepLinkPath != null) {
                intent = Intent(this, MainActivity::class.java)
                intent.putExtra("branch", deepLinkPath)
                intent.putExtra("branch_force_new_session", true)
                // A deep link takes precedence over the type. FLAG_ONE_SHOT lets this intent fire
                // only once; FLAG_UPDATE_CURRENT gives any earlier one still showing this link.
                pendingIntent = PendingIntent.getActivity(
                    this, 15, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else if (NotificationTypes.ORDERS.key.equals(type, ignoreCase = true)) {
                requestCode = 2
                // Without an order uid the notification is still built, but with no tap target and
                // no action.
                if (orderUid != null) {
                    intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("orderUid", orderUid)
                    pendingIntent = PendingIntent.getActivity(
                        this, 5555, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // Lets open screens refresh this order at once; it is sent even when the
                    // notification is later skipped for lacking a message.
                    val broadCastIntent = Intent(ActionEnum.ACTION_UPDATE.key)
                    broadCastIntent.putExtra("orderUid", orderUid)
                    broadCastIntent.putExtra("actionType", ActionEnum.ACTION_UPDATE_ORDER.key)
                    sendBroadcast(broadCastIntent)
                    trackedOrderUid = orderUid
                } else {
                    pendingIntent = null
                }
            } else if (type == NotificationTypes.CASHBACK.key) {
                // An absent or unparsable amount stays 0.0: "12.50" gives 12.5 and "abc" gives
                // 0.0.
                var finalAmount = 0.0
                if (amount != null) {
                    try {
                        finalAmount = amount.toDouble()
                    } catch (e: Exception) {
                    }
                }
                // In the foreground the wallet update is broadcast and no notification is shown;
                // in the background the amount rides on the tap intent instead.
                if (isAppInForeground()) {
                    val broadCastIntent = Intent(ActionEnum.ACTION_UPDATE.key)
                    broadCastIntent.putExtra("actionType", ActionEnum.ACTION_UPDATE_WALLET.key)
                    broadCastIntent.putExtra(NotificationsKeys.TITLE.key, title ?: "")
                    broadCastIntent.putExtra(NotificationsKeys.MESSAGE.key, message ?: "")
                    broadCastIntent.putExtra(NotificationsKeys.AMOUNT.key, finalAmount)
                    sendBroadcast(broadCastIntent)
                    return
                } else {
                    intent = Intent(this, MainActivity::class.java)
                    intent.putExtra(NotificationsKeys.AMOUNT.key, finalAmount)
                    pendingIntent = PendingIntent.getActivity(
                        this, 5555, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            } else if (type == NotificationTypes.UNVERIFIED_USER.key || type == NotificationTypes.VERIFIED_USER.key) {
                // In the foreground a broadcast asks the app to show the dialog matching the type;
                // in the background a plain notification opens MainActivity.
                if (isAppInForeground()) {
                    val broadCastIntent = Intent(ActionEnum.ACTION_UPDATE.key)
                    if (type == NotificationTypes.UNVERIFIED_USER.key) {
                        broadCastIntent.putExtra(
                            "actionType",
                            ActionEnum.ACTION_SHOW_UNVERIFIED_USER_DIALOG.key
                        )
                    }
                    if (type == NotificationTypes.VERIFIED_USER.key) {
                        broadCastIntent.putExtra(
                            "actionType",
                            ActionEnum.ACTION_SHOW_VERIFIED_USER_DIALOG.key
                        )
                    }
                    broadCastIntent.putExtra(NotificationsKeys.TITLE.key, title ?: "")
                    broadCastIntent.putExtra(NotificationsKeys.MESSAGE.key, message ?: "")
                    sendBroadcast(broadCastIntent)
                    return
                } else {
                    intent = Intent(this, MainActivity::class.java)
                    pendingIntent = PendingIntent.getActivity(
                        this, 5555, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
            } else {
                // Other types get a notification with no tap target, posted only if a message is
                // present.
                intent = null
                pendingIntent = null
            }
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Creating the channel on every message is allowed, since for an existing id the
            // platform keeps the channel's current settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = "Channel One"
                val notificationChannel =
                    NotificationChannel(
                        "com.dravirel",
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = R.color.buttonColor
                notificationChannel.setShowBadge(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // From O onward the builder is tied to the channel id created above; older versions
            // use the builder without a channel.
            val notificationBuilder: Notification.Builder =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this,
                    "com.dravirel"
                ) else Notification.Builder(this)
            // A missing title falls back to "Notification"; a null message leaves the text empty,
            // but such a notification is not posted below.
            notificationBuilder
                .setContentTitle(title ?: "Notification")
                .setContentText(message)
                .setSmallIcon(R.drawable.eddy)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
            // For order notifications the tap target set above is replaced by a broadcast asking
            // the app to view the order, and the same broadcast is offered as a track-order
            // action.
            if (trackedOrderUid != null) {
                // orderUid equals trackedOrderUid here, so notifications for the same order share
                // a group.
                notificationBuilder.setGroup(orderUid)
                val orderIntent = Intent(ActionEnum.ACTION_UPDATE.key)
                orderIntent.putExtra("orderUid", trackedOrderUid)
                orderIntent.putExtra("actionType", ActionEnum.ACTION_VIEW_ORDER.key)
                // The same PendingIntent backs both the tap and the action, and with FLAG_ONE_SHOT
                // it can be sent only once.
                val displayMapIntent = PendingIntent.getBroadcast(
                    this,
                    1231,
                    orderIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder.setContentIntent(displayMapIntent)
                val viewAction: Notification.Action
                // Icon exists only from M, so older versions use the constructor that takes a
                // drawable id.
                viewAction =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Notification.Action.Builder(
                        Icon.createWithResource(
                            this,
                            R.drawable.motorcycle
                        ),
                        getString(R.string.track_order), displayMapIntent
                    )
                        .build() else Notification.Action(
                        R.drawable.motorcycle,
                        getString(R.string.track_order),
                        displayMapIntent
                    )
                notificationBuilder.addAction(viewAction)
            }
            // setChannelId exists only from O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setChannelId("com.dravirel")
            }
            val notification = notificationBuilder.build()
            // Nothing is posted without a message text, even though broadcasts above may already
            // have gone out.
            if (null != message) {
                notificationManager.notify(requestCode, notification)
            }
        } else {
            //when message is null
            // but keys-values in payload - receive this data in intent to Analytics SDK
            val intent = remoteMessage.toIntent()

            //Accept payload from another SNS and merge it with maube existing keys-values
            //so extract them from intent
            var tmp = intent.getStringExtra("mp_icnm")
            // Each of the three mp_icnm keys is set to "notification" only when missing or blank,
            // so values sent in the payload are kept.
            if (null == tmp || tmp.isBlank()) {
                intent.putExtra("mp_icnm", "notification")
            }
            tmp = intent.getStringExtra("mp_icnm_l")
            if (null == tmp || tmp.isBlank()) {
                intent.putExtra("mp_icnm_l", "notification")
            }
            tmp = intent.getStringExtra("mp_icnm_w")
            if (null == tmp || tmp.isBlank()) {
                intent.putExtra("mp_icnm_w", "notification")
            }
            // Mixpanel builds and shows the notification from the intent's extras.
            MixpanelFCMMessagingService.showPushNotification(applicationContext, intent)
        }
    }
    // [END receive_message]

    /**
     * @param token the refreshed FCM token, passed on to the server
     * once the default Firebase app has a project id
     */
    override fun onNewToken(token: String) {
        // Without a project id this refresh is dropped; nothing here keeps the token for a later
        // try.
        if (FirebaseApp.getInstance().options.projectId != null) {
            ServicesModel.instance().updateToken(applicationContext, token)
        }
    }
}
