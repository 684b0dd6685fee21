/*
 * Lists entries in one of fifteen categories in a single list view with pull-to-refresh and
 * paging. The category is picked from a popup over the title bar, or chosen by an event message.
 * Each category has its own loader. It requests page pageNo of limit rows with the saved token,
 * handles the reply on the main thread, and then replaces or appends to the shared list, depending
 * on isRefresh, before handing it to the adapter with the current viewType. onRefresh and
 * onLoadMore set isRefresh and pageNo, then dispatch on viewType, so those three fields must be
 * set before any loader runs. The gas-ship category keeps its own row and price lists.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.loginandregister.LoginAct;
import melraria.haiyunyihao.features.mypublic.adapter.AllAdp;
import melraria.haiyunyihao.features.publicgoods.pop.PublicPop;
import melraria.haiyunyihao.model.AllAuctionModel;
import melraria.haiyunyihao.model.AllLeaseModel;
import melraria.haiyunyihao.model.AllProjectModel;
import melraria.haiyunyihao.model.AllRecruitModel;
import melraria.haiyunyihao.model.AllWantedModel;
import melraria.haiyunyihao.model.FindJobModel;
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
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 我的发布
 */

public class MyPublishFragment extends BaseFragment implements View.OnClickListener, MultiRecycleView.OnMutilRecyclerViewListener {
    /**
     * The list view. It receives this fragment as its OnMutilRecyclerViewListener, the interface
     * whose onRefresh and onLoadMore are implemented below.
     */
    @BindView(R.id.mr_publish_first)
    MultiRecycleView mrPublishFirst;
    /**
     * Set in onAttach. The adapter, the popup and the toasts all use it, so those paths need the
     * fragment to be attached.
     */
    Context mContext;
    /**
     * Tapping this bar reaches onClick, which opens the category popup.
     */
    @BindView(R.id.rl_pallet_title)
    RelativeLayout rlPalletTitle;
    /**
     * Shows the chosen category's name from mTitleList. Only the popup path changes it; onResume
     * and events reload data without touching it.
     */
    @BindView(R.id.title_tv)
    TextView title;
    /**
     * Created once in init over mList. Each loader passes it the current list and viewType again,
     * because on refresh mList is pointed at a new list object.
     */
    private AllAdp allAdapter;
    /**
     * Created on the first tap and reused afterwards. Its listener is replaced each time it is
     * shown.
     */
    PublicPop pop;//popwindow
    /**
     * Current category, from 0 to 14, in the same order as mTitleList. Each loader sets it to its
     * own number on entry, so the loader started last decides which category later refresh and
     * load-more calls use.
     */
    private int viewType = 0;
    /**
     * Page to request, counted from 1. It is reset to 1 on refresh or on a category change, raised
     * by onLoadMore, and stepped back by stopIndicator on a refused load-more.
     */
    private Integer pageNo = 1;
    /**
     * Rows per page, sent with every request. The threshold of 10 in stopLoadMore has the same
     * value.
     */
    private Integer limit = 10;
    /**
     * An empty string means not signed in. It is read under the key token in init and again in
     * every onResume, and passed as it stands to every request.
     */
    private String token = "";
    /**
     * When true, the next loader raises the loading dialog. Any reply clears it, and each category
     * change sets it again, so refreshes and page loads rely on the list's own indicators instead.
     */
    private boolean isFirst = true;
    /**
     * Filled by initTitle. An entry's index is its category number.
     */
    private List<String> mTitleList;
    /**
     * Raw list holding the rows of whichever category is showing, so its element type changes with
     * viewType. The gas-ship loader passes it on but never fills it.
     */
    private List mList;
    /**
     * True means the next reply replaces the list and ends the pull indicator. False means the
     * reply is appended and the load-more footer ends. stopIndicator also reads it.
     */
    private boolean isRefresh;
    /**
     * Gas-ship rows kept across pages. stopLoadMore measures this list, not mList, for that
     * category.
     */
    private List<GasShipModel.DataBean> itemList;
    /**
     * Scratch list of the price entries taken from a single gas-ship reply. It is cleared at the
     * start of each successful reply.
     */
    private List<GasShipModel.DataBean.GasTypeViewsBean> priceList;
    /**
     * All gas-ship price entries shown so far. It is replaced on refresh and extended on
     * load-more, in step with itemList.
     */
    private List<GasShipModel.DataBean.GasTypeViewsBean> oidPrice;
    /**
     * Rows of the last successful gas-ship reply. On refresh, itemList is pointed at this same
     * list.
     */
    private List<GasShipModel.DataBean> data;
    /**
     * Last event received. The next onResume replays its message once.
     */
    EventMessage eventMessage;
    //初始化title
    private void initTitle() {
        // The order must match the viewType numbers used in the popup switch, in onResume and in
        // onRefresh. Moving an entry would label one category with another's title.
        mTitleList = new ArrayList<>();
        mTitleList.add("公共货盘");
        mTitleList.add("船舶动态");
        mTitleList.add("求职信息");
        mTitleList.add("招聘信息");
        mTitleList.add("港口服务");
        mTitleList.add("船舶配件");
        mTitleList.add("船舶保养");
        mTitleList.add("船舶求购");
        mTitleList.add("船舶出售");
        mTitleList.add("船舶求租");
        mTitleList.add("船舶出租");
        mTitleList.add("船舶拍卖");
        mTitleList.add("工程项目");
        mTitleList.add("工程船舶");
        mTitleList.add("加油船服务");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_my_publish;
    }

