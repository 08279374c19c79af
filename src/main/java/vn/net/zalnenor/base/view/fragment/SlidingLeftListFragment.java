/*
 * Shows the left sliding menu, one row per title in Constant.MAIN_FEATURES, with the selected row
 * highlighted and a divider shown on the entry at index 12. Tapping a row passes
 * Constant.MAIN_FEATURES_ID at the same position to the host MatchActivity's reloadListView and
 * moves the highlight there, so both Constant arrays must list features in the same order.
 */
package vn.net.zalnenor.base.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.activity.MatchActivity;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.SquareImageView;

public class SlidingLeftListFragment extends Fragment {

    private static final String SELECTED_ID = "selected_id";

    @BindView(R.id.listviewSliding)
    ListView mListView;
    SlidingMenuLeftAdapter menuAdapter;
    private Intent intent;

    /**
     * selectedId is the row index to highlight at first, compared against list positions, not a
     * feature id.
     */
    public static SlidingLeftListFragment newInstance(int selectedId) {
        SlidingLeftListFragment fragment = new SlidingLeftListFragment();
        Bundle args = new Bundle();
        args.putInt(SELECTED_ID, selectedId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.layout_sliding_menu_left, container, false);

        ButterKnife.bind(this, rootView);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // Taps after the fragment is detached are ignored; the cast expects the host to be
                // MatchActivity and throws ClassCastException otherwise.
                if (getActivity() == null) return;
                MatchActivity matchActivity = (MatchActivity) getActivity();
                matchActivity.reloadListView(Constant.MAIN_FEATURES_ID[position], true);
                // notifyDataSetChanged redraws the rows so the highlight moves from the old
                // position to the new one.
                menuAdapter.setSelection(position);
                menuAdapter.notifyDataSetChanged();
            }
        });

        menuAdapter = new SlidingMenuLeftAdapter(getActivity());
        int i = 0;
        // Only the entry at index 12 is flagged as a divider; with 12 titles or fewer, none is.
        for (final String title : Constant.MAIN_FEATURES) {
            if (i != 12) {
                menuAdapter.add(new SlidingItem(title));
            } else {
                menuAdapter.add(new SlidingItem(title, true));
            }
            i++;
        }

        menuAdapter.setSelection(getArguments().getInt(SELECTED_ID));
        mListView.setAdapter(menuAdapter);
        return rootView;
    }

    private class SlidingItem {
        public String itemTitle;
        public boolean isDivider;

        public SlidingItem(final String itemTitle) {
            this.itemTitle = itemTitle;
            this.isDivider = false;
        }

        public SlidingItem(final String itemTitle, final boolean isDivider) {
            this.itemTitle = itemTitle;
            this.isDivider = isDivider;
        }
    }

    public class SlidingMenuLeftAdapter extends ArrayAdapter<SlidingItem> {
        private Context mContext;
        /**
         * -1 matches no position, so no row is highlighted until setSelection is called.
         */
        private int mSelectedIndex = -1;

        public SlidingMenuLeftAdapter(Context context) {
            super(context, 0);
            mContext = context;
        }

        public void setSelection(final int index) {
            this.mSelectedIndex = index;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            View result = convertView;
            if (result == null) {
                result = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sliding_menu_left, parent, false);
            }
            TextView textItem = (TextView) result.findViewById(R.id.item_title);
            // Font, title, divider and highlight are all set on every call because a recycled row
            // still carries the previous row's state.
            FontUtility.setFonts(mContext, FontUtility.UTM_DAX, textItem);
            textItem.setText(getItem(position).itemTitle);

            // INVISIBLE rather than GONE keeps the divider's space, so the row layout is the same
            // whether or not it shows.
            if (getItem(position).isDivider)
                result.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            else result.findViewById(R.id.divider).setVisibility(View.INVISIBLE);

            SquareImageView iconItem = (SquareImageView) result.findViewById(R.id.item_hightlight);
            if (this.mSelectedIndex == position) {
                iconItem.setBackground(getResources().getDrawable(R.drawable.icon_hightlight));
            } else {
                iconItem.setBackgroundColor(Color.TRANSPARENT);
            }
            return result;
        }
    }
}
