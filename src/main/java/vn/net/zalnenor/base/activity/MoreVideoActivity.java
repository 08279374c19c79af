/*
 * Shows a paged grid of videos from the content API and opens the tapped one in
 * MoreVideoDetailActivity. onCreate loads page 1 through initListView, hiding the grid behind a
 * progress bar until the response arrives; that response replaces the list and creates the
 * adapter. Pulling up at the end of the grid runs GetDataTask, which waits a second and then
 * requests the page at pageIndex and appends the results. pageIndex is the shared paging cursor:
 * the first load always advances it, and later loads advance it only when they return items, so an
 * empty or failed pull asks for the same page again.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.api.ConfigApi;
import vn.net.zalnenor.base.api.entity.GetContentEntity;
import vn.net.zalnenor.base.api.request.GetContentRequest;
import vn.net.zalnenor.base.api.response.GetContentResponse;
import vn.net.zalnenor.base.api.sender.GetContentSender;
import vn.net.zalnenor.base.utility.FontUtility;

public class MoreVideoActivity extends BaseActivity {
    @BindView(R.id.progressBar)
    View mProgressBar;

    @BindView(R.id.gridView)
    PullToRefreshGridView gridView;

    /**
     * Created only when the first page succeeds, and null until then.
     */
    private Adapter mAdapter;
    /**
     * The same list object the adapter holds, so click positions index into it, and appending
     * through mAdapter.getData() grows it as well.
     */
    private List<GetContentEntity> mListData;
    /**
     * Holds only the most recently appended page.
     */
    private List<GetContentEntity> mListDataAdd;

    /**
     * The next page number to request, starting at 1.
     */
    private int pageIndex =1;

    private void initControl() {
        // Only a pull at the bottom triggers onRefresh, which loads the next page.
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<GridView> refreshView) {
                new GetDataTask().execute();
            }

        });

        gridView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed so the grid keeps its normal
                // scrolling and pull handling.
                return false;
            }
        });

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }

        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreVideoActivity.this, MoreVideoDetailActivity.class);
                // position indexes mListData, the same list the adapter shows, and the entity is
                // passed as a Serializable extra.
                intent.putExtra(MoreVideoDetailActivity.EXTRA_VIDEO, mListData.get(position));
                startActivity(intent);
            }
        });
    }

    private void initData() {
        initListView();
    }

    private void initFont() {
        FontUtility.setFonts(this, FontUtility.UTM_DAX, (TextView) findViewById(R.id.lblTitle));
    }

    private void initListView() {
        // Both lists are reset here, but pageIndex is not.
        mListData = new ArrayList<>();
        mListDataAdd = new ArrayList<>();

        GetContentSender sender = new GetContentSender();
        sender.setCateid(ConfigApi.GET_VIDEO);
        sender.setPageindex(pageIndex);

        // The grid stays hidden until the first response comes back.
        gridView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        GetContentRequest request = new GetContentRequest(sender, new retrofit.Callback<GetContentResponse>() {
            @Override
            public void failure(RetrofitError retrofitError) {
                showToast(getString(R.string.no_ineternet));
                // A failed first load shows a toast and leaves the screen; the visibility lines
                // after it still run.
                onBackPressed();
                gridView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void success(GetContentResponse getContentResponse, Response response) {
                // The server's list replaces the current one and is handed straight to the new
                // adapter.
                mListData = getContentResponse.getListAll();

                mAdapter = new Adapter(MoreVideoActivity.this, mListData);
                gridView.setAdapter(mAdapter);

                gridView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);

                // Advances even if the first page came back empty.
                pageIndex++;
            }
        });

        request.execute();
    }

    private void initUI() {
        // Passes 0 as the right-button image, where the top-score screen passes its refresh icon.
        setupHeader(R.drawable.btn_back, "VIDEOS", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more_video);
        ButterKnife.bind(this);

        initUI();
        initData();
        initControl();
        initFont();
    }

    public class Adapter extends ArrayAdapter<GetContentEntity> {
        private List<GetContentEntity> mData;
        private Context mContext;
        private DisplayImageOptions options;

        public Adapter(Context context,
                       List<GetContentEntity> videos) {
            super(context, 0, videos);
            this.mData = videos;
            this.mContext = context;
            // The placeholder drawable is shown while loading, for an empty address and on
            // failure; images are cached in memory and on disk, and EXIF orientation is applied.
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.new_thumb)
                    .showImageForEmptyUri(R.drawable.new_thumb)
                    .showImageOnFail(R.drawable.new_thumb).cacheInMemory(true)
                    .cacheOnDisk(true).considerExifParams(true).build();
        }

        public List<GetContentEntity> getData() {
            return mData;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetContentEntity video = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_item_gird, parent, false);
            }

            // The entity's description holds the YouTube video id, which is formatted into that
            // video's high-quality thumbnail address.
            String image = String.format("http://i.ytimg.com/vi/%s/hqdefault.jpg", video.getDescription());
            ImageLoader.getInstance().displayImage(image,
                    (ImageView) convertView.findViewById(R.id.imgThumb),
                    options);
            ((TextView) convertView.findViewById(R.id.txtName)).setText(video
                    .getName());
            // Fonts are reapplied on every bind because recycled cells are reused.
            FontUtility.overrideFonts(mContext, convertView.findViewById(R.id.rlItemGrid), FontUtility.UTM_DAX);
            return convertView;
        }
    }

    /**
     * The background step only waits; the page request is sent from onPostExecute on the UI
     * thread.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // A one-second pause; an interruption just ends it early.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            GetContentSender sender = new GetContentSender();
            sender.setCateid(ConfigApi.GET_VIDEO);
            // Requests the page pageIndex currently points to.
            sender.setPageindex(pageIndex);

            GetContentRequest request = new GetContentRequest(sender,
                    new retrofit.Callback<GetContentResponse>() {
                        @Override
                        public void success(GetContentResponse getContentResponse, Response response) {
                            mListDataAdd = getContentResponse.getListAll();
                            // A null or empty page is taken as the end of the data; pageIndex
                            // stays the same, so the next pull asks for that page again.
                            if (mListDataAdd != null && mListDataAdd.size()>0){
                                // Appends to the list the adapter displays, which is also
                                // mListData, so item clicks line up with the new cells.
                                mAdapter.getData().addAll(mListDataAdd);
                                mAdapter.notifyDataSetChanged();
                                pageIndex++;
                            }
                            else{
                                showToast("That's all");
                            }
                            // Ends the pull indicator once the response is handled.
                            gridView.onRefreshComplete();
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            showToast(getString(R.string.no_ineternet));
                            // On failure the pull indicator is ended and the page number stays
                            // unchanged.
                            gridView.onRefreshComplete();
                        }
                    });
            request.execute();
            super.onPostExecute(result);
        }

    }
}
