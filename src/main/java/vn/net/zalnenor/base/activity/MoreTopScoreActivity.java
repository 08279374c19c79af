/*
 * Shows a pull-to-refresh list of top scorers read from the local database and refreshes it from
 * the server. onCreate binds the views, sets the header, fills the list from
 * DatabaseManager.getAllScores, wires the pull listener and schedules an automatic refresh one
 * second later. A refresh runs GetDataTask, which waits a second off the UI thread and then sends
 * GetTopScoresRequest for ConfigApi.LEAGUE_ID. On success each returned entity is saved into the
 * database by id and reloadListView rebuilds the adapter from the stored rows. Either the list
 * container or the empty-state container is visible, depending on whether any rows are stored.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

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

public class MoreTopScoreActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate, so initData, initControl and
     * initFont must run after binding.
     */
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.listView)
    PullToRefreshListView mListView;
    @BindView(R.id.linearLayoutMainNo)
    LinearLayout linearLayoutMainNo;
    /**
     * Bound to R.id.linearLayoutMain even though the field name ends in List.
     */
    @BindView(R.id.linearLayoutMain)
    LinearLayout linearLayoutMainList;
    /**
     * A new adapter is created on each reload rather than updating this one in place.
     */
    private ListViewScoreAdapter mListViewScoreAdapter;
    /**
     * Rows last read from the database; initData, initListView and reloadListView each reassign
     * it.
     */
    private List<Scores> mlistScores;

    private void initControl() {
        // Only a downward pull at the top of the list triggers onRefresh; there is no load-more
        // from the end.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {

                // Each pull starts a new GetDataTask, and the pull indicator is ended in that
                // task's onPostExecute.
                new GetDataTask().execute();

            }

        });

        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles the pull gesture.
                return false;
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }

        });
    }

    private void initData() {
        // Row order, and so the rank numbers shown, follow the order getAllScores returns.
        mlistScores = DatabaseManager.getAllScores();
        if (mlistScores.size() > 0) {
            // INVISIBLE, not GONE, keeps the hidden container's layout space.
            linearLayoutMainNo.setVisibility(View.INVISIBLE);
            linearLayoutMainList.setVisibility(View.VISIBLE);
            // initListView queries the database again instead of reusing the rows just read.
            initListView();
        } else {
            linearLayoutMainNo.setVisibility(View.VISIBLE);
            linearLayoutMainList.setVisibility(View.INVISIBLE);
        }
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

    private void initListView() {
        mlistScores = DatabaseManager.getAllScores();
        mListViewScoreAdapter = new ListViewScoreAdapter(this, mlistScores);
        mListView.setAdapter(mListViewScoreAdapter);
    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "TOP SCORERS", R.drawable.refresh);
    }

    private void reloadListView() {
        // Called from the success callback after every entity is saved, so the new rows are
        // included; if none are stored the empty-state container is shown instead.
        mlistScores = DatabaseManager.getAllScores();
        if (mlistScores.size() > 0) {
            linearLayoutMainNo.setVisibility(View.INVISIBLE);
            linearLayoutMainList.setVisibility(View.VISIBLE);
            // Replacing the adapter rebinds every row, so ranks are renumbered from the new list.
            mListViewScoreAdapter = new ListViewScoreAdapter(this, mlistScores);
            mListView.setAdapter(mListViewScoreAdapter);
        } else {
            linearLayoutMainNo.setVisibility(View.VISIBLE);
            linearLayoutMainList.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Puts the list into its refreshing state from code, so the header's refresh icon goes
        // through the same onRefresh path as a manual pull.
        mListView.setRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind so the views exist to bind.
        setContentView(R.layout.activity_topscore);
        ButterKnife.bind(this);

        initUI();
        initData();
        initControl();
        initFont();

        // Starts one automatic refresh a second after the screen opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.setRefreshing();
            }
        }, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner ad is requested again on every resume.
        loadBannerAd();
    }

    /**
     * Binds one stored score per row, with the rank taken from the row position.
     */
    public class ListViewScoreAdapter extends ArrayAdapter<Scores> {
        private List<Scores> mData;
        private Context mContext;

        public ListViewScoreAdapter(Context context,
                                    List<Scores> listScores) {
            // Resource id 0 is passed because getView inflates its own layout.
            super(context, 0, listScores);
            this.mData = listScores;
            this.mContext = context;
        }

        public List<Scores> getData() {
            return mData;
        }

        @Override

        public View getView(int position, View convertView, ViewGroup parent) {
            // The rank is position + 1, so position 0 shows "1. ". The team name comes from a
            // database lookup by score.team_id each time a row is bound.
            Scores score = getItem(position);
            // Only inflates a new row when no recycled view is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_item_top_score, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.txtSortNo)).setText((position + 1) + ". ");
            ((TextView) convertView.findViewById(R.id.txtPlayerName)).setText(score.name);
            ((TextView) convertView.findViewById(R.id.txtTeam)).setText(DatabaseManager.getTeamsWithID(score.team_id).name);
            ((TextView) convertView.findViewById(R.id.txtCountGoals)).setText(score.count_goals + "");

            // Fonts are reapplied on every bind because recycled rows are reused.
            FontUtility.overrideFonts(mContext, convertView.findViewById(R.id.llItemTopScore), FontUtility.UTM_DAX);

            return convertView;
        }
    }

    /**
     * The background step only waits. The network request is built and sent in onPostExecute, on
     * the UI thread.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // A one-second pause; an interruption just ends it early, and the null result is
                // never read.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {

            final GetTopScoreSender getTopScoreSender = new GetTopScoreSender();
            getTopScoreSender.setLeague_id(ConfigApi.LEAGUE_ID);
            GetTopScoresRequest getTopScoresRequest = new GetTopScoresRequest(getTopScoreSender,
                    new retrofit.Callback<List<TopScoreEntity>>() {
                        @Override
                        public void success(List<TopScoreEntity> topScoreEntities, Response response) {

                            // Works as an upsert: the row with the same id is updated, otherwise a
                            // new row is created.
                            for (TopScoreEntity topScoreEntity : topScoreEntities) {
                                Scores scores = DatabaseManager.getScoreWithID(topScoreEntity.getId());
                                if (scores == null) {
                                    scores = new Scores();
                                }
                                scores.Id = topScoreEntity.getId();
                                scores.name = topScoreEntity.getPlayerName();
                                scores.count_goals = topScoreEntity.getCountGoals();
                                scores.team_id = topScoreEntity.getTeamId();

                                scores.save();
                            }

                            // Reloads once, after the loop has saved every entity.
                            reloadListView();
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // On failure the stored rows and the list stay as they were and only a
                            // toast is shown.
                            showToast(getString(R.string.no_ineternet));

                        }
                    });
            getTopScoresRequest.execute();

            try {
                // Runs right after the request is sent, not when it returns, so the indicator ends
                // before new data arrives; any exception here is ignored.
                mListView.onRefreshComplete();
            } catch (Exception ex) {
            }

            super.onPostExecute(result);
        }

    }
}
