/*
 * Shows a full-screen white popup listing category names from a map of ids to names, lets the user
 * pick one, and on confirm either fetches ships or projects for that id or reports a reset to a
 * Dismiss callback. The constructor flattens the map into two index-aligned lists, names for the
 * adapter and ids for lookup, then builds the popup; setItems refills both lists and notifies the
 * adapter. A tapped row is only remembered, and it is read when the confirm button is clicked.
 * Requests run on the io scheduler and report back on the main thread.
 */
package melraria.haiyunyihao.features.engineerproject;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.publicgoods.adapter.SelectPortAdp;
import melraria.haiyunyihao.model.EngineerProjectModel;
import melraria.haiyunyihao.model.EngineerShipListModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class EngineerPopFilter implements View.OnClickListener {
    private Context mContext;
    private PopupWindow popupWindow;
    private SelectPortAdp leftSelectPortAdp;
    /**
     * Row names shown in the list; entry i here and entry i of oidList come from the same map
     * entry.
     */
    private List<String> mLeftList = new ArrayList<>();
    private List<Long> oidList = new ArrayList<>();
    private Dismiss dismiss;
    /**
     * Index of the last tapped row; -1 means nothing was picked, which makes confirm send a reset
     * instead of a request.
     */
    private int mPosition = -1;
    /**
     * Page number for both requests; it is only set here, so every request asks for page 1 with a
     * page size of 10.
     */
    private int pageNo = 1;
    private String token;
    private Map<Long, String> map;
    /**
     * Chooses which request confirm sends: true for projects, false for ships.
     */
    private boolean isProject;

    public EngineerPopFilter(Context context, Map<Long, String> shipService,boolean isProject) {
        this.mContext = context;
        this.isProject = isProject;
        mapToList(shipService);
        initPopWindow();
    }

    /**
     * Appends name and id in one pass so both lists follow the same iteration order; a null map
     * leaves them unchanged. Example: entries 7='A' then 9='B' give names [A, B] and ids [7, 9],
     * so tapping row 1 sends id 9.
     */
    private void mapToList(Map<Long, String> shipService) {
        if (shipService != null) {
            final Set<Map.Entry<Long, String>> entries = shipService.entrySet();
            for (Map.Entry<Long, String> entry : entries) {
                mLeftList.add(entry.getValue());
                oidList.add(entry.getKey());
            }
        }
    }

    /**
     * Clearing before refilling keeps both lists the same length as the new map; the adapter is
     * then told to redraw.
     */
    public void setItems(Map<Long, String> shipService,boolean isProject) {
        this.isProject = isProject;
        map = shipService;
        mLeftList.clear();
        oidList.clear();
        mapToList(shipService);
        leftSelectPortAdp.notifyDataSetChanged();
    }


    //初始化pop
    private void initPopWindow() {
        // Token is read once here and reused for every request this popup sends.
        token = (String) SPUtils.get(mContext, "token", "");
        View popView = LayoutInflater.from(mContext).inflate(R.layout.ship_accessories_fiter, null, false);
        TextView tvConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        initRecycleView(popView);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        // Focusable plus outside-touchable with a background set lets the popup close on outside
        // taps.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Every close, whether from confirm, from show toggling or from an outside tap, is
        // forwarded to the listener if one is set.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismiss != null) {
                    dismiss.onDismiss();
                }
            }
        });
    }

    private void initRecycleView(View view) {
        RecyclerView lvSeclectPointLeft = (RecyclerView) view.findViewById(R.id.rv_selectport_left);
        lvSeclectPointLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The row click only records the position; nothing is sent until confirm.
        leftSelectPortAdp = new SelectPortAdp(mContext, mLeftList, true, false);
        lvSeclectPointLeft.setAdapter(leftSelectPortAdp);
        leftSelectPortAdp.setOnItemClickListener(new SelectPortAdp.OnLeftViewItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {
                mPosition = position;
            }
        });
    }

    /**
     * Toggles: a call while showing closes the popup, otherwise it opens below the anchor, offset
     * 2 pixels down.
     */
    public void show(View view) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(view, 0, 2);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // With a pick, the id at the same index is sent to the request chosen by
                // isProject; with none, the listener gets isReset true and all other arguments
                // null.
                if (mPosition != -1) {
                    Long oid = oidList.get(mPosition);
                    if(isProject){
                        findProjectByType(token, oid, pageNo, 10);
                    } else {
                        findShipByType(token, pageNo, 10, oid);
                    }
                } else {
                    if (dismiss != null) {
                        dismiss.getData(true, null, null,null);
                    }
                }
                // The popup closes at once, before any response; results arrive later through
                // getData.
                popupWindow.dismiss();
                break;
        }
    }

    public void setDismiss(Dismiss dismiss) {
        this.dismiss = dismiss;
    }

    /**
     * Callback for the popup's owner: getData carries either a reset or one result list with the
     * other list null, and onDismiss fires on each close.
     */
    public interface Dismiss {
        void getData(boolean isReset, Long oid, List<EngineerShipListModel.DataBean> shipList,
                     List<EngineerProjectModel.DataBean> projectList);
        void onDismiss();
    }

    //船队列表
    private void findShipByType(String token, Integer pageNo, Integer limit, final Long oid) {
        // Fetches the first page of 10 ships for the chosen id; on success the data and the same
        // oid go to getData with the project list null.
        ApiImp.get().findShipByType(token, pageNo, limit, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerShipListModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request ends here with a toast and getData is not called, so
                        // the owner gets nothing for this pick.
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerShipListModel shipServiceListModel) {
                        // Only return code 200 counts as success; any other code shows the message
                        // carried in the response.
                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<EngineerShipListModel.DataBean> data = shipServiceListModel.getData();
                            if (dismiss != null) {
                                dismiss.getData(false, oid, data,null);
                            }
                        } else {
                            T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    /**
     * Same flow as the ship request, but the data goes in the last getData argument and the ship
     * list is null.
     */
    private void findProjectByType(String token, final Long oid, Integer pageNo, Integer limit) {
        ApiImp.get().findProjectByType(token, oid, pageNo, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EngineerProjectModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(EngineerProjectModel shipServiceListModel) {
                        if (shipServiceListModel.getReturnCode() == 200) {
                            List<EngineerProjectModel.DataBean> data = shipServiceListModel.getData();
                            if (dismiss != null) {
                                dismiss.getData(false, oid, null,data);
                            }
                        } else {
                            T.mustShow(mContext, shipServiceListModel.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
