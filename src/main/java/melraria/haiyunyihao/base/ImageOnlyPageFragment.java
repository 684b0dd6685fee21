/*
 * Builds a page that is only a center-cropped ImageView, which Picasso fills from the url that
 * newInstance stored in the arguments.
 */
package melraria.haiyunyihao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One banner page that only shows its image.
 */
public class ImageOnlyPageFragment extends Fragment {

    private static final String URL = "url";

    /**
     * The url goes in the arguments bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static ImageOnlyPageFragment newInstance(String url) {
        ImageOnlyPageFragment fragment = new ImageOnlyPageFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Unlike ImagePageFragment, no placeholder or error image is set, and the page has no
        // click handler.
        Picasso.with(getContext()).load(getArguments().getString(URL)).into(imageView);
        return imageView;
    }
}
