/*
 * Callback told whether the network is connected after each change.
 */
package com.quavivia.euro_medsfa.listener;

public interface ConnectivityReceiverListener {

    void onNetworkConnectionChanged(boolean isConnected);
}
