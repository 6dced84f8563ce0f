package adnetwork;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network's full-screen ad: the network is not rebuilt here. It shows
 * nothing; it only logs and counts each ad that the app asks for.
 */
public class FullScreenAd
{
    public static int shown;

    public static void show(Context context) {
        shown++;
        Log.d("FullScreenAd", "ad requested by " + context.getPackageName());
    }
}
