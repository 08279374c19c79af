/*
 * Shows the favourites tab. It displays either an empty-state panel that opens team selection, or
 * a ListMatchFragment filtered to favourite teams. Whether favourites exist is checked against the
 * database on every resume, so returning from FavouriteSelectActivity rebuilds the view with the
 * new choice. The bottom tab buttons switch to the other main screens and finish this one. Back
 * shows the base class's close confirmation instead of leaving directly.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.fragment.ListMatchFragment;

public class FavouriteActivity extends BaseActivity {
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
    @BindView(R.id.linearLayoutMainNo)
    LinearLayout linearLayoutMainNo;
    @BindView(R.id.linearLayoutMainList)
    LinearLayout linearLayoutMainList;

    /**
     * Favourites is a top-level tab, so back asks whether to close the app rather than popping to
     * a previous screen.
     */
    @Override
    public void onBackPressed() {
        showCloseConfirmDialog();
    }

    private void initUI() {
        // The left drawable is btn_add rather than btn_back, so setupHeader routes its taps to
        // onLeftButtonClick, which opens team selection. The right button is a refresh control.
        setupHeader(R.drawable.btn_add, "FAVORITES", R.drawable.refresh);
        btnFavourite.setImageResource(R.drawable.tab4_1);
    }

    private void initData() {

    }

    /**
     * Uses replace rather than add, so calling this on every resume leaves a single fragment in
     * the container instead of stacking copies.
     */
    private void initListViewFragment() {
        Fragment fragment = ListMatchFragment.newInstance(Constant.FAVOURITE);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_favourite_matches, fragment).commit();
    }

    /**
     * Each tab ignores a tap within 1000 ms of the previous accepted tap. The timestamp is kept on
     * the application object, so rapid taps across screens are also debounced. The explicit
     * overridePendingTransition runs after the base startActivity has set its own transition, so
     * the last call decides the animation for these tabs. The More tab keeps the base animation.
     * Each tab calls finish() so that tab switches do not build up a back stack.
     */
    private void initBottomControl() {
        btnGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(FavouriteActivity.this, GroupActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                finish();
            }
        });
        btnStadium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(FavouriteActivity.this, TopScoresActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                finish();
            }
        });
        btnMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(FavouriteActivity.this, MatchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
                finish();
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - app.mLastClickTime) < 1000) {
                    return;
                }
                app.mLastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(FavouriteActivity.this, MoreActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void initControl() {
        linearLayoutMainNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFavouriteSelect();
            }
        });

        initBottomControl();
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        openFavouriteSelect();
    }

    /**
     * Refresh is ignored when no favourites exist, since the list panel is hidden then.
     */
    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();

        if (DatabaseManager.getFavouriteTeams().size() > 0) {
            PullToRefreshListView listFavouriteMatches = (PullToRefreshListView) findViewById(R.id.listview);
            listFavouriteMatches.setRefreshing();
        }
    }

    @Override
    protected void onCreate(Bundle inSavedInstance) {
        super.onCreate(inSavedInstance);

        setContentView(R.layout.activity_favourite);

        ButterKnife.bind(this);

        initUI();
        initData();
        initControl();
        initFont();

        // The list is looked up after 1000 ms, once onResume has committed the fragment
        // transaction. Only then does the view exist to be set refreshing.
        if (DatabaseManager.getFavouriteTeams().size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PullToRefreshListView listFavouriteMatches = (PullToRefreshListView) findViewById(R.id.listview);
                    listFavouriteMatches.setRefreshing();
                }
            }, 1000);
        }
    }

    /**
     * Re-checked on every resume, so the panel toggles correctly after the user saves a selection
     * and returns. The banner ad is also reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DatabaseManager.getFavouriteTeams().size() > 0) {
            initListViewFragment();
            linearLayoutMainNo.setVisibility(View.GONE);
            linearLayoutMainList.setVisibility(View.VISIBLE);
        } else {
            linearLayoutMainNo.setVisibility(View.VISIBLE);
            linearLayoutMainList.setVisibility(View.GONE);
        }
        loadBannerAd();
    }

    // Opens the screen for choosing favourite teams.
    protected void openFavouriteSelect() {
        startActivity(FavouriteSelectActivity.class);

    }
}
