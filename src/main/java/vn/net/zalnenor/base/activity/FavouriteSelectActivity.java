/*
 * Lets the user pick favourite teams from a multi-select list of every team in the database. Save
 * rewrites the favourite flags: it first clears all of them, then sets the flag on each checked
 * team and saves that row. Both Save and Cancel then go back. The calling favourites screen reads
 * the new state when it resumes.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.dbmanager.DatabaseManager;
import vn.net.zalnenor.base.dbmanager.model.Teams;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.adapter.MultiSelectionAdapter;

public class FavouriteSelectActivity extends BaseActivity {
    ArrayList<Teams> teamList;
    MultiSelectionAdapter<Teams> teamAdapter;
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    /**
     * The adapter wraps every team from the database, so the list shows all teams rather than only
     * the current favourites.
     */
    private void initData() {
        teamList = (ArrayList<Teams>) DatabaseManager.getAllTeams();

        teamAdapter = new MultiSelectionAdapter<>(this, teamList);
        mListView.setAdapter(teamAdapter);
    }

    private void initUI() {
    }

    private void initControl() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every team before marking the checked ones means an unchecked team
                // loses its favourite status. With nothing checked, no team remains a favourite.
                DatabaseManager.setAllTeamNoFavourite();

                for (Teams t : teamAdapter.getCheckedItems()) {
                    t.favourite = 1;
                    t.save();
                }
                onBackPressed();
            }
        });
    }

    private void initFont() {
        FontUtility.overrideFonts(this, findViewById(R.id.layoutFavouriteSelectActivity), FontUtility.UTM_DAX);
    }

    @Override
    protected void onCreate(Bundle inSavedInstance) {
        super.onCreate(inSavedInstance);

        setContentView(R.layout.activity_favourite_choise);

        ButterKnife.bind(this);

        initUI();
        initData();
        initControl();
        initFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
