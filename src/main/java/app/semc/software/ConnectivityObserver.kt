/*
 * Reports network presence as LiveData: startObserving seeds it from the active network, then the
 * default-network callback posts true on onAvailable and false on onLost. Each start needs a later
 * stopObserving to unregister that same callback.
 */
package app.semc.software

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the device has a network: the current state at start, then the default network's changes.
 */
class ConnectivityObserver(context: Context) {
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
    private val connected = MutableLiveData<Boolean>()
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = connected.postValue(true)
        override fun onLost(network: Network) = connected.postValue(false)
    }

    fun isConnected(): LiveData<Boolean> = connected

    fun startObserving() {
        // Set synchronously, unlike the callbacks' postValue, so observers get the starting state
        // at once; setValue must run on the main thread.
        connected.value = connectivityManager.activeNetwork != null
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    fun stopObserving() = connectivityManager.unregisterNetworkCallback(callback)
}
