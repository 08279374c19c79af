/*
 * Shows the group standings as one list in which each of six group headers is followed by that
 * group's teams, read from the local database. A pull on the list, the header's right button, or a
 * timer one second after creation all start GetDataTask. It fetches every team's figures for
 * ConfigApi.LEAGUE_ID, writes them into the stored team rows, then rebuilds the adapter from the
 * database so the new numbers appear. Bottom tab images open other screens and finish this one,
 * and the header's left button opens an info dialog.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.TeamEntity;
import vn.net.zalnenor.base.api.request.GetAllTeamsRequest;
import vn.net.zalnenor.base.api.sender.GetAllTeamsSender;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Teams;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.view.PinnedSectionListView;

public class GroupActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.listView)
    PullToRefreshListView mListView;
    private ListTeamsAdapter mListTeamsAdapter;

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
     * Entries become section headers in this order, and entry i is paired with database group ID i
     * + 1.
     */
    private static final String[] groupName = {"Group A", "Group B", "Group C", "Group D", "Group E", "Group F"};


    /**
     * Runs one refresh: the background step only waits one second and returns null, then
     * onPostExecute on the UI thread starts the network request.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(final Void... params) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(final String[] result) {
            GetAllTeamsSender getAllTeamsSender = new GetAllTeamsSender();
            getAllTeamsSender.setLeague_id(ConfigApi.LEAGUE_ID);

            GetAllTeamsRequest getAllTeamsRequest = new GetAllTeamsRequest(getAllTeamsSender, new retrofit.Callback<List<TeamEntity>>() {
                @Override
                public void success(List<TeamEntity> teamEntityList, Response response) {
                    // Each returned team is looked up by ID and updated in place. The entity's
                    // match win and loss counts go into goals_win and goals_less, and its goal
                    // totals into goals_for and goals_against, which is how getView reads them.
                    for (TeamEntity entity : teamEntityList) {
                        Teams t = DatabaseManager.getTeamsWithID(entity.getTeamId());
                        t.count_matches = entity.getCount_matches();
                        t.goals_win = entity.getMatches_win();
                        t.goals_less = entity.getMatches_less();
                        t.points = entity.getPoints();
                        t.ranking = entity.getRanking();
                        t.goals_for = entity.getGoals_win();
                        t.goals_against = entity.getGoals_less();
                        t.save();
                    }
                    // A fresh adapter rebuilds the whole list from the database, so it shows the
                    // rows just saved.
                    initData();
                }


                @Override
                public void failure(RetrofitError error) {
                    // On failure nothing is saved and the list keeps its current rows.
                    showToast(getString(R.string.no_ineternet));
                }
            });
            // The result arrives later through the callback; the pull indicator is closed right
            // after the request starts, not when the data comes back.
            getAllTeamsRequest.execute();

            // Any exception from ending the refresh state is swallowed, so it cannot stop the
            // task.
            try {
                mListView.onRefreshComplete();
            } catch (Exception e1) {
            }
            super.onPostExecute(result);
        }
    }

    private void initBottomControl() {
        btnStadium.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Taps within 1000 ms of the last recorded tap are ignored; the time lives in
                // app.mLastClickTime, so one window covers all four tab buttons here and any other
                // code that sets that field.
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(GroupActivity.this, TopScoresActivity.class);
                startActivity(intent);
                // Finishing this screen means switching tabs from here does not leave it on the
                // back stack.
                finish();
            }
        });
        btnMatch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(GroupActivity.this, MatchActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnFavourite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(GroupActivity.this, FavouriteActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(GroupActivity.this, MoreActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initControl() {
        // Set a listener to be invoked when the list should be refreshed.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // This listener is the route into GetDataTask; the setRefreshing calls in onCreate and
        // onRightButtonClick put the list into its refreshing state, and the pull-to-refresh list
        // then calls this listener.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
                // Do work to refresh the list here.
                new GetDataTask().execute();
            }
        });
        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returning false leaves the touch unconsumed, so pulling and scrolling still
                // handle it.
                return false;
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
            }
        });
        initBottomControl();
    }

    /**
     * Builds a new adapter, which reads the database in its constructor, and swaps it in; runs at
     * start and after each successful fetch.
     */
    private void initData() {
        mListTeamsAdapter = new ListTeamsAdapter(this, android.R.layout.simple_list_item_1);
        mListView.setAdapter(mListTeamsAdapter);
    }

    private void initFont() {
        FontUtility.setFonts(GroupActivity.this, FontUtility.UTM_DAX, lblTitle);


    }

    private void initUI() {
        setupHeader(R.drawable.info, "GROUPS", R.drawable.refresh);
        btnGroup.setImageResource(R.drawable.tab1_1);
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        showInfoDialog();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Starts the same refresh as a pull, through the list's refresh listener.
        mListView.setRefreshing();
    }

    @Override
    public void onBackPressed() {
        // Back calls showCloseConfirmDialog and skips the default back handling.
        showCloseConfirmDialog();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        ButterKnife.bind(this);
        initUI();
        // The list is filled from stored data first, so the last saved standings show before any
        // network result.
        initData();
        initControl();
        initFont();
        // One second after creation the list enters its refreshing state, which starts a fetch
        // through the listener set in initControl; initControl has to have run by then.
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
        loadBannerAd();
    }

    protected void showInfoDialog() {
        final Dialog infoDialog = new Dialog(this, R.style.FullHeightDialog);
        // Neither back nor a touch outside closes the dialog; only its close button dismisses it.
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(false);
        infoDialog.setContentView(R.layout.layout_dialog_title_content);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window spans the full width and is only as tall as its content.
        infoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView textView = (TextView) infoDialog.findViewById(R.id.dialogTitle);
        textView.setText(getString(R.string.infor_title));
        FontUtility.setFonts(GroupActivity.this, FontUtility.UTM_DAX, textView);

        textView = (TextView) infoDialog.findViewById(R.id.dialogContent);
        textView.setText(getString(R.string.infor));
        FontUtility.setFonts(GroupActivity.this, FontUtility.UTM_DAX, textView);

        FontUtility.setFonts(GroupActivity.this, FontUtility.UTM_DAX, (TextView) infoDialog.findViewById(R.id.dialogBtnClose));

        infoDialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
    }

    /**
     * Flattens groups and teams into one ArrayAdapter list and reports section rows as pinned
     * through PinnedSectionListAdapter.
     */
    private class ListTeamsAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {
        Context context;

        public ListTeamsAdapter(final Context context, final int textViewResourceId) {
            super(context, textViewResourceId);
            generateDataset(false);
            this.context = context;
        }

        protected void onItemPrepared(final Item item, final int sectionPosition) {

        }

        protected void onGroupCountKnown(final int count) {
        }

        /**
         * With clear true the current rows are removed first; the constructor passes false since a
         * new adapter starts empty. listPosition counts every row across all groups while
         * sectionPosition counts groups: with four teams per group, Group A's header is row 0 and
         * its teams rows 1 to 4, and Group B's header is row 5 with sectionPosition 1.
         */
        public void generateDataset(final boolean clear) {
            if (clear) {
                clear();
            }
            final int sections = groupName.length;
            onGroupCountKnown(sections);
            int sectionPosition = 0, listPosition = 0;
            for (int i = 0; i < sections; i++) {
                Item section = new Item(Item.SECTION, groupName[i]);
                section.sectionPosition = sectionPosition;
                section.listPosition = listPosition++;
                onItemPrepared(section, sectionPosition);
                add(section);

                // Group IDs are 1-based
                List<Teams> teamsList = DatabaseManager.getAllTeamsWithGroupID(i + 1);
                // An empty team list leaves a header with no rows under it.
                for (Teams teams : teamsList) {
                    Item item = new Item(Item.ITEM, teams);
                    item.sectionPosition = sectionPosition;
                    item.listPosition = listPosition++;
                    add(item);
                }

                sectionPosition++;
            }
        }

        @Override
        public int getItemViewType(final int position) {
            // The type values 0 and 1 fall within the two view types declared in getViewTypeCount,
            // which lets the list recycle team rows and headers separately.
            return getItem(position).type;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final Item item = getItem(position);
            if (item.type == Item.ITEM) {
                // Because the view types keep the layouts apart, a recycled view here comes from a
                // team row. The rank label is position % 5, which matches the row's place in its
                // group when every group has four teams: Group A's teams at rows 1 to 4 show 1. to
                // 4., and Group B's at rows 6 to 9 show 1. to 4. again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_team, parent, false);
                }

                ((TextView) convertView.findViewById(R.id.txtTeamName)).setText(item.team.name);
                ((TextView) convertView.findViewById(R.id.txtTeamSortNo)).setText(position % 5 + ".");
                FontUtility.overrideFonts(context, convertView.findViewById(R.id.llItemTeam), FontUtility.UTM_DAX);

                ImageView imageView = (ImageView) convertView.findViewById(R.id.imagFlg);
                String imgURL = String.format("assets://%s/flag%s.png", MySharedPreferences.getInstance(context).getPathAssets(), item.team.tid);
                // In the cells below, draws are matches played minus wins minus losses, so 3
                // played, 1 win and 1 loss gives 1 draw; the last cell shows goals for and against
                // as "for-against".
                ImageLoader.getInstance().displayImage(imgURL, imageView);
                ((TextView) convertView.findViewById(R.id.txtMPScore)).setText(item.team.count_matches + "");
                ((TextView) convertView.findViewById(R.id.txtWScore)).setText(item.team.goals_win + "");
                ((TextView) convertView.findViewById(R.id.txtDScore)).setText(item.team.count_matches - item.team.goals_win - item.team.goals_less + "");
                ((TextView) convertView.findViewById(R.id.txtLScore)).setText(item.team.goals_less + "");
                ((TextView) convertView.findViewById(R.id.txtPtsScore)).setText(item.team.points + "");
                ((TextView) convertView.findViewById(R.id.txtDiffScore)).setText(item.team.goals_for + "-" + item.team.goals_against);
            } else {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_group_header, parent, false);
                }

                ((TextView) convertView.findViewById(R.id.txtGroupName)).setText(item.text);
                // Headers use the medium weight of the same font as team rows.
                FontUtility.overrideFonts(context, convertView.findViewById(R.id.llItemGroupHeader), FontUtility.UTM_DAX_MEDIUM);
            }
            // A new listener is attached on every bind so it refers to this row's current item;
            // header rows get one too, but taps on them do nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (item.type == Item.ITEM) {
                        // Team rows open MatchListActivity with that team's tid, and this screen
                        // stays open.
                        Intent intent = new Intent(context, MatchListActivity.class);
                        intent.putExtra(MatchListActivity.EXTRA_TEAM_ID, item.team.tid);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isItemViewTypePinned(final int viewType) {
            // Only group headers pin.
            return viewType == Item.SECTION;
        }
    }

    /**
     * One list row. SECTION rows carry a group name in text and an empty Teams, so team is not
     * null for them, while ITEM rows carry a stored team and an empty text.
     */
    static class Item {
        public static final int ITEM = 0;
        public static final int SECTION = 1;

        public final int type;
        public final String text;
        public Teams team;

        /**
         * Group index and overall row index, both filled in by generateDataset.
         */
        public int sectionPosition;
        public int listPosition;

        public Item(final int type, final String text) {
            this.type = type;
            this.text = text;
            team = new Teams();
        }

        public Item(final int type, final Teams team) {
            this.type = type;
            this.text = "";
            this.team = team;
        }
    }
}
