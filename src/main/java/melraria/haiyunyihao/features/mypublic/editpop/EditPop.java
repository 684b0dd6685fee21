/*
 * Shows a popup menu of actions for one of the user's own listings and runs the chosen action
 * against the server and the on-screen list. The caller creates it, sets the listing id, the
 * listing kind and the adapter, then calls show under a row; every click reads those three fields,
 * so they must be set before the popup opens. The isGray flag picks one of two layouts: republish,
 * edit and delete, or only edit and delete. Edit opens an editor activity with the listing id.
 * Delete asks the server to remove the listing and, on success, takes the row out of the adapter.
 * The gas-ship delete also posts EventBus messages before and after the request.
 */
package melraria.haiyunyihao.features.mypublic.editpop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.mypublic.activity.editact.ChuRentEdit;
import melraria.haiyunyihao.features.mypublic.activity.editact.DynamicEditAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.EngineerProjectEdit;
import melraria.haiyunyihao.features.mypublic.activity.editact.EngineerShipEdit;
import melraria.haiyunyihao.features.mypublic.activity.editact.GasServeEditAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.JobFindAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.PanEditAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.PeiJianEditAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.PortseEditAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.QiuRentEdit;
import melraria.haiyunyihao.features.mypublic.activity.editact.SellEditAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.ServiceProtectEdit;
import melraria.haiyunyihao.features.mypublic.activity.editact.ShipAutionEdit;
import melraria.haiyunyihao.features.mypublic.activity.editact.WantedEditAct;
import melraria.haiyunyihao.features.mypublic.activity.editact.ZhaoPinAct;
import melraria.haiyunyihao.features.mypublic.adapter.AllAdp;
import melraria.haiyunyihao.model.AllAuctionModel;
import melraria.haiyunyihao.model.AllLeaseModel;
import melraria.haiyunyihao.model.AllProjectModel;
import melraria.haiyunyihao.model.AllRecruitModel;
import melraria.haiyunyihao.model.AllWantedModel;
import melraria.haiyunyihao.model.DeleteStatusModel;
import melraria.haiyunyihao.model.FindJobModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GasShipModel;
import melraria.haiyunyihao.model.PortServiceModel;
import melraria.haiyunyihao.model.ProjectShipModel;
import melraria.haiyunyihao.model.PublicPalletModel;
import melraria.haiyunyihao.model.ShipBuyModel;
import melraria.haiyunyihao.model.ShipDynamicModel;
import melraria.haiyunyihao.model.ShipMaintainModel;
import melraria.haiyunyihao.model.ShipPartsModel;
import melraria.haiyunyihao.model.ShipSellModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * The popup registers itself as the click listener for every button it inflates, so onClick tells
 * the actions apart by view id and then by viewType.
 */
public class EditPop implements View.OnClickListener {
    /**
     * Created once in init and reused for every show. Both layouts give it full screen width and
     * the height of its content.
     */
    private PopupWindow popwindow;
    /**
     * Used to inflate the layout, show toasts, start editor activities and read the stored token.
     */
    private Context mContext;
    /**
     * Holds the list the delete callbacks search and update. It must be set before any delete
     * result arrives, because each successful callback reads it without a null check.
     */
    private AllAdp allAdp;
    /**
     * Selects the listing kind, 0 to 14. It picks the republish type string, the editor activity
     * and the delete endpoint, and it is passed back to the adapter on update. Values outside 0 to
     * 14 match no case, so the button does nothing.
     */
    private int viewType = 0;
    /**
     * Id of the listing the menu acts on. It is sent to the server and compared against each row's
     * getOid to find the row to remove.
     */
    private int oid = 0;
    /**
     * Optional listener, called from the PopupWindow dismiss hook however the popup closes.
     */
    private Dismiss dismiss;
    /**
     * Session token, read once in the constructor and sent with every request.
     */
    private String token = "";
    /**
     * Fixed at construction. true gives the two-button layout with no republish, and that layout's
     * handlers cover only viewType 0 and 1.
     */
    private boolean isGray;

    /**
     * The popup is built right away, so the view type and listing id can be set later but the
     * layout cannot change for this instance.
     */
    public EditPop(Context mContext, boolean isGray) {
        this.mContext = mContext;
        this.isGray = isGray;
        // Reads the token from shared preferences once. A token stored later is not picked up by
        // this instance.
        token = (String) SPUtils.get(mContext, "token", "");
        // Must run after isGray is assigned, because init chooses the layout from it.
        init();
    }

