/*
 * Lists CustomDType rows with the layout resource mView and fills whichever of the known text and
 * image views that layout contains, so one adapter serves several row layouts. getCount and
 * getItem read mItems rather than the superclass's storage, which lets the filter change what is
 * shown. The filter runs performFiltering against a snapshot of the full list, matching a
 * case-insensitive prefix of each row's text. publishResults then swaps mItems and calls
 * notifyDataSetChanged so the list redraws.
 */
package com.talsaren.lgsettopboxremote.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;

/**
 * mItems is what is shown and is swapped on each filter; mAllItems keeps the full list once
 * filtering has run.
 */
public class CustomDAdapter extends ArrayAdapter<CustomDType> implements Filterable {
    public ArrayList<CustomDType> mItems;
    public ArrayList<CustomDType> mAllItems;
    /**
     * Layout resource id inflated for each new row.
     */
    private int mView;

    public CustomDAdapter(@NonNull Context context,  @NonNull ArrayList<CustomDType> product, int view) {
        super(context, 0, product);
        mView = view;
        mItems = product;
    }


    @Override
    public int getCount() {
        // Counting mItems means the number of rows follows the latest filter result.
        return mItems.size();
    }

    @Override
    public CustomDType getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position within the current, possibly filtered, list, so the same item can
        // get a different id after filtering.
        return i;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View listItemView = convertView;
        // A recycled convertView is reused; only a missing one is inflated.
        if(listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(mView, parent, false);
        }

        CustomDType currentWord = getItem(position);

        TextView descTextView = listItemView.findViewById(R.id.default_text_view);

        // Each view is looked up and null-checked because a given row layout may lack some of
        // these ids.
        if(descTextView != null) {
            descTextView.setText(currentWord.getmString());
        }

        ImageView imageView = listItemView.findViewById(R.id.image);

        if(imageView != null) {
            // Rows without an image have the view set to GONE, so it takes up no space.
            if (currentWord.hasImage()) {
                imageView.setImageResource(currentWord.getImageResourceId());
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
        ImageView imageView1 = listItemView.findViewById(R.id.image1);

        if(imageView1 != null) {
            // Unlike R.id.image, this view gets the resource id without the hasImage check.
            imageView1.setImageResource(currentWord.getImageResourceId());
        }
        TextView txtName = listItemView.findViewById(R.id.txt_pdt_name);
        if(txtName != null) {
            txtName.setText(currentWord.getmString());
        }

        return listItemView ;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the list the adapter reads from, so the redraw shows only the matched
                // rows.
                mItems = (ArrayList<CustomDType>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<CustomDType> FilteredArrayNames = new ArrayList<CustomDType>();

                // Taken on the first filter pass, before any swap, so every later filter starts
                // from the full list and not from a previous result.
                if (mAllItems == null) {
                    mAllItems = new ArrayList<CustomDType>(mItems); // saves the original data
                }


                // A null or empty query restores the full list.
                if (constraint == null || constraint.length() == 0) {



                    results.count = mAllItems.size();
                    results.values = mAllItems;
                } else {
                    Locale locale = Locale.getDefault();

                    // The query and each row's text are both lowercased with the default locale,
                    // so "tv" matches "TV Box" but not "Smart TV", because only the prefix is
                    // compared.
                    String constraint1 = constraint.toString().toLowerCase(locale);


                    for (int i = 0; i < mAllItems.size(); i++){
                        CustomDType data = mAllItems.get(i);

                        if (data.getmString().toLowerCase(locale).startsWith(constraint1)) {
                            FilteredArrayNames.add(data);
                        }
                    }

                    results.count = FilteredArrayNames.size();

                    results.values = FilteredArrayNames;

                }
                return results;
            }
        };

    }
}
