package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

	private String typeName = "";
	private ConnectivityManager connectivityManager;
	private NetworkInfo.State mobileState;
	private NetworkInfo.State wifiState;
	private Context context;

	public NetworkChecker(Context ctx){
		this.context = ctx;
		initConnectivityManager();
	}

	private void initConnectivityManager() {
		connectivityManager = (ConnectivityManager) this.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

	}

	/**
	 * Returns 102 when Wi-Fi is connected, else 101 when mobile is connected, else -1. States are
	 * re-read from the system on every call; a device without that radio has no info for it.
	 */
	public int getNetworkType(){
		NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		mobileState = mobileInfo == null ? null : mobileInfo.getState();
		wifiState = wifiInfo == null ? null : wifiInfo.getState();

		int type = -1;
		
		if (mobileState == NetworkInfo.State.CONNECTED) {
			typeName = mobileInfo.getTypeName();
			type = 101; // using mobile
		}
		
		// Checked after mobile so that Wi-Fi wins when both are connected.
		if (wifiState == NetworkInfo.State.CONNECTED) {
			typeName = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.getTypeName();
			type = 102; // using wifi
		}
		
		return type;
		
	}
}
