/*
 * Runs the points shop screen: a recycler view shown as a two-column grid, with an auto-scrolling
 * banner pager as its header. init starts the banner and gift-list requests, and their replies
 * come back on the main thread. Pull-to-refresh reloads page 1 and replaces the list, while
 * load-more asks for the next page and appends it. The isRefresh flag picks between replacing and
 * appending, and which loading indicator to stop. The bannerFailed and giftFailed flags let the
 * retry button of either request also resend the other one if it last failed.
 */
package melraria.haiyunyihao.features.fragment.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.base.ImagePagerAdapter;
import melraria.haiyunyihao.event.EventMessage;
import melraria.haiyunyihao.features.fragment.main.adapter.IntergralShopAdapter;
import melraria.haiyunyihao.features.loginandregister.LoginAct;
import melraria.haiyunyihao.model.BannerModel;
import melraria.haiyunyihao.model.ShopGiftListModel;
import melraria.haiyunyihao.network.ApiImp;
import melraria.haiyunyihao.widget.banner.SyAutoScrollViewPager;
import melraria.haiyunyihao.widget.banner.SyCirclePageIndicator;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

/**
 * 积分商城
 */

public class Shopfrag extends BaseFragment implements MultiRecycleView.OnMutilRecyclerViewListener {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    private IntergralShopAdapter adapter;
    private SyAutoScrollViewPager viewPager;
    private SyCirclePageIndicator indicator;
    private ImagePagerAdapter adapters;
    private String token;
    /**
     * Backing list handed to the banner pager adapter in init; banner replies go through
     * adapters.setData.
     */
    private List<BannerModel.DataBean> list;
    /**
     * Number of the page most recently requested, starting at 1.
     */
    private int pageNo=1;
    /**
     * Starts false, so the first gift request from init takes the append path onto the empty
     * giftList.
     */
    private boolean isRefresh;
    private boolean bannerFailed;
    private boolean giftFailed;
    List<ShopGiftListModel.DataBean> giftList;
    @Override
    protected int getViewId() {
        return R.layout.frag_shop;
    }

    @Override
    protected void init() {
        initViewController(recyclerView);
        recyclerView.setOnMutilRecyclerViewListener(this);
        giftList=new ArrayList<>();
        titleTv.setText(getString(R.string.iv_shoping));
        token = (String) SPUtils.get(mContext, "token", "");
        showDialog("正在加载");
        // Both requests are started before the adapters exist. This works because
        // observeOn(mainThread) posts the callbacks to run after init returns, by which point
        // adapter and adapters are set.
        getShopBanner();
        getShopGiftList(pageNo, 10);
        adapter = new IntergralShopAdapter();
        recyclerView.setAdapter(adapter);
        // getHeader assigns viewPager and indicator, so it has to run before the setAdapter and
        // setViewPager calls below.
        recyclerView.addHeaderView(getHeader());
        recyclerView.setGridLayout(2);
        list = new ArrayList<>();
        adapters = new ImagePagerAdapter(getChildFragmentManager(), list, false);
        viewPager.setAdapter(adapters);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Only action 20 is handled here: it asks the user whether to log in. A null event is
        // ignored.
        if (event != null && event.action == 20) {
            showAlertDialoges();
        }
    }

    private View getHeader() {
        View header = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_header, null, false);
        viewPager = (SyAutoScrollViewPager) header.findViewById(R.id.autoScroll);
        indicator = (SyCirclePageIndicator) header.findViewById(R.id.indicator);
        return header;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (viewPager != null) {
            viewPager.startAutoScroll();
            // Sets the banner's auto-scroll interval to 3000 ms each time the fragment resumes.
            viewPager.setInterval(3000);
        }
        // Reads the stored token again on every resume, so it reflects the latest saved login.
        token = (String) SPUtils.get(mContext, "token", "");

    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    public void getShopBanner() {
        ApiImp.get().getShopBannerN().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BannerModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dissmissDialog();
                bannerFailed = true;
                // Retry re-sends the banner request, and the gift list too if its last request failed.
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("正在加载");
                        getShopBanner();
                        if (giftFailed) {
                            getShopGiftList(pageNo, 10);
                        }
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(BannerModel model) {
                dissmissDialog();
                bannerFailed = false;
                // The content is shown even when the return code is not 200. In that case the
                // banner keeps its previous data and only the message is toasted.
                showContent();
                if (model.getReturnCode() == 200) {
                    adapters.setData(model.getData());
                } else {
                    // Appending an empty string turns a null message into the text "null" instead
                    // of passing null to the toast.
                    T.mustShow(mContext, model.getMsg() + "", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    public void showAlertDialoges() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage("您还未登录，确定登录吗?");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), LoginAct.class);
                startActivity(intent);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * limit is the page size. The retry handler below resends this call's own pageNo argument, not
     * the field.
     */
    public void getShopGiftList(int pageNo,int limit) {//积分商城
        ApiImp.get().getShopGiftList(pageNo,limit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShopGiftListModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dissmissDialog();
                giftFailed = true;
                // Stops whichever indicator this request started: the refresh spinner or the
                // load-more footer.
                if (isRefresh) {
                    recyclerView.stopRefresh();
                } else {
                    recyclerView.stopLoadingMore();
                }
                showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("正在加载");
                        if (bannerFailed) {
                            getShopBanner();
                        }
                        getShopGiftList(pageNo,limit);
                    }
                });
                T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(ShopGiftListModel model) {
                dissmissDialog();
                giftFailed = false;
                showContent();
                if (model.getReturnCode() == 200) {
                    List<ShopGiftListModel.DataBean> data=model.getData();
                    if (isRefresh) {
                        // On refresh, the returned list replaces giftList itself, and later
                        // load-more pages are appended into that same list.
                        giftList = data;
                        recyclerView.stopRefresh();
                    } else {
                        giftList.addAll(data);
                        recyclerView.stopLoadingMore();
                    }
                    // The adapter always gets the whole accumulated list, not just the newly
                    // loaded page.
                    adapter.resetItems(giftList);
                } else {
                    if (isRefresh) {
                        recyclerView.stopRefresh();
                    } else {
                        recyclerView.stopLoadingMore();
                        // Undoes the increment made in onLoadMore. For example, pageNo goes from 2
                        // to 3, the reply is not 200, and it drops back to 2, so the next
                        // load-more asks for page 3 again.
                        Shopfrag.this.pageNo--;
                    }
                    T.mustShow(mContext, model.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        isRefresh=true;
        // Refresh always restarts from page 1 with the same page size of 10.
        pageNo=1;
        getShopGiftList(pageNo,10);
    }

    @Override
    public void onLoadMore() {
        isRefresh=false;
        // Advanced before the request, so after a load-more that errors pageNo already names the
        // page the retry fetches. A non-200 reply steps it back.
        pageNo=pageNo+1;
        getShopGiftList(pageNo,10);
    }
}
