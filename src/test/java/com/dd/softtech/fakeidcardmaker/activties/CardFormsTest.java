package com.dd.softtech.fakeidcardmaker.activties;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

    @Test
    public void aadharCardShowsItsFieldsAndNoPhotoWhenNonePicked() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(0), "Ravi Kumar", "01/02/1990", "Male", "1234 5678 9012");

        assertEquals("aadhar", card.str_fake_card);
        assertEquals("Ravi Kumar", text(card.line2Text));
        assertEquals("जन्म तारीख / DOB: 01/02/1990", text(card.line3Text));
        assertEquals("Male", text(card.line4Text));
        assertEquals("1234 5678 9012", text(card.line5Text));
        assertNull(card.photoImage.getDrawable());
    }

    @Test
    public void aadharBackCardShowsAddressAndNumber() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(1), "12 Main Road, Pune", "1234 5678 9012");

        assertEquals("12 Main Road, Pune", text(card.line1Text));
        assertEquals("1234 5678 9012", text(card.line5Text));
    }

    @Test
    public void panCardShowsItsFields() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(2), "RAVI KUMAR", "01/02/1990", "ABCDE1234F");

        assertEquals("RAVI KUMAR", text(card.line1Text));
        assertEquals("01/02/1990", text(card.line2Text));
        assertEquals("ABCDE1234F", text(card.line3Text));
    }

    @Test
    public void creditCardShowsItsFields() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(3), "RAVI KUMAR", "Some Bank", "4111 1111", "01/20", "01/30");

        assertEquals("RAVI KUMAR", text(card.line1Text));
        assertEquals("Some Bank", text(card.line2Text));
        assertEquals("4111 1111", text(card.line3Text));
        assertEquals("01/20", text(card.line4Text));
        assertEquals("01/30", text(card.line5Text));
    }

    @Test
    public void schoolCardShowsItsFields() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(4), "City School", "Asha", "03/04/2010", "5", "77", "Pune", "98765");

        assertEquals("City School", text(card.line1Text));
        assertEquals("Asha", text(card.line2Text));
        assertEquals("DOB: 03/04/2010", text(card.line3Text));
        assertEquals("STD: 5", text(card.line4Text));
        assertEquals("ID Number: 77", text(card.line5Text));
        assertEquals("Address: Pune", text(card.line6Text));
        assertEquals("Phone: 98765", text(card.line7Text));
    }

    @Test
    public void fbiCardShowsItsFields() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(5), "Dana Scully", "FBI-42");

        assertEquals("Dana Scully", text(card.line1Text));
        assertEquals("FBI-42", text(card.line2Text));
    }

    @Test
    public void inmateCardShowsItsFields() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(6), "Doe", "John Q", "A-1", "State", "North Prison", "Theft");

        assertEquals("Doe", text(card.line1Text));
        assertEquals("John Q", text(card.line2Text));
        assertEquals("A-1", text(card.line3Text));
        assertEquals("State", text(card.line4Text));
        assertEquals("North Prison", text(card.line5Text));
        assertEquals("Theft", text(card.line6Text));
    }

    @Test
    public void policeCardShowsItsFields() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(7), "Jim Gordon", "180", "80", "Blue", "Grey", "01/01/1970", "P-9");

        assertEquals("Jim Gordon", text(card.line1Text));
        assertEquals("HEIGHT: 180", text(card.line2Text));
        assertEquals("WEIGHT: 80", text(card.line3Text));
        assertEquals("EYE: Blue", text(card.line4Text));
        assertEquals("HAIR: Grey", text(card.line5Text));
        assertEquals("DOB: 01/01/1970", text(card.line6Text));
        assertEquals("ID: P-9", text(card.line7Text));
    }

    @Test
    public void employeeBadgeShowsItsFields() throws Exception {
        SaveAndShareActivity card = makeCard(openForm(8), "Acme", "Wile", "02/02/1980", "Male", "Tester", "01/01/2020", "1 Desert Rd");

        assertEquals("Acme", text(card.line1Text));
        assertEquals("Name: Wile", text(card.line2Text));
        assertEquals("DOB: 02/02/1980", text(card.line3Text));
        assertEquals("Gender: Male", text(card.line4Text));
        assertEquals("Role: Tester", text(card.line5Text));
        assertEquals("Joining Date: 01/01/2020", text(card.line6Text));
        assertEquals("1 Desert Rd", text(card.line7Text));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsDecodedAndShownOnTheCard() throws Exception {
        CardFormActivity form = openForm(5);
        form.findViewById(R.id.txt_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://gallery/photo/1");
        shadowOf(form.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(1, FBIDActivity.arr_bitmap_image_FB.size());
        Bitmap photo = FBIDActivity.arr_bitmap_image_FB.get(0);
        assertEquals(30, photo.getWidth());
        SaveAndShareActivity card = makeCard(form, "Dana Scully", "FBI-42");
        assertSame(photo, ((BitmapDrawable) card.photoImage.getDrawable()).getBitmap());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawnSignatureIsSavedAndShownOnThePanCard() throws Exception {
        CardFormActivity form = openForm(2);
        form.findViewById(R.id.txt_signature).performClick();
        SignaturePadActivity pad = AppFlow.follow(form);

        stroke(pad.signatureView);
        pad.findViewById(R.id.txt_clear).performClick();
        assertTrue(pad.signatureView.path.isEmpty());
        stroke(pad.signatureView);
        pad.findViewById(R.id.txt_save_signature).performClick();

        assertTrue(pad.isFinishing());
        assertEquals(1, SignaturePadActivity.arr_bitmap_signature.size());
        Bitmap signature = SignaturePadActivity.arr_bitmap_signature.get(0);
        assertEquals(0xFF000000, signature.getPixel(30, 20));
        SaveAndShareActivity card = makeCard(form, "RAVI KUMAR", "01/02/1990", "ABCDE1234F");
        assertSame(signature, ((BitmapDrawable) card.signatureImage.getDrawable()).getBitmap());
    }

    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 20, 0));
    }
}
