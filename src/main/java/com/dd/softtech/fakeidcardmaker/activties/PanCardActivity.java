/*
 * PAN card form: besides the base form's fields and photo, it adds a signature control. The
 * control opens SignaturePadActivity, which leaves its bitmap in a static list for the card
 * screen.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dd.softtech.fakeidcardmaker.R;

import java.util.ArrayList;

public class PanCardActivity extends CardFormActivity {

    public static ArrayList<Bitmap> arr_bitmap_image_pan_card = new ArrayList<>();

    public PanCardActivity() {
        super("pan", R.array.pan_fields, arr_bitmap_image_pan_card,
                "person_name", "date_of_birth", "account_number");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing here keeps a new PAN card from showing the signature drawn for the previous
        // one.
        SignaturePadActivity.arr_bitmap_signature.clear();

        // The base form never touches txt_signature; this form makes it visible and sends its taps
        // to onClick below.
        View txt_signature = findViewById(R.id.txt_signature);
        txt_signature.setVisibility(View.VISIBLE);
        txt_signature.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the signature tap is handled here; photo and next taps fall through to the base
        // form.
        if (v.getId() == R.id.txt_signature)
            startActivity(new Intent(this, SignaturePadActivity.class));
        else
            super.onClick(v);
    }
}
