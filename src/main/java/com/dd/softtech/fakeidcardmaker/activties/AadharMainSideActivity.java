/*
 * Form for the front of the Aadhar card: four text fields plus a gallery photo, whose bitmap waits
 * in the static list below for the card screen.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.graphics.Bitmap;

import com.dd.softtech.fakeidcardmaker.R;

import java.util.ArrayList;

public class AadharMainSideActivity extends CardFormActivity {

    public static ArrayList<Bitmap> arr_bitmap_image_aadhar_card = new ArrayList<>();

    public AadharMainSideActivity() {
        super("aadhar", R.array.aadhar_fields, arr_bitmap_image_aadhar_card,
                "Name_of_person", "Date_of_birth", "gender", "ID_Number");
    }
}