    /**
     * The steps run in this order because the loader started by onRefresh reads mList and calls
     * the adapter, so every list must exist and the adapter must be attached first. viewType
     * starts at 0 and isFirst at true, so the first request is page 1 of category 0, with the
     * loading dialog.
     */
    @Override
    protected void init() {
        initViewController(mrPublishFirst);
        // If no token has been saved, the empty default is used, which the popup path treats as
        // signed out.
        token = (String) SPUtils.get(getContext(), "token", "");
        initTitle();
        itemList = new ArrayList<>();
        oidPrice = new ArrayList<>();
        data = new ArrayList<>();
        rlPalletTitle.setOnClickListener(this);
        priceList = new ArrayList<>();
        mList = new ArrayList();
        // The adapter is handed mList itself. onRefresh below clears that same list only when it
        // has entries.
        allAdapter = new AllAdp(mContext, mList, viewType);
        mrPublishFirst.setAdapter(allAdapter);
        mrPublishFirst.setOnMutilRecyclerViewListener(this);
        onRefresh();
    }


    /**
     * Asks whether to sign in. Confirming starts LoginAct and cancelling dismisses the dialog. A
     * token saved meanwhile reaches this fragment only when onResume reads it again.
     */
    public void showAlertDialoges() {

        new AlertDialog.Builder(getActivity()).setMessage("您还未登录，确定登录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(),
                        LoginAct.class);
                startActivity(intent);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        // init registers this listener only on the title bar, so only that id is handled.
        switch (v.getId()) {
            case R.id.rl_pallet_title:  //点击title弹出popwindow
                showPopwindow(v);
                break;

        }
    }

