/*
 * A custom view collects finger strokes into a single Path and redraws it on every touch. Clear
 * resets that path. Save renders the view into a bitmap of its current size, replaces the contents
 * of the static signature list with it and finishes. Closing the pad returns to the PAN form,
 * which passes that list's bitmap on to the card screen.
 */
package com.dd.softtech.fakeidcardmaker.activties;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dd.softtech.fakeidcardmaker.R;

import java.util.ArrayList;

/**
 * A pad to sign on with a finger; Save puts the signature where the PAN card reads it.
 */
public class SignaturePadActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static so the bitmap outlives this activity; holds at most one entry, since save clears
     * before adding.
     */
    public static ArrayList<Bitmap> arr_bitmap_signature = new ArrayList<>();

    SignatureView signatureView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature_pad_layout);

        signatureView = new SignatureView(this);
        FrameLayout layout_pad = findViewById(R.id.layout_pad);
        layout_pad.addView(signatureView);

        findViewById(R.id.txt_clear).setOnClickListener(this);
        findViewById(R.id.txt_save_signature).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_clear:
                // Resetting the path and invalidating clears the drawn strokes; the signature list
                // is not touched until save.
                signatureView.path.reset();
                signatureView.invalidate();
                break;

            case R.id.txt_save_signature:
                // The bitmap matches the view's laid-out size; draw renders the view's content
                // into it through the new Canvas.
                Bitmap bitmap = Bitmap.createBitmap(signatureView.getWidth(), signatureView.getHeight(), Bitmap.Config.ARGB_8888);
                signatureView.draw(new Canvas(bitmap));
                arr_bitmap_signature.clear();
                arr_bitmap_signature.add(bitmap);
                // Finishing returns to the PAN form, which started the pad with plain
                // startActivity and expects no result.
                finish();
                break;
        }
    }

    /**
     * Draws one black 6-pixel stroke along a Path that keeps growing as the finger moves.
     */
    static class SignatureView extends View {

        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN lifts the pen, so each new touch starts a separate stroke; MOVE and
            // UP both extend it with a straight segment.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                path.moveTo(event.getX(), event.getY());
            else
                path.lineTo(event.getX(), event.getY());
            invalidate();
            // Returning true claims the gesture, so the view goes on receiving the MOVE and UP
            // events after DOWN.
            return true;
        }
    }
}
