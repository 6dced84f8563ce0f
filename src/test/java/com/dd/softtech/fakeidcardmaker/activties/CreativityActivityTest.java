/*
 * Robolectric tests of the saved-cards grid: cards are saved through the real form and card
 * screen, then the grid is opened from the start screen's button. The grid is expected to show one
 * cell per saved card, each with its image, or nothing when no card was saved.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.dd.softtech.fakeidcardmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreativityActivityTest {

    private static CreativityActivity openSavedCards() throws Exception {
        MainActivity main = AppFlow.startMain();
        main.findViewById(R.id.txt_saved_cards).performClick();
        return AppFlow.follow(main);
    }

    @Test
    public void savedCardsAreListedWithTheirImages() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Index 1 is the Aadhar back form, which needs no photo, so two values are enough to
            // save a card.
            AppFlow.makeCard(AppFlow.openForm(1), "Pune", "1234").findViewById(R.id.txt_save).performClick();
            Thread.sleep(1000); // file names are IMG_<seconds>.png
        }

        GridView grid = openSavedCards().findViewById(R.id.grid_saved_cards);

        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView image = grid.getChildAt(i).findViewById(R.id.img_sub_cat_image_name);
            // The image appears asynchronously, so the loop waits up to 100 rounds of 50 ms, about
            // 5 seconds, idling the main looper so posted work can run.
            for (int wait = 0; wait < 100 && image.getDrawable() == null; wait++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(image.getDrawable());
        }
    }

    @Test
    public void noSavedCardGivesAnEmptyGrid() throws Exception {
        GridView grid = openSavedCards().findViewById(R.id.grid_saved_cards);

        // Here no card is saved first, so listFiles finds no folder, returns null and leaves the
        // adapter with zero items.
        assertEquals(0, grid.getAdapter().getCount());
    }
}
