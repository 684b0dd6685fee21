/*
 * Backs a list of ships in which each row can be swiped open to show a delete button. setItems
 * hands in the list and redraws, and getCount stays zero until then. generateView inflates a row
 * and stores a ViewHolder in its tag, and fillValues reads that holder to show the row's 1-based
 * order, name and tonnage. Tapping delete closes the swipe and asks for confirmation. On yes it
 * sends the row's oid with the token read at construction, and a reply with code 200 removes the
 * row with that oid and redraws.
 */
package melraria.haiyunyihao.features.mycenter.activities.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GetShipModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class ShipsAdapter extends BaseSwipeAdapter {
    private Context          context;
    private int              deletePosition;
    private List<GetShipModel.DataBean> mList;
    private String           token;


    /**
     * The token is read from preferences once, here, so a token stored later is not seen by this
     * adapter.
     */
    public ShipsAdapter (Context context) {
        this.context = context;
        token = (String) SPUtils.get(context, "token", "");
    }

    /**
     * The list is kept by reference, not copied, so the removal done after a successful delete
     * also changes the caller's list.
     */
    public void setItems (List<GetShipModel.DataBean> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    /**
     * The swipe library uses this id to find the SwipeLayout inside each row, and ViewHolder looks
     * up the same id in item_ships.
     */
    @Override
    public int getSwipeLayoutResourceId (int position) {
        return R.id.swipe_layout;
    }

    @Override
    public View generateView (final int position, ViewGroup viewGroup) {
        View                v         = LayoutInflater.from(context).inflate(R.layout
                .item_ships, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(v);
        // fillValues reads the holder back from this tag, so every row must come from this method.
        v.setTag(viewHolder);
        return v;
    }

    @Override
    public void fillValues (int position, View view) {
        final ViewHolder      viewHolder = (ViewHolder) view.getTag();
        final GetShipModel.DataBean model      = mList.get(position);
        // Concatenating turns the int into text, because setText with a bare int would treat it as
        // a resource id; position 0 shows "1".
        viewHolder.tv_order.setText("" + (position + 1));
        viewHolder.tv_ship_name.setText(model.getShipName());
        viewHolder.tv_num.setText(model.getShipTonnage()+"");

        // A new listener is set on every fill, so a recycled row always deletes the ship it
        // currently shows.
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                deletePosition=position;
                viewHolder.swipeLayout.close();
                showDialog(model);
            }
        });

    }

    /**
     * Nothing is deleted unless the positive button is picked, and the dialog closes right after
     * the request starts, before any reply.
     */
    private void showDialog (final GetShipModel.DataBean model) {
        new AlertDialog.Builder(context).setTitle("删除船舶").setMessage("是否删除船舶？").setNegativeButton
                ("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick (DialogInterface dialog, int which) {
                deleteShip(token, model.getOid());
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public int getCount () {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem (int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId (int position) {
        return position;
    }

    /**
     * The request runs on the io scheduler and its reply is delivered on the main thread, so
     * toasts and list changes happen on the UI thread.
     */
    private void deleteShip (String token, final Long shipId) {
        ApiImp.get().deleteShip(token, shipId).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Observer<ForgotPasswordModel>
                () {
            @Override
            public void onCompleted () {
                T.show(context, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError (Throwable e) {
                T.mustShow(context, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext (ForgotPasswordModel app) {
                if (app.getReturnCode() == 200) {
                    T.mustShow(context, "删除成功", Toast.LENGTH_SHORT);
                    // Removes the row looked up by the oid that was sent, not the index that was
                    // last tapped.
                    for (int i = 0; i < mList.size(); i++) {
                        // equals compares the ids by value, and shipId must not be null; only the
                        // first matching row is removed.
                        if (shipId.equals(mList.get(i).getOid())) {
                            mList.remove(i);
                            break;
                        }
                    }
                    ShipsAdapter.this.notifyDataSetChanged();
                } else {
                    // A refused delete, like a network error, keeps the row and only shows a
                    // message, here the server's.
                    T.mustShow(context, app.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Holds the row's views, found once when the row is inflated, so fillValues does no repeated
     * lookups.
     */
    class ViewHolder {
        TextView       tv_num;
        TextView       tv_order;
        TextView       tv_ship_name;
        SwipeLayout    swipeLayout;
        TextView       tvDelete;
        RelativeLayout rl;

        ViewHolder (View v) {
            tv_order = (TextView) v.findViewById(R.id.tv_order);
            tv_num = (TextView) v.findViewById(R.id.tv_num);
            tv_ship_name = (TextView) v.findViewById(R.id.tv_ship_name);
            tvDelete = (TextView) v.findViewById(R.id.tv_collext_delete);
            swipeLayout = (SwipeLayout) v.findViewById(R.id.swipe_layout);
            rl = (RelativeLayout) v.findViewById(R.id.rl);
        }
    }
}
