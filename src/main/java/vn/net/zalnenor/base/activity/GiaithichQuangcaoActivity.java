/*
 * Shows a three-page swipeable guide, each page a GuideFragment built from a drawable plus a title
 * and a content string picked by page index from two string arrays. onCreate sets the layout and
 * binds the buttons. It then gives the pager its adapter before attaching the circle indicator,
 * since the indicator is handed a pager that already has pages. The agree button becomes visible
 * when the last page is selected and hidden on any other, and both it and the close button leave
 * through onBackPressed.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;
import vn.net.zalnenor.base.view.fragment.GuideFragment;
import vn.net.zalnenor.base.view.viewpagerindicator.CirclePageIndicator;

public class GiaithichQuangcaoActivity extends BaseActivity{


    private class ImageAdapter extends FragmentPagerAdapter {

        /**
         * Both arrays are read once, when the adapter is built, and indexed by page position, so
         * each needs at least three entries.
         */
        String titles[] = getResources().getStringArray(R.array.giaithich_quangcao_title_en);
        String contents[] = getResources().getStringArray(R.array.giaithich_quangcao_content_en);

        public ImageAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            Fragment fragment;
            // Positions past 2 give null, but getCount limits the pager to three pages, so only 0
            // to 2 are requested.
            switch (position) {
                case 0:
                    fragment = GuideFragment.newInstance(R.drawable.mobile510_ads_thumb0, titles[position], contents[position]);
                    break;
                case 1:
                    fragment = GuideFragment.newInstance(R.drawable.mobile510_ads_thumb1, titles[position], contents[position]);
                    break;
                case 2:
                    fragment = GuideFragment.newInstance(R.drawable.mobile510_ads_thumb2, titles[position], contents[position]);
                    break;
                default:
                    fragment = null;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

    }

    @BindView(R.id.btnAgree)
    Button btnAgree;
    @BindView(R.id.btnClose)
    View btnClose;
    private ViewPager mPager;
    private CirclePageIndicator mIndicator;

    private void initControl() {
        mIndicator.setViewPager(mPager);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the last of the three pages, so the agree button appears only once
                // the user reaches the end and hides again on swiping back.
                if (position == 2) {
                    btnAgree.setVisibility(View.VISIBLE);
                } else {
                    btnAgree.setVisibility(View.INVISIBLE);
                }
            }
        });

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Close does the same as agree but is available on every page, not just the last.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initFont() {
        FontUtility.setFonts(GiaithichQuangcaoActivity.this, FontUtility.UTM_DAX, btnAgree);


    }

    private void initUI() {
        mPager = (ViewPager) findViewById(R.id.pager);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The adapter is set here, before initControl passes the pager to the indicator.
        mPager.setAdapter(new ImageAdapter(getSupportFragmentManager()));
        btnAgree.setText("OK, I see");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giaithich_quangcao);
        // Binding follows setContentView so the bound IDs exist in the view tree; initControl then
        // relies on the pager and indicator that initUI assigns.
        ButterKnife.bind(this);
        initUI();
        initControl();
        initFont();

    }
}
