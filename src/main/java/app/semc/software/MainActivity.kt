/*
 * Shows a web portal inside a WebView and switches the screen according to network status from
 * ConnectivityObserver. Each new status either shows the WebView and loads Utils.LOGIN_URL, or
 * hides it behind an offline message and reload button. lastConnectivityStatus is the shared
 * state: only the observer callback writes it, and the bottom bar and reload button read it to
 * decide whether to load a page or show the snackbar. Observing starts in onCreate and stops in
 * onDestroy.
 */
package app.semc.software

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.semc.software.databinding.ActivityMainBinding
import com.google.android.material.snackbar.Snackbar
import com.evretor.curvedbottomnaviagtion.CurvedBottomNavigation

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var connectivityObserver: ConnectivityObserver
    /**
     * Stays null until the first status arrives, so taps before then fail the == true checks and
     * are treated as offline.
     */
    private var lastConnectivityStatus: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        window.statusBarColor = resources.getColor(R.color.tittle)
        connectivityObserver = ConnectivityObserver(applicationContext)
        connectivityObserver.startObserving()

        connectivityObserver.isConnected().observe(this, { isConnected ->
            if (lastConnectivityStatus == null || lastConnectivityStatus != isConnected) {
                lastConnectivityStatus = isConnected
                // The !! assumes the observer never delivers null; a null value would throw here.
                handleConnectivityChange(isConnected!!)
            }
        })

        binding.reloadButton.setOnClickListener {
            reloadLoginPage()
        }

        // Initialize bottom navigation
        setupBottomNavigation()
    }

    private fun handleConnectivityChange(isConnected: Boolean) {
        if (isConnected) {
            binding.webView.visibility = View.VISIBLE
            binding.noInternetText.visibility = View.GONE
            binding.reloadButton.visibility = View.GONE
            // Runs on every reconnect, which installs fresh clients and sends the user back to the
            // login page, dropping the page they were on.
            setupWebView()
            binding.webView.loadUrl(Utils.LOGIN_URL)
        } else {
            showSnackBar()
            binding.noInternetText.visibility = View.VISIBLE
            binding.reloadButton.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
        }
    }

    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.webChromeClient = WebChromeClient()
        // Both callbacks drive the progress bar, and onPageStarted also decides whether the bottom
        // bar shows.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                // Compares the WebView's current url, not the url argument. INVISIBLE hides the
                // bar on the login page but keeps its layout space, unlike GONE.
                binding.bottomBar.visibility = if (view?.url == Utils.LOGIN_URL) View.INVISIBLE else View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    private fun setupBottomNavigation() {
        val menuItems = mutableListOf<CurvedBottomNavigation.Model>()
        menuItems.add(CurvedBottomNavigation.Model(R.id.btnNotice, "Notice", R.drawable.baseline_notifications_24))
        menuItems.add(CurvedBottomNavigation.Model(R.id.btnStudentLeave, "Leave", R.drawable.baseline_outgoing_mail_24))
        menuItems.add(CurvedBottomNavigation.Model(R.id.btnHome, "Home", R.drawable.baseline_home_24))
        menuItems.add(CurvedBottomNavigation.Model(R.id.btnRoutine, "Routine", R.drawable.baseline_calendar_month_24))
        menuItems.add(CurvedBottomNavigation.Model(R.id.btnAccount, "Account", R.drawable.baseline_person_24))


        binding.bottomBar.apply {
            for (item in menuItems) {
                add(item)
            }
            // Each id maps to one fixed portal page; ids not listed here do nothing.
            setOnClickMenuListener {
                when (it.id) {
                    R.id.btnNotice -> checkConnectionAndLoadUrl("https://portal.example/web-site/notice/view")
                    R.id.btnStudentLeave -> checkConnectionAndLoadUrl("https://portal.example/student-module/students/leave/view")
                    R.id.btnHome -> checkConnectionAndLoadUrl("https://portal.example/home")
                    R.id.btnRoutine -> checkConnectionAndLoadUrl("https://portal.example/student-module/class-routines/view")
                    R.id.btnAccount -> checkConnectionAndLoadUrl("https://portal.example/profiles/view")
                }
            }
            show(R.id.btnHome)
        }
    }

    /**
     * Uses the cached status rather than querying the network, so it only reflects the last change
     * the observer reported.
     */
    private fun checkConnectionAndLoadUrl(url: String) {
        if (lastConnectivityStatus == true) {
            binding.webView.visibility=View.VISIBLE
            binding.webView.loadUrl(url)
        } else {
            showSnackBar()
        }
    }

    /**
     * Repeats handleConnectivityChange using the cached status. When that status is false or null,
     * pressing reload keeps the offline screen and shows the snackbar again.
     */
    private fun reloadLoginPage() {
        if (lastConnectivityStatus == true) {
            binding.webView.visibility = View.VISIBLE
            binding.noInternetText.visibility = View.GONE
            binding.reloadButton.visibility = View.GONE
            setupWebView()
            binding.webView.loadUrl(Utils.LOGIN_URL)
        } else {
            showSnackBar()
            binding.noInternetText.visibility = View.VISIBLE
            binding.reloadButton.visibility = View.VISIBLE
            binding.webView.visibility = View.GONE
        }
    }

    private fun showSnackBar() {
        Snackbar.make(binding.root, "No internet connection!", Snackbar.LENGTH_LONG).setAction("Settings") {
            // The internet connectivity panel exists from Android Q (API 29); older versions open
            // the data roaming settings screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                startActivity(panelIntent)
            } else {
                val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                startActivity(intent)
            }
        }.show()
    }


    override fun onBackPressed() {
        // Back first steps through the WebView's history and only leaves the activity when no
        // earlier page remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with startObserving in onCreate so the observer does not keep running after the
        // activity is gone.
        connectivityObserver.stopObserving()
    }
}