    /**
     * Returns the listing id the next click will use.
     */
    public int getOid() {
        return oid;
    }

    /**
     * Set this for the tapped row before calling show. The running delete callbacks compare rows
     * against the current value when their response arrives.
     */
    public void setOid(int oid) {
        this.oid = oid;
    }

    /**
     * Returns the adapter whose list the delete callbacks change.
     */
    public AllAdp getAllAdp() {
        return allAdp;
    }

    /**
     * Needed before a delete response comes back, since onNext reads the adapter's lists directly.
     */
    public void setAllAdp(AllAdp allAdp) {
        this.allAdp = allAdp;
    }

    /**
     * Choose the listing kind before show. The same value is passed to updateItem or updateGasItem
     * after a delete.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Inflates the layout for the chosen mode, wires its buttons to onClick and sets up the
     * PopupWindow. It is shared by both branches.
     */
    private void init() {
        // Colored layout: three buttons, including republish.
        if (!isGray){//当数据不是灰色的时候（有蓝色，的时候）
            View editpop = LayoutInflater.from(mContext).inflate(R.layout.edite_pop, null, false);
            TextView tvRepublish = (TextView) editpop.findViewById(R.id.tv_republish);
            TextView tvEditBule = (TextView) editpop.findViewById(R.id.tv_edit_bule);
            TextView tvDeleteBule = (TextView) editpop.findViewById(R.id.tv_delete_bule);
            tvRepublish.setOnClickListener(this);
            tvEditBule.setOnClickListener(this);
            tvDeleteBule.setOnClickListener(this);
            // Inflated with a null parent, so the width and height given here size the popup: full
            // width, content height.
            popwindow = new PopupWindow(editpop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {//当数据是灰色的，没有蓝色
            // Gray layout: only edit and delete. Their ids differ from the colored ones, so
            // onClick routes them to separate branches.
            View editpop = LayoutInflater.from(mContext).inflate(R.layout.edite_pop_gray, null, false);
            TextView tvEditGray = (TextView) editpop.findViewById(R.id.tv_edit_gray);
            TextView tvDeleteGray = (TextView) editpop.findViewById(R.id.tv_delete_gray);
            tvEditGray.setOnClickListener(this);
            tvDeleteGray.setOnClickListener(this);
            popwindow = new PopupWindow(editpop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A background drawable together with focusable lets a touch outside the popup, or the
        // back key, close it like a programmatic dismiss.
        popwindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_transparent));
        // Focusable also makes the popup take key events while it is shown.
        popwindow.setFocusable(true);
        // Runs on every close, including the dismiss calls inside onClick and the delete
        // callbacks, so the caller learns of each close in one place.
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The Dismiss listener is optional, hence the null check.
                if (dismiss != null) {
                    dismiss.onDismiss();
                }
            }
        });
    }

    /**
     * Dispatches first on the clicked button id and then on viewType. Edit and republish close the
     * popup at once. Most delete paths close it only after the server confirms and the row is
     * found. The gas-ship delete closes it before sending the request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reached only from the colored layout, the only one that binds tv_republish.
            case R.id.tv_republish://再次发布
                // Maps viewType to the type string the republish endpoint expects. For example,
                // viewType 5 sends "SHIP_PARTS" with the current oid.
                switch (viewType) {
                    case 0:
                        // Starts the request without waiting. The toast below appears before the
                        // server answers, and releaseAgain shows its own result toast later.
                        releaseAgain(token, oid, "PUBLIC_PALLET");
                        // Only cases 0 and 1 put the oid in the toast text, so oid 42 with
                        // viewType 0 shows "42发布0".
                        T.show(mContext, oid + "发布0", Toast.LENGTH_SHORT);
                        break;
                    case 1:
                        releaseAgain(token, oid, "SHIP_DYNAMIC");
                        T.show(mContext, oid + "发布1", Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        releaseAgain(token, oid, "JOB_WANTED");
                        T.show(mContext, "发布2", Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        releaseAgain(token, oid, "JOB_RECRUIT");
                        T.show(mContext, "发布3", Toast.LENGTH_SHORT);
                        break;
                    case 4:
                        releaseAgain(token, oid, "PORT_SERVICE");
                        T.show(mContext, "发布4", Toast.LENGTH_SHORT);
                        break;
                    case 5:
                        releaseAgain(token, oid, "SHIP_PARTS");//配件租售发布
                        T.show(mContext, "发布5", Toast.LENGTH_SHORT);
                        break;
                    case 6:
                        releaseAgain(token, oid, "SHIP_MAINTAIN");
                        T.show(mContext, "发布6", Toast.LENGTH_SHORT);
                        break;
                    case 7:
                        releaseAgain(token, oid, "SHIP_BUY");
                        T.show(mContext, "发布7", Toast.LENGTH_SHORT);
                        break;
                    case 8:
                        releaseAgain(token, oid, "SHIP_SELL");
                        T.show(mContext, "发布8", Toast.LENGTH_SHORT);
                        break;
                    case 9:
                        releaseAgain(token, oid, "SHIP_WANTED");
                        T.show(mContext, "发布9", Toast.LENGTH_SHORT);
                        break;
                    case 10:
                        releaseAgain(token, oid, "SHIP_LEASE");
                        T.show(mContext, "发布10", Toast.LENGTH_SHORT);
                        break;
                    case 11:
                        releaseAgain(token, oid, "SHIP_AUCTION");
                        T.show(mContext, "发布11", Toast.LENGTH_SHORT);
                        break;
                    case 12:
                        releaseAgain(token, oid, "PROJECT_ITEM");
                        T.show(mContext, "发布12", Toast.LENGTH_SHORT);
                        break;
                    case 13:
                        releaseAgain(token, oid, "PROJECT_SHIP");
                        T.show(mContext, "发布13", Toast.LENGTH_SHORT);
                        break;
                    case 14:
                        releaseAgain(token, oid, "GAS_SHIP");
                        T.show(mContext, "发布14", Toast.LENGTH_SHORT);
                        break;
                }
                // Closes the popup whether or not a request was sent, even when viewType matched
                // no case.
                popwindow.dismiss();
                break;
            // Every case builds an Intent for its editor, puts the listing id under the key "oid",
            // starts the activity and closes the popup. An unmatched viewType leaves the popup
            // open.
            case R.id.tv_edit_bule:
                // Editors by viewType: 0 PanEditAct, 1 DynamicEditAct, 2 JobFindAct, 3 ZhaoPinAct,
                // 4 PortseEditAct, 5 PeiJianEditAct, 6 ServiceProtectEdit, 7 WantedEditAct, 8
                // SellEditAct, 9 QiuRentEdit, 10 ChuRentEdit, 11 ShipAutionEdit, 12
                // EngineerProjectEdit, 13 EngineerShipEdit, 14 GasServeEditAct.
                switch (viewType) {
                    case 0:
                        // Case 0 is the only edit branch that shows a toast first, with the oid in
                        // its text.
                        T.show(mContext, oid + "编辑", Toast.LENGTH_SHORT);
                        // mContext starts the activity, so it must be able to start activities.
                        // The Intent adds no flags.
                        Intent intent = new Intent(mContext, PanEditAct.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("oid", oid);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        // The popup closes after startActivity returns, so the Dismiss callback
                        // runs as the editor is being launched.
                        popwindow.dismiss();
                        break;
                    case 1:
                        Intent intent1 = new Intent(mContext, DynamicEditAct.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("oid", oid);
                        intent1.putExtras(bundle1);
                        mContext.startActivity(intent1);
                        popwindow.dismiss();
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext, JobFindAct.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("oid", oid);
                        intent2.putExtras(bundle2);
                        mContext.startActivity(intent2);
                        popwindow.dismiss();
                        break;
                    case 3:
                        Intent intent3 = new Intent(mContext, ZhaoPinAct.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("oid", oid);
                        intent3.putExtras(bundle3);
                        mContext.startActivity(intent3);
                        popwindow.dismiss();
                        break;
                    case 4:
                        Intent intent4 = new Intent(mContext, PortseEditAct.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("oid", oid);
                        intent4.putExtras(bundle4);
                        mContext.startActivity(intent4);
                        popwindow.dismiss();
                        break;
                    case 5:
                        Intent intent5 = new Intent(mContext, PeiJianEditAct.class);
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("oid", oid);
                        intent5.putExtras(bundle5);
                        mContext.startActivity(intent5);
                        popwindow.dismiss();
                        break;
                    case 6:
                        Intent intent6 = new Intent(mContext, ServiceProtectEdit.class);
                        Bundle bundle6 = new Bundle();
                        bundle6.putInt("oid", oid);
                        intent6.putExtras(bundle6);
                        mContext.startActivity(intent6);
                        popwindow.dismiss();
                        break;
                    case 7:
                        Intent intent7 = new Intent(mContext, WantedEditAct.class);
                        Bundle bundle7 = new Bundle();
                        bundle7.putInt("oid", oid);
                        intent7.putExtras(bundle7);
                        mContext.startActivity(intent7);
                        popwindow.dismiss();
                        break;
                    case 8:
                        Intent intent8 = new Intent(mContext, SellEditAct.class);
                        Bundle bundle8 = new Bundle();
                        bundle8.putInt("oid", oid);
                        intent8.putExtras(bundle8);
                        mContext.startActivity(intent8);
                        popwindow.dismiss();
                        break;
                    case 9:
                        Intent intent9 = new Intent(mContext, QiuRentEdit.class);
                        Bundle bundle9 = new Bundle();
                        bundle9.putInt("oid", oid);
                        intent9.putExtras(bundle9);
                        mContext.startActivity(intent9);
                        popwindow.dismiss();
                        break;
                    case 10:
                        Intent intent10 = new Intent(mContext, ChuRentEdit.class);
                        Bundle bundle10 = new Bundle();
                        bundle10.putInt("oid", oid);
                        intent10.putExtras(bundle10);
                        mContext.startActivity(intent10);
                        popwindow.dismiss();
                        break;
                    case 11:
                        Intent intent11 = new Intent(mContext, ShipAutionEdit.class);
                        Bundle bundle11 = new Bundle();
                        bundle11.putInt("oid", oid);
                        intent11.putExtras(bundle11);
                        mContext.startActivity(intent11);
                        popwindow.dismiss();
                        break;
                    case 12:
                        Intent intent12 = new Intent(mContext, EngineerProjectEdit.class);
                        Bundle bundle12 = new Bundle();
                        bundle12.putInt("oid", oid);
                        intent12.putExtras(bundle12);
                        mContext.startActivity(intent12);
                        popwindow.dismiss();
                        break;
                    case 13:
                        Intent intent13 = new Intent(mContext, EngineerShipEdit.class);
                        Bundle bundle13 = new Bundle();
                        bundle13.putInt("oid", oid);
                        intent13.putExtras(bundle13);
                        mContext.startActivity(intent13);
                        popwindow.dismiss();
                        break;
                    case 14:
                        Intent intent14 = new Intent(mContext, GasServeEditAct.class);
                        Bundle bundle14 = new Bundle();
                        bundle14.putInt("oid", oid);
                        intent14.putExtras(bundle14);
                        mContext.startActivity(intent14);
                        popwindow.dismiss();
                        break;
                }
                break;
            // Only starts a request. Closing the popup and updating the list happen in the chosen
            // method's callback.
            case R.id.tv_delete_bule:
                // Same viewType order as republish and edit: each case calls the delete method for
                // that listing kind.
                switch (viewType) {
                    case 0:
                        deleteMyReleaseProduct();
                        break;
                    case 1:
                        deleteMyShipDynamic();
                        break;
                    case 2:
                        deleteReleaseWanted();
                        break;
                    case 3:
                        deleteReleaseRecruit();
                        break;
                    case 4:
                        deletePortService();
                        break;
                    case 5:
                        deleteShipParts();
                        break;
                    case 6:
                        deleteShipMaintain();
                        break;
                    case 7:
                        deleteShipBuy();
                        break;
                    case 8:
                        deleteShipSell();
                        break;
                    case 9:
                        deleteShipWanted();
                        break;
                    case 10:
                        deleteShipLease();
                        break;
                    case 11:
                        deleteShipAuction();
                        break;
                    case 12:
                        deleteReleaseProject();
                        break;
                    case 13:
                        deleteProjectShip();
                        break;
                    case 14:
                        // Case 14 alone shows a toast before its delete. deleteGasShip then closes
                        // the popup at once instead of waiting for the server.
                        T.show(mContext, "ssssss",Toast.LENGTH_SHORT);
                        deleteGasShip();
                        break;
                }
                break;

            // Gray edit handles only viewType 0 and 1, opening the same editors as the colored
            // branch. Other view types do nothing here and leave the popup open.
            case R.id.tv_edit_gray://编辑灰色
                // Same Intent pattern as above: the listing id goes under the key "oid" and the
                // popup closes after launch.
                switch (viewType) {
                    case 0:
                        Intent intent = new Intent(mContext, PanEditAct.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("oid", oid);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        popwindow.dismiss();
                        break;
                    case 1:
                        Intent intent3 = new Intent(mContext, DynamicEditAct.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("oid", oid);
                        intent3.putExtras(bundle3);
                        mContext.startActivity(intent3);
                        popwindow.dismiss();
                        break;
                }
                break;
            // Gray delete reuses the colored delete methods, but only for viewType 0 and 1.
            case R.id.tv_delete_gray://灰色的删除
                // Any other viewType ignores the click, and the popup stays shown.
                switch (viewType) {
                    case 0:
                        deleteMyReleaseProduct();
                        break;
                    case 1:
                        deleteMyShipDynamic();
                        break;
                }
                break;

            default:
                break;
        }
    }

    //删除周边的商品
    public void deleteMyReleaseProduct() {
        // The request runs on the io scheduler and its result comes back on the Android main
        // thread, so the callbacks below may change the adapter and show toasts. The later delete
        // methods follow the same steps and differ only in endpoint and row type.
        ApiImp.get().deleteMyReleaseProduct(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request only shows a toast. The popup stays open and the list is
                    // unchanged, so the user can try again.
                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        // Only a return code of 200 changes the list. Any other code shows the
                        // server's message and leaves the popup open.
                        if (updatePhotoModel.getReturnCode() == 200) {
                            // Each row is cast to PublicPalletModel.DataBean, so this method
                            // expects the adapter to hold only that row type, matching viewType 0.
                            List<Object> mList = allAdp.getmList();
                            // Stops at the first row whose oid matches. Breaking right after the
                            // remove also avoids reading the list at shifted indices. If no row
                            // matches, the popup stays open and the adapter is not told anything.
                            for (int i = 0; i < mList.size(); i++) {
                                PublicPalletModel.DataBean dataBean = (PublicPalletModel.DataBean) mList.get(i);
                                // Compares against the field at the time the response arrives, not
                                // at the time of the request.
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    // The popup closes only once the row is found and removed.
                                    popwindow.dismiss();
                                    // Passes the shortened list and the current viewType back so
                                    // the adapter can redraw.
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            // getMsg is joined to an empty string, so a null message shows as the
                            // text "null" rather than failing.
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });


    }

    //删除我的船动态
    public void deleteMyShipDynamic() {
        // Same steps as deleteMyReleaseProduct for ship dynamics (viewType 1): rows are cast to
        // ShipDynamicModel.DataBean and the first row with a matching oid is removed.
        ApiImp.get().deleteMyShipDynamic(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                ShipDynamicModel.DataBean dataBean = (ShipDynamicModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //删除找工作的工人信息啊
    public void deleteReleaseWanted() {
        // Deletes a job-wanted listing (viewType 2). Rows are cast to FindJobModel.DataBean, and
        // the popup closes only after a 200 response and a matching row.
        ApiImp.get().deleteReleaseWanted(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                FindJobModel.DataBean dataBean = (FindJobModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //删除招聘相关的信息
    public void deleteReleaseRecruit() {
        // Deletes a recruitment listing (viewType 3) with the same success, error and not-found
        // handling. Rows are cast to AllRecruitModel.DataBean.
        ApiImp.get().deleteReleaseRecruit(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                AllRecruitModel.DataBean dataBean = (AllRecruitModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //删除港口相关的服务
    public void deletePortService() {
        // Deletes a port-service listing (viewType 4). Rows are read as PortServiceModel.DataBean,
        // and the first matching oid is removed before updateItem.
        ApiImp.get().deletePortService(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                PortServiceModel.DataBean dataBean = (PortServiceModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //删除船配件实体
    public void deleteShipParts() {
        // Deletes a ship-parts listing (viewType 5). Rows are cast to ShipPartsModel.DataBean. An
        // error or a non-200 code only shows a toast.
        ApiImp.get().deleteShipParts(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                ShipPartsModel.DataBean dataBean = (ShipPartsModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }




    //删除船的保养
    public void deleteShipMaintain() {
        // Deletes a ship-maintenance listing (viewType 6). Rows are cast to
        // ShipMaintainModel.DataBean, following the same remove, dismiss and update order.
        ApiImp.get().deleteShipMaintain(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                ShipMaintainModel.DataBean dataBean = (ShipMaintainModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }






    //删除求购船的接口
    public void deleteShipBuy() {
        // Deletes a ship-buy listing (viewType 7). Rows are cast to ShipBuyModel.DataBean. The
        // popup stays open on error or when no row matches.
        ApiImp.get().deleteShipBuy(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                ShipBuyModel.DataBean dataBean = (ShipBuyModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    //删除二手船交易
    public void deleteShipSell() {
        // Deletes a ship-sell listing (viewType 8). Rows are cast to ShipSellModel.DataBean, and
        // the first row with the current oid is removed.
        ApiImp.get().deleteShipSell(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                ShipSellModel.DataBean dataBean = (ShipSellModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });

    }


    //删除船舶求租单
    public void deleteShipWanted() {
        // Deletes a ship-wanted listing (viewType 9). Rows are cast to AllWantedModel.DataBean,
        // with the same handling on 200, non-200 and error.
        ApiImp.get().deleteShipWanted(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                AllWantedModel.DataBean dataBean = (AllWantedModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }


    //删除船舶出租単
    public void deleteShipLease() {
        // Deletes a ship-lease listing (viewType 10). Rows are cast to AllLeaseModel.DataBean
        // before comparing oid.
        ApiImp.get().deleteShipLease(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                AllLeaseModel.DataBean dataBean = (AllLeaseModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //删除船舶拍卖
    public void deleteShipAuction() {
        // Deletes a ship-auction listing (viewType 11). Rows are cast to AllAuctionModel.DataBean,
        // and on success the adapter receives the shortened list.
        ApiImp.get().deleteShipAuction(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                AllAuctionModel.DataBean dataBean = (AllAuctionModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });

    }


    //删除我的工程单
    public void deleteReleaseProject() {
        // Deletes a project listing (viewType 12). Rows are cast to AllProjectModel.DataBean,
        // using the same loop that stops at the first match.
        ApiImp.get().deleteReleaseProject(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                AllProjectModel.DataBean dataBean = (AllProjectModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //我的工程船
    public void deleteProjectShip() {
        // Deletes a project-ship listing (viewType 13). Rows are cast to
        // ProjectShipModel.DataBean, and the popup closes only on a confirmed, found delete.
        ApiImp.get().deleteProjectShip(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        if (updatePhotoModel.getReturnCode() == 200) {
                            List<Object> mList = allAdp.getmList();
                            for (int i = 0; i < mList.size(); i++) {
                                ProjectShipModel.DataBean dataBean = (ProjectShipModel.DataBean) mList.get(i);
                                if (dataBean.getOid() == oid) {
                                    mList.remove(i);
                                    popwindow.dismiss();
                                    allAdp.updateItem(mList, viewType);
                                    break;
                                }
                            }
                        } else {
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //删除加油船加油
    public void deleteGasShip(){
        // Unlike the other deletes, this one announces itself before the request: it posts action
        // 11 and then, on every outcome, posts action 12 with msg "GasServe", so a listener always
        // gets a matching follow-up.
        EventMessage msg = new EventMessage();
        msg.action = 11;
        // Closed before the request is sent, so an error or refusal shows only a toast afterwards
        // and the popup is already gone.
        popwindow.dismiss();
        // Posted synchronously on the calling thread before the request starts, so subscribers see
        // action 11 before any response can arrive.
        EventBus.getDefault().post(msg);
        // Uses the same io-to-main scheduling as the other deletes. The adapter lists are
        // therefore changed only on the main thread.
        ApiImp.get().deleteGasShip(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteStatusModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request or a refused delete is followed by action 12 with msg
                    // "GasServe", the same event a success posts. Listeners that began something on
                    // action 11 hear back either way.
                    @Override
                    public void onError(Throwable e) {
                        T.show(mContext, "删除错误....", Toast.LENGTH_SHORT);
                        EventMessage msg = new EventMessage();
                        msg.setMsg("GasServe");
                        msg.action = 12;
                        EventBus.getDefault().post(msg);
                    }

                    @Override
                    public void onNext(DeleteStatusModel updatePhotoModel) {
                        // On success, removes the listing and its linked price entries, redraws,
                        // and posts action 12. A non-200 code still posts action 12 but leaves the
                        // lists alone.
                        if (updatePhotoModel.getReturnCode() == 200) {
                            // Records the list index of the removed item. If no item matches, k
                            // stays 0, and the price pass still removes entries whose item id is
                            // 0.
                            int k = 0;
                            // Gas items come from getItemList rather than getmList, and their
                            // price entries come from a separate list.
                            List<GasShipModel.DataBean> itemLists = allAdp.getItemList();
                            List<GasShipModel.DataBean.GasTypeViewsBean> oidPrices = allAdp.getOidPrice();
                            // Stops at the first matching oid. For example, with item oids [5, 9,
                            // 12] and oid 9, index 1 is removed and k becomes 1.
                            for (int i = 0; i < itemLists.size(); i++) {
                                GasShipModel.DataBean dataBean = itemLists.get(i);
                                if (dataBean.getOid() == oid) {
                                    itemLists.remove(i);
                                    // Stores the index, not the oid, because price entries are
                                    // matched by comparing getItemId with this index.
                                    k = i;
                                    break;
                                }
                            }
                             //删除关联加油的动态
                            int m = oidPrices.size();
                            // Walks backwards so a removal does not shift entries that have not
                            // been checked yet. With item ids [2, 2, 3] and k 2, j=2 is kept, j=1
                            // is removed, then j=0 is removed, leaving [3]. A forward walk would
                            // skip the second 2.
                            for (int j = m - 1; j >= 0 ; j--) {
                                GasShipModel.DataBean.GasTypeViewsBean oidPri = oidPrices.get(j);
                                // Removes every entry whose item id equals k, not just the first.
                                if (oidPri.getItemId() == k){
                                    oidPrices.remove(j);
                                }
                            }
                            // Hands both shortened lists and the viewType back together, so items
                            // and price entries are redrawn in one update.
                            allAdp.updateGasItem(itemLists, oidPrices, viewType);
                            // Built fresh for each post rather than reusing the action 11 message.
                            EventMessage msg = new EventMessage();
                            msg.setMsg("GasServe");
                            msg.action = 12;
                            EventBus.getDefault().post(msg);
                        } else {
                            // A refusal shows the server's message and then posts the same action
                            // 12 event as success, with no list change.
                            T.show(mContext, updatePhotoModel.getMsg() + "", Toast.LENGTH_SHORT);
                            EventMessage msg = new EventMessage();
                            msg.setMsg("GasServe");
                            msg.action = 12;
                            EventBus.getDefault().post(msg);
                        }
                    }
                });
    }

    //再次发布
    public void releaseAgain(String token, int oid, String type) {
        // The token and oid parameters shadow the fields of the same names. onClick passes the
        // fields, so the request uses the values current at click time.
        ApiImp.get().releaseAgain(token, oid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Republish errors only show a toast. No list or popup state changes here,
                        // since onClick already closed the popup.
                        T.mustShow(mContext, "再次发布失败", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ForgotPasswordModel model) {
                        // Republish success is judged only by return code 200. The adapter list is
                        // not changed either way.
                        if (model.getReturnCode() == 200) {
                            T.mustShow(mContext, "再次发布成功", Toast.LENGTH_SHORT);
                        } else {
                            T.mustShow(mContext, model.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Works as a toggle: a second call while the popup is open closes it and fires the Dismiss
     * callback.
     */
    public void show(View view) {
        if (popwindow.isShowing()) {
            popwindow.dismiss();
        } else {
            // Anchors the popup's top-left corner below the given view, with no offset.
            popwindow.showAsDropDown(view, 0, 0);
        }
    }

    /**
     * Safe to call when the popup is closed. It only dismisses when open, so the Dismiss callback
     * does not fire for a popup that is not showing.
     */
    public void dismiss() {
        if (popwindow.isShowing()) {
            popwindow.dismiss();
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, since the dismiss hook
     * checks for null.
     */
    public void setDismiss(Dismiss dismiss) {
        this.dismiss = dismiss;
    }

    /**
     * Called from the popup's dismiss hook once per close, after any action that closes it, on
     * outside touch, or from dismiss and show.
     */
    public interface Dismiss {
        void onDismiss();
    }

}
