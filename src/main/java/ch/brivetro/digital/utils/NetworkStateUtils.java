/*
 * Reports connectivity by asking the ConnectivityManager obtained from TDA.getContext() about
 * every network; isOffline is the negation of isNetConnected.
 */
package ch.brivetro.digital.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ch.brivetro.digital.TDA;

public class NetworkStateUtils {

    public static boolean isNetConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) TDA.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
                return false;

            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo == null)
                return false;

            // One network in CONNECTED state is enough for true; a missing manager, a null list or
            // any exception gives false.
            for (NetworkInfo ni : netInfo) {
                if (NetworkInfo.State.CONNECTED == ni.getState())
                    connected = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connected;
    }

    public static boolean isOffline() {
        return !NetworkStateUtils.isNetConnected();
    }
}
