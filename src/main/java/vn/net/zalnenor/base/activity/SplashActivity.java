/*
 * Shows the splash layout, writes two preference values, and after two seconds opens
 * MatchActivity. It then finishes so Back does not return to the splash. Both preference writes
 * happen right away in onCreate, before the delayed switch.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.Calendar;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.MySharedPreferences;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    public Calendar today;

    private void initCopyright() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initCopyright();

        today = Calendar.getInstance();

        // This flag is reset to false on every launch.
        MySharedPreferences.getInstance(getBaseContext()).putFinishFirstThuocLoBan(false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, MatchActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);

        // Stores the asset folder name for later lookups.
        MySharedPreferences.getInstance(getBaseContext()).putPathAssets("Team-Flags");
    }
}
