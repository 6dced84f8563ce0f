/*
 * Start screen: onCreate builds the list of FakeCard items from the drawables and the card_names
 * resource and shows it in a grid. A tap stores the tapped index in the static position field and
 * starts the form class found at that index in card_forms. A second control opens
 * CreativityActivity with the saved cards.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dd.softtech.fakeidcardmaker.R;
import com.dd.softtech.fakeidcardmaker.adapters.FakeIDCardAdapter;
import com.dd.softtech.fakeidcardmaker.model.FakeCard;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Static and rebuilt on every onCreate; the clear below stops a recreated activity from
     * appending a second set of cards.
     */
    public static ArrayList<FakeCard> arrayList_fake_id_card_image = new ArrayList<>();
    /**
     * Holds the last tapped grid index; it is static, so it outlives this activity.
     */
    public static int position;

    // one template and one form per card, in the order of R.array.card_names
    static final int[] card_images = {R.drawable.card_aadhar, R.drawable.card_aadhar_back, R.drawable.card_pan,
            R.drawable.card_credit, R.drawable.card_school_id, R.drawable.card_fbi_id, R.drawable.card_inmate_id,
            R.drawable.card_police_id, R.drawable.card_employee_badge};
    /**
     * Must stay the same length and order as card_images, since a grid index picks the form from
     * here and the image from there.
     */
    static final Class<?>[] card_forms = {AadharMainSideActivity.class, AadharBackSideActivity.class,
            PanCardActivity.class, CreditCardActivity.class, SchoolActivity.class, FBIDActivity.class,
            InmateCardActivity.class, PoliceCardActivity.class, OfficeCardActivity.class};

    GridView grid_fake_cards;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] card_names = getResources().getStringArray(R.array.card_names);
        arrayList_fake_id_card_image.clear();
        // The loop is bounded by card_images, so card_names needs at least that many entries or
        // the array read throws.
        for (int i = 0; i < card_images.length; i++)
            arrayList_fake_id_card_image.add(new FakeCard(card_images[i], card_names[i]));

        grid_fake_cards = findViewById(R.id.grid_fake_cards);
        grid_fake_cards.setAdapter(new FakeIDCardAdapter(this, arrayList_fake_id_card_image));
        grid_fake_cards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                position = i;
                // The adapter got the list in card_images order, so grid index i is also the form
                // index; index 7, for example, opens PoliceCardActivity.
                startActivity(new Intent(MainActivity.this, card_forms[i]));
            }
        });

        findViewById(R.id.txt_saved_cards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CreativityActivity.class));
            }
        });
    }
}
