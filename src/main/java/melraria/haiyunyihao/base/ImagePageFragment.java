/*
 * Builds a banner page whose url, banner id and home flag travel in the arguments bundle set by
 * newInstance. onCreateView loads the image with Picasso into a center-cropped ImageView, and a
 * tap copies the id and flag into an Intent for BannerDetailsAct.
 */
package melraria.haiyunyihao.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.features.fragment.main.activity.BannerDetailsAct;

/**
 * One banner page: shows the banner image; a tap opens the banner's detail page (home or shop
 * banner, by isHome).
 */
public class ImagePageFragment extends Fragment {

    private static final String URL = "url";

    public static ImagePageFragment newInstance(String url, long oid, boolean isHome) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        // The id is stored under Constant.SHIP_STATE_DETAILS and the flag under Constant.ISHOME,
        // the same keys the click handler reads back and sends on as extras, so both sides must
        // keep using the same keys.
        args.putLong(Constant.SHIP_STATE_DETAILS, oid);
        args.putBoolean(Constant.ISHOME, isHome);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The holder image shows while loading and stays in place of an image that fails to load.
        Picasso.with(getContext()).load(getArguments().getString(URL)).error(R.mipmap.holder).placeholder(R.mipmap.holder).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BannerDetailsAct.class);
                // Arguments are read when the tap happens, not when the view is built; getLong and
                // getBoolean give 0 and false for a missing key.
                intent.putExtra(Constant.SHIP_STATE_DETAILS, getArguments().getLong(Constant.SHIP_STATE_DETAILS));
                intent.putExtra(Constant.ISHOME, getArguments().getBoolean(Constant.ISHOME));
                startActivity(intent);
            }
        });
        return imageView;
    }
}
