/*
 * Shows the matches for either a stadium or a team, whose id arrives as an intent extra, by
 * placing a ListMatchFragment in R.id.fragment_match_list. onCreate binds the views, reads the
 * extras, sets the header, adds the fragment and applies fonts, in that order. One second later it
 * starts the refresh of the R.id.listview list, and the header's right button starts the same
 * refresh.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.fragment.ListMatchFragment;

public class MatchListActivity extends BaseActivity {

    /**
     * Intent extra keys read in initPreData.
     */
    public static final String EXTRA_STADIUM_ID = "EXTRA_STADIUM_ID",
            EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    /**
     * Both ids stay 0 when there are no extras, and only a positive id adds a fragment.
     */
    int stadiumId, teamId;

    private void initControl() {
    }

    private void initData() {
        // The stadium id is checked first. With stadiumId 3 and teamId 5, a stadium list is shown.
        if (stadiumId > 0) {
            initListViewFragment(Constant.STADIUM, stadiumId);
        } else if (teamId > 0) {
            initListViewFragment(Constant.TEAM, teamId);
        }
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
        FontUtility.overrideFonts(this, findViewById(R.id.llHeaderMatch), FontUtility.UTM_DAX);
    }

    private void initListViewFragment(int fragmentType, int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ListMatchFragment listMatchFragment = ListMatchFragment
                .newInstance(fragmentType, id);
        // replace swaps out any fragment already in the container instead of stacking another one.
        ft.replace(R.id.fragment_match_list, listMatchFragment);
        ft.commit();
    }

    private void initPreData() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            try {
                // A missing key yields 0. Either way, a non-positive id adds no fragment.
                stadiumId = extra.getInt(EXTRA_STADIUM_ID);
            } catch (Exception e) {
                stadiumId = -1;
            }
            try {
                teamId = extra.getInt(EXTRA_TEAM_ID);
            } catch (Exception e) {
                teamId = -1;
            }
        }
    }

    private void initUI() {
        // The right-hand refresh icon's click is handled in onRightButtonClick.
        setupHeader(R.drawable.btn_back, "MATCH LIST", R.drawable.refresh);
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // Without a positive id no fragment was added, and there is no list to refresh.
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.listview);
        if (listView != null) listView.setRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_list);
        // Binding must follow setContentView, so lblTitle exists before initFont uses it.
        ButterKnife.bind(this);
        initPreData();
        initUI();
        initData();
        initControl();
        initFont();

        // Posted to run one second later, after the committed fragment transaction has had time to
        // take effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.listview);
                if (listView != null) listView.setRefreshing();

            }
        }, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity resumes, not only on first creation.
        loadBannerAd();
    }
}
