/*
 * Robolectric tests that drive MainActivity through its real views. The activity is built lazily
 * on first access, so network setup done before that shapes its startup. Network changes are
 * simulated by calling the shadow ConnectivityManager's registered callbacks and idling the main
 * looper, so posted LiveData values reach observers before assertions run.
 */
package app.semc.software

import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.evretor.curvedbottomnaviagtion.CurvedBottomNavigation
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
    /**
     * setup() runs create, start, postCreate, resume and visible; closingStopsObserver later
     * destroys through this same controller.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity by lazy { controller.get() }
    private val webView by lazy { activity.findViewById<WebView>(R.id.webView)!! }
    private val bar by lazy { activity.findViewById<CurvedBottomNavigation>(R.id.bottomBar)!! }

    private fun visibility(id: Int) = activity.findViewById<View>(id)!!.visibility
    private fun url() = shadowOf(webView).lastLoadedUrl
    private fun tap(tab: Int) = bar.getChildAt(tab).performClick()
    /**
     * A tab counts as selected when its circle view is visible, which is how
     * CurvedBottomNavigation.show marks selection.
     */
    private fun selected(tab: Int) = bar.getChildAt(tab).findViewById<View>(R.id.fab_view)!!.visibility == View.VISIBLE
    private fun snackbar(): String? {
        // Idle first so pending main-thread work, such as showing the snackbar, has run before the
        // lookup; with no snackbar on screen the result is null.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()
    }
    private fun setNetwork(up: Boolean) {
        // Copied with toList so callbacks registered or unregistered during the loop cannot
        // disturb iteration; every registered callback gets the event.
        for (callback in network.networkCallbacks.toList()) {
            if (up) callback.onAvailable(ShadowNetwork.newInstance(1)) else callback.onLost(ShadowNetwork.newInstance(1))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun assertOffline() {
        assertEquals("No internet connection!", snackbar())
        assertEquals(View.VISIBLE, visibility(R.id.noInternetText))
        assertEquals(View.VISIBLE, visibility(R.id.reloadButton))
        assertEquals(View.GONE, visibility(R.id.webView))
    }

    @Test fun appStartsFirebase() {
        assertTrue(app is BaseApp)
        assertEquals(FirebaseApp.getInstance(), FirebaseApp.getApps(app).single())
    }

    @Test fun startOnlineShowsLoginPage() {
        assertEquals(Utils.LOGIN_URL, url())
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.supportZoom())
        assertEquals(View.GONE, visibility(R.id.noInternetText))
        assertEquals(View.GONE, visibility(R.id.reloadButton))
        assertEquals(app.getColor(R.color.tittle), activity.window.statusBarColor)
    }

    @Test fun startOfflineShowsMessageAndSettingsOpensPanel() {
        // Done before the activity is first touched, so the activity is built with no active
        // network and starts offline.
        network.setActiveNetworkInfo(null)
        assertOffline()
        activity.findViewById<View>(MaterialR.id.snackbar_action)!!.performClick()
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(activity).nextStartedActivity.action)
    }

    @Test fun losingAndRegainingNetworkReturnsToLogin() {
        // Tapping a tab first moves away from the login page, so the final URL check shows that
        // regaining the network loads the login page again.
        tap(0)
        setNetwork(false)
        assertOffline()
        setNetwork(true)
        assertEquals(View.VISIBLE, visibility(R.id.webView))
        assertEquals(Utils.LOGIN_URL, url())
    }

    @Test fun reloadLoadsLoginPage() {
        tap(0)
        activity.findViewById<View>(R.id.reloadButton)!!.performClick()
        assertEquals(Utils.LOGIN_URL, url())
        assertEquals(View.GONE, visibility(R.id.noInternetText))
    }

    @Test fun offlineReloadAndTabsOnlyShowSnackbar() {
        network.setActiveNetworkInfo(null)
        // Both actions happen with no network; the null URL shows that neither of them, nor
        // startup, loaded anything into the WebView.
        activity.findViewById<View>(R.id.reloadButton)!!.performClick()
        tap(1)
        assertOffline()
        assertNull(url())
    }

    @Test fun tabsLoadTheirPagesAndSelectOnlyTheTappedTab() {
        assertTrue(selected(2))
        assertEquals(Utils.LOGIN_URL, url())
        val pages = listOf("web-site/notice/view", "student-module/students/leave/view", "home",
            "student-module/class-routines/view", "profiles/view")
        for ((tab, page) in pages.withIndex()) {
            tap(tab)
            assertEquals("https://portal.example/$page", url())
            // Filtering tabs 0 to 4 by selected must leave exactly the tapped index, so no earlier
            // selection stays visible.
            assertEquals(listOf(tab), (0..4).filter(::selected))
        }
    }

    @Test fun progressBarShowsWhileLoadingAndBottomBarHidesOnLogin() {
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, Utils.LOGIN_URL, null)
        assertEquals(View.VISIBLE, visibility(R.id.progressBar))
        // The bar is hidden while the login page loads and shown again once a page from a tab
        // starts loading.
        assertEquals(View.INVISIBLE, bar.visibility)
        client.onPageFinished(webView, Utils.LOGIN_URL)
        assertEquals(View.GONE, visibility(R.id.progressBar))
        tap(2)
        client.onPageStarted(webView, url(), null)
        assertEquals(View.VISIBLE, bar.visibility)
    }

    @Test fun backGoesBackInWebViewThenLeaves() {
        // With history available, back steps the WebView back once and keeps the activity open;
        // without it, back finishes the activity.
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        shadowOf(webView).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test fun closingStopsObserver() {
        controller.destroy()
        // Destroying the activity must unregister the observer's callback, leaving the shadow with
        // none.
        assertTrue(network.networkCallbacks.isEmpty())
    }
}
