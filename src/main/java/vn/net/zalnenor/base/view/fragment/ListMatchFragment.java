/*
 * Shows a pull-to-refresh list of matches read from the local database, filtered by a mode and an
 * optional id from the fragment arguments, with one pinned header row per local day. onCreateView
 * reads the arguments and builds ListMatchesAdapter, whose generateDataset queries the database,
 * turns each match's dash-separated date into header and match rows, and records the listed match
 * ids in list_match_id. Pulling down runs GetDataTask, which sends those ids to the server, writes
 * the returned matches back to the database, then builds a fresh adapter so the list shows the
 * saved rows.
 */
package vn.net.zalnenor.base.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.activity.MatchDetailActivity;
import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.MatchEntity;
import vn.net.zalnenor.base.api.request.GetListMatchesRequest;
import vn.net.zalnenor.base.api.sender.GetListMatchesSender;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Matches;
import vn.net.zalnenor.base.dbmanager.model.Stadiums;
import vn.net.zalnenor.base.dbmanager.model.Teams;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.view.PinnedSectionListView;

/**
 * Expects its arguments from one of the newInstance factories, since onCreateView reads MODE and
 * ID from getArguments().
 */
public class ListMatchFragment extends Fragment {

    @BindView(R.id.listview)
    PullToRefreshListView mListView;

    /**
     * Chooses which query generateDataset runs: a favourite, round, group, stadium or team
     * constant from Constant, with any other value falling back to all matches.
     */
    private int mode;
    /**
     * Stadium or team id used only by the STADIUM and TEAM modes; it is 0 when built with the
     * one-argument newInstance, because Bundle.getInt returns 0 for a missing key.
     */
    private int mID;
    private ListMatchesAdapter mListMatchesAdapter;

    private static final String MODE = "MODE";
    private static final String ID = "ID";
    /**
     * Dash-joined ids of the matches currently listed, rewritten by every generateDataset call and
     * sent by GetDataTask as the ids to fetch; e.g. ids 4, 7 and 9 give "4-7-9".
     */
    private String list_match_id = "";

    /**
     * For modes that need no filter id; ID is left out of the bundle.
     */
    public static ListMatchFragment newInstance(int mode) {
        ListMatchFragment fragment = new ListMatchFragment();
        Bundle args = new Bundle();

        args.putInt(MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For the STADIUM and TEAM modes, where id is the stadium or team to filter by; other modes
     * ignore it.
     */
    public static ListMatchFragment newInstance(int mode, int id) {
        ListMatchFragment fragment = new ListMatchFragment();
        Bundle args = new Bundle();

        args.putInt(MODE, mode);
        args.putInt(ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_fragment_list_matches, container, false);
        ButterKnife.bind(this, rootView);

        mode = getArguments().getInt(MODE);
        mID = getArguments().getInt(ID);

        // Only pulling down from the top of the list triggers a refresh.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Each pull starts a new task, and the refresh indicator is stopped from that
                // task's onPostExecute.
                new GetDataTask().execute();
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the pull-to-refresh view and the
                // list still handle scrolling and taps.
                return false;
            }
        });

