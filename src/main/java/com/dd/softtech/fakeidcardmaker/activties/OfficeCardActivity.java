/*
 * Form for the employee badge: seven text fields plus a gallery photo kept in the static list
 * below, sent to the card screen as type employee_badge.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.graphics.Bitmap;

import com.dd.softtech.fakeidcardmaker.R;

import java.util.ArrayList;

public class OfficeCardActivity extends CardFormActivity {

    public static ArrayList<Bitmap> arr_bitmap_image_office_card = new ArrayList<>();

    public OfficeCardActivity() {
        super("employee_badge", R.array.office_fields, arr_bitmap_image_office_card,
                "str_edt_company_name", "str_edt_name_of_employee", "str_edt_date_of_birth", "gender",
                "str_edt_role_of_employee", "str_edt_joining_date", "str_edt_company_address");
    }
}
