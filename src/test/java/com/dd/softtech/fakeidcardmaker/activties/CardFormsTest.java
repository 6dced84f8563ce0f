/*
 * Robolectric tests that walk the app's own route through AppFlow. Each test opens a form from the
 * start grid, types values, taps next and checks the text the card screen shows. Further tests
 * cover the photo picked from the gallery and the signature drawn on the pad. Both check the
 * bitmap in the static list and that the card screen shows that very bitmap instance.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dd.softtech.fakeidcardmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static com.dd.softtech.fakeidcardmaker.activties.AppFlow.makeCard;
import static com.dd.softtech.fakeidcardmaker.activties.AppFlow.openForm;
import static com.dd.softtech.fakeidcardmaker.activties.AppFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardFormsTest {

    /** Checks the card's text lines txt_1, txt_2, ... in order; null skips a line. */
    private static void assertLines(SaveAndShareActivity card, String... texts) {
        // Index i of the texts argument maps to lineN with N = i + 1, so at most seven lines can
        // be checked.
        TextView[] lines = {card.line1Text, card.line2Text, card.line3Text, card.line4Text,
                card.line5Text, card.line6Text, card.line7Text};
        for (int i = 0; i < texts.length; i++)
            if (texts[i] != null)
                assertEquals(texts[i], text(lines[i]));
    }

    @Test
    public void aadharCardShowsItsFieldsAndNoPhotoWhenNonePicked() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(0), "Ravi Kumar", "01/02/1990", "Male", "1234 5678 9012");

        assertLines(card, null, "Ravi Kumar", "जन्म तारीख / DOB: 01/02/1990", "Male", "1234 5678 9012");
        assertNull(card.photoImage.getDrawable());
    }

    @Test
    public void aadharBackCardShowsAddressAndNumber() throws Exception {
        assertLines(makeCard(openForm(1), "12 Main Road, Pune", "1234 5678 9012"),
                "12 Main Road, Pune", null, null, null, "1234 5678 9012");
    }

    @Test
    public void panCardShowsItsFields() throws Exception {
        assertLines(makeCard(openForm(2), "RAVI KUMAR", "01/02/1990", "ABCDE1234F"),
                "RAVI KUMAR", "01/02/1990", "ABCDE1234F");
    }

    @Test
    public void creditCardShowsItsFields() throws Exception {
        assertLines(makeCard(openForm(3), "RAVI KUMAR", "Some Bank", "4111 1111", "01/20", "01/30"),
                "RAVI KUMAR", "Some Bank", "4111 1111", "01/20", "01/30");
    }

    @Test
    public void schoolCardShowsItsFields() throws Exception {
        // Past the first two lines each value gets a label, as "5" becoming "STD: 5".
        assertLines(makeCard(openForm(4), "City School", "Asha", "03/04/2010", "5", "77", "Pune", "98765"),
                "City School", "Asha", "DOB: 03/04/2010", "STD: 5", "ID Number: 77", "Address: Pune", "Phone: 98765");
    }

    @Test
    public void fbiCardShowsItsFields() throws Exception {
        assertLines(makeCard(openForm(5), "Dana Scully", "FBI-42"), "Dana Scully", "FBI-42");
    }

    @Test
    public void inmateCardShowsItsFields() throws Exception {
        assertLines(makeCard(openForm(6), "Doe", "John Q", "A-1", "State", "North Prison", "Theft"),
                "Doe", "John Q", "A-1", "State", "North Prison", "Theft");
    }

    @Test
    public void policeCardShowsItsFields() throws Exception {
        assertLines(makeCard(openForm(7), "Jim Gordon", "180", "80", "Blue", "Grey", "01/01/1970", "P-9"),
                "Jim Gordon", "HEIGHT: 180", "WEIGHT: 80", "EYE: Blue", "HAIR: Grey", "DOB: 01/01/1970", "ID: P-9");
    }

    @Test
    public void employeeBadgeShowsItsFields() throws Exception {
        assertLines(makeCard(openForm(8), "Acme", "Wile", "02/02/1980", "Male", "Tester", "01/01/2020", "1 Desert Rd"),
                "Acme", "Name: Wile", "DOB: 02/02/1980", "Gender: Male", "Role: Tester", "Joining Date: 01/01/2020", "1 Desert Rd");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsDecodedAndShownOnTheCard() throws Exception {
        // Index 5 is the FBI form, which keeps its photo in FBIDActivity.arr_bitmap_image_FB.
        CardFormActivity form = openForm(5);
        form.findViewById(R.id.txt_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // NATIVE graphics mode lets this real 30 by 40 bitmap be encoded here and decoded again by
        // the form.
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://gallery/photo/1");
        // The shadow content resolver serves these bytes when the form opens the picked URI.
        shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // Delivering the result with the pick intent it answers runs onActivityResult with
        // RESULT_OK and that URI.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // One bitmap of width 30 shows the form replaced the list's contents with the decoded
        // photo.
        assertEquals(1, FBIDActivity.arr_bitmap_image_FB.size());
        Bitmap photo = FBIDActivity.arr_bitmap_image_FB.get(0);
        assertEquals(30, photo.getWidth());
        SaveAndShareActivity card = makeCard(form, "Dana Scully", "FBI-42");
        // assertSame proves the card screen displays the very Bitmap object from the static list.
        assertSame(photo, ((BitmapDrawable) card.photoImage.getDrawable()).getBitmap());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawnSignatureIsSavedAndShownOnThePanCard() throws Exception {
        CardFormActivity form = openForm(2);
        form.findViewById(R.id.txt_signature).performClick();
        SignaturePadActivity pad = AppFlow.follow(form);

        // Drawing, clearing and checking the path is empty shows clear wipes the stroke before the
        // final one is drawn.
        stroke(pad.signatureView);
        pad.findViewById(R.id.txt_clear).performClick();
        assertTrue(pad.signatureView.path.isEmpty());
        stroke(pad.signatureView);
        pad.findViewById(R.id.txt_save_signature).performClick();

        assertTrue(pad.isFinishing());
        assertEquals(1, SignaturePadActivity.arr_bitmap_signature.size());
        Bitmap signature = SignaturePadActivity.arr_bitmap_signature.get(0);
        // The stroke runs from (10, 20) to (60, 20), so (30, 20) sits on it and must be opaque
        // black.
        assertEquals(0xFF000000, signature.getPixel(30, 20));
        SaveAndShareActivity card = makeCard(form, "RAVI KUMAR", "01/02/1990", "ABCDE1234F");
        assertSame(signature, ((BitmapDrawable) card.signatureImage.getDrawable()).getBitmap());
    }

    /**
     * A down, a move and an up at one y draw a straight horizontal segment from x 10 to x 60.
     */
    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 20, 0));
    }
}
