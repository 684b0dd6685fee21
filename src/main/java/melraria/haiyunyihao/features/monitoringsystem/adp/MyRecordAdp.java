/*
 * Lists photo and video files, each with a thumbnail, a name and an edit panel offering rename,
 * delete, share and cancel. showData fills a row and wires its listeners. position holds the one
 * row whose panel is open, and every panel action in onClick closes it by resetting position
 * before acting. Photos show their own file and open EnlargePhotoAct when the icon is tapped.
 * Videos show the snapshot ShipFileManager returns for their did and report row taps to the
 * OnItemClickListener. Delete and rename go through a dialog and change the file on disk before
 * the list redraws.
 */
package melraria.haiyunyihao.features.monitoringsystem.adp;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.monitoringsystem.PhotoFileBean;
import melraria.haiyunyihao.features.monitoringsystem.addview.EnlargePhotoAct;
import melraria.haiyunyihao.features.monitoringsystem.dialog.DelDialog;
import melraria.haiyunyihao.features.monitoringsystem.dialog.RenameDialog;

import java.io.File;
import java.util.List;

import util.ShipFileManager;
import util.T;

/**
 * 我的录像
 */
public class MyRecordAdp extends BaseRecyclerAdapter<PhotoFileBean> implements View.OnClickListener {

