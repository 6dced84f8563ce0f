/*
 * Each card form is a CardFormActivity subclass whose constructor supplies four things: the card
 * type, a string-array resource of field labels, an optional static photo list and the intent
 * keys. onCreate builds one EditText per label in array order, and the i-th key later names the
 * i-th field's text, so labels and keys pair by position. A photo tap starts a gallery pick.
 * onActivityResult decodes the result into the shared static list, which the card screen reads
 * after next is tapped.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dd.softtech.fakeidcardmaker.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The form of one card type: a labelled EditText per field, a photo from the gallery where the card
 * has one, and next, which hands the typed values to SaveAndShareActivity under the card's extra keys.
 */
public abstract class CardFormActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for the gallery pick; onActivityResult acts only on results carrying it.
     */
    static final int PICK_PHOTO = 1;

    final String str_fake_card;
    final int fieldLabels;
    final ArrayList<Bitmap> arr_bitmap_photo;
    /**
     * Key i carries the text of editTexts.get(i), so the keys must not outnumber the labels in
     * fieldLabels or next throws IndexOutOfBoundsException; extra labels are simply not sent.
     */
    final String[] extraKeys;

    /**
     * Filled in onCreate in label order; the index of each EditText is the index of its key.
     */
    ArrayList<EditText> editTexts = new ArrayList<>();
    ImageView img_photo;

    /**
     * @param arr_bitmap_photo the static list SaveAndShareActivity reads the photo from, or null
     *                         where the card has no photo
     */
    CardFormActivity(String type, int fieldLabels, ArrayList<Bitmap> arr_bitmap_photo, String... extraKeys) {
        this.str_fake_card = type;
        this.fieldLabels = fieldLabels;
        this.arr_bitmap_photo = arr_bitmap_photo;
        this.extraKeys = extraKeys;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_form_layout);

        LinearLayout layout_fields = findViewById(R.id.layout_fields);
        // Labels become hints rather than separate views, so an empty field shows its label and
        // the typed text replaces it visually.
        for (String label : getResources().getStringArray(fieldLabels)) {
            EditText editText = new EditText(this);
            editText.setHint(label);
            layout_fields.addView(editText);
            editTexts.add(editText);
        }

        img_photo = findViewById(R.id.img_photo);
        View txt_photo = findViewById(R.id.txt_photo);
        if (arr_bitmap_photo == null) {
            img_photo.setVisibility(View.GONE);
            txt_photo.setVisibility(View.GONE);
        } else {
            // a new card starts without the photo of the last one
            arr_bitmap_photo.clear();
            // The photo tap is wired only when a list exists, so onActivityResult, which writes to
            // that list, can be reached only on forms that have one.
            txt_photo.setOnClickListener(this);
        }
        findViewById(R.id.txt_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_photo:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PHOTO);
                break;

            case R.id.txt_next:
                Intent intent = new Intent(this, SaveAndShareActivity.class);
                intent.putExtra("type", str_fake_card);
                // Empty fields are still sent, as empty strings, so every key is always present in
                // the intent.
                for (int i = 0; i < extraKeys.length; i++)
                    intent.putExtra(extraKeys[i], editTexts.get(i).getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back without RESULT_OK and leaves the current photo untouched.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            try {
                // The URI of the chosen item is opened through the content resolver and decoded in
                // full; decodeStream gives null for data it cannot decode.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                // Clearing before adding keeps at most one bitmap in the list, so a second pick
                // replaces the first.
                arr_bitmap_photo.clear();
                arr_bitmap_photo.add(bitmap);
                img_photo.setImageBitmap(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
