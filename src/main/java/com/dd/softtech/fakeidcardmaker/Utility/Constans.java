/*
 * Two static helpers: isOnline reports whether the system has an active network that is connected,
 * and fullScreenAd passes the given context straight to FullScreenAd.show.
 */
package com.dd.softtech.fakeidcardmaker.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import adnetwork.FullScreenAd;

public class Constans
{
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, and the null check turns that
        // into false.
        return netInfo != null && netInfo.isConnected();
    }

    public static void fullScreenAd(Context context) {
        FullScreenAd.show(context);
    }
}
