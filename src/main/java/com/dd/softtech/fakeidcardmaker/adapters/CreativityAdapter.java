/*
 * Shows a grid of images, one per string in the list given to the constructor. The constructor
 * stores the context and list and fetches the inflater; getView then inflates a fresh row per
 * position and lets Glide center-crop the image at that index into the rounded view.
 */
package com.dd.softtech.fakeidcardmaker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.dd.softtech.fakeidcardmaker.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class CreativityAdapter extends BaseAdapter
{
    Context mContext;
    private ArrayList<String> arr_fake_image_list;
    /**
     * Static, so every instance shares one inflater, and each constructor call replaces it.
     */
    private static LayoutInflater inflater=null;

    public CreativityAdapter(Context context, ArrayList<String> arr_fake_image_list)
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
        // Returns the position itself, not the string at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        RoundedImageView imageView_;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder=new Holder();
        View rowView;

        // A new row is inflated on every call; convertView and the holder are not reused.
        rowView = inflater.inflate(R.layout.main_grid_item_image_2, null);
        holder.imageView_=rowView.findViewById(R.id.img_sub_cat_image_name);

        Glide.with(mContext).
                load(arr_fake_image_list.get(position)).
                centerCrop().
                into(holder.imageView_);

        return rowView;
    }

}
