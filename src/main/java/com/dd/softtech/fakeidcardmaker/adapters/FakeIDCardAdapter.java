/*
 * Shows a grid of card tiles, each with a name label over an image taken from a FakeCard in the
 * list given to the constructor. getView inflates a new row per position, sets the label from the
 * card name and has Glide center-crop the card image into the rounded view.
 */
package com.dd.softtech.fakeidcardmaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dd.softtech.fakeidcardmaker.R;
import com.dd.softtech.fakeidcardmaker.model.FakeCard;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class FakeIDCardAdapter extends BaseAdapter
{
    Context mContext;
    private ArrayList<FakeCard> arr_fake_image_list;
    /**
     * Static and shared by all instances; the newest constructor call sets it.
     */
    private static LayoutInflater inflater=null;

    public FakeIDCardAdapter(Context context, ArrayList<FakeCard> arr_fake_image_list)
    {
        mContext = context;
        this.arr_fake_image_list = arr_fake_image_list;
        inflater = ( LayoutInflater )mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return arr_fake_image_list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the FakeCard, so callers must index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        RoundedImageView imageView_;
        TextView txt_card_name;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;

        // A fresh row is inflated for every position; convertView is not used.
        rowView = inflater.inflate(R.layout.main_grid_item_image, null);
        holder.imageView_=rowView.findViewById(R.id.img_sub_cat_image_name);
        holder.txt_card_name=rowView.findViewById(R.id.txt_card_name);

        // The list is read once for the label here and again below for the image.
        holder.txt_card_name.setText(arr_fake_image_list.get(position).getStr_card_name());

        // the card image is a drawable resource id
        Glide.with(mContext).
                load(arr_fake_image_list.get(position).getFakeCardImage()).
                centerCrop().
                into(holder.imageView_);

        return rowView;
    }

}
