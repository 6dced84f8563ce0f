/*
 * Form for the back of the Aadhar card: an address and a number, no photo, sent to the card screen
 * as type aadhar_back.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import com.dd.softtech.fakeidcardmaker.R;

public class AadharBackSideActivity extends CardFormActivity {

    public AadharBackSideActivity() {
        super("aadhar_back", R.array.aadhar_back_fields, null,
                "address", "id_number");
    }
}
