/*
 * Form for a credit card: five text fields, no photo, sent to the card screen as type credit under
 * the keys below.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import com.dd.softtech.fakeidcardmaker.R;

public class CreditCardActivity extends CardFormActivity {

    public CreditCardActivity() {
        super("credit", R.array.credit_fields, null,
                "edt_full_name", "edt_name_bank", "card_number", "edt_issue_date", "edt_expire_date");
    }
}
