/*
 * Shows top scorers from DatabaseManager, with a bottom tab bar and a pull-to-refresh list that
 * fetches fresh scores from the server. onCreate binds views, then shows either the list or the
 * empty panel from stored rows, and wires the controls. One second later it calls setRefreshing,
 * which leads onRefresh to start GetDataTask. That task waits a second off the UI thread, then
 * sends a GetTopScoresRequest for ConfigApi.LEAGUE_ID; on success it saves each entry to the
 * database and reloadListView reads the table again. Every adapter here is built from
 * getAllScores, never from the raw reply.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.TopScoreEntity;
import vn.net.zalnenor.base.api.request.GetTopScoresRequest;
import vn.net.zalnenor.base.api.sender.GetTopScoreSender;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Scores;
import vn.net.zalnenor.base.utility.FontUtility;

public class TopScoresActivity extends BaseActivity {
    /**
     * Replaced whole by initData, initListView and reloadListView, each of which calls
     * getAllScores again.
     */
    private List<Scores> mlistScores;
    private ListViewScoreAdapter mListViewScoreAdapter;
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    /**
     * Shown when there are stored scores. linearLayoutMainNo is its empty-table counterpart, and
     * every branch below gives the two opposite visibility.
     */
    @BindView(R.id.linearLayoutMain)
    LinearLayout linearLayoutMainList;
    @BindView(R.id.linearLayoutMainNo)
    LinearLayout linearLayoutMainNo;

    @BindView(R.id.listView)
    PullToRefreshListView mListView;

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

    private void initBottomControl(){
        btnGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same one-second guard as on the other tab screens, using the shared
                // mLastClickTime.
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(TopScoresActivity.this, GroupActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                TopScoresActivity.this.finish();
            }
        });
        btnMatch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                // With this second check, a tap is ignored until 2000 ms have passed since the
                // last recorded tap. For example, a 1500 ms gap passes the first test but stops
                // here. Only the group tab keeps the one-second limit.
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 2000L) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(TopScoresActivity.this, MatchActivity.class);
                startActivity(i);

                TopScoresActivity.this.finish();
            }
        });
        btnFavourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 2000L) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(TopScoresActivity.this, FavouriteActivity.class);
                startActivity(i);

                TopScoresActivity.this.finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000L) {
                    return;
                }
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 2000L) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();


                Intent i = new Intent(TopScoresActivity.this, MoreActivity.class);
                startActivity(i);

                TopScoresActivity.this.finish();
            }
        });

    }
    private void initControl(){

        // Only pulling down from the top of the list starts a refresh.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Every refresh starts a new GetDataTask, whether it comes from a manual pull, the
                // header button or the delayed call in onCreate.
                new GetDataTask().execute();
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the list still scrolls and pulls
                // normally.
                return false;
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        initBottomControl();
    }

    private void initData(){

        // With no stored scores, the list panel stays hidden and no adapter is set; reloadListView
        // fills it once a download saves rows.
        mlistScores = DatabaseManager.getAllScores();

        if(mlistScores.size()>0){
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            linearLayoutMainNo.setVisibility(View.INVISIBLE);
            linearLayoutMainList.setVisibility(View.VISIBLE);
            initListView();
        }else{
            linearLayoutMainNo.setVisibility(View.VISIBLE);
            linearLayoutMainList.setVisibility(View.INVISIBLE);
        }


    }

    private void initFont(){
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

    private void initListView(){
        // Queries the table a second time instead of reusing the list initData just read.
        mlistScores = DatabaseManager.getAllScores();
        mListViewScoreAdapter = new ListViewScoreAdapter(TopScoresActivity.this, mlistScores);
        mListView.setAdapter(mListViewScoreAdapter);
    }

    private void initUI(){
        // The right header button gets the refresh icon, and onRightButtonClick ties it to the
        // pull-to-refresh.
        setupHeader(0,"TOP SCORERS",R.drawable.refresh);
        btnStadium.setImageResource(R.drawable.tab2_1);
    }
    @Override
    public void onBackPressed() {
        showCloseConfirmDialog();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Puts the list into the refreshing state as if the user had pulled, which starts the same
        // GetDataTask.
        mListView.setRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topscore_tab);


        ButterKnife.bind(this);

        initUI();
        initData();
        initControl();
        initFont();

        // Starts one automatic refresh a second after each onCreate; the stored rows stay on
        // screen in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                mListView.setRefreshing();

            }
        }, 1000L);
    }

    /**
     * Same adapter pattern as the stadium list. The 0 resource id is unused, because getView
     * inflates layout_item_top_score itself.
     */
    public class ListViewScoreAdapter extends ArrayAdapter<Scores> {
        private List<Scores> mData;
        private Context mContext;

        public ListViewScoreAdapter(Context context, List<Scores> data) {
            super(context, 0, data);
            mData = data;
            mContext = context;
        }


        public List<Scores> getData() {
            return mData;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Scores entity = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_top_score, parent, false);
            }


            TextView txtSortNo = (TextView) convertView.findViewById(R.id.txtSortNo);
            // The rank comes from the row position, not from the data, so it follows the order
            // getAllScores returns; position 0 shows "1. ".
            txtSortNo.setText(String.format("%s. ", position + 1));

            TextView txtPlayerName = (TextView)convertView.findViewById(R.id.txtPlayerName);
            txtPlayerName.setText(entity.name);

            TextView txtTeam = (TextView)convertView.findViewById(R.id.txtTeam);
            // Looks up the team each time a row is bound, so scrolling runs one team query per row
            // shown.
            txtTeam.setText(DatabaseManager.getTeamsWithID(entity.team_id).name);


            TextView txtCountGoals = (TextView)convertView.findViewById(R.id.txtCountGoals);
            // Concatenation turns the count into a String, so the text form of setText is used
            // rather than the one taking an int resource id.
            txtCountGoals.setText(""+entity.count_goals);

            FontUtility.overrideFonts(mContext, convertView.findViewById(R.id.llItemTopScore), FontUtility.UTM_DAX);

            return convertView;
        }

    }

    /**
     * The result type is unused: doInBackground returns null and onPostExecute ignores it.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {

            try {
                // Simulates a background job.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }


            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // onPostExecute runs on the UI thread, so the request is built and sent from there
            // once the one-second pause ends.
            GetTopScoreSender sender = new GetTopScoreSender();
            sender.setLeague_id(ConfigApi.LEAGUE_ID);
            GetTopScoresRequest request = new GetTopScoresRequest(sender, new Callback<List<TopScoreEntity>>() {
                @Override
                public void failure(RetrofitError error) {
                    // A failed request only shows a toast, and the stored scores stay on screen.
                    showToast(getString(R.string.no_ineternet));
                }

                @Override
                public void success(List<TopScoreEntity> entities, Response response) {
                    Scores record = null;
                    // Each entry is upserted by server id: an existing row is updated in place,
                    // and a missing one is created. If the reply repeats an id, the later entry
                    // wins. Ids present locally but absent from the reply stay in the table.
                    for (TopScoreEntity entity : entities) {
                        record = DatabaseManager.getScoreWithID(entity.getId());
                        if(record == null) {
                            record = new Scores();
                        }
                        record.Id = entity.getId();
                        record.name = entity.getPlayerName();
                        record.count_goals = entity.getCountGoals();
                        record.team_id = entity.getTeamId();
                        record.save();
                    }
                    // Runs once, after every entry is saved, rereading the whole table.
                    reloadListView();
                }
            });
            request.execute();

            try {
                // Runs right after the request is sent, so the refresh indicator stops before the
                // reply arrives; any exception thrown here is ignored.
                mListView.onRefreshComplete();
            }catch(Exception e){}
            super.onPostExecute(result);
        }
    }
    private void reloadListView(){
        mlistScores = DatabaseManager.getAllScores();

        // Same branch as initData, except that each call builds a new adapter to replace the old
        // one.
        if(mlistScores.size()>0){
            linearLayoutMainNo.setVisibility(View.INVISIBLE);
            linearLayoutMainList.setVisibility(View.VISIBLE);
            mListViewScoreAdapter = new ListViewScoreAdapter(TopScoresActivity.this, mlistScores);
            mListView.setAdapter(mListViewScoreAdapter);

        }else{
            linearLayoutMainNo.setVisibility(View.VISIBLE);
            linearLayoutMainList.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // loadBannerAd runs on every resume.
        loadBannerAd();
    }
}
