/*
 * Keeps a list of image URLs, drawing one Picasso-loaded cell per URL, and a caption list set
 * separately. Both are read only when a cell is tapped, and they go as Intent extras to an
 * activity named by a class string. Because the target is a string, renaming that class breaks the
 * tap only at run time.
 */
package melraria.haiyunyihao.features.gasserve.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo grid of the detail screens: one cell per picture URL. A tap opens the pictures enlarged
 * (DetailsPhotoMagnifyAct) at the tapped one, with the captions given by setPhotoInstruction.
 */
public class GridImgAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private ArrayList<String> photoInstruction;

    public GridImgAdapter(Context context, List<String> list) {
        mContext = context;
        // A null list becomes an empty one here, so the grid starts with zero cells.
        mList = list == null ? new ArrayList<String>() : list;
    }

    public void setItems(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setPhotoInstruction(ArrayList<String> photoInstruction) {
        // No refresh is needed because captions are read only in the click handler, so a later
        // call still applies to the next tap; null is passed on as a null extra.
        this.photoInstruction = photoInstruction;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_img, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_grid_img);
        // Each bind starts a new load. Picasso cancels a pending request for the same ImageView,
        // so a recycled cell does not end up showing an earlier row's image.
        Picasso.with(mContext).load(mList.get(position))
                .error(R.mipmap.all_edit).placeholder(R.mipmap.all_edit).into(imageView);
        // A new listener is set on every bind so the captured position matches the row that the
        // recycled cell now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(mContext, "melraria.haiyunyihao.features.shipaccessories.DetailsPhotoMagnifyAct");
                // The list is copied into an ArrayList because the extra needs that type and the
                // caller's list may be any List. For example, tapping the third of five pictures
                // sends all five with CURRENT_INDEX 2.
                intent.putStringArrayListExtra("DATA", new ArrayList<>(mList));
                intent.putExtra("CURRENT_INDEX", position);
                intent.putStringArrayListExtra("photo_instruction", photoInstruction);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
