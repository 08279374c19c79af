package vn.net.zalnenor.base.view.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

/**
 * One CheckBox row per item, labelled with the item's toString(). The check state is kept by
 * position, so it survives row recycling. All rows start unchecked.
 */
public class MultiSelectionAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<T> mItems;
    private final SparseBooleanArray mChecked = new SparseBooleanArray();

    public MultiSelectionAdapter(Context context, ArrayList<T> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox checkBox = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(mContext);
        // Detach the old listener first, so setting the recycled box's state records nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(String.valueOf(mItems.get(position)));
        checkBox.setChecked(mChecked.get(position));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mChecked.put(position, isChecked);
            }
        });
        return checkBox;
    }

    /** The checked items, in list order. */
    public ArrayList<T> getCheckedItems() {
        ArrayList<T> result = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mChecked.get(i)) result.add(mItems.get(i));
        }
        return result;
    }
}
