package org.ixrato.data.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkConnectionCheck {

	private final Context context;

	@Inject
	public NetworkConnectionCheck(Context context) {
		this.context = context;
	}

	/** Whether a network with internet access is connected. */
	public boolean isPresent() {
		NetworkCapabilities capabilities = capabilities();
		return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
	}

	/** Whether the connected network is Wi-Fi. */
	public boolean checkWifiOnAndConnected() {
		NetworkCapabilities capabilities = capabilities();
		return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
	}

	private NetworkCapabilities capabilities() {
		ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
		return connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
	}
}
