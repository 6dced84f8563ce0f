/*
 * Lists the card images for a grid: onCreate reads the Fake_Id_Card folder under external storage
 * once, keeps the absolute paths of its .png files and hands that list to CreativityAdapter. A
 * card saved while this screen is open shows up only when the activity is created again.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.dd.softtech.fakeidcardmaker.R;
import com.dd.softtech.fakeidcardmaker.adapters.CreativityAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * The cards saved by SaveAndShareActivity, one cell per PNG in its Fake_Id_Card folder.
 */
public class CreativityActivity extends AppCompatActivity {

    GridView grid_saved_cards;
    ArrayList<String> arr_saved_cards = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creativity_layout);

        // no folder yet: listFiles() gives null and the grid stays empty
        File[] files = new File(Environment.getExternalStorageDirectory(), "Fake_Id_Card/").listFiles();
        if (files != null)
            for (File file : files)
                if (file.getName().endsWith(".png"))
                    arr_saved_cards.add(file.getAbsolutePath());

        grid_saved_cards = findViewById(R.id.grid_saved_cards);
        grid_saved_cards.setAdapter(new CreativityAdapter(this, arr_saved_cards));
    }
}
