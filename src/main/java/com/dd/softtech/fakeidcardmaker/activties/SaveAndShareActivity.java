/*
 * Shows a filled-in card preview and lets the user save it as a PNG, share it, rate the app or go
 * back. initViews sizes a RelativeLayout to the template image picked through MainActivity's
 * static list and position, keeping its aspect ratio within the screen, then registers
 * ImageProcessing to run once after layout. That listener reads the "type" extra and, for each
 * known key, places seven reusable text slots plus a photo and a signature image at fractions of
 * the measured card size. It fills them from intent extras and from static bitmap lists held by
 * the form activities. saveToGallery and shareBitmap both snapshot the laid-out card through the
 * view drawing cache, so they capture whatever the listener last arranged.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.softtech.fakeidcardmaker.R;
import com.dd.softtech.fakeidcardmaker.Utility.Constans;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Acts as the click listener for its own four action labels. Each click first requests a
 * full-screen ad when a connection is reported, then runs the matching action.
 */
public class SaveAndShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Action labels wired to onClick in initViews; their view ids select the switch branch there.
     */
    TextView txt_save, txt_back, txt_share, txt_rate;

    /**
     * Card container whose background is the template image. Its measured size is the reference
     * that every overlay position is a fraction of, and it is the view captured when saving or
     * sharing.
     */
    RelativeLayout cardImageLayout;

    /**
     * Generic text slots shared by all card types; each branch of ImageProcessing decides what a
     * slot shows, where it sits and whether it is hidden.
     */
    TextView line1Text, line2Text, line3Text, line4Text, line5Text, line6Text, line7Text;
    /**
     * Overlay images drawn over the template: photoImage gets the first bitmap from the matching
     * form activity's static list, and signatureImage is filled only for the pan type.
     */
    ImageView photoImage, signatureImage;
    /**
     * Card type key from the "type" extra; ImageProcessing compares it with fixed strings, and a
     * key that matches none leaves every slot as the XML layout placed it.
     */
    String str_fake_card;
    /**
     * Both this and folderPath name the same Fake_Id_Card folder under external storage;
     * myDirectory is used to create it, folderPath (which ends in a slash) to build file names in
     * saveToGallery.
     */
    File myDirectory;
    String folderPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there reads from it.
        setContentView(R.layout.save_share_layout);
        initViews();
    }

    /**
     * Prepares the output folder, binds the views, sizes the card container to the template and
     * defers overlay placement until layout. It must run before any click can be handled, since
     * saveToGallery relies on folderPath.
     */
    private void initViews() {

        // The ad is only requested when Constans.isOnline reports a connection; otherwise setup
        // continues without it.
        if (Constans.isOnline(getApplicationContext())) {
            Constans.fullScreenAd(getApplicationContext());
        }

        folderPath = Environment.getExternalStorageDirectory().toString() + "/Fake_Id_Card/";
        myDirectory = new File(Environment.getExternalStorageDirectory(), "Fake_Id_Card/");

        // The mkdirs result is not checked; if the folder cannot be created, a later save fails
        // when opening the output stream and shows the "Card not saved" toast.
        if (!myDirectory.exists()) {

            myDirectory.mkdirs();

        } else {

            Log.d("error", "dir. already exists");
        }

        // Only the type is read up front; ImageProcessing reads the remaining extras straight from
        // getIntent when it fills the slots.
        str_fake_card = getIntent().getStringExtra("type");

        line1Text = findViewById(R.id.txt_1);
        line2Text = findViewById(R.id.txt_2);
        line3Text = findViewById(R.id.txt_3);
        line4Text = findViewById(R.id.txt_4);
        line5Text = findViewById(R.id.txt_5);
        line6Text = findViewById(R.id.txt_6);
        line7Text = findViewById(R.id.txt_7);

        txt_back = findViewById(R.id.txt_back);
        txt_rate = findViewById(R.id.txt_rate);
        txt_save = findViewById(R.id.txt_save);
        txt_share = findViewById(R.id.txt_share);

        signatureImage = findViewById(R.id.img_sig_bitmap);


        txt_back.setOnClickListener(this);
        txt_rate.setOnClickListener(this);
        txt_save.setOnClickListener(this);
        txt_share.setOnClickListener(this);

        photoImage = findViewById(R.id.img_part_of_size);
        cardImageLayout = findViewById(R.id.relative_image_set);

        // The screen size in pixels is the bounding box the template is scaled into.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // The template comes from MainActivity's static list at its static position, so
        // MainActivity must set position before starting this activity. The resource must be a
        // bitmap image for the BitmapDrawable cast below to succeed.
        Drawable dr = getResources().getDrawable(MainActivity.arrayList_fake_id_card_image.get(MainActivity.position).getFakeCardImage());

        BitmapDrawable bmap = (BitmapDrawable) dr;

        float bmapWidth = bmap.getBitmap().getWidth();
        float bmapHeight = bmap.getBitmap().getHeight();

        // Scale to fit: taking the smaller ratio keeps both sides within the screen while
        // preserving the aspect ratio. Example: a 1080x1920 screen and a 1000x600 template give
        // wRatio 1.08 and hRatio 3.2, so 1.08 is chosen and the card becomes 1080x648.
        float wRatio = width / bmapWidth;
        float hRatio = height / bmapHeight;

        float ratioMultiplier = wRatio;
        if (hRatio < wRatio)
            ratioMultiplier = hRatio;

        // The int casts truncate, so each side can come out up to one pixel smaller than the exact
        // scaled value.
        int newBmapWidth = (int) (bmapWidth * ratioMultiplier);
        int newBmapHeight = (int) (bmapHeight * ratioMultiplier);

        dr = getResources().getDrawable(MainActivity.arrayList_fake_id_card_image.get(MainActivity.position).getFakeCardImage());

        // The background stretches to fill the container, which now has the template's
        // proportions, so the image keeps its shape.
        cardImageLayout.setBackground(dr);

        // New layout params fix the container at this pixel size; any rules or margins from the
        // XML params are replaced along with the old object.
        cardImageLayout.setLayoutParams(new RelativeLayout.LayoutParams(newBmapWidth, newBmapHeight));

        // Overlay positions depend on the measured size, which is only known after the first
        // layout pass, so placement is deferred to a global layout listener.
        ViewTreeObserver vto = cardImageLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ImageProcessing(this));
    }

    @Override
    public void onClick(View v) {
        // Every case asks for an ad before its action, so the ad request and the action start from
        // the same click; an id outside the four cases does nothing.
        switch (v.getId()) {

            case R.id.txt_back:

                if (Constans.isOnline(getApplicationContext())) {
                    Constans.fullScreenAd(getApplicationContext());
                }

                // This calls the override at the end of the class, which also finishes the
                // activity.
                onBackPressed();
                break;
            case R.id.txt_share:

                if (Constans.isOnline(getApplicationContext())) {
                    Constans.fullScreenAd(getApplicationContext());
                }

                shareBitmap();
                break;

            case R.id.txt_rate:

                if (Constans.isOnline(getApplicationContext())) {
                    Constans.fullScreenAd(getApplicationContext());
                }


                appRate();

                break;

            case R.id.txt_save:

                if (Constans.isOnline(getApplicationContext())) {
                    Constans.fullScreenAd(getApplicationContext());
                }

                saveToGallery();
                break;

        }

    }

    /**
     * Writes a PNG snapshot of the card container into folderPath and shows the full path in a
     * toast, or "Card not saved" when opening or writing the file throws.
     */
    private void saveToGallery() {
        // The name has one-second resolution, IMG_<seconds>.png, so two saves within the same
        // second build the same path and the later write replaces the earlier file.
        long seconds = System.currentTimeMillis() / 1000;
        String str_file_name = folderPath + "IMG_" + seconds + ".png";
        File outFile = new File(str_file_name);

        FileOutputStream outputStream;
        try {

            View v1 = findViewById(R.id.relative_image_set);
            // The drawing cache holds a rendering of the view; the bitmap has to be taken while
            // the cache is enabled, because turning it off releases that rendering.
            v1.setDrawingCacheEnabled(true);

                Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                v1.setDrawingCacheEnabled(false);

            outputStream = new FileOutputStream(outFile);
            // PNG is lossless, so the quality value 100 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();

            Toast.makeText(this, outFile.toString(), Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Card not saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Card not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One-shot layout listener that positions and fills the overlays for the selected card type.
     * Every coordinate is a fraction of the container's measured size, so the overlays follow the
     * template at any screen size. Example: on a card 1080 pixels wide, an X fraction of 0.29 puts
     * a slot 313.2 pixels from the left edge.
     */
    class ImageProcessing implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The activity whose views are arranged. Being an inner class, the listener also reaches
         * that activity's fields and getIntent directly; since initViews passes this, both routes
         * reach the same instance.
         */
        final SaveAndShareActivity saveAndShareActivity;

        ImageProcessing(SaveAndShareActivity saveShareActivity) {
            saveAndShareActivity = saveShareActivity;
        }
        @Override
        public void onGlobalLayout() {

            // We have to remove the listener, otherwise onGlobalLayout() is
            // called again when we resize the view within this onGlobalLayout()
            saveAndShareActivity.cardImageLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            // Now the view has the size calculated by Android's Layout System,
            // and we can get it through getMeasuredWidth()/getMeasuredHeight()
            int width = saveAndShareActivity.cardImageLayout.getMeasuredWidth();
            int height = saveAndShareActivity.cardImageLayout.getMeasuredHeight();

            Log.d("FinalActivity", "width = " + width + " height = " + height);

            // Exactly one branch runs per layout pass; equals is case sensitive, so the key must
            // match one of these strings exactly.
            if (str_fake_card.equals("aadhar")) {

                // Front layout: slots 1 to 5 share a left edge at 29% of the width and step down
                // the card; slots 6 and 7 and the signature are hidden.
                saveAndShareActivity.line1Text.setX(width * 0.29f);
                saveAndShareActivity.line1Text.setY(height * 0.31f);

                saveAndShareActivity.line2Text.setX(width * 0.29f);
                saveAndShareActivity.line2Text.setY(height * 0.38f);

                saveAndShareActivity.line3Text.setX(width * 0.29f);
                saveAndShareActivity.line3Text.setY(height * 0.47f);

                saveAndShareActivity.line4Text.setX(width * 0.29f);
                saveAndShareActivity.line4Text.setY(height * 0.54f);

                saveAndShareActivity.line5Text.setX(width * 0.29f);
                saveAndShareActivity.line5Text.setY(height * 0.7f);
                // Bold is added on top of the slot's current typeface, so its font family is kept.
                saveAndShareActivity.line5Text.setTypeface(line5Text.getTypeface(), Typeface.BOLD);
                saveAndShareActivity.line5Text.setTextSize(13);

                saveAndShareActivity.line6Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line7Text.setVisibility(View.INVISIBLE);

                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                // Slot 1 holds a fixed bilingual caption and the name extra goes in slot 2 beneath
                // it.
                saveAndShareActivity.line1Text.setText("नाम / Name:");
                saveAndShareActivity.line1Text.setTextColor(Color.BLACK);

                saveAndShareActivity.line2Text.setText(getIntent().getStringExtra("Name_of_person"));
                saveAndShareActivity.line2Text.setTextColor(Color.BLACK);

                saveAndShareActivity.line3Text.setText("जन्म तारीख / DOB: "+getIntent().getStringExtra("Date_of_birth"));
                saveAndShareActivity.line3Text.setTextColor(Color.BLACK);

                saveAndShareActivity.line4Text.setText(getIntent().getStringExtra("gender"));
                saveAndShareActivity.line4Text.setTextColor(Color.BLACK);

                saveAndShareActivity.line5Text.setText(getIntent().getStringExtra("ID_Number"));
                saveAndShareActivity.line5Text.setTextColor(Color.BLACK);

                // Only the first captured bitmap is used; with an empty list the photo view keeps
                // whatever image the layout gave it.
                if (AadharMainSideActivity.arr_bitmap_image_aadhar_card.size() > 0)
                    saveAndShareActivity.photoImage.setImageBitmap(AadharMainSideActivity.arr_bitmap_image_aadhar_card.get(0));

                // Photo box on the left: on a 1000x600 card it starts at (33, 198) and measures
                // 213x234 pixels.
                saveAndShareActivity.photoImage.setX(width * 0.033f);
                saveAndShareActivity.photoImage.setY(height * 0.33f);
                saveAndShareActivity.photoImage.getLayoutParams().width = (int) (width * 0.213);
                saveAndShareActivity.photoImage.getLayoutParams().height = (int) (height * 0.39);

            } else if (str_fake_card.equals("aadhar_back")) {

                // Back layout shows only slot 1 for the address, wrapped to 40% of the card width,
                // and slot 5 for the number; every other slot and both images are hidden.
                saveAndShareActivity.line1Text.setX(width * 0.11f);
                saveAndShareActivity.line1Text.setY(height * 0.4f);
                saveAndShareActivity.line1Text.getLayoutParams().width = (int) (width * 0.4);
                saveAndShareActivity.line1Text.setTextSize(9.0f);

                saveAndShareActivity.line5Text.setX(width * 0.34f);
                saveAndShareActivity.line5Text.setY(height * 0.7f);
                saveAndShareActivity.line5Text.setTypeface(line5Text.getTypeface(), Typeface.BOLD);
                saveAndShareActivity.line5Text.setTextSize(13);
                // The key here is lowercase "id_number", not the front's "ID_Number", so the
                // sender must use this exact name for the back.
                saveAndShareActivity.line5Text.setText(getIntent().getStringExtra("id_number"));
                // This size replaces the 13 set just above, so the number renders at 18.5 sp; the
                // address likewise ends at 18.5, not the 9 set earlier.
                saveAndShareActivity.line5Text.setTextSize(18.5f);

                saveAndShareActivity.line2Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line3Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line4Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line6Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line7Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.photoImage.setVisibility(View.INVISIBLE);
                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("address"));
                saveAndShareActivity.line1Text.setTextSize(18.5f);
                saveAndShareActivity.line5Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line1Text.setTextColor(Color.BLACK);

            } else if (str_fake_card.equals("pan")) {

                // Three stacked slots at 3% of the width hold name, date of birth and account
                // number; slots 4 to 7 are hidden, and this is the one type that shows the
                // signature image.
                saveAndShareActivity.line1Text.setX(width * 0.03f);
                saveAndShareActivity.line1Text.setY(height * 0.3f);

                saveAndShareActivity.line2Text.setX(width * 0.03f);
                saveAndShareActivity.line2Text.setY(height * 0.47f);

                saveAndShareActivity.line3Text.setX(width * 0.03f);
                saveAndShareActivity.line3Text.setY(height * 0.64f);

                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("person_name"));
                saveAndShareActivity.line2Text.setText(getIntent().getStringExtra("date_of_birth"));
                saveAndShareActivity.line3Text.setText(getIntent().getStringExtra("account_number"));

                saveAndShareActivity.line1Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line3Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line2Text.setTextColor(Color.BLACK);

                saveAndShareActivity.line4Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line5Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line6Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line7Text.setVisibility(View.INVISIBLE);

                // These calls use the outer activity's fields directly; they are the same views as
                // those reached through saveAndShareActivity.
                line1Text.setTextSize(19.0f);

                line2Text.setTextSize(15.0f);
                // A null base typeface makes the default family render in bold.
                line2Text.setTypeface(null, Typeface.BOLD);

                line3Text.setTextSize(19.0f);

                if (PanCardActivity.arr_bitmap_image_pan_card.size() > 0)
                    photoImage.setImageBitmap(PanCardActivity.arr_bitmap_image_pan_card.get(0));

                // Photo at the lower right: on a 1000x600 card it starts at (720, 378) and
                // measures 250x168 pixels.
                saveAndShareActivity.photoImage.setX(width * 0.72f);
                saveAndShareActivity.photoImage.setY(height * 0.63f);
                saveAndShareActivity.photoImage.getLayoutParams().width = (int) (width * 0.25);
                saveAndShareActivity.photoImage.getLayoutParams().height = (int) (height * 0.28);

                // The signature is the first bitmap in SignaturePadActivity's static list, placed
                // in the bottom-left fifth of the card.
                if (SignaturePadActivity.arr_bitmap_signature.size() > 0)
                    signatureImage.setImageBitmap(SignaturePadActivity.arr_bitmap_signature.get(0));

                saveAndShareActivity.signatureImage.setX(width * 0.01f);
                saveAndShareActivity.signatureImage.setY(height * 0.73f);
                saveAndShareActivity.signatureImage.getLayoutParams().width = (int) (width * 0.20);
                saveAndShareActivity.signatureImage.getLayoutParams().height = (int) (height * 0.20);

            } else if (str_fake_card.equals("credit")) {

                // Five slots hold holder name, bank name, card number, issue date and expiry date;
                // slots 6 and 7 and both images are hidden.
                saveAndShareActivity.line1Text.setX(width * 0.082f);
                saveAndShareActivity.line1Text.setY(height * 0.73f);

                saveAndShareActivity.line2Text.setX(width * 0.13f);
                saveAndShareActivity.line2Text.setY(height * 0.12f);

                saveAndShareActivity.line3Text.setX(width * 0.296f);
                saveAndShareActivity.line3Text.setY(height * 0.30f);

                // Issue and expiry dates share one row at 53.2% of the height, side by side at 30%
                // and 57.5% of the width.
                saveAndShareActivity.line4Text.setX(width * 0.300f);
                saveAndShareActivity.line4Text.setY(height * 0.532f);

                saveAndShareActivity.line5Text.setX(width * 0.575f);
                saveAndShareActivity.line5Text.setY(height * 0.532f);

                saveAndShareActivity.line6Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line7Text.setVisibility(View.INVISIBLE);

                saveAndShareActivity.photoImage.setVisibility(View.INVISIBLE);
                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("edt_full_name"));
                saveAndShareActivity.line2Text.setText(getIntent().getStringExtra("edt_name_bank"));
                saveAndShareActivity.line3Text.setText(getIntent().getStringExtra("card_number"));
                saveAndShareActivity.line4Text.setText(getIntent().getStringExtra("edt_issue_date"));
                saveAndShareActivity.line5Text.setText(getIntent().getStringExtra("edt_expire_date"));

                saveAndShareActivity.line1Text.setTextSize(20.0f);
                saveAndShareActivity.line2Text.setTextSize(18.0f);
                saveAndShareActivity.line3Text.setTextSize(18.0f);

                saveAndShareActivity.line1Text.setTypeface(null, Typeface.BOLD);
                saveAndShareActivity.line2Text.setTypeface(null, Typeface.BOLD);
                saveAndShareActivity.line3Text.setTypeface(null, Typeface.BOLD);


                saveAndShareActivity.line1Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line2Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line3Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line4Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line5Text.setTextColor(Color.WHITE);

            } else if (str_fake_card.equals("school_id")) {

                // All seven slots are used: the school name as a header, student details in a
                // column at 36.1% of the width, and the class on the date-of-birth row at 75%.
                saveAndShareActivity.line1Text.setX(width * 0.230f);
                saveAndShareActivity.line1Text.setY(height * 0.08f);

                saveAndShareActivity.line2Text.setX(width * 0.361f);
                saveAndShareActivity.line2Text.setY(height * 0.30f);

                saveAndShareActivity.line3Text.setX(width * 0.361f);
                saveAndShareActivity.line3Text.setY(height * 0.40f);

                saveAndShareActivity.line4Text.setX(width * 0.750f);
                saveAndShareActivity.line4Text.setY(height * 0.40f);

                saveAndShareActivity.line5Text.setX(width * 0.361f);
                saveAndShareActivity.line5Text.setY(height * 0.50f);

                saveAndShareActivity.line6Text.setX(width * 0.361f);
                saveAndShareActivity.line6Text.setY(height * 0.60f);

                saveAndShareActivity.line7Text.setX(width * 0.361f);
                saveAndShareActivity.line7Text.setY(height * 0.70f);

                // Labels are prepended here; if an extra is absent, string concatenation turns the
                // null into the text "null" after the label.
                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("str_edt_school_name"));
                saveAndShareActivity.line2Text.setText(getIntent().getStringExtra("str_edt_student_name"));
                saveAndShareActivity.line3Text.setText("DOB: " + getIntent().getStringExtra("str_edt_date_of_birth"));
                saveAndShareActivity.line4Text.setText("STD: " + getIntent().getStringExtra("str_edt_class"));
                saveAndShareActivity.line5Text.setText("ID Number: " + getIntent().getStringExtra("str_edt_id_nmubere"));
                saveAndShareActivity.line6Text.setText("Address: " + getIntent().getStringExtra("str_edt_address"));
                saveAndShareActivity.line7Text.setText("Phone: " + getIntent().getStringExtra("str_edt_mobile"));

                saveAndShareActivity.line2Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line3Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line4Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line5Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line6Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line7Text.setTextColor(Color.BLACK);

                // Slot 1 is left out of the black group above and gets white, large bold text as
                // the header.
                saveAndShareActivity.line1Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line1Text.setTextSize(20.0f);
                saveAndShareActivity.line1Text.setTypeface(null, Typeface.BOLD);
                saveAndShareActivity.line2Text.setTextSize(18.0f);

                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                if (SchoolActivity.arr_bitmap_image_school.size() > 0)
                    saveAndShareActivity.photoImage.setImageBitmap(SchoolActivity.arr_bitmap_image_school.get(0));

                // Photo on the left: on a 1000x600 card it starts at (22, 168) and measures
                // 312x342 pixels.
                saveAndShareActivity.photoImage.setX(width * 0.022f);
                saveAndShareActivity.photoImage.setY(height * 0.28f);
                saveAndShareActivity.photoImage.getLayoutParams().width = (int) (width * 0.312);
                saveAndShareActivity.photoImage.getLayoutParams().height = (int) (height * 0.57);

            } else if (str_fake_card.equals("fbi_id")) {

                // Only slot 1 (the agent name) and slot 2 (the id) are shown, in the lower middle
                // of the card; the photo goes to the upper right.
                saveAndShareActivity.line1Text.setX(width * 0.520f);
                saveAndShareActivity.line1Text.setY(height * 0.67f);

                saveAndShareActivity.line2Text.setX(width * 0.470f);
                saveAndShareActivity.line2Text.setY(height * 0.77f);

                saveAndShareActivity.line3Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line4Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line5Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line6Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.line7Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                saveAndShareActivity.line2Text.setTextSize(20.0f);

                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("str_name_of_agent"));
                saveAndShareActivity.line1Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line1Text.setTypeface(null, Typeface.BOLD);
                saveAndShareActivity.line1Text.setTextSize(18.0f);

                saveAndShareActivity.line2Text.setText(getIntent().getStringExtra("str_id"));
                saveAndShareActivity.line2Text.setTextColor(Color.BLACK);

                if (FBIDActivity.arr_bitmap_image_FB.size() > 0)
                    saveAndShareActivity.photoImage.setImageBitmap(FBIDActivity.arr_bitmap_image_FB.get(0));
                saveAndShareActivity.photoImage.setX(width * 0.723f);
                saveAndShareActivity.photoImage.setY(height * 0.183f);

                saveAndShareActivity.photoImage.getLayoutParams().width = (int) (width * 0.20);
                saveAndShareActivity.photoImage.getLayoutParams().height = (int) (height * 0.42);

            } else if (str_fake_card.equals("inmate_id")) {

                // Slots are placed out of numeric order: 4, 5 and 6 stack near the top at 15% of
                // the width, 2 sits at the left middle, and 3 and 1 sit on the right at 52% and
                // 62% of the height.
                saveAndShareActivity.line4Text.setX(width * 0.150f);
                saveAndShareActivity.line4Text.setY(height * 0.07f);

                saveAndShareActivity.line5Text.setX(width * 0.150f);
                saveAndShareActivity.line5Text.setY(height * 0.22f);

                saveAndShareActivity.line6Text.setX(width * 0.150f);
                saveAndShareActivity.line6Text.setY(height * 0.30f);

                saveAndShareActivity.line2Text.setX(width * 0.110f);
                saveAndShareActivity.line2Text.setY(height * 0.54f);

                saveAndShareActivity.line1Text.setX(width * 0.600f);
                saveAndShareActivity.line1Text.setY(height * 0.62f);

                saveAndShareActivity.line3Text.setX(width * 0.600f);
                saveAndShareActivity.line3Text.setY(height * 0.52f);

                saveAndShareActivity.line2Text.setTextSize(20.0f);
                saveAndShareActivity.line2Text.setTypeface(null, Typeface.BOLD);

                // This type shows no photo or signature, and slot 7 is unused.
                saveAndShareActivity.line7Text.setVisibility(View.INVISIBLE);
                saveAndShareActivity.photoImage.setVisibility(View.INVISIBLE);
                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                saveAndShareActivity.line4Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line4Text.setTextSize(20.0f);

                // Slot 1 takes the first and last name and slot 2 the first and middle name; slots
                // 4 to 6 take authority, prison and charge.
                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("stredt_first_last_name"));
                saveAndShareActivity.line2Text.setText(getIntent().getStringExtra("stredt_first_name_middle"));
                saveAndShareActivity.line3Text.setText(getIntent().getStringExtra("stredt_id_nmuber"));
                saveAndShareActivity.line4Text.setText(getIntent().getStringExtra("str_edt_name_OF_authority"));
                saveAndShareActivity.line5Text.setText(getIntent().getStringExtra("str_edt_name_of_prison"));
                saveAndShareActivity.line6Text.setText(getIntent().getStringExtra("str_edt_criminal_charge"));

            } else if (str_fake_card.equals("police_id")) {

                // Slot 1 holds the full name; below it three rows pair ID with DOB, height with
                // weight, and eye with hair colour, at 3% and 28% of the width.
                saveAndShareActivity.line1Text.setX(width * 0.060f);
                saveAndShareActivity.line1Text.setY(height * 0.540f);

                saveAndShareActivity.line7Text.setX(width * 0.030f);
                saveAndShareActivity.line7Text.setY(height * 0.635f);

                saveAndShareActivity.line6Text.setX(width * 0.280f);
                saveAndShareActivity.line6Text.setY(height * 0.635f);

                saveAndShareActivity.line2Text.setX(width * 0.030f);
                saveAndShareActivity.line2Text.setY(height * 0.73f);

                saveAndShareActivity.line3Text.setX(width * 0.280f);
                saveAndShareActivity.line3Text.setY(height * 0.73f);

                saveAndShareActivity.line4Text.setX(width * 0.030f);
                saveAndShareActivity.line4Text.setY(height * 0.83f);

                saveAndShareActivity.line5Text.setX(width * 0.280f);
                saveAndShareActivity.line5Text.setY(height * 0.83f);

                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("str_edt_full_name"));
                saveAndShareActivity.line2Text.setText("HEIGHT: " + getIntent().getStringExtra("str_edt_height"));
                saveAndShareActivity.line3Text.setText("WEIGHT: " + getIntent().getStringExtra("str_edt_weight"));
                saveAndShareActivity.line4Text.setText("EYE: " + getIntent().getStringExtra("str_edt_eye_color"));
                saveAndShareActivity.line5Text.setText("HAIR: " + getIntent().getStringExtra("str_edt_hair_color"));
                saveAndShareActivity.line6Text.setText("DOB: " + getIntent().getStringExtra("str_edt_date_of_birth"));
                saveAndShareActivity.line7Text.setText("ID: " + getIntent().getStringExtra("str_edt_id_nmuber"));

                saveAndShareActivity.line4Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line2Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line1Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line3Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line5Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line6Text.setTextColor(Color.BLACK);
                saveAndShareActivity.line7Text.setTextColor(Color.BLACK);

                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                if (PoliceCardActivity.arr_bitmap_image_police.size() > 0)
                    saveAndShareActivity.photoImage.setImageBitmap(PoliceCardActivity.arr_bitmap_image_police.get(0));

                // Photo at the upper right: on a 1000x600 card it starts at (690, 63) and measures
                // 220x246 pixels.
                saveAndShareActivity.photoImage.setX(width * 0.690f);
                saveAndShareActivity.photoImage.setY(height * 0.105f);
                saveAndShareActivity.photoImage.getLayoutParams().width = (int) (width * 0.220);
                saveAndShareActivity.photoImage.getLayoutParams().height = (int) (height * 0.410);

            } else if (str_fake_card.equals("employee_badge")) {

                // Slot 1 is the company name at the top, slots 2 to 6 list employee details from
                // 31% of the width (gender shares the date-of-birth row at 65%), and slot 7 holds
                // the company address near the bottom.
                saveAndShareActivity.line1Text.setX(width * 0.220f);
                saveAndShareActivity.line1Text.setY(height * 0.060f);

                saveAndShareActivity.line2Text.setX(width * 0.310f);
                saveAndShareActivity.line2Text.setY(height * 0.260f);

                saveAndShareActivity.line3Text.setX(width * 0.310f);
                saveAndShareActivity.line3Text.setY(height * 0.360f);

                saveAndShareActivity.line4Text.setX(width * 0.650f);
                saveAndShareActivity.line4Text.setY(height * 0.360f);

                saveAndShareActivity.line5Text.setX(width * 0.310f);
                saveAndShareActivity.line5Text.setY(height * 0.460f);

                saveAndShareActivity.line6Text.setX(width * 0.310f);
                saveAndShareActivity.line6Text.setY(height * 0.560f);

                saveAndShareActivity.line7Text.setX(width * 0.200f);
                saveAndShareActivity.line7Text.setY(height * 0.800f);

                saveAndShareActivity.line1Text.setText(getIntent().getStringExtra("str_edt_company_name"));
                saveAndShareActivity.line1Text.setTypeface(null, Typeface.BOLD);
                saveAndShareActivity.line1Text.setTextSize(18.0f);

                saveAndShareActivity.signatureImage.setVisibility(View.INVISIBLE);

                saveAndShareActivity.line1Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line2Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line3Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line4Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line5Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line6Text.setTextColor(Color.WHITE);
                saveAndShareActivity.line7Text.setTextColor(Color.WHITE);


                // Each builder bolds only its label: the end index equals the label length without
                // the trailing space. "Joining Date:" is 13 characters, so 0 to 13 covers it and
                // leaves the value in regular weight.
                StyleSpan bold = new StyleSpan(Typeface.BOLD);
                SpannableStringBuilder nameString = new SpannableStringBuilder("Name: " + getIntent().getStringExtra("str_edt_name_of_employee"));
                // SPAN_INCLUSIVE_INCLUSIVE means text inserted at either end of the span would
                // also be bold.
                nameString.setSpan(bold, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                saveAndShareActivity.line2Text.setText(nameString);

                SpannableStringBuilder dobString = new SpannableStringBuilder("DOB: " + getIntent().getStringExtra("str_edt_date_of_birth"));
                dobString.setSpan(bold, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                saveAndShareActivity.line3Text.setText(dobString);

                SpannableStringBuilder genderString = new SpannableStringBuilder("Gender: " + getIntent().getStringExtra("gender"));
                genderString.setSpan(bold, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                saveAndShareActivity.line4Text.setText(genderString);

                SpannableStringBuilder roleString = new SpannableStringBuilder("Role: " + getIntent().getStringExtra("str_edt_role_of_employee"));
                roleString.setSpan(bold, 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                saveAndShareActivity.line5Text.setText(roleString);

                SpannableStringBuilder dateString = new SpannableStringBuilder("Joining Date: " + getIntent().getStringExtra("str_edt_joining_date"));
                dateString.setSpan(bold, 0, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                saveAndShareActivity.line6Text.setText(dateString);

                saveAndShareActivity.line7Text.setTypeface(null, Typeface.BOLD);
                saveAndShareActivity.line7Text.setText(getIntent().getStringExtra("str_edt_company_address"));

                if (OfficeCardActivity.arr_bitmap_image_office_card.size() > 0)
                    saveAndShareActivity.photoImage.setImageBitmap(OfficeCardActivity.arr_bitmap_image_office_card.get(0));

                // Photo on the left: on a 1000x600 card it starts at (82, 174) and measures
                // 200x234 pixels.
                saveAndShareActivity.photoImage.setX(width * 0.082f);
                saveAndShareActivity.photoImage.setY(height * 0.290f);
                saveAndShareActivity.photoImage.getLayoutParams().width = (int) (width * 0.20);
                saveAndShareActivity.photoImage.getLayoutParams().height = (int) (height * 0.39);

            }
        }
    }

    /**
     * Snapshots the card the same way as saveToGallery, adds it to the device's MediaStore image
     * collection and offers it to other apps through a chooser; any exception along the way shows
     * "Card not shared".
     */
    private void shareBitmap() {

        try {

            View v1 = findViewById(R.id.relative_image_set);
            v1.setDrawingCacheEnabled(true);

                Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
                v1.setDrawingCacheEnabled(false);


            // insertImage stores the bitmap with the title "title" and returns a content URI
            // string, or null on failure; a null makes Uri.parse throw, which the catch reports.
            String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null);
            Uri bmpUri = Uri.parse(pathofBmp);

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/png");

            startActivity(Intent.createChooser(shareIntent, "Share Via"));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Card not shared", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens this app's store listing via the market scheme, and falls back to the Google Play web
     * page when no installed app handles that scheme.
     */
    private void appRate() {

        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as its own task in recents.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {

            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {

            // The fallback uses the same package id as a plain web link that a browser can open.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
        }
    }

    /**
     * Runs both for the system back key and for the back label in onClick; finish follows the
     * default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
