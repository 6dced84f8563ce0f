package com.dd.softtech.fakeidcardmaker.activties;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import com.dd.softtech.fakeidcardmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import adnetwork.FullScreenAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {

    /** A credit card: the form with no photo, white text on a dark template. */
    private SaveAndShareActivity creditCard() throws Exception {
        // The credit form has no photo, so no gallery pick is needed before reaching the card.
        return AppFlow.makeCard(AppFlow.openForm(3), "A B", "Bank", "4111", "01/20", "01/30");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheDrawnCardAndToastsItsPath() throws Exception {
        SaveAndShareActivity card = creditCard();
        // File names carry whole seconds, so the expected value is bounded by the seconds read
        // before and after the tap.
        long before = System.currentTimeMillis() / 1000;

        card.findViewById(R.id.txt_save).performClick();
        long after = System.currentTimeMillis() / 1000;

        File saved = new File(ShadowToast.getTextOfLatestToast());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Fake_Id_Card"), saved.getParentFile());
        // The regex keeps only the digits of a name like IMG_<seconds>.png; any other name makes
        // parseLong throw and the test fail.
        long seconds = Long.parseLong(saved.getName().replaceAll("^IMG_(\\d+)\\.png$", "$1"));
        assertTrue(before <= seconds && seconds <= after);
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(card.cardImageLayout.getWidth(), png.getWidth());
        // The corner pixel is compared with a fixed template color value, showing the drawn
        // template, not a blank bitmap, was saved.
        assertEquals(0xFF1A237E, png.getPixel(1, 1));
    }

    @Test
    public void shareInsertsTheCardAndOffersIt() throws Exception {
        SaveAndShareActivity card = creditCard();

        card.findViewById(R.id.txt_share).performClick();

        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://media/"));
    }

    @Test
    public void rateOpensTheStoreElseItsWebPage() throws Exception {
        SaveAndShareActivity card = creditCard();
        String store = "market://details?id=" + card.getPackageName();
        // With checkActivities on, starting an intent that nothing resolves throws, so the screen
        // must choose an intent that resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the web page resolves at first, so the first tap must fall back to it; the store
        // link is registered next and must win.
        handle(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=" + card.getPackageName());

        card.findViewById(R.id.txt_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + card.getPackageName(),
                shadowOf(card).getNextStartedActivity().getDataString());

        handle(Intent.ACTION_VIEW, store);
        card.findViewById(R.id.txt_rate).performClick();
        assertEquals(store, shadowOf(card).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a dummy activity for exactly this action and URI so the package manager resolves
     * it.
     */
    private static void handle(String action, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(action, Uri.parse(uri)), info);
    }

    @Test
    public void backClosesTheCardScreen() throws Exception {
        SaveAndShareActivity card = creditCard();

        card.findViewById(R.id.txt_back).performClick();

        assertTrue(card.isFinishing());
    }

    @Test
    public void adIsAskedForOnOpeningAndOnEachControlWhenOnline() throws Exception {
        int before = FullScreenAd.shown;
        SaveAndShareActivity card = creditCard();
        assertEquals(before + 1, FullScreenAd.shown);

        for (int id : new int[]{R.id.txt_save, R.id.txt_share, R.id.txt_rate, R.id.txt_back})
            card.findViewById(id).performClick();

        // One ad on opening plus one for each of the four controls gives before + 5.
        assertEquals(before + 5, FullScreenAd.shown);
    }

    @Test
    public void offlineNoAdAndTheActionStillRuns() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Constans.isOnline return false, so no ad is expected while
        // back still finishes the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        int before = FullScreenAd.shown;

        SaveAndShareActivity card = creditCard();
        card.findViewById(R.id.txt_back).performClick();

        assertEquals(before, FullScreenAd.shown);
        assertTrue(card.isFinishing());
    }
}
