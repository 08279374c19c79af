/*
 * Shows the details of one match. The Matches object arrives as a serializable intent extra and is
 * drawn at once from its local values and related database rows. A server request then refreshes
 * it, and its reply is saved to the database and drawn again. initMatch resets every
 * status-dependent view before setting it, so it can run repeatedly on the same screen. onCreate
 * must run initPreData before initData, since the match and the flag image options come from it.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import retrofit.RetrofitError;
import retrofit.client.Response;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.MatchEntity;
import vn.net.zalnenor.base.api.request.GetMatchDeailsRequest;
import vn.net.zalnenor.base.api.sender.GetMatcheDetailsSender;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Matches;
import vn.net.zalnenor.base.dbmanager.model.Stadiums;
import vn.net.zalnenor.base.dbmanager.model.Teams;
import vn.net.zalnenor.base.utility.Constant;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.utility.MySharedPreferences;

public class MatchDetailActivity extends BaseActivity {

    /**
     * Intent extra key; its value must be a serializable Matches.
     */
    public static final String EXTRA_MATCH = "EXTRA_MATCH";

    private DisplayImageOptions options;
    /**
     * Both formats use the device's default time zone, so the start time, built in a fixed zone in
     * initMatch, is shown converted to the device's zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyyy");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.imgThum)
    ImageView imgThum;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtTime)
    TextView txtTime;

    @BindView(R.id.imagFlg1)
    ImageView imagFlg1;
    @BindView(R.id.txtTeamName1)
    TextView txtTeamName1;
    @BindView(R.id.rlGoals)
    RelativeLayout rlGoals;
    @BindView(R.id.imgLiveStatus)
    ImageView imgLiveStatus;

    @BindView(R.id.imagFlg2)
    ImageView imagFlg2;
    @BindView(R.id.txtTeamName2)
    TextView txtTeamName2;
    @BindView(R.id.txtGoal_1)
    TextView txtGoal_1;
    @BindView(R.id.txtGoal_2)
    TextView txtGoal_2;
    @BindView(R.id.imgGoals)
    ImageView imgGoals;

    @BindView(R.id.textViewNote1)
    TextView textViewNote1;
    @BindView(R.id.textViewNote2)
    TextView textViewNote2;
    @BindView(R.id.txtPenalty)
    TextView txtPenalty;
    @BindView(R.id.txtStadiumName)
    TextView txtStadiumName;

    /**
     * Null when no usable extra was passed, in which case initData draws nothing.
     */
    Matches match;
    Stadiums stadium;


    private void initControl() {
    }

    private void initData() {
        // This only starts the server request. initMatch draws the local data now, and the success
        // callback draws again later.
        if (match != null) {
            updateMatchFromServer();
            initMatch();
        }
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, lblTitle);
        FontUtility.overrideFonts(this, findViewById(R.id.linearLayoutMainList), FontUtility.UTM_DAX);
    }

    private void initMatch() {
        stadium = DatabaseManager.getStadiumsWithID(match.stadium_id);
        if (stadium != null) {
            txtStadiumName.setText(stadium.name);
        } else {
            txtStadiumName.setText("---");
        }
        // The stadium image is taken from assets by stadium id and loaded with default options.
        ImageLoader.getInstance().displayImage(String.format("assets://StadiumImages/stadium%s.png", match.stadium_id), imgThum);

        // A team id of 0 is treated as an unknown team, so the match's own name_1 and name_2 are
        // shown instead of names from the database.
        if (match.team1_id == 0 || match.team2_id == 0) {
            txtTeamName1.setText(match.name_1);
            txtTeamName2.setText(match.name_2);
        } else {
            Teams team1 = DatabaseManager.getTeamsWithID(match.team1_id);
            Teams team2 = DatabaseManager.getTeamsWithID(match.team2_id);
            txtTeamName1.setText(team1.name);
            txtTeamName2.setText(team2.name);
        }

        // The flag asset folder comes from preferences. With the options from initPreData, a
        // missing or failed flag shows flag0, and nothing is cached.
        ImageLoader.getInstance().displayImage(String.format("assets://%s/flag%s.png", MySharedPreferences.getInstance(this).getPathAssets(), match.team1_id), imagFlg1, options);
        ImageLoader.getInstance().displayImage(String.format("assets://%s/flag%s.png", MySharedPreferences.getInstance(this).getPathAssets(), match.team2_id), imagFlg2, options);


        // Same five-part parsing of date_time as in MatchActivity: year, month from 1, day, hour
        // and minute, read in the fixed zone.
        String[] dateParts = match.date_time.split("-");

        match.GTM_Calendar = Calendar.getInstance();
        match.GTM_Calendar.setTimeZone(TimeZone.getTimeZone("Asia/Ho_Chi_Minh"));
        match.GTM_Calendar.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
        match.GTM_Calendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
        match.GTM_Calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[2]));
        match.GTM_Calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dateParts[3]));
        match.GTM_Calendar.set(Calendar.MINUTE, Integer.parseInt(dateParts[4]));
        match.GTM_Calendar.set(Calendar.SECOND, 0);

        match.LOCAL_Date = dateFormat.format(match.GTM_Calendar.getTime());
        match.LOCAL_Time = timeFormat.format(match.GTM_Calendar.getTime());

        txtDate.setText(match.LOCAL_Date.toUpperCase());
        txtTime.setText(match.LOCAL_Time);

        // All three score views are hidden first and then only those for the current status are
        // shown, so a status change after a refresh leaves no stale view. A status matching none
        // of the three constants leaves them all hidden.
        imgLiveStatus.setVisibility(View.GONE);
        rlGoals.setVisibility(View.GONE);
        imgGoals.setVisibility(View.GONE);
        if (match.status == Constant.STATUS_TODO) {
            imgGoals.setVisibility(View.VISIBLE);
        } else if (match.status == Constant.STATUS_DOING) {
            imgLiveStatus.setVisibility(View.VISIBLE);
            rlGoals.setVisibility(View.VISIBLE);
            txtGoal_1.setText("" + match.goals_1);
            txtGoal_2.setText("" + match.goals_2);
        } else if (match.status == Constant.STATUS_DONE) {
            rlGoals.setVisibility(View.VISIBLE);
            txtGoal_1.setText("" + match.goals_1);
            txtGoal_2.setText("" + match.goals_2);
        }

        textViewNote1.setText(match.note_1);
        textViewNote2.setText(match.note_2);
        // If the text is blank once "xxx" is removed, the label is left empty; otherwise the
        // trimmed original, any "xxx" included, is shown. Example: " xxx " shows "" and " 4 - 3 "
        // shows "4 - 3".
        txtPenalty.setText(match.penalty.replace("xxx", "").trim().isEmpty() ? "" : match.penalty.trim());
    }

    private void initPreData() {
        if (getIntent().getExtras() != null) {
            try {
                // A wrong-typed extra is caught and leaves match null, which makes initData do
                // nothing.
                match = (Matches) getIntent().getSerializableExtra(EXTRA_MATCH);
            } catch (Exception e) {
                match = null;
            }
        }

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.flag0)
                .showImageForEmptyUri(R.drawable.flag0)
                .showImageOnFail(R.drawable.flag0)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();

    }

    private void initUI() {
        setupHeader(R.drawable.btn_back, "MATCH DETAILS", R.drawable.refresh);
    }

    private void updateMatchFromServer() {
        // Opened without a match extra, there is no match to fetch.
        if (match == null) return;
        GetMatcheDetailsSender sender = new GetMatcheDetailsSender();
        sender.setLeague_id(ConfigApi.LEAGUE_ID);
        sender.setMatch_id(match.mid);
        GetMatchDeailsRequest request = new GetMatchDeailsRequest(sender, new retrofit.Callback<MatchEntity>() {
            @Override
            public void success(MatchEntity result, Response response) {
                // The row is reread from the database by mid and the server fields are copied onto
                // it, so the object saved and drawn is the stored row, not the copy from the
                // intent.
                match = DatabaseManager.getMatchWithID(match.mid);
                match.team1_id = result.getTeam_id_1();
                match.team2_id = result.getTeam_id_2();
                match.date_time = result.getStartDate();
                match.stadium_id = result.getStadium_id();
                match.goals_1 = result.getGoals_1();
                match.goals_2 = result.getGoals_2();
                match.status = result.getStatus();
                match.note_1 = result.getPlayer_goal_1();
                match.note_2 = result.getPlayer_goal_2();
                // penalty is overwritten only when the reply's match id is not 1; otherwise the
                // stored value is kept.
                if (result.getMatchId() != 1) {
                    match.penalty = result.getPenanty();
                }
                // The row is saved before redrawing, so screens that read the database later see
                // the update.
                match.save();

                initMatch();
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the screen keeps the values already drawn and a no-connection toast
                // is shown.
                showToast(getString(R.string.no_ineternet));
            }
        });
        request.execute();
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();
        // The refresh button requests the match again and reloads the native ad.
        updateMatchFromServer();
        loadNativeAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        ButterKnife.bind(this);
        initPreData();
        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both ads reload on every resume, not only on creation.
        loadBannerAd();
        loadNativeAd();
    }
}
