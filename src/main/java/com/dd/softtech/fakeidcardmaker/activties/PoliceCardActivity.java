/*
 * Form for the police ID: seven text fields plus a gallery photo kept in the static list below,
 * sent to the card screen as type police_id.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.graphics.Bitmap;

import com.dd.softtech.fakeidcardmaker.R;

import java.util.ArrayList;

public class PoliceCardActivity extends CardFormActivity {

    public static ArrayList<Bitmap> arr_bitmap_image_police = new ArrayList<>();

    public PoliceCardActivity() {
        super("police_id", R.array.police_fields, arr_bitmap_image_police,
                "str_edt_full_name", "str_edt_height", "str_edt_weight", "str_edt_eye_color",
                "str_edt_hair_color", "str_edt_date_of_birth", "str_edt_id_nmuber");
    }
}
