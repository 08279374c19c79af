/*
 * Shows the match list screen. On creation it picks a tournament round, loads a ListMatchFragment
 * for that round, fills a countdown header from the first match's start time, and adds a left
 * sliding menu seeded with a screen index. The bottom tab buttons open other screens and finish
 * this one, and taps less than one second apart are ignored through a timestamp kept on app. A
 * refresh, from the header button or after each fragment load, recomputes the countdown and puts
 * the list view into its refreshing state. onCreate must run initData before initSlidingMenu,
 * because the menu fragment is built from the screenID that initData sets.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.Calendar;
import java.util.TimeZone;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Matches;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.DatetimeUtils;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;
import vn.net.zalnenor.base.view.fragment.ListMatchFragment;
import vn.net.zalnenor.base.view.fragment.SlidingLeftListFragment;

public class MatchActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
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

    @BindView(R.id.txtDays)
    TextView txtDays;
    @BindView(R.id.txtHours)
    TextView txtHours;
    @BindView(R.id.txtMinutes)
    TextView txtMinutes;

    /**
     * Index handed to SlidingLeftListFragment; initData sets it to mode - 1 before initSlidingMenu
     * reads it.
     */
    private int screenID = 0;

    private SlidingMenu mSlidingMenu;
    /**
     * Round whose matches the list fragment shows; it starts at the group stage and initData
     * replaces it.
     */
    private int mode = Constant.ROUND_GROUP_STAGE;

    // Splits a duration in minutes into days, hours and minutes
    private String[] formatTime(long diff) {
        // Example: 1505 minutes gives 1505 % 60 = 5 minutes, leaving 25 hours, and 25 % 24 = 1
        // hour with 1 day, so the result is {"1", "1", "5"}. A negative input keeps its sign in
        // every part under Java's % and /, so no part comes out positive.
        String[] timeFormat = new String[3];
        long diffMinutes = diff % 60;
        diff /= 60;
        long diffHours = diff % 24;
        diff /= 24;
        long diffDays = diff;
        timeFormat[0] = "" + diffDays;
        timeFormat[1] = "" + diffHours;
        timeFormat[2] = "" + diffMinutes;
        return timeFormat;
    }

    private void initBottomControl() {
        // Each tab handler drops a tap made less than 1000 ms after the last accepted one, using
        // app.mLastClickTime, which is held outside this activity. It then starts the target
        // screen and finishes this one, so switching tabs replaces this screen instead of stacking
        // it. Only the group and stadium tabs set a slide animation.
        btnGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(MatchActivity.this, GroupActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        btnStadium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(MatchActivity.this, TopScoresActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                finish();
            }
        });
        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(MatchActivity.this, FavouriteActivity.class);
                startActivity(intent);
                finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - app.mLastClickTime < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(MatchActivity.this, MoreActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }


    private void initControl() {
        initBottomControl();
    }

    private void initData() {
        // A saved round other than 0 takes priority over the database. Otherwise the rounds are
        // checked from the latest down, and a round with 0 unfinished matches is treated as over,
        // so the next round is shown. For example, if the semi-finals still have unfinished
        // matches but the quarter-finals have none, mode becomes ROUND_FINAL_SEMI.
        if (MySharedPreferences.getInstance(this).getCurrentRound() != 0) {
            mode = MySharedPreferences.getInstance(this).getCurrentRound();
        } else {
            int c = DatabaseManager.getNumberMatchesNotFinishedWithRound(Constant.ROUND_FINAL_SEMI);
            if (c == 0) {
                mode = Constant.ROUND_FINAL;
                screenID = 4;
            } else {
                c = DatabaseManager.getNumberMatchesNotFinishedWithRound(Constant.ROUND_FINAL_QUARTER);
                if (c == 0) {
                    mode = Constant.ROUND_FINAL_SEMI;
                    screenID = 3;
                } else {
                    c = DatabaseManager.getNumberMatchesNotFinishedWithRound(Constant.ROUND_OF_16);
                    if (c == 0) {
                        mode = Constant.ROUND_FINAL_QUARTER;
                        screenID = 2;
                    } else {
                        c = DatabaseManager.getNumberMatchesNotFinishedWithRound(Constant.ROUND_GROUP_STAGE);
                        if (c == 0) {
                            mode = Constant.ROUND_OF_16;
                            screenID = 1;
                        } else {
                            mode = Constant.ROUND_GROUP_STAGE;
                            screenID = 0;
                        }
                    }
                }
            }
        }
        // Whichever path ran, screenID ends up as mode - 1, replacing any value set in the
        // branches above.
        screenID = mode - 1;
        initListViewFragment(mode);
        initHeaderTime();
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
        FontUtility.overrideFonts(this, findViewById(R.id.llHeaderMatch), FontUtility.UTM_DAX);
    }

    private void initListViewFragment(int mode) {
        // replace swaps out any list fragment already in the container, so calling this again for
        // another round still leaves a single list. commit() applies the change asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_list_matches, ListMatchFragment.newInstance(mode))
                .commit();
    }

    private void initSlidingMenu() {
        // configure the SlidingMenu
        mSlidingMenu = new SlidingMenu(this);
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSlidingMenu.setFadeDegree(0.35f);
        // attachToActivity wraps the activity's content in the sliding view, so it has to run
        // after setContentView in onCreate.
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        mSlidingMenu.setShadowDrawable(R.drawable.shadow);
        mSlidingMenu.setMenu(R.layout.layout_sliding_menu_left);

        // The menu fragment is created with screenID, so initData must have run before this.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame_left, SlidingLeftListFragment.newInstance(screenID))
                .commit();

    }

    private void initUI() {
        setupHeader(R.drawable.btn_list, "MATCHES", R.drawable.refresh);
        btnMatch.setImageResource(R.drawable.tab3_1);
    }

    public void initHeaderTime() {
        Matches match = DatabaseManager.getFirstMatch();
        // date_time is read as five dash-separated numbers: year, month counted from 1, day, hour
        // and minute. Calendar counts months from 0, hence the - 1 below. The time zone is set
        // before the fields, so the fields are read in that zone.
        String[] dateParts= match.date_time.split("-");
        match.GTM_Calendar = Calendar.getInstance();
        match.GTM_Calendar.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        match.GTM_Calendar.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
        match.GTM_Calendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1])-1);
        match.GTM_Calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[2]));
        match.GTM_Calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateParts[3]));
        match.GTM_Calendar.set(Calendar.MINUTE, Integer.parseInt(dateParts[4]));
        match.GTM_Calendar.set(Calendar.SECOND, 0);
        // DatetimeUtils gives the minute count between now and that start, and formatTime splits
        // it into days, hours and minutes.
        long minutesLeft = DatetimeUtils.timeBetween(Calendar.getInstance(), match.GTM_Calendar, DatetimeUtils.IntervalUnit.MINUTES);

        String[] timeParts = formatTime(minutesLeft);

        // A count of zero or below gives no positive part from formatTime, so the whole countdown
        // header is hidden instead of showing zeros or negatives. Nothing here makes the header
        // visible again once it is hidden.
        if (Integer.parseInt(timeParts[0]) <= 0 && Integer.parseInt(timeParts[1]) <= 0 && Integer.parseInt(timeParts[2]) <= 0) {
            findViewById(R.id.llHeaderMatch).setVisibility(View.GONE);
        } else {
            txtDays.setText(timeParts[0]);
            txtHours.setText(timeParts[1]);
            txtMinutes.setText(timeParts[2]);
        }

    }

    @Override
    protected void onLeftButtonClick() {
        // The left header button opens the menu built in initSlidingMenu.
        mSlidingMenu.showMenu();
    }

    @Override
    protected void onRightButtonClick() {
        initHeaderTime();
        // Recomputes the countdown, then starts the pull-to-refresh state on the list inside the
        // fragment.
        PullToRefreshListView ptrListView = (PullToRefreshListView) findViewById(R.id.listview);
        ptrListView.setRefreshing();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation through a dialog instead of closing the screen straight away.
        showCloseConfirmDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);

        initUI();
        initData();
        initControl();
        initSlidingMenu();
        initFont();

        // Fragment transactions are committed asynchronously, so the list view is looked up after
        // a one-second delay instead of right after initData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PullToRefreshListView ptrListView = (PullToRefreshListView) findViewById(R.id.listview);
                ptrListView.setRefreshing();
            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBannerAd();
    }


    /**
     * Switches to another round. It optionally toggles the menu, refreshes the countdown, replaces
     * the list fragment for mode and, after the same one-second delay used in onCreate, starts the
     * refresh on the new list. The mode parameter shadows the field and does not change it.
     */
    public void reloadListView(int mode, boolean isToggle) {
        if (isToggle) toggleSlidingMenu();
        initHeaderTime();
        initListViewFragment(mode);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PullToRefreshListView ptrListView = (PullToRefreshListView) findViewById(R.id.listview);
                ptrListView.setRefreshing();
            }
        }, 1000);
    }

    public void toggleSlidingMenu() {
        mSlidingMenu.toggle();
    }
}
