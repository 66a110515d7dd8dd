/*
 * Answers connectivity questions from the active network's NetworkInfo, fetched again from
 * ConnectivityManager on every call, so each answer follows the current network. Both checks
 * return false when there is no active network. The Wi-Fi check also needs the type to be
 * TYPE_WIFI, so a connected mobile network counts as online but not as Wi-Fi.
 */
package org.ixrato.data.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the device is online. It reads the active network's NetworkInfo, which every Android
 * version and Robolectric's ShadowConnectivityManager keep (the shadow's default network has no
 * INTERNET capability, so a check of NetworkCapabilities would always say offline there).
 */
@Singleton
@SuppressWarnings("deprecation")
public class NetworkConnectionCheck {

	private final Context context;

	@Inject
	public NetworkConnectionCheck(Context context) {
		this.context = context;
	}

	/** Whether a network is connected. */
	public boolean isPresent() {
		NetworkInfo network = activeNetwork();
		return network != null && network.isConnected();
	}

	/** Whether the connected network is Wi-Fi. */
	public boolean checkWifiOnAndConnected() {
		NetworkInfo network = activeNetwork();
		return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private NetworkInfo activeNetwork() {
		return context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
	}
}
