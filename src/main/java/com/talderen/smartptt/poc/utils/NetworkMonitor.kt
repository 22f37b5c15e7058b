/*
 * Reports connectivity through the app's ConnectivityManager, either as a cold Flow of
 * availability changes or as a one-off check of the current state. Each collection of the flow
 * registers its own callback and unregisters it when the collector stops.
 */
package com.talderen.smartptt.poc.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.talderen.smartptt.poc.SmartPttApp
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Singleton
class NetworkMonitor @Inject constructor(private val smartPttApp: SmartPttApp) {
    val TAG = "javaClass"
    var networkCallback = ConnectivityManager.NetworkCallback()

    fun getNetworkStateFlow(): Flow<Boolean> = callbackFlow {
        val manager =
            smartPttApp.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val networkRequest = NetworkRequest.Builder()

        // Every network that becomes available sends true and every lost one sends false, so with
        // several networks a false can arrive while another is still up.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }

        // Captured locally because the networkCallback field is replaced on each new collection,
        // and awaitClose must unregister the instance this collector registered.
        val callback = networkCallback
        manager?.registerNetworkCallback(networkRequest.build(), callback)
        awaitClose {
            manager?.unregisterNetworkCallback(callback)
        }
    }

    fun isNetworkAvailable(): Boolean {
        val cm = smartPttApp.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val actNw = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            @Suppress("DEPRECATION")
            cm.allNetworks.any { cm.getNetworkInfo(it)?.isConnected == true }
        }
    }
}
