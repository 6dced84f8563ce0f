/*
 * Form for the school ID: seven text fields plus a gallery photo kept in the static list below,
 * sent to the card screen as type school_id.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.graphics.Bitmap;

import com.dd.softtech.fakeidcardmaker.R;

import java.util.ArrayList;

public class SchoolActivity extends CardFormActivity {

    public static ArrayList<Bitmap> arr_bitmap_image_school = new ArrayList<>();

    public SchoolActivity() {
        super("school_id", R.array.school_fields, arr_bitmap_image_school,
                "str_edt_school_name", "str_edt_student_name", "str_edt_date_of_birth", "str_edt_class",
                "str_edt_id_nmubere", "str_edt_address", "str_edt_mobile");
    }
}
