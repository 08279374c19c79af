/*
 * Builds a guide page from a Bundle filled by newInstance, so the image and both texts come back
 * when the system recreates the fragment from its arguments; onCreateView copies them into the
 * inflated layout.
 */
package vn.net.zalnenor.base.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import vn.net.zalnenor.base.R;

/**
 * One page of the ads guide: an image, a title and a content text, all given as arguments.
 */
public class GuideFragment extends Fragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";

    /**
     * The values travel as arguments rather than fields because a Fragment's arguments outlive its
     * re-creation.
     */
    public static GuideFragment newInstance(int imageRes, String title, String content) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageRes);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_guide, container, false);
        Bundle args = getArguments();
        // A fragment made without newInstance has no arguments, and its page then keeps the
        // layout's own image and texts.
        if (args != null) {
            ((ImageView) view.findViewById(R.id.imgGuide)).setImageResource(args.getInt(ARG_IMAGE));
            ((TextView) view.findViewById(R.id.txtGuideTitle)).setText(args.getString(ARG_TITLE));
            ((TextView) view.findViewById(R.id.txtGuideContent)).setText(args.getString(ARG_CONTENT));
        }
        return view;
    }
}
