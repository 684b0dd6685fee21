/*
 * Lists monitors with a local snapshot, a serial number and a name that can be overridden locally.
 * showData fills each row. The snapshot comes from ShipFileManager by serial, and the name comes
 * from SPUtils under "v" plus the monitor id when one is stored, else from the bean. Tapping a
 * row's edit icon opens RenameDialog. The entered name is stored under that key and in the bean,
 * and then all rows redraw.
 */
package melraria.haiyunyihao.features.monitoringsystem.adp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.monitoringsystem.dialog.RenameDialog;
import melraria.haiyunyihao.model.AddMonitorModel;

import java.io.File;
import java.util.List;

import util.SPUtils;
import util.ShipFileManager;
import util.T;

/**
 * 监视视频
 */
public class MonitorAdp extends BaseRecyclerAdapter<AddMonitorModel.DataBean> implements View.OnClickListener {
    /**
     * Set by showData on each bind so onClick can reach the list; it stays null until the first
     * row is drawn.
     */
    List<AddMonitorModel.DataBean> mItemDataList;

    @Override
    public void showData(BaseRecyclerViewHolder holder1, int position, List<AddMonitorModel.DataBean> mItemDataList) {
        this.mItemDataList = mItemDataList;
        ViewHolder holder = (ViewHolder) holder1;
        // The row index travels to onClick on the icon's tag, and onClick reads it back to pick
        // the bean.
        holder.ivEdit.setTag(position);
        holder.ivEdit.setOnClickListener(this);
        File file = ShipFileManager.getSnap(mItemDataList.get(position).getSerialNum());
        if (file != null)
            Picasso.with(holder.ivEdit.getContext()).load("file:///" + file.getAbsolutePath()).into(holder.ivIcon);
        else {
            // Both steps are needed: without them a recycled holder could keep the previous row's
            // snapshot or receive its late load.
            Picasso.with(holder.ivEdit.getContext()).cancelRequest(holder.ivIcon);
            holder.ivIcon.setImageDrawable(null);
        }
        holder.tvDid.setText(mItemDataList.get(position).getSerialNum());
        // Example: monitor id 12 looks up key "v12", and an empty or missing value falls back to
        // getMonitorName.
        String name = (String) SPUtils.get(mContext, "v" + mItemDataList.get(position).getMonitorId(), "");
        if (TextUtils.isEmpty(name)) {
            holder.monitorName.setText(mItemDataList.get(position).getMonitorName());
        } else {
            holder.monitorName.setText(name);
        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_monitor;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseRecyclerViewHolder {

        ImageView ivIcon, ivEdit;
        TextView monitorName, tvDid;

        public ViewHolder(View itemView) {
            super(itemView);
            ivEdit = (ImageView) findView(R.id.iv_edit_name);
            ivIcon = (ImageView) findView(R.id.iv_icon);
            monitorName = (TextView) findView(R.id.monitor_name);
            tvDid = (TextView) findView(R.id.tv_did);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.iv_edit_name://重命名
                RenameDialog mRenameDialog = new RenameDialog(mContext);
                mRenameDialog.show();
                mRenameDialog.setmOnButtonClick(new RenameDialog.OnButtonClick() {
                    @Override
                    public void onButtonClick(String str) {
                        int i = (int) v.getTag();
                        // Writing both the stored name and the bean keeps this row correct now and
                        // makes the stored name win when the bean's own name is shown again later.
                        SPUtils.put(mContext, "v" + mItemDataList.get(i).getMonitorId(), str);
                        mItemDataList.get(i).setMonitorName(str);
                        T.mustShow(mContext, "修改成功", Toast.LENGTH_SHORT);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }
}
