package app.semc.software

import android.app.Application
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs before any activity, so Firebase and OneSignal are initialised before MainActivity starts.
 */
class BaseApp : Application() {
    val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Verbose logging to help debug issues.
        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        // OneSignal Initialization
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)

        // requestPermission will show the native Android notification permission prompt.
// Coroutine scope for handling background tasks
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // launch returns at once, so onCreate finishes without waiting for the user to answer the
        // notification prompt.
        coroutineScope.launch {
            OneSignal.Notifications.requestPermission(true)
        }
    }
}
