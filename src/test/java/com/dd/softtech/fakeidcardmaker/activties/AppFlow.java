package com.dd.softtech.fakeidcardmaker.activties;

import android.content.Intent;
import android.widget.GridView;

import com.dd.softtech.fakeidcardmaker.R;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The app's own way from its start to a card: grid, form, card screen. */
final class AppFlow {

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that {@code from} asked for, with the intent it asked with. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> T follow(android.app.Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Taps card {@code index} on the start grid and opens its form. */
    static CardFormActivity openForm(int index) throws Exception {
        MainActivity main = startMain();
        GridView grid = main.findViewById(R.id.grid_fake_cards);
        shadowOf(grid).performItemClick(index);
        return follow(main);
    }

    /** Types the values into the form's fields, taps next and opens the card screen. */
    static SaveAndShareActivity makeCard(CardFormActivity form, String... values) throws Exception {
        for (int i = 0; i < values.length; i++)
            form.editTexts.get(i).setText(values[i]);
        form.findViewById(R.id.txt_next).performClick();
        return follow(form);
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
