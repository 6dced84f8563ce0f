/*
 * Form for the inmate card: six text fields, paired by position with the six keys below, no photo,
 * sent as type inmate_id.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import com.dd.softtech.fakeidcardmaker.R;

public class InmateCardActivity extends CardFormActivity {

    public InmateCardActivity() {
        super("inmate_id", R.array.inmate_fields, null,
                "stredt_first_last_name", "stredt_first_name_middle", "stredt_id_nmuber",
                "str_edt_name_OF_authority", "str_edt_name_of_prison", "str_edt_criminal_charge");
    }
}