    /**
     * The list last passed to showData; delete removes beans from this same list before redrawing.
     */
    List<PhotoFileBean> mItemDataList;
    /**
     * Index of the row whose edit panel is open, or -1 for none. At most one row can be open
     * because each bind compares its own index with this single value.
     */
    int position = -1;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public void showData(BaseRecyclerViewHolder holder1, final int index, final List<PhotoFileBean> mItemDataList) {
        this.mItemDataList = mItemDataList;
        final ViewHoler holder = (ViewHoler) holder1;
        holder.ivEdit.setTag(index);
        // INVISIBLE rather than GONE keeps the panel's space, so rows keep their height when a
        // panel opens or closes.
        holder.llEdit.setVisibility(position == index ? View.VISIBLE : View.INVISIBLE);
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the icon on row 3 sets position to 3 and redraws, so row 3
                // shows its panel and any other open panel is hidden.
                position = (int) v.getTag();
                MyRecordAdp.this.notifyDataSetChanged();
            }
        });
        // Rename, delete and share read their bean from the view's tag. Cancel needs no tag
        // because it only closes the panel.
        holder.tvRename.setTag(mItemDataList.get(index));
        holder.tvRename.setOnClickListener(this);
        holder.tvCel.setOnClickListener(this);
        holder.tvDel.setTag(mItemDataList.get(index));
        holder.tvDel.setOnClickListener(this);
        holder.tvShare.setTag(mItemDataList.get(index));
        holder.tvShare.setOnClickListener(this);
        holder.tvName.setText(mItemDataList.get(index).getFile().getName());
        // A thumbnail loads only when a snapshot exists for the did, even for a photo that would
        // show its own file.
        if (mItemDataList.get(index).getFile() != null && mItemDataList.get(index).getDid() != null
                && ShipFileManager.getSnap(mItemDataList.get(index).getDid()) != null) {
            Picasso.with(holder.ivEdit.getContext()).load(mItemDataList.get(index).isPhoto() ? "file:///" + mItemDataList.get(index).getFile().getAbsolutePath() :
                    "file:///" + ShipFileManager.getSnap(mItemDataList.get(index).getDid()).getAbsolutePath()).into(holder.ivIcon);
            holder.ivIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemDataList.get(index).isPhoto()) {
                        mContext.startActivity(EnlargePhotoAct.newIntent(mContext, mItemDataList.get(index).getFile().getAbsolutePath()));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only videos report taps, using the holder's current layout position rather
                    // than the bound index.
                    if (!mItemDataList.get(index).isPhoto())
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                        }
                }
            });
        } else {
            // Clearing the request, the image and the icon listener stops a recycled holder from
            // showing or opening the previous row's photo.
            Picasso.with(holder.ivIcon.getContext()).cancelRequest(holder.ivIcon);
            holder.ivIcon.setImageDrawable(null);
            holder.ivIcon.setOnClickListener(null);
        }

    }

    @Override
    public int getListLayoutId() {
        return R.layout.my_record;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View itemView) {
        return new ViewHoler(itemView);
    }

    @Override
    public void onClick(final View v) {
        // Runs before the switch, so any panel action, including one that only opens a dialog,
        // closes the open panel on the next redraw.
        position = -1;
        switch (v.getId()) {
            case R.id.tv_del://删除

                final PhotoFileBean photoFileBean = (PhotoFileBean) v.getTag();
                DelDialog mDelDialog = new DelDialog(mContext);
                mDelDialog.show();
                mDelDialog.setTopContent(photoFileBean.getFile().getName());
                mDelDialog.setButtonListener(new DelDialog.ButtonListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight() {
                        // Only an existing file is deleted; after that the bean is removed from
                        // the list and the toast is shown.
                        if (photoFileBean.getFile().exists()) {
                            photoFileBean.getFile().delete();
                        }
                        T.mustShow(v.getContext(), "删除成功", Toast.LENGTH_SHORT);
                        mItemDataList.remove(photoFileBean);
                        notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_rename://重命名

                final PhotoFileBean fileBean = (PhotoFileBean) v.getTag();
                RenameDialog mRenameDialog = new RenameDialog(mContext);
                mRenameDialog.show();
                mRenameDialog.setmOnButtonClick(new RenameDialog.OnButtonClick() {
                    @Override
                    public void onButtonClick(String str) {
                        // The new name keeps the type's extension in the same folder, e.g. "trip"
                        // becomes "trip.jpg" for a photo or "trip.mp4" for a video. The bean
                        // points at the new path only when renameTo succeeds.
                        if (fileBean.isPhoto()) {
                            if (fileBean.getFile().renameTo(new File(fileBean.getFile().getParentFile(), str + ".jpg")))
                                fileBean.setFile(new File(fileBean.getFile().getParentFile(), str + ".jpg"));
                        } else {
                            if (fileBean.getFile().renameTo(new File(fileBean.getFile().getParentFile(), str + ".mp4")))
                                fileBean.setFile(new File(fileBean.getFile().getParentFile(), str + ".mp4"));
                        }
                        notifyDataSetChanged();
                    }
                });
                break;
            case R.id.tv_cel://取消
                notifyDataSetChanged();
                break;
            case R.id.tv_share://分享
                PhotoFileBean bean = (PhotoFileBean) v.getTag();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The authority is the package name plus ".fileprovider". A FileProvider must be
                // declared with that authority and cover the file's folder, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", bean.getFile());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri); //以流的形式分享文件
                // The read grant lets the chosen app open the content URI without storage
                // permission of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //设置要分享的类型
                if (bean.isPhoto()) shareIntent.setType("image/*");
                else shareIntent.setType("video/*");
                // The chooser lets the user pick the target app each time, and the redraw after it
                // closes the edit panel.
                v.getContext().startActivity(Intent.createChooser(shareIntent, "share"));
                notifyDataSetChanged();
                break;
        }
    }

    public void setmOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives taps on video rows. It is set through setmOnItemClickListener, and while none is
     * set those taps are ignored.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    class ViewHoler extends BaseRecyclerViewHolder {
        LinearLayout llEdit;
        ImageView ivEdit;
        TextView tvRename;
        TextView tvDel;
        TextView tvCel;
        TextView tvName;
        ImageView ivIcon;
        TextView tvShare;

        public ViewHoler(View itemView) {
            super(itemView);
            this.llEdit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            this.ivEdit = (ImageView) itemView.findViewById(R.id.iv_edit);
            this.tvRename = (TextView) itemView.findViewById(R.id.tv_rename);
            this.tvDel = (TextView) itemView.findViewById(R.id.tv_del);
            this.tvCel = (TextView) itemView.findViewById(R.id.tv_cel);
            this.tvName = (TextView) findView(R.id.tv_name);
            this.ivIcon = (ImageView) findView(R.id.iv_icon);
            this.tvShare = (TextView) findView(R.id.tv_share);
        }
    }
}
