/*
 * Form for the FBI card: agent name and ID plus a gallery photo, whose bitmap waits in the static
 * list below for the card screen.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.graphics.Bitmap;

import com.dd.softtech.fakeidcardmaker.R;

import java.util.ArrayList;

public class FBIDActivity extends CardFormActivity {

    public static ArrayList<Bitmap> arr_bitmap_image_FB = new ArrayList<>();

    public FBIDActivity() {
        super("fbi_id", R.array.fbi_fields, arr_bitmap_image_FB,
                "str_name_of_agent", "str_id");
    }
}
