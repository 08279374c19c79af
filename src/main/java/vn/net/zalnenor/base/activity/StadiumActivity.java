/*
 * Shows the stadium list read from DatabaseManager, with a bottom tab bar that switches to the
 * other top-level screens. onCreate binds views with ButterKnife and then runs initUI, initData,
 * initControl and initFont, so every bound field exists before any init step uses it. The row
 * click handler indexes the same mlistStadium list that the adapter displays. Each tab handler
 * checks and updates app.mLastClickTime, a value the other tab activities also use, then starts
 * its screen and finishes this one. Tapping a row opens StadiumDetailActivity with the chosen
 * record as an extra.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Stadiums;
import vn.net.zalnenor.base.utility.FontUtility;

public class StadiumActivity extends BaseActivity {
    /**
     * initListView fills this once and hands it to the adapter. The row click handler reads from
     * it by position, so it must stay the list the adapter holds.
     */
    private List<Stadiums> mlistStadium;
    private ListViewStadiumAdapter mListViewStadiumAdapter;
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.listView)
    ListView mListView;

    @BindView(R.id.btnGroup)
    ImageView btnGroup;
    @BindView(R.id.btnStadium)
    ImageView btnStadium;
    @BindView(R.id.btnMatch)
    ImageView btnMatch;
    @BindView(R.id.btnFavourite)
    ImageView btnFavourite;
    @BindView(R.id.btnMore)
    ImageView btnMore;
    
    /**
     * Wires four tab buttons and the list row click; btnStadium gets no listener here.
     */
    private void initBottomControl(){
        btnGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps less than a second after the last recorded one are dropped. For example, a
                // last tap at 5000 ms and this one at 5600 ms gives 600 < 1000, so nothing happens
                // and mLastClickTime is left unchanged.
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                // The time is recorded before the activity starts, so a second quick tap is
                // ignored, here or on another screen that reads the same field.
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(StadiumActivity.this, GroupActivity.class);
                startActivity(i);
                // Only the group tab sets a slide animation; the other tabs use the default
                // transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                // The tabs replace one another rather than stacking, so Back from the next screen
                // does not come back here.
                StadiumActivity.this.finish();
            }
        });
        btnMatch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(StadiumActivity.this, MatchActivity.class);
                startActivity(i);

                StadiumActivity.this.finish();
            }
        });
        btnFavourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(StadiumActivity.this, FavouriteActivity.class);
                startActivity(i);

                StadiumActivity.this.finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(StadiumActivity.this, MoreActivity.class);
                startActivity(i);

                StadiumActivity.this.finish();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StadiumActivity.this, StadiumDetailActivity.class);
                // position indexes mlistStadium, the same list the adapter shows, so the row and
                // the record match.
                intent.putExtra(StadiumDetailActivity.EXTRA_STADIUM, mlistStadium.get(position));
                StadiumActivity.this.startActivity(intent);
            }
        });
    }
    private void initControl(){
        initBottomControl();
    }

    private void initData(){
        initListView();
    }

    private void initFont(){
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

    private void initListView(){
        // The list is read synchronously on the UI thread during onCreate.
        mlistStadium = DatabaseManager.getAllStadiums();
        mListViewStadiumAdapter = new ListViewStadiumAdapter(StadiumActivity.this, mlistStadium);
        mListView.setAdapter(mListViewStadiumAdapter);
    }

    private void initUI(){
        // The header gets no left or right icon (0 for both) and a fixed title.
        setupHeader(0,"STADIUMS", 0);
        btnStadium.setImageResource(R.drawable.tab2_1);
    }
    @Override
    public void onBackPressed() {
        showCloseConfirmDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stadium);

        // This must come before the init calls, because every @BindView field is null until bind
        // runs.
        ButterKnife.bind(this);

        initUI();
        initData();
        initControl();
        initFont();


    }



    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so loadBannerAd is called again each time the screen returns
        // to the foreground.
        loadBannerAd();
    }

    /**
     * Row adapter for stadiums. Passing 0 as the layout resource has no effect, because getView
     * inflates layout_item_stadium itself rather than using ArrayAdapter's default view.
     */
    public class ListViewStadiumAdapter extends ArrayAdapter<Stadiums> {
        private List<Stadiums> mData;
        private Context mContext;

        public ListViewStadiumAdapter(Context context, List<Stadiums> data) {
            super(context, 0, data);
            mData = data;
            mContext = context;
        }


        public List<Stadiums> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Stadiums entity = getItem(position);
            // Recycled rows are reused as they are. All four text fields are overwritten below, so
            // no text from an earlier stadium remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_stadium, parent, false);
            }


            TextView txtName = (TextView)convertView.findViewById(R.id.txtName);
            txtName.setText(entity.name);

            TextView txtAddress = (TextView)convertView.findViewById(R.id.txtAddress);
            txtAddress.setText(entity.address);

            TextView txtYearConstructed = (TextView)convertView.findViewById(R.id.txtYearConstructed);
            txtYearConstructed.setText(entity.constructed);

            TextView txtCapacity = (TextView)convertView.findViewById(R.id.txtCapacity);
            txtCapacity.setText(entity.capacity);

            // The font is applied again on every bind, recycled rows included.
            FontUtility.overrideFonts(mContext, convertView.findViewById(R.id.llItemStadium), FontUtility.UTM_DAX);

            return convertView;
        }

    }
}