    /*
        * 弹出popwindow
        * */
    private void showPopwindow(View v) {
        // Built lazily with mContext, which is set once the fragment is attached.
        if (pop == null) {
            pop = new PublicPop(mContext);
        }
        pop.show(v);
        // Each call installs a fresh listener, replacing the one from the previous show.
        pop.setListener(new PublicPop.OnSelectSexListener() {
            @Override
            public void onSelectSex(int sex) {
                // sex is the index of the chosen entry and must lie in 0 to 14, the range of
                // mTitleList.
                // An empty token means not logged in. No request is made and the login prompt
                // appears instead.
                if (!token.equals("")) {
                    // The title changes only when a token is present, so a signed-out choice keeps
                    // the old title.
                    title.setText(mTitleList.get(sex));
                    // Cleared only when a request for the chosen category follows.
                    mList.clear();
                    // Replace mode, so page 1 of the new category takes the place of whatever was
                    // listed.
                    isRefresh = true;
                    // Each case resets pageNo to 1 and isFirst to true, then calls its loader,
                    // which sets the same viewType again on entry. Example: choosing index 3
                    // requests page 1 of recruit data with the dialog shown.
                    switch (sex) {
                        case 0://公共货盘
                            pageNo = 1;
                            viewType = 0;
                            isFirst = true;
                            getAllProduct();
                            break;
                        case 1://船舶动态
                            pageNo = 1;
                            viewType = 1;

                            isFirst = true;
                            getShipDynamic();
                            break;
                        case 2://求职信息
                            pageNo = 1;
                            viewType = 2;
                            isFirst = true;
                            getjobWanted();
                            break;
                        case 3://招聘信息
                            pageNo = 1;
                            viewType = 3;
                            isFirst = true;
                            getAllRecruit();
                            break;
                        case 4://港口服务
                            pageNo = 1;
                            viewType = 4;
                            isFirst = true;
                            getPortService();
                            break;
                        case 5://船舶配件
                            pageNo = 1;
                            viewType = 5;
                            isFirst = true;
                            getShipParts();
                            break;
                        case 6://船舶保养
                            pageNo = 1;
                            viewType = 6;
                            isFirst = true;
                            getShipMaintain();
                            break;
                        case 7://船舶求购
                            pageNo = 1;
                            viewType = 7;
                            isFirst = true;
                            getShipBuy();
                            break;
                        case 8://船舶出售
                            pageNo = 1;
                            viewType = 8;
                            isFirst = true;
                            getShipSell();
                            break;
                        case 9://船舶求租
                            pageNo = 1;
                            viewType = 9;
                            isFirst = true;
                            getAllWanted();
                            break;
                        case 10://船舶出租
                            pageNo = 1;
                            viewType = 10;
                            isFirst = true;
                            getAllLease();
                            break;
                        case 11://船舶拍卖
                            pageNo = 1;
                            viewType = 11;
                            isFirst = true;
                            getAllAuction();
                            break;
                        case 12://工程项目
                            pageNo = 1;
                            viewType = 12;
                            isFirst = true;
                            getAllProject();
                            break;
                        case 13://工程船舶
                            pageNo = 1;
                            viewType = 13;
                            isFirst = true;
                            getProjectShip();
                            break;
                        case 14://加油船服务
                            pageNo = 1;
                            viewType = 14;
                            isFirst = true;
                            getAllGasShip();
                            break;
                    }
                } else {
                    // Without a token nothing else runs on this path, so the title, the list and
                    // viewType all stay as they were.
                    showAlertDialoges();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a token saved while this fragment was not resumed, for
        // instance after the sign-in screen opened by showAlertDialoges, is used by the requests
        // that follow.
        token = (String) SPUtils.get(mContext, "token", "");
        // Replays the last event message once, reloading that category from page 1. Messages map to
        // viewType 0 to 14 in order, and any other message does nothing.
        if (eventMessage != null && eventMessage.getMsg() != null) {
            // These are set before the message is matched, so even an unmatched message resets
            // paging to page 1 and to replace mode.
            pageNo = 1;
            // mList is not cleared here; because isRefresh is true, the reply replaces it.
            isRefresh = true;
            //公共货盘
            if (eventMessage.getMsg().equals("refreshOne")) {
                viewType = 0;
                isFirst = true;
                getAllProduct();
            }
            //船舶动态
            else if (eventMessage.getMsg().equals("refreshTwo")) {
                viewType = 1;
                isFirst = true;
                getShipDynamic();
            }
            //求职信息
            else if (eventMessage.getMsg().equals("refreshThree")) {
                viewType = 2;
                isFirst = true;
                getjobWanted();
            }
            //招聘信息
            else if (eventMessage.getMsg().equals("refreshFour")) {
                viewType = 3;
                isFirst = true;
                getAllRecruit();
            }
            //港口服务
            else if (eventMessage.getMsg().equals("refreshFive")) {
                viewType = 4;
                isFirst = true;
                getPortService();
            }

            //配件信息
            else if (eventMessage.getMsg().equals("PeiJian")) {
                viewType = 5;
                isFirst = true;
                getShipParts();
            }
            //服务保养
            else if (eventMessage.getMsg().equals("ServiceProtect")) {
                viewType = 6;
                isFirst = true;
                getShipMaintain();
            }
            //船舶求购
            else if (eventMessage.getMsg().equals("refreshWanted")) {
                viewType = 7;
                isFirst = true;
                getShipBuy();
            }
            //船舶出售
            else if (eventMessage.getMsg().equals("refreshRent")) {
                viewType = 8;
                isFirst = true;
                getShipSell();
            }
            //船舶求租
            else if (eventMessage.getMsg().equals("QiuRent")) {
                viewType = 9;
                isFirst = true;
                getAllWanted();
            }
            //船舶出租
            else if (eventMessage.getMsg().equals("ChuRent")) {
                viewType = 10;
                isFirst = true;
                getAllLease();
            }
            //轮船拍卖
            else if (eventMessage.getMsg().equals("ShipAution")) {
                viewType = 11;
                isFirst = true;
                getAllAuction();
            }
            //工程项目
            else if (eventMessage.getMsg().equals("EngineerProject")) {
                viewType = 12;
                isFirst = true;
                getAllProject();
            }
            //工程船舶
            else if (eventMessage.getMsg().equals("EngineerShip")) {
                viewType = 13;
                isFirst = true;
                getProjectShip();
            }
            //加油船服务
            else if (eventMessage.getMsg().equals("GasServe")) {
                viewType = 14;
                isFirst = true;
                getAllGasShip();
            }
            // Without this reset, every later resume would reload the same category again.
            eventMessage = null;

        }
    }

    /**
     * 获取公共货盘的数据
     */

    public void getAllProduct() {
        // viewType is set first so that an error retry, or a later onRefresh or onLoadMore, comes
        // back to this category. pageNo, limit, token, isRefresh and isFirst are read from fields,
        // so callers set them beforehand.
        viewType = 0;
        // The dialog is shown only for the first load of a category. Refreshes and page loads show
        // the list's own indicators instead.
        if (isFirst) {
            showDialog("正在加载");
        }
        // The request runs on the io scheduler and its callbacks on the main thread, so the onNext
        // and onError bodies can touch views directly.
        ApiImp.get().getAllProduct(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PublicPalletModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends whichever indicator is active and swaps the content for an error
                        // view. Its retry shows the dialog and reruns this loader with pageNo and
                        // isRefresh unchanged.
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getAllProduct();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PublicPalletModel publicPalletModel) {
                        // Every reply, including a refused one, closes the dialog, shows the
                        // content view and clears isFirst, so the next load of this category
                        // raises no dialog of its own.
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        // Only code 200 changes the list. Any other code ends the indicator and,
                        // on load-more, steps pageNo back. Unlike the loaders for categories 1 to
                        // 13, this one shows no server message.
                        if (publicPalletModel.getReturnCode() == 200) {
                            List<PublicPalletModel.DataBean> dataBeans = publicPalletModel.getData();

                            // An empty page adds only a notice. The code below still runs, so on
                            // refresh the list becomes empty and stopLoadMore switches both
                            // gestures off.
                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                // Replace mode points mList at the reply's own list, so the next
                                // page is appended into that object.
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            // The adapter is given the list again because mList may now be a
                            // different object.
                            allAdapter.updateItem(mList,viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                        }
                    }
                });
    }

    /**
     * 获取船舶动态的数据
     */

    public void getShipDynamic() {
        // Same flow as getAllProduct, except that the reply is checked against viewType and a
        // refused reply also passes the server's msg text to T.mustShow.
        viewType = 1;
        if (isFirst) {
            showDialog("正在加载");
        }
        ApiImp.get().getShipDynamic(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShipDynamicModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getShipDynamic();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipDynamicModel shipDynamicModel) {
                        // If another category's loader started after this request, viewType no
                        // longer equals 1 and this reply is dropped, leaving the dialog and
                        // indicators to that other load. Example: open this category, then pick
                        // index 3 before the reply comes back; the reply finds viewType 3 and
                        // returns here.
                        if (viewType != 1) {
                            return;
                        }
                        dissmissDialog();
                        isFirst = false;
                        // viewType is still 1 here.
                        viewType = 1;
                        showContent();
                        if (shipDynamicModel.getReturnCode() == 200) {

                            List<ShipDynamicModel.DataBean> dataBeans = shipDynamicModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            // Appending an empty string turns a null msg into the text "null"
                            // instead of passing null on.
                            T.mustShow(getContext(), shipDynamicModel.getMsg()+"", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 获取求职信息
     */

    public void getjobWanted() {
        viewType = 2;
        if (isFirst) {
            showDialog("正在加载");
        }
        // token may be empty here when the call comes from init, onRefresh or onLoadMore, because
        // only the popup path checks it.
        ApiImp.get().getjobWanted(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FindJobModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry leaves isRefresh as it was, so a failed load-more that
                                // is retried here still appends.
                                showDialog("正在加载");
                                getjobWanted();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(FindJobModel findJobModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (findJobModel.getReturnCode() == 200) {
                            List<FindJobModel.DataBean> dataBeans = findJobModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        }else {
                            stopIndicator(true);
                            T.mustShow(getContext(), findJobModel.getMsg()+"", Toast.LENGTH_SHORT);
                        }
                    }

                });
    }

    /**
     * 获取招聘信息
     */

    public void getAllRecruit() {
        viewType = 3;
        if (isFirst) {
            showDialog("正在加载");
        }
        ApiImp.get().getAllRecruit(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AllRecruitModel>() {
                    // onCompleted does nothing. All handling happens in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getAllRecruit();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AllRecruitModel allRecruitModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        // Example: on load-more with pageNo raised to 3, a reply with any code
                        // other than 200 makes stopIndicator(true) set pageNo back to 2, so the
                        // next scroll asks for page 3 again.
                        if (allRecruitModel.getReturnCode() == 200) {
                            List<AllRecruitModel.DataBean> dataBeans = allRecruitModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), allRecruitModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    //事件回调：记录消息，并按 action 显示加载框或刷新加油船数据
    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // The event is kept even when it is null, and a null event cancels any pending replay.
        // Because it is kept, a message naming a category makes the next onResume reload that
        // category too, on top of anything done below.
        eventMessage = event;
        if (event != null) {
            // Action 11 only raises the dialog. Action 12 reloads the gas-ship category from page 1
            // in replace mode.
            if (event.action == 11) {
                // Nothing in this method closes this dialog; the next loader's reply or error
                // does.
                showDialog("正在加载中...");
            } else if (event.action == 12) {
                // isFirst is left alone, so this reload raises no dialog of its own. The loader
                // sets viewType to 14, so later refresh and load-more calls stay in the gas-ship
                // category.
                pageNo = 1;
                isRefresh = true;
                getAllGasShip();
            }
        }
    }


    /**
     * 获取港口服务数据
     */

    public void getPortService() {
        // Reached from popup index 4, from message refreshFive in onResume, and from viewType 4 in
        // onRefresh and onLoadMore.
        viewType = 4;
        // After a category change isFirst is true, so the page 1 request shows the dialog. When
        // onLoadMore later asks for page 2, isFirst is already false.
        if (isFirst) {
            showDialog("正在加载");
        }
        ApiImp.get().getPortService(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<PortServiceModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getPortService();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(PortServiceModel portServiceModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (portServiceModel.getReturnCode() == 200) {
                            List<PortServiceModel.DataBean> dataBeans = portServiceModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                // Replacing the list on refresh also drops any rows appended from
                                // earlier pages.
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), portServiceModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 获取船舶配件
     */

    public void getShipParts() {
        // Reached from popup index 5, from message PeiJian, and from viewType 5 in onRefresh and
        // onLoadMore.
        viewType = 5;
        if (isFirst) {
            showDialog("正在加载");
        }
        ApiImp.get().getShipParts(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShipPartsModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getShipParts();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipPartsModel shipPartsModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        // The list changes only on code 200. A refused load-more keeps the rows
                        // already shown and steps pageNo back through stopIndicator.
                        if (shipPartsModel.getReturnCode() == 200) {
                            List<ShipPartsModel.DataBean> dataBeans = shipPartsModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), shipPartsModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 获取船舶保养
     */

    public void getShipMaintain() {
        // Reached from popup index 6, from message ServiceProtect, and from viewType 6 in
        // onRefresh and onLoadMore.
        viewType = 6;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getShipMaintain(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShipMaintainModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getShipMaintain();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipMaintainModel shipMaintainModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (shipMaintainModel.getReturnCode() == 200) {
                            List<ShipMaintainModel.DataBean> dataBeans = shipMaintainModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), shipMaintainModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 获取船舶求购
     */

    public void getShipBuy() {
        // Reached from popup index 7, from message refreshWanted, and from viewType 7 in onRefresh
        // and onLoadMore.
        viewType = 7;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getShipBuy(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShipBuyModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getShipBuy();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipBuyModel shipBuyModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (shipBuyModel.getReturnCode() == 200) {
                            List<ShipBuyModel.DataBean> dataBeans = shipBuyModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), shipBuyModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 船舶出售
     */

    public void getShipSell() {
        // Reached from popup index 8, from message refreshRent, and from viewType 8 in onRefresh
        // and onLoadMore.
        viewType = 8;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getShipSell(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShipSellModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getShipSell();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ShipSellModel shipSellModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (shipSellModel.getReturnCode() == 200) {
                            List<ShipSellModel.DataBean> dataBeans = shipSellModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }
                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), shipSellModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * Counts the whole list held, not the last page: load-more is enabled only from 10 rows and
     * pull-to-refresh only from 5. Example: a first page of 7 rows turns load-more off and refresh
     * on. Pages of 10 and 3 rows give 13, so load-more stays on.
     */
    private void stopLoadMore(List dataBeans) {
        //显示或者隐藏footview
        mrPublishFirst.setLoadMoreable(dataBeans.size() >= 10);
        mrPublishFirst.setRefreshEnable(dataBeans.size() >= 5);
    }

    /**
     * Ends the indicator that matches isRefresh. refused is true only for a reply whose code is
     * not 200, since onError passes false. In load-more mode that steps pageNo back; refresh mode
     * leaves pageNo at 1.
     */
    private void stopIndicator(boolean refused) {
        if (isRefresh) {
            mrPublishFirst.stopRefresh();
        } else {
            mrPublishFirst.stopLoadingMore();
            if (refused) {
                pageNo--;
            }
        }
    }

    /**
     * 船舶求租
     */


    public void getAllWanted() {
        // Reached from popup index 9, from message QiuRent, and from viewType 9 in onRefresh and
        // onLoadMore.
        viewType = 9;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getAllWanted(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AllWantedModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getAllWanted();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AllWantedModel allWantedModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (allWantedModel.getReturnCode() == 200) {
                            List<AllWantedModel.DataBean> dataBeans = allWantedModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), allWantedModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 船舶出租
     */


    public void getAllLease() {
        // Reached from popup index 10, from message ChuRent, and from viewType 10 in onRefresh and
        // onLoadMore.
        viewType = 10;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getAllLease(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AllLeaseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getAllLease();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AllLeaseModel allLeaseModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (allLeaseModel.getReturnCode() == 200) {
                            List<AllLeaseModel.DataBean> dataBeans = allLeaseModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), allLeaseModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 船舶拍卖
     */

    public void getAllAuction() {
        // Reached from popup index 11, from message ShipAution, and from viewType 11 in onRefresh
        // and onLoadMore.
        viewType = 11;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getAllAuction(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AllAuctionModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getAllAuction();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AllAuctionModel allAuctionModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (allAuctionModel.getReturnCode() == 200) {
                            List<AllAuctionModel.DataBean> dataBeans = allAuctionModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mrPublishFirst.stopRefresh();
                                mList = dataBeans;
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();

                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), allAuctionModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 工程项目
     */

    public void getAllProject() {
        // Reached from popup index 12, from message EngineerProject, and from viewType 12 in
        // onRefresh and onLoadMore.
        viewType = 12;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getAllProject(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AllProjectModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getAllProject();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(AllProjectModel allProjectModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (allProjectModel.getReturnCode() == 200) {
                            List<AllProjectModel.DataBean> dataBeans = allProjectModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mrPublishFirst.stopRefresh();
                                mList = dataBeans;
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), allProjectModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 工程船舶
     */


    public void getProjectShip() {
        // Reached from popup index 13, from message EngineerShip, and from viewType 13 in
        // onRefresh and onLoadMore.
        viewType = 13;
        if (isFirst) {
            showDialog("正在加载");
        }

        ApiImp.get().getProjectShip(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ProjectShipModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getProjectShip();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(ProjectShipModel projectShipModel) {
                        dissmissDialog();
                        isFirst = false;
                        showContent();
                        if (projectShipModel.getReturnCode() == 200) {
                            List<ProjectShipModel.DataBean> dataBeans = projectShipModel.getData();

                            if (dataBeans.size() == 0) {
                                T.mustShow(mContext, "没有更多数据", Toast.LENGTH_SHORT);
                            }

                            if (isRefresh) {
                                mList = dataBeans;
                                mrPublishFirst.stopRefresh();
                            } else {
                                mList.addAll(dataBeans);
                                mrPublishFirst.stopLoadingMore();
                            }
                            allAdapter.updateItem(mList, viewType);
                            //显示或者隐藏footview
                            stopLoadMore(mList);
                        } else {
                            stopIndicator(true);
                            T.show(getContext(), projectShipModel.getMsg() + "", Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 加油船服务
     */
    public void getAllGasShip() {
        // Reached from popup index 14, from message GasServe, from event action 12, and from
        // viewType 14 in onRefresh and onLoadMore. Unlike the other loaders it leaves mList alone.
        // It keeps its rows in itemList and its price entries in oidPrice.
        viewType = 14;
        if (isFirst) {
            showDialog("正在加载");
        }
        ApiImp.get().getAllGasShip(token, pageNo, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GasShipModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        stopIndicator(false);
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDialog("正在加载");
                                getAllGasShip();
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GasShipModel gasShipModel) {
                        dissmissDialog();
                        showContent();
                        isFirst = false;

                        if (gasShipModel.getReturnCode() == 200) {
                            // data is the reply's list. On refresh, itemList is pointed at this
                            // object after the loop.
                            data = gasShipModel.getData();
                            // index is the position in itemList where this reply's first row will
                            // land: 0 on refresh, the current row count on load-more. Example:
                            // with 10 rows already shown, this page's rows get item ids 10, 11 and
                            // so on.
                            int index;
                            // 动态判断当前下标
                            if (isRefresh) {
                                itemList.clear();
                                index = 0;
                            } else {
                                index = itemList.size();
                            }
                            // priceList holds only this reply's entries; oidPrice below carries
                            // the accumulated ones.
                            priceList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                // gasShipModel.getData() is the same list as data, so i indexes
                                // the row in both.
                                List<GasShipModel.DataBean.GasTypeViewsBean> gasList = gasShipModel.getData().get(i).getGasTypeViews();
                                List<GasShipModel.DataBean.GasTypeViewsBean> gasListNew = new ArrayList<GasShipModel.DataBean.GasTypeViewsBean>();
                                // At most three price entries are kept per row. Example: a row
                                // with 5 entries contributes its first 3, each with more set true.
                                // A row with exactly 3 contributes all 3 with more false, and a
                                // row with 2 contributes both with more false.
                                if (gasList.size() > 3) {
                                    for (int j = 0; j < 3; j++) {
                                        // setItemId and setMore change the reply's own entry
                                        // objects, which are the same objects held in the rows
                                        // that go into itemList and in oidPrice.
                                        gasList.get(j).setItemId(i + index);
                                        gasList.get(j).setMore(true);
                                        gasListNew.add(gasList.get(j));
                                    }
                                } else {
                                    for (int j = 0; j < gasList.size(); j++) {
                                        gasList.get(j).setItemId(i + index);
                                        gasList.get(j).setMore(false);
                                        gasListNew.add(gasList.get(j));
                                    }
                                }
                                priceList.addAll(gasListNew);
                            }
                            if (isRefresh) {
                                mrPublishFirst.stopRefresh();
                                // Refresh swaps in the reply's list and replaces oidPrice's
                                // contents. Load-more appends to both, so each entry's item id
                                // still equals its row's position in itemList.
                                itemList = data;
                                oidPrice.clear();
                                oidPrice.addAll(priceList);
                            } else {
                                itemList.addAll(data);
                                mrPublishFirst.stopLoadingMore();
                                oidPrice.addAll(priceList);
                            }
                            // upDate receives itemList and oidPrice alongside mList. Load-more
                            // availability is then computed from itemList's size.
                            allAdapter.upDate(mList, viewType, itemList, oidPrice);
                            //显示或者隐藏footview
                            stopLoadMore(itemList);
                        } else {
                            // A refused reply leaves itemList and oidPrice unchanged and, on
                            // load-more, steps pageNo back.
                            stopIndicator(true);
                        }
                    }
                });


    }


    /**
     * Pull-to-refresh entry point and also the first load from init: replace mode, page 1, then
     * the loader for the current viewType. isFirst is left alone, so the dialog appears only while
     * it is still true.
     */
    @Override
    public void onRefresh() {
        // 在这里进行刷新
        isRefresh = true;
        pageNo = 1;
        // Empties the rows shown before the reply arrives. A successful reply then replaces mList
        // anyway, and the gas-ship loader never reads mList for its rows.
        if (mList.size() != 0) {
            mList.clear();
        }
        switch (viewType) {
            case 0:
                getAllProduct();
                break;
            case 1:
                getShipDynamic();
                break;
            case 2:
                getjobWanted();
                break;
            case 3:
                getAllRecruit();
                break;
            case 4:
                getPortService();
                break;
            case 5:
                getShipParts();
                break;
            case 6:
                getShipMaintain();
                break;
            case 7:
                getShipBuy();
                break;
            case 8:
                getShipSell();
                break;
            case 9:
                getAllWanted();
                break;
            case 10:
                getAllLease();
                break;
            case 11:
                getAllAuction();
                break;
            case 12:
                getAllProject();
                break;
            case 13:
                getProjectShip();
                break;
            case 14:
                getAllGasShip();
                break;

            default:
                break;
        }
    }


    @Override
    public void onLoadMore() {
        // 在这里进行加载更多
        Log.w("onLoadMore", "onLoadMore.........");
        // Append mode: the next successful reply is added after the rows already held.
        isRefresh = false;
        // Incremented before the request and not rolled back on a network error, so the retry asks
        // for this same page. A non-200 reply rolls it back. Example: after page 1, this requests
        // page 2.
        pageNo++;
        // Same dispatch as onRefresh. For a viewType outside 0 to 14, pageNo has still been raised
        // but no request is made.
        switch (viewType) {
            case 0:
                getAllProduct();
                break;
            case 1:
                getShipDynamic();
                break;
            case 2:
                getjobWanted();
                break;
            case 3:
                getAllRecruit();
                break;
            case 4:
                getPortService();
                break;
            case 5:
                getShipParts();
                break;
            case 6:
                getShipMaintain();
                break;
            case 7:
                getShipBuy();
                break;
            case 8:
                getShipSell();
                break;
            case 9:
                getAllWanted();
                break;
            case 10:
                getAllLease();
                break;
            case 11:
                getAllAuction();
                break;
            case 12:
                getAllProject();
                break;
            case 13:
                getProjectShip();
                break;
            case 14:
                getAllGasShip();
                break;
            default:
                break;
        }


    }
}
