/*
 * Shows a list of monitored ships where each row can open an edit panel offering rename, delete
 * and cancel, and keeps the renames and deletions in step with local storage and the server.
 * showData draws each row, ties the views' tags and click listeners to it, and keeps the list it
 * was given so that later clicks can change that same list. The field position records which row's
 * panel is open, and every finished action sets it back to -1 and redraws all rows. A rename is
 * saved in SPUtils under the ship id. A delete goes through DelDialog and then a server call in
 * deleteShipInfo, and the row is removed only when the reply code is 200.
 */
package melraria.haiyunyihao.features.monitoringsystem.adp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseRecyclerAdapter;
import melraria.haiyunyihao.base.BaseRecyclerViewHolder;
import melraria.haiyunyihao.features.monitoringsystem.dialog.DelDialog;
import melraria.haiyunyihao.features.monitoringsystem.dialog.RenameDialog;
import melraria.haiyunyihao.model.AddShipMModel;
import melraria.haiyunyihao.model.FindShipModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;

public class ShipMonitorAdp extends BaseRecyclerAdapter<FindShipModel.DataBean> implements View.OnClickListener {
    /**
     * Index of the row whose edit panel is showing, or -1 when no panel is open; the edit icon
     * sets it, and cancel, a rename, the delete dialog's left button and a successful delete each
     * put it back to -1.
     */
    int position = -1;
    /**
     * The list last passed to showData; the rename and delete callbacks read and change this same
     * list, so their edits appear on the next redraw.
     */
    List<FindShipModel.DataBean> mItemDataList;

    @Override
    public void showData(BaseRecyclerViewHolder viewHolder, int position, List<FindShipModel.DataBean> mDatas) {
        mItemDataList = mDatas;
        ViewHoler holder = (ViewHoler) viewHolder;
        // The row index goes into the tag because the listener reads it when the icon is clicked,
        // not when the row is bound.
        holder.ivEdit.setTag(position);
        // Only the row matching the stored index shows its panel; INVISIBLE hides the panel on
        // every other row but keeps its space in the layout.
        holder.llEdit.setVisibility(this.position == position ? View.VISIBLE : View.INVISIBLE);
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the panel is open on row 1 and the icon on row 3 is tapped, so position
                // becomes 3 and the full redraw hides row 1's panel and shows row 3's.
                ShipMonitorAdp.this.position = (int) v.getTag();
                notifyDataSetChanged();
            }
        });

        // Rename and cancel are sent to this adapter's onClick, which works from the stored
        // position rather than from the clicked view.
        holder.tvRename.setOnClickListener(this);
        holder.tvCel.setOnClickListener(this);
        // The delete button carries the row's bean, so the delete handler gets the right ship
        // without relying on position.
        holder.tvDel.setTag(mDatas.get(position));
        holder.tvDel.setOnClickListener(this);

        // A name saved under this ship's id overrides the name in the data; an empty or missing
        // saved value falls back to getShipName.
        String shipname = (String) SPUtils.get(mContext, mDatas.get(position).getShipId() + "", "");
        if (TextUtils.isEmpty(shipname)) {
            holder.tvShipname.setText(mDatas.get(position).getShipName());
        } else {
            holder.tvShipname.setText(shipname);
        }
    }

    @Override
    public int getListLayoutId() {
        return R.layout.item_ship_monitor;
    }

    @Override
    public BaseRecyclerViewHolder createViewHolder(View view) {
        return new ViewHoler(view);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rename://重命名
                final RenameDialog dialog = new RenameDialog(mContext);
                dialog.show();
                dialog.setmOnButtonClick(new RenameDialog.OnButtonClick() {

                    @Override
                    public void onButtonClick(String rename) {
                        // The new name is stored under the same ship-id key that showData reads,
                        // so a later list containing this ship id still shows it; it is also set
                        // on the bean so that the redraw shows it straight away.
                        SPUtils.put(mContext, mItemDataList.get(position).getShipId() + "", rename);
                        mItemDataList.get(position).setShipName(rename);
                        position = -1;
                        notifyDataSetChanged();
                    }
                });
                break;

            case R.id.tv_cel://取消
                position = -1;
                notifyDataSetChanged();
                break;

            case R.id.tv_del://删除弹窗
                // The bean comes from the tag set in showData.
                final FindShipModel.DataBean dataBean = (FindShipModel.DataBean) v.getTag();
                DelDialog delDialog = new DelDialog(mContext);
                delDialog.show();
                delDialog.setTopContent(dataBean.getShipName());
                delDialog.setButtonListener(new DelDialog.ButtonListener() {
                    @Override
                    public void onLeft() {
                        position = -1;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onRight() {
                        // Sends the token saved under "token" (or an empty string if none is
                        // stored) and the oid of the ship shown in the dialog.
                        deleteShipInfo((String) SPUtils.get(mContext, "token", ""), dataBean.getOid());
                    }
                });
                break;
        }
    }

    class ViewHoler extends BaseRecyclerViewHolder {
        LinearLayout llEdit;
        ImageView ivEdit;
        TextView tvRename;
        TextView tvDel;
        TextView tvCel;
        TextView tvShipname;

        public ViewHoler(View itemView) {
            super(itemView);
            llEdit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_edit);
            tvRename = (TextView) itemView.findViewById(R.id.tv_rename);
            tvDel = (TextView) itemView.findViewById(R.id.tv_del);
            tvCel = (TextView) itemView.findViewById(R.id.tv_cel);
            tvShipname = (TextView) itemView.findViewById(R.id.tv_ship_name);
        }
    }

    //删除
    private void deleteShipInfo(String token, final int oid) {
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // because the callbacks show toasts and change the adapter.
        ApiImp.get().deleteShipInfo(token, oid + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddShipMModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure a toast says so; the row stays open and the list keeps the item.
                    @Override
                    public void onError(Throwable e) {
                        util.T.mustShow(mContext, "删除失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AddShipMModel addShipMModel) {
                        // A reply that arrives but is not 200 shows the server's message and
                        // leaves both the list and the open panel as they were.
                        if (addShipMModel.getReturnCode() != 200) {
                            util.T.mustShow(mContext, addShipMModel.getMsg(), Toast.LENGTH_SHORT);
                            return;
                        }
                        util.T.mustShow(mContext, "删除成功", Toast.LENGTH_SHORT);
                        // Removes the entry whose oid matches the deleted ship.
                        for (int i = 0; i < mItemDataList.size(); i++) {
                            if (mItemDataList.get(i).getOid() == oid) {
                                mItemDataList.remove(i);
                                // Stops at the first match, so only one entry is removed even if
                                // several share the oid; if none match, the list does not change
                                // but the panel still closes.
                                break;
                            }
                        }
                        position = -1;
                        notifyDataSetChanged();
                    }
                });
    }
}
