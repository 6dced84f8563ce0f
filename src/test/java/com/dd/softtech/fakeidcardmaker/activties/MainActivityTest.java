/*
 * Robolectric test of the start screen: the grid lists all nine cards, and a tap stores the index
 * and starts the matching form.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.widget.GridView;
import android.widget.TextView;

import com.dd.softtech.fakeidcardmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridShowsEveryCardAndATapOpensItsForm() {
        MainActivity main = AppFlow.startMain();
        GridView grid = main.findViewById(R.id.grid_fake_cards);

        // Nine is the length of card_images and card_forms; adding a card means changing both
        // arrays and this count.
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals(9, MainActivity.arrayList_fake_id_card_image.size());
        TextView name = grid.getAdapter().getView(7, null, grid).findViewById(R.id.txt_card_name);
        // Cell 7 takes its name from entry 7 of R.array.card_names.
        assertEquals("Police ID", AppFlow.text(name));

        shadowOf(grid).performItemClick(7);

        // Tapping cell 7 must set the static position to 7 and start PoliceCardActivity, the
        // eighth entry of card_forms.
        assertEquals(7, MainActivity.position);
        assertEquals(PoliceCardActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
