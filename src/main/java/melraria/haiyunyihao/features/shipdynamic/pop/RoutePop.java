/*
 * Shows a full-screen popup that lists route strings and reports which row the user picked.
 * Construction inflates the layout, attaches a RoutePopAdp to the ListView and builds a focusable
 * PopupWindow, and show opens or closes that window over an anchor view. Picking a row arms a
 * one-shot dismiss callback and then closes the popup, so the position reaches the caller's
 * OnDismissListener only after the window is gone. Tapping the surrounding ll_pop area closes the
 * popup without reporting a selection.
 */
package melraria.haiyunyihao.features.shipdynamic.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import melraria.haiyunyihao.R;

import java.util.List;

public class RoutePop implements View.OnClickListener, AdapterView.OnItemClickListener {
    Context mContext;
    private PopupWindow mPopupWindow;
    private List<String> mList;
    private ListView lvRoutePop;
    private RoutePopAdp adpter;
    private OnDismissListener onDismissListener;

    public RoutePop(Context context, List<String> list) {
        mContext = context;
        mList = list;
        init();

    }
    /**
     * Passes the new entries to the adapter only; mList keeps the list given at construction.
     */
    public void setList(List<String> list) {
        if (adpter != null) {
            adpter.updata(list);
        }
    }
    private void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_route, null);
        lvRoutePop = (ListView) view.findViewById(R.id.lv_route_pop);
        adpter = new RoutePopAdp(mContext, mList);
        lvRoutePop.setAdapter(adpter);
        lvRoutePop.setOnItemClickListener(this);
        LinearLayout llPop = (LinearLayout) view.findViewById(R.id.ll_pop);
        llPop.setOnClickListener(this);
        // The window fills the screen in both directions, so taps outside the list land on ll_pop,
        // whose click handler closes the popup.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_transparent));
        mPopupWindow.setFocusable(true);
    }

    public void show(View view) {
        // Works as a toggle: calling show while the popup is open closes it instead of opening it
        // again.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pop:
                mPopupWindow.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final int p = position;
        // The listener is installed only when a row is clicked, so closing through ll_pop reports
        // no position. It removes itself when it fires, so a later dismiss does not report the old
        // row again.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow.setOnDismissListener(null);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(p);
                }
            }
        });
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss(int pos);
    }

}
