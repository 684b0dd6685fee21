/*
 * Shows a full-screen popup listing fifteen fixed publishing categories. Tapping one writes its
 * label into the popup's title view, marks it selected in the adapter, closes the popup and passes
 * the tapped index to the listener. Tapping the ll_pop view closes the popup without a selection.
 */
package melraria.haiyunyihao.features.publicgoods.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.mypublic.adapter.PublicPalletAdp;

import java.util.ArrayList;

public class PublicPop implements AdapterView.OnItemClickListener {
    /**
     * Index of the current selection. It starts at 0, is handed to the adapter when the adapter is
     * built, and is updated on each tap.
     */
    private int mPosition = 0;
    private Context mContext;
    private ListView lvItemPublicPallet;
    private ArrayList<String> mPalletList;
    private OnSelectSexListener listener;

    /**
     * 显示选择的类型和弹框
     */
    private TextView title;
    private View llPop;

    /**
     * pop
     */
    private PopupWindow mPopupWindow;
    PublicPalletAdp publicPallet;


    public PublicPop(Context context) {
        mContext = context;
        init();
    }

    private void initPalletData() {
        // The order here fixes the indices the listener receives: 0 for the first entry and 14 for
        // the last.
        mPalletList = new ArrayList<>();
        mPalletList.add("公共货盘");
        mPalletList.add("船舶动态");
        mPalletList.add("求职信息");
        mPalletList.add("招聘信息");
        mPalletList.add("港口服务");
        mPalletList.add("船舶配件");
        mPalletList.add("船舶保养");
        mPalletList.add("船舶求购");
        mPalletList.add("船舶出售");
        mPalletList.add("船舶求租");
        mPalletList.add("船舶出租");
        mPalletList.add("船舶拍卖");
        mPalletList.add("工程项目");
        mPalletList.add("工程船舶");
        mPalletList.add("加油船服务");
    }


    protected void init() {
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_publish, null);
        lvItemPublicPallet = (ListView) rootView.findViewById(R.id.lv_item_public_pallet);
        initPalletData();
        publicPallet = new PublicPalletAdp(mContext, mPalletList, mPosition);
        title = rootView.findViewById(R.id.title_tv);
        llPop = rootView.findViewById(R.id.ll_pop);
        llPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lvItemPublicPallet.setVerticalScrollBarEnabled(false);
        lvItemPublicPallet.setAdapter(publicPallet);
        lvItemPublicPallet.setOnItemClickListener(this);

        mPopupWindow = new PopupWindow(rootView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is focusable and has a background drawable, so the back key can close it.
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_transparent));
        mPopupWindow.setFocusable(true);
    }

    public void show(View view) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // Gravity 0 at offset 0,0 places the full-screen popup at the window origin, so the
            // view only anchors it to a window. A call while the popup is open closes it instead.
            mPopupWindow.showAtLocation(view, 0, 0, 0);
        }
    }

    public void show(View view, String mAnswerId) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(view, 0, 0, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mPalletList directly, which works because the adapter was built from
        // this same list.
        String titleString = mPalletList.get(position);
        title.setText(titleString);//填数据
        if (publicPallet != null) {
            //必须
            publicPallet.updataSelect(position);
            mPosition = position;
        }
        // The popup is closed before the listener runs, so the callback sees it already dismissed.
        mPopupWindow.dismiss();
        if (listener != null) {
            listener.onSelectSex(position);
        }
    }

    //回调
    public void setListener(OnSelectSexListener listener) {
        this.listener = listener;
    }

    public interface OnSelectSexListener {
        void onSelectSex(int postion);
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

}