        // Both callbacks are empty, so scrolling triggers no extra loading.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView listView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Built straight from the database, so stored matches show before any network refresh.
        mListMatchesAdapter = new ListMatchesAdapter(getActivity(),android.R.layout.simple_list_item_1,mode,mID);
        mListView.setAdapter(mListMatchesAdapter);
        return rootView;
    }

    /**
     * After the one-second pause in doInBackground, all network and database work is started from
     * onPostExecute on the main thread; the null result is only handed on to super.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            // Simulates a background job.
            try {
                Thread.sleep(1000);
            } catch (final InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            final GetListMatchesSender sender = new GetListMatchesSender();
            sender.setLeague_id(ConfigApi.LEAGUE_ID);

            // Match id 1 is always requested: if it is not among the listed ids, "-1" is appended,
            // e.g. "4-7" becomes "4-7-1". With no listed matches the string is empty, split yields
            // one empty element, and the result is "-1".
            final List<String> items = Arrays.asList(list_match_id.split("-"));
            if (!items.contains("1")){
                list_match_id = list_match_id + "-1";
            }
            sender.setList_match_id(list_match_id);
            new GetListMatchesRequest(sender, new Callback<List<MatchEntity>>() {
                @Override
                public void success(final List<MatchEntity> matchEntities, Response response) {
                    // Each returned entity overwrites the stored match with the same id before the
                    // adapter is rebuilt.
                    for (final MatchEntity entity : matchEntities) {
                        Matches match = DatabaseManager.getMatchWithID(entity.getMatchId());
                        match.team1_id = entity.getTeam_id_1();
                        match.team2_id = entity.getTeam_id_2();
                        match.date_time = entity.getStartDate();
                        match.stadium_id = entity.getStadium_id();
                        match.goals_1 = entity.getGoals_1();
                        match.goals_2 = entity.getGoals_2();
                        match.status = entity.getStatus();
                        match.note_1 = entity.getPlayer_goal_1();
                        match.note_2 = entity.getPlayer_goal_2();
                        // The entry with match id 1 carries the current round in its penalty text:
                        // "xxx" and "round_" are stripped and the rest parsed, e.g. "round_3"
                        // gives 3, which goes to shared preferences while that match's penalty
                        // field is left as it was. Any other leftover text makes parseInt throw
                        // NumberFormatException.
                        if (1 == entity.getMatchId()) {
                            int round = Integer.parseInt(entity.getPenanty().replace("xxx", "").replace("round_", ""));
                            MySharedPreferences.getInstance(mListView.getContext()).putCurrentRound(round);
                        } else match.penalty = entity.getPenanty();
                        // time_order is a weighted sum of the five dash-separated date parts, year
                        // first: parts a-b-c-d-e give a*1000 + b*70 + c*2 + d*0.07 + e*0.001. The
                        // parse throws unless date_time has at least five numeric parts.
                        String[] dates = match.date_time.split("-");
                        match.time_order = Double.parseDouble(dates[0]) * 1000 +
                                Double.parseDouble(dates[1]) * 70 +
                                Double.parseDouble(dates[2]) * 2 +
                                Double.parseDouble(dates[3]) * 0.07 +
                                Double.parseDouble(dates[4]) * 0.001;
                        match.save();
                    }
                    try {
                        // A new adapter rereads the database through generateDataset, which also
                        // refreshes list_match_id for the next pull; any exception while
                        // rebuilding is swallowed.
                        mListMatchesAdapter = new ListMatchesAdapter(getActivity(), android.R.layout.simple_list_item_1, mode,mID);
                        mListView.setAdapter(mListMatchesAdapter);
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    // The list's context outlives the fragment, which may be detached by now.
                    Toast.makeText(mListView.getContext(), R.string.no_ineternet, Toast.LENGTH_SHORT).show();
                }
            }).execute();
            // Stops the refresh indicator right after execute() returns, not from the request
            // callbacks; any exception from the view here is ignored.
            try {
                mListView.onRefreshComplete();
            } catch (Exception ex) {
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Non-static inner class, so generateDataset can write the fragment's list_match_id. Rows come
     * in two view types: SECTION headers, which PinnedSectionListView keeps pinned, and ITEM match
     * rows.
     */
    public class ListMatchesAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {
        Context context;
        int mode;
        int filterId;
        private DisplayImageOptions options;
        /**
         * Leaves filterId at 0, so the STADIUM and TEAM modes query id 0 through this constructor.
         */
        public ListMatchesAdapter(Context context, int resource, int mode) {
            super(context, resource);
            this.mode = mode;
            this.context = context;
            generateDataset(false);
            // Flag images fall back to flag0 while loading, for an empty uri and on failure, and
            // are cached neither in memory nor on disk.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.flag0)
                    .showImageForEmptyUri(R.drawable.flag0)
                    .showImageOnFail(R.drawable.flag0)
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .build();
        }

        public ListMatchesAdapter(Context context, int resource, int mode,int filterId) {
            super(context, resource);
            this.mode = mode;
            this.filterId = filterId;
            this.context = context;
            generateDataset(false);
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.flag0)
                    .showImageForEmptyUri(R.drawable.flag0)
                    .showImageOnFail(R.drawable.flag0)
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .build();
        }

        /**
         * Empty hooks: generateDataset calls the first for each header and the second once at the
         * end, both with position or count 0.
         */
        protected void onSectionHeaderAdded(Item sectionHeader, int sectionHeaderPosition) {}

        protected void onDatasetGenerated(int sectionHeaderCount) {}

        /**
         * With clear false, existing items are kept. Both constructors pass false, and a new
         * adapter starts empty.
         */
        public void generateDataset(boolean clear) {
            if (clear) {
                clear();
            }
            // The whole weekday-month-day-year string is compared, not single date fields, to
            // decide the TODAY and TOMORROW labels and which matches share a header.
            DateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
            DateFormat timeFormat = new SimpleDateFormat("HH:mm");
            List<Matches> matches;
            // Groups A to F map to group ids 1 to 6 in order; the four knockout rounds pass the
            // mode itself as the round; STADIUM and TEAM filter by filterId.
            switch (mode) {
                case Constant.FAVOURITE:
                    matches = DatabaseManager.getFavouriteMatches();
                    break;
                case Constant.ROUND_GROUP_STAGE:
                    matches = DatabaseManager.getAllMatches();
                    break;
                case Constant.ROUND_OF_16:
                case Constant.ROUND_FINAL_QUARTER:
                case Constant.ROUND_FINAL_SEMI:
                case Constant.ROUND_FINAL:
                    matches = DatabaseManager.getMatcheFinalWithRound(mode);
                    break;

                case Constant.GROUP_A:
                    matches = DatabaseManager.getMatchesWithGoupID(1);
                    break;
                case Constant.GROUP_B:
                    matches = DatabaseManager.getMatchesWithGoupID(2);
                    break;
                case Constant.GROUP_C:
                    matches = DatabaseManager.getMatchesWithGoupID(3);
                    break;
                case Constant.GROUP_D:
                    matches = DatabaseManager.getMatchesWithGoupID(4);
                    break;
                case Constant.GROUP_E:
                    matches = DatabaseManager.getMatchesWithGoupID(5);
                    break;
                case Constant.GROUP_F:
                    matches = DatabaseManager.getMatchesWithGoupID(6);
                    break;

                case Constant.STADIUM:
                    matches = DatabaseManager.getMatchesWithStadiumID(filterId);
                    break;

                case Constant.TEAM:
                    matches = DatabaseManager.getMatchesWithTeamID(filterId);
                    break;

                default:
                    matches = DatabaseManager.getAllMatches();
            }
            // Rebuilt from scratch on every call: each id gets a leading "-" and the first dash is
            // then dropped, e.g. mids 4, 7, 9 give "-4-7-9", then "4-7-9"; with no matches it
            // stays empty.
            list_match_id = "";
            for (final Matches match : matches) {
                list_match_id = list_match_id + "-" + match.mid;
            }
            if (!list_match_id.isEmpty()) {
                list_match_id = list_match_id.substring(1);
            }
            String previousLocalDate = "";
            int k = 0;
            for (final Matches match : matches) {
                // date_time is split into year, month, day, hour and minute; Calendar months are
                // zero-based, hence the minus one.
                String[] dateParts = match.date_time.split("-");
                Calendar today = Calendar.getInstance();
                Calendar tomorrow = Calendar.getInstance();
                tomorrow.add(Calendar.DATE, 1);
                match.GTM_Calendar = Calendar.getInstance();
                // The fields are set as Asia/Ho_Chi_Minh time. dateFormat and timeFormat format in the
                // device's default zone, so the shown day and time are the device's local ones.
                match.GTM_Calendar.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
                match.GTM_Calendar.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
                match.GTM_Calendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
                match.GTM_Calendar.set(Calendar.DATE, Integer.parseInt(dateParts[2]));
                match.GTM_Calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateParts[3]));
                match.GTM_Calendar.set(Calendar.MINUTE, Integer.parseInt(dateParts[4]));
                match.GTM_Calendar.set(Calendar.SECOND, 0);
                // A match on the same formatted date as now is labelled TODAY, one on the next
                // day's date TOMORROW, and any other gets the formatted date itself.
                if (dateFormat.format(match.GTM_Calendar.getTime()).equals(dateFormat.format(today.getTime())))
                    match.LOCAL_Date = "TODAY";
                else if (dateFormat.format(match.GTM_Calendar.getTime()).equals(dateFormat.format(tomorrow.getTime())))
                    match.LOCAL_Date = "TOMORROW";
                else
                    match.LOCAL_Date = dateFormat.format(match.GTM_Calendar.getTime());
                match.LOCAL_Time = timeFormat.format(match.GTM_Calendar.getTime());
                // A header is added whenever the label differs from the previous match's, so only
                // consecutive matches on one day share a header; e.g. labels D1, D1, D2 give
                // header, row, row, header, row with listPosition 0 to 4. sectionPosition is
                // always 0.
                if (previousLocalDate.equals(match.LOCAL_Date)) {
                    Item item = new Item(Item.ITEM, match);
                    item.sectionPosition = 0;
                    item.listPosition = k;
                    add(item);
                    k += 1;
                } else {
                    Item item = new Item(Item.SECTION, match.LOCAL_Date.toUpperCase());
                    item.sectionPosition = 0;
                    item.listPosition = k++;
                    onSectionHeaderAdded(item, 0);
                    add(item);

                    item = new Item(Item.ITEM, match);
                    item.sectionPosition = 0;
                    item.listPosition = k++;
                    add(item);
                }
                previousLocalDate = match.LOCAL_Date;
            }
            onDatasetGenerated(0);
        }

        @Override
        public int getItemViewType(int position) {
            final Item item = getItem(position);
            if (item.type == Item.SECTION) {
                return Item.SECTION;
            } else {
                return Item.ITEM;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == Item.SECTION;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Item item = getItem(position);
            if (item.type == Item.SECTION) {
                // ListView recycles a view only into a row of the same view type, so a header
                // convertView already has the header layout.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_match_header, parent, false);
                }
                TextView tvSectionHeader = (TextView) convertView.findViewById(R.id.txtDateTime);
                tvSectionHeader.setText(item.text);
                FontUtility.overrideFonts(getContext(), convertView.findViewById(R.id.rlItemMatch), FontUtility.UTM_DAX);
            } else {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_match, parent, false);
                }
                // When either team id is 0, the match's own name_1 and name_2 are shown instead of
                // looking up teams.
                if ((item.match.team1_id == 0) || (item.match.team2_id == 0)) {
                    ((TextView) convertView.findViewById(R.id.txtTeamName1)).setText(item.match.name_1);
                    ((TextView) convertView.findViewById(R.id.txtTeamName2)).setText(item.match.name_2);
                } else {
                    Teams team1 = DatabaseManager.getTeamsWithID(item.match.team1_id);
                    Teams team2 = DatabaseManager.getTeamsWithID(item.match.team2_id);
                    ((TextView) convertView.findViewById(R.id.txtTeamName1)).setText(team1.name);
                    ((TextView) convertView.findViewById(R.id.txtTeamName2)).setText(team2.name);
                }
                // The flag path joins the asset folder kept in shared preferences with the team
                // id, e.g. team id 5 gives flag5.png in that folder.
                ImageLoader.getInstance().displayImage(String.format("assets://%s/flag%s.png", MySharedPreferences.getInstance(context).getPathAssets(), item.match.team1_id), (ImageView) convertView.findViewById(R.id.imagFlg1), options);
                ImageLoader.getInstance().displayImage(String.format("assets://%s/flag%s.png",MySharedPreferences.getInstance(context).getPathAssets(), item.match.team2_id), (ImageView) convertView.findViewById(R.id.imagFlg2), options);

                TextView tvTime = (TextView) convertView.findViewById(R.id.txtTime);
                tvTime.setText(item.match.LOCAL_Time);
                ImageView imgLiveStatus = (ImageView) convertView.findViewById(R.id.imgLiveStatus);
                ImageView imgGoals = (ImageView) convertView.findViewById(R.id.imgGoals);
                RelativeLayout goals = (RelativeLayout) convertView.findViewById(R.id.Goals);
                TextView txtGoal_1 = (TextView) convertView.findViewById(R.id.txtGoal_1);
                TextView txtGoal_2 = (TextView) convertView.findViewById(R.id.txtGoal_2);
                // All four status views are hidden first because a recycled row may still show the
                // previous match's state; a status matching no case leaves all of them hidden.
                tvTime.setVisibility(View.GONE);
                imgLiveStatus.setVisibility(View.GONE);
                goals.setVisibility(View.GONE);
                imgGoals.setVisibility(View.GONE);
                switch (item.match.status) {
                    case Constant.STATUS_TODO:
                    case Constant.STATUS_DELAY:
                        imgGoals.setVisibility(View.VISIBLE);
                        tvTime.setVisibility(View.VISIBLE);
                        break;
                    case Constant.STATUS_DOING:
                        imgLiveStatus.setVisibility(View.VISIBLE);
                        goals.setVisibility(View.VISIBLE);
                        txtGoal_1.setText(item.match.goals_1 + "");
                        txtGoal_2.setText(item.match.goals_2 + "");
                        break;
                    case Constant.STATUS_DONE:
                        // Finished matches show a dash in the time slot beside the final score.
                        tvTime.setText("ー") ;
                        tvTime.setVisibility(View.VISIBLE);
                        goals.setVisibility(View.VISIBLE);
                        txtGoal_1.setText(item.match.goals_1 + "");
                        txtGoal_2.setText(item.match.goals_2 + "");
                        break;
                }
                // A stadium id with no stored stadium shows "---".
                Stadiums stadium = DatabaseManager.getStadiumsWithID(item.match.stadium_id);
                if (stadium != null) {
                    ((TextView) convertView.findViewById(R.id.txtStadium)).setText(stadium.name);
                } else ((TextView) convertView.findViewById(R.id.txtStadium)).setText("---");
                // Delayed matches show "Delayed"; otherwise the trimmed penalty text is shown
                // unless nothing is left after removing "xxx", e.g. "xxx" shows an empty string.
                if(item.match.status == Constant.STATUS_DELAY)
                {
                    ((TextView) convertView.findViewById(R.id.txtPenalty)).setText("Delayed");
                }
                else {
                    ((TextView) convertView.findViewById(R.id.txtPenalty)).
                            setText((!item.match.penalty.trim().replace("xxx", "").isEmpty()) ?
                                    item.match.penalty.trim() : "");
                }
                FontUtility.overrideFonts(getContext(), convertView.findViewById(R.id.rlItemMatchHeader), FontUtility.UTM_DAX);
                // The listener is set again on every call, so a recycled row opens the match it
                // now shows, passed as the EXTRA_MATCH extra.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.type == Item.ITEM) {
                            Intent intent = new Intent(context, MatchDetailActivity.class);
                            intent.putExtra(MatchDetailActivity.EXTRA_MATCH, item.match);
                            startActivity(intent);
                        }
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * One list row: a SECTION header carrying text, or an ITEM carrying a match.
     */
    static class Item {
        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public final int type;
        public final String text;
        public Matches match;
        public int sectionPosition;
        public int listPosition;
        /**
         * Headers get a blank Matches, so match is never null.
         */
        public Item(int type, String text) {
            this.type = type;
            this.text = text;
            match = new Matches();
        }
        public Item(int type, Matches match) {
            this.type = type;
            this.text = "";
            this.match = match;
        }
    }
}
