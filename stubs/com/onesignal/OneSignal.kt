// Stand-in for the OneSignal push-notification client: it keeps what BaseApp sets and asks no server.
package com.onesignal

import android.app.NotificationManager
import android.content.Context
import com.onesignal.debug.LogLevel

object OneSignal {
    private lateinit var context: Context

    fun initWithContext(context: Context, appId: String) {
        this.context = context.applicationContext
    }

    object Debug {
        var logLevel: LogLevel? = null
    }

    /**
     * requestPermission never prompts, unlike the real SDK; fallbackToSettings is ignored.
     */
    object Notifications {
        /** Whether notifications are enabled on the device. */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean =
            context.getSystemService(NotificationManager::class.java)!!.areNotificationsEnabled()
    }
}
