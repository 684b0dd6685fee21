/*
 * Drives the home screen: a rotating image banner, a grid of service entries that each open an
 * activity, a grid of group chats, and sign-in and message buttons. init runs initDragGrid, which
 * reads the saved token, builds the adapters, attaches click listeners and starts the banner and
 * group-list requests. Those requests run on an io scheduler and deliver results on the main
 * thread. The token field is shared state, refreshed from SPUtils in onResume and on grid clicks.
 * Each action that needs a login checks it and calls showAlertDialoges when it is empty. A
 * broadcast receiver registered during init makes textView visible when a matching message
 * arrives.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.ImagePagerAdapter;
import melraria.haiyunyihao.constants.Constant;
import melraria.haiyunyihao.constants.ExampleUtil;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.docfiles.DocFileAct;
import melraria.haiyunyihao.features.engineerproject.EngineerProjectAct;
import melraria.haiyunyihao.features.fastfixed.FastFixedAct;
import melraria.haiyunyihao.features.fragment.main.adapter.ChatAdapter;
import melraria.haiyunyihao.features.fragment.main.systemmessage.SystemMessage;
import melraria.haiyunyihao.features.gasserve.GasServeAct;
import melraria.haiyunyihao.features.insurance.InsuranceAct;
import melraria.haiyunyihao.features.job.JobFindAct;
import melraria.haiyunyihao.features.loginandregister.LegalConsultingAct;
import melraria.haiyunyihao.features.loginandregister.LoginAct;
import melraria.haiyunyihao.features.monitoringsystem.addview.ShipOwnerEyeAct;
import melraria.haiyunyihao.features.others.OthersAct;
import melraria.haiyunyihao.features.portserve.PortServeAct;
import melraria.haiyunyihao.features.publicgoods.PublicGoodsAct;
import melraria.haiyunyihao.features.shipaccessories.ShipAccessoriesAct;
import melraria.haiyunyihao.features.shipauction.ShipAuctionAct;
import melraria.haiyunyihao.features.shipdynamic.ShipdynamicAct;
import melraria.haiyunyihao.features.shiphangqing.ShipHangQingAct;
import melraria.haiyunyihao.features.shiplease.ShipLeaseAct;
import melraria.haiyunyihao.features.shipmaintenance.ShipServiceAct;
import melraria.haiyunyihao.features.shipsale.ShipSaleAct;
import melraria.haiyunyihao.features.weather.WeatherAct;
import melraria.haiyunyihao.model.BannerModel;
import melraria.haiyunyihao.model.ForgotPasswordModel;
import melraria.haiyunyihao.model.GroupChat;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.AutoGridView;
import melraria.haiyunyihao.widget.banner.SyAutoScrollViewPager;
import melraria.haiyunyihao.widget.banner.SyCirclePageIndicator;
import melraria.haiyunyihao.widget.draggridview.DragAdapter;
import melraria.haiyunyihao.widget.draggridview.DragGridView;
import melraria.haiyunyihao.widget.draggridview.ProvinceItem;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;

public class HomeFrag extends BaseFragment implements View.OnClickListener {


    /**
     * The bound fields are package-private, not private, because HomeFrag$$ViewBinder in the same
     * package assigns and clears them directly.
     */
    @BindView(R.id.userGridView)
    DragGridView mDragGridView;
    @BindView(R.id.frag_home_scrollview)
    ScrollView mScrollView;
    @BindView(R.id.drag_grid_bottom_line)
    View mViewBottom;
    @BindView(R.id.auto_gridview)
    AutoGridView mAutoGridView;
    @BindView(R.id.autoScroll)
    SyAutoScrollViewPager viewPager;
    @BindView(R.id.indicator)
    SyCirclePageIndicator indicator;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.textView)
    TextView textView;
    /**
     * Created empty in initDragGrid; getHomeBanner later hands it the downloaded entries through
     * setData.
     */
    ImagePagerAdapter adapters;
    /**
     * Holds the latest banner entries; a successful banner reply reassigns it to the reply's list
     * rather than filling it in place.
     */
    private List<BannerModel.DataBean> list;
    /**
     * Backing list of the chat adapter: group-list replies are appended to this same object and
     * the adapter is then notified, so it must not be reassigned.
     */
    private List<GroupChat.DataEntity> mList;

    /**
     * Grid entries in display order. getItems returns this same list to the DragAdapter, and the
     * grid click handler indexes it by position to pick the activity to start.
     */
    private List<ProvinceItem> provinceItems = new ArrayList<>();
    private ChatAdapter mAdapter;
    /**
     * An empty string means not logged in; every login check in this class compares against "".
     */
    private String token = "";

    @Override
    protected int getViewId() {
        return R.layout.frag_home;
    }

    @Override
    protected void init() {
        initDragGrid();
    }

    /**
     * getHomeBanner runs before adapters is assigned. Its reply can still use adapters because
     * observeOn(mainThread) delivers onNext in a later main-thread pass, after this method has
     * finished.
     */
    private void initDragGrid()   {
        initViewController(indicator);
        titleTv.setText(R.string.app_name);
        // This value is used for the group-list request and by the click checks until it is next
        // refreshed.
        token = (String) SPUtils.get(mContext,"token","");
        getHomeBanner();
        // getItems fills provinceItems and may reorder or filter it by the saved "home_ids"
        // string.
        mDragGridView.setAdapter(new DragAdapter(mContext,getItems()));
        list = new ArrayList<>();
        adapters = new ImagePagerAdapter(getFragmentManager(),list,true);
        viewPager.setAdapter(adapters);
        indicator.setViewPager(viewPager);
        //签到
        tvSign.setOnClickListener(this);

        mList = new ArrayList<>();
        registerMessageReceiver();
        mAdapter = new ChatAdapter(mContext,mList);
        mAutoGridView.setAdapter(mAdapter);
        // Errors are ignored here, so on a failed request the chat grid simply stays empty.
        ApiImp.get().findAllGroup(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GroupChat>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GroupChat groupChat) {
                // Appends rather than replaces, so a second reply would add its groups after the
                // existing ones.
                mList.addAll(groupChat.getData());
                mAdapter.notifyDataSetChanged();
            }
        });

        mAutoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast relies on ChatAdapter returning GroupChat.DataEntity objects for its
                // positions.
                final GroupChat.DataEntity data = (GroupChat.DataEntity) adapterView.getItemAtPosition(i);
                // On a reply with code 200, the joined group's oid is saved under "group_id".
                ApiImp.get().joinChat(token,data.getOid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgotPasswordModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ForgotPasswordModel groupChat) {
                        if (groupChat.getReturnCode() == 200) {
                            Log.i("doc_seekbar","加入聊天室成功");
                            SPUtils.put(mContext,"group_id",data.getOid());
                        }
                    }
                });
                // The token is re-read after the join request has been sent. The conversation
                // opens, or the login prompt shows, without waiting for the join reply.
                token = (String) SPUtils.get(mContext,"token","");
                if (!token.equals("")){
                    // The numeric oid is turned into a string with ""+ because it serves as the
                    // conversation's target id.
                    RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.GROUP, ""+data.getOid(), data.getGroupName());
                }else{
                    showAlertDialoges();
                }

            }
        });

        mDragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Read at click time, so a login finished in another screen takes effect without
                // recreating the fragment.
                token = (String) SPUtils.get(mContext,"token","");
                if (!token.equals("")){
                    // position is used directly as an index into provinceItems, so the grid's
                    // order and the list's order must agree.
                    startActivity(new Intent(mContext, provinceItems.get(position).getT()));
                }else{
                    showAlertDialoges();
                }
            }
        });

        llMessage.setOnClickListener(this);
        mDragGridView.setFocusable(false);
    }

    /**
     * The positive button starts LoginAct and the negative one only dismisses. getActivity is
     * used, so the fragment must be attached when this is called.
     */
    public void showAlertDialoges() {
        new AlertDialog.Builder(getActivity()).setMessage("您还未登录，确定登录吗?")  // 设置AlertDialog消息
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {// 确定按钮的监听
                        Intent intent = new Intent(getActivity(), LoginAct.class);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();// 取消按钮的监听
            }
        }).show();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Guards against the banner view not being bound when the fragment resumes.
        if (viewPager != null) {
            viewPager.startAutoScroll();
            viewPager.setInterval(3000); // set the auto scroll 3 seconds.
        }
        // Refreshes the token so the sign-in and message buttons see a login made while the
        // fragment was in the background.
        token = (String) SPUtils.get(mContext,"token","");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewPager != null) {
            // Pairs with startAutoScroll in onResume, so the banner stops turning whenever the
            // fragment is no longer visible.
            viewPager.stopAutoScroll();
        }
    }
    @Subscribe
    public void onEvent(EventMessage msg){
       // Action DISSSMIS hides the indicator that setCostomMsg shows when a push message arrives.
       if (msg.action == Constant.DISSSMIS){
           textView.setVisibility(View.INVISIBLE);
       }
    }

    /**
     * Builds 19 entries with ids 0–18, each pairing the string at the same index of
     * R.array.home_grid with an icon and an activity class. A saved "home_ids" value then replaces
     * the order. For example, ",3,0,5" becomes "3,0,5" after substring(1), so the list becomes
     * entries 3, 0 and 5, and the others are dropped. An id outside 0–18 throws
     * IndexOutOfBoundsException; a non-numeric one throws NumberFormatException.
     */
    private List<ProvinceItem> getItems(){
        // The array must hold at least 19 strings, or the indexing below throws
        // ArrayIndexOutOfBoundsException.
        String[] itemName = getResources().getStringArray(R.array.home_grid);
        provinceItems.add(new ProvinceItem(0, itemName[0], R.mipmap.public_pallet,PublicGoodsAct.class));
        provinceItems.add(new ProvinceItem(1, itemName[1], R.mipmap.ship_d,ShipdynamicAct.class));
        provinceItems.add(new ProvinceItem(2, itemName[2], R.mipmap.job_recruitment, JobFindAct.class));
        provinceItems.add(new ProvinceItem(3, itemName[3], R.mipmap.port_service,PortServeAct.class));
        provinceItems.add(new ProvinceItem(4, itemName[4], R.mipmap.watercraft_fittings, ShipAccessoriesAct.class));
        provinceItems.add(new ProvinceItem(5, itemName[5], R.mipmap.ship_mainternance, ShipServiceAct.class));
        provinceItems.add(new ProvinceItem(6, itemName[6], R.mipmap.ship_sale, ShipSaleAct.class));
        provinceItems.add(new ProvinceItem(7, itemName[7], R.mipmap.ship_chartering, ShipLeaseAct.class));
        provinceItems.add(new ProvinceItem(8, itemName[8], R.mipmap.ship_auction, ShipAuctionAct.class));
        provinceItems.add(new ProvinceItem(9, itemName[9], R.mipmap.engineering_project,EngineerProjectAct.class));
        provinceItems.add(new ProvinceItem(10, itemName[10], R.mipmap.oil_service,GasServeAct.class));
        provinceItems.add(new ProvinceItem(11, itemName[11], R.mipmap.online_insurance,InsuranceAct.class));
        provinceItems.add(new ProvinceItem(12, itemName[12], R.mipmap.synoptic_marine_status,WeatherAct.class));
        provinceItems.add(new ProvinceItem(13, itemName[13], R.mipmap.fast_fixed,FastFixedAct.class));
        provinceItems.add(new ProvinceItem(14, itemName[14], R.mipmap.monitoring_system, ShipOwnerEyeAct.class));
        provinceItems.add(new ProvinceItem(15, itemName[15], R.mipmap.shipping_market,ShipHangQingAct.class));
        provinceItems.add(new ProvinceItem(16, itemName[16], R.mipmap.legal_consulting,LegalConsultingAct.class));
        provinceItems.add(new ProvinceItem(17, itemName[17], R.mipmap.other_service,OthersAct.class));
        provinceItems.add(new ProvinceItem(18, itemName[18], R.mipmap.mingpian,DocFileAct.class));

        String ids = (String) SPUtils.get(mContext,"home_ids","");

        if (!TextUtils.isEmpty(ids)){
            // substring(1) drops the first character, so the stored string is expected to begin
            // with a separator before the first id.
            String[] idsArr = ids.substring(1).split(",");
            // The new order is collected in a separate list because its entries are read from
            // provinceItems by id, and provinceItems cannot be cleared until all of them have been
            // read.
            List<ProvinceItem> provinceItemsNew = new ArrayList<>();
            for (int i = 0; i < idsArr.length;i++){
                provinceItemsNew.add(provinceItems.get(Integer.valueOf(idsArr[i])));

            }
            // clear then addAll keeps the same list object, which the returned adapter list and
            // the click handler both refer to.
            provinceItems.clear();
            provinceItems.addAll(provinceItemsNew);
        }

        return provinceItems;
    }

    @Override
    public void onClick(View view) {
        // Only tv_sign and ll_message register this class as their listener, so these two cases
        // cover every click it receives.
        switch (view.getId()) {
            case R.id.tv_sign:
                //签到
                if (!token.equals("")){
                    sign(token);
                }else{
                    showAlertDialoges();
                }

                break;
            case R.id.ll_message:
                //消息
                if (!token.equals("")){
                    startActivity(new Intent(mContext, SystemMessage.class));
                }else{
                    showAlertDialoges();
                }
                break;
        }

    }
    /**
     * On a network error, the error view's retry listener shows a loading dialog and calls this
     * method again. A reply with code 200 replaces the banner data; any other code shows the
     * server's message.
     */
    private void getHomeBanner() {
        ApiImp.get().getHomeBannerN().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BannerModel>() {
            @Override
            public void onCompleted() {
                util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                dissmissDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog("正在加载");
                        getHomeBanner();
                    }
                });
                util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

            }

            @Override
            public void onNext(BannerModel shipAuctionListModel) {
                dissmissDialog();
                showContent();
                // 200 is the success return code; any other value leaves the current banner data
                // untouched.
                if (shipAuctionListModel.getReturnCode() == 200) {
                    list = shipAuctionListModel.getData();
                    adapters.setData(list);
                } else {
                    util.T.mustShow(mContext, "" + shipAuctionListModel.getMsg(), Toast.LENGTH_SHORT);
                }

            }
        });
    }

    /**
     * token is final so the retry listener in onError can resend the request with the same value.
     */
    private void sign(final String token) {


        ApiImp.get().sign(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ForgotPasswordModel>() {
            @Override
            public void onCompleted() {
                util.T.show(mContext, "hehe", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Throwable e) {
                dissmissDialog();
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog("正在加载");
                        // The retry reuses the captured token, not the field's current value.
                        sign(token);
                    }
                });
                util.T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);

            }

            @Override
            public void onNext(ForgotPasswordModel model) {
                dissmissDialog();
                showContent();
                if (model.getReturnCode() == 200) {
                    util.T.mustShow(mContext, "签到成功", Toast.LENGTH_SHORT);
                } else {
                    // A non-200 reply shows the server's message text as the toast.
                    util.T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }

            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the root view produced by the base class, through the
        // generated HomeFrag$$ViewBinder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Null means no receiver is currently registered; onDestroy checks this to decide whether to
     * unregister.
     */
    private MessageReceiver mMessageReceiver;

    /**
     * Action and extra keys that MessageReceiver reads from incoming broadcasts.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.bocai.miggeapp.activity.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static boolean isForeground = true;


    /**
     * The filter uses IntentFilter.SYSTEM_HIGH_PRIORITY and accepts only MESSAGE_RECEIVED_ACTION.
     * Registration is on mContext, so the same context must be used to unregister.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(HomeFrag.MESSAGE_RECEIVED_ACTION);
        mContext.registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself on the first broadcast, so each registration handles at most one
            // message.
            mContext.unregisterReceiver(this);
            // already unregistered, so onDestroy must not unregister it again
            mMessageReceiver = null;
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                // The extras line is included only when ExampleUtil.isEmpty reports the extras
                // value as non-empty.
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras : " + extras + "\n");
                }
                setCostomMsg(showMsg.toString());
            }
        }
    }

    private void setCostomMsg(String msg) {
        textView.setVisibility(View.VISIBLE);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips the unregister when onReceive has already removed the receiver.
        if (mMessageReceiver != null)   mContext.unregisterReceiver(mMessageReceiver);
    }

}
