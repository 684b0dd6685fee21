/*
 * Shows today's market picture. On every resume it shows a loading dialog, requests today's
 * quotations with the saved token on an io thread and, back on the main thread, loads the first
 * entry's picture URL into the single image view. A failed request shows a retry view that repeats
 * the same call. A rejected or empty reply shows the server message instead.
 */
package melraria.haiyunyihao.features.shiphangqing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseFragment;
import melraria.haiyunyihao.model.TodayHQModel;
import melraria.haiyunyihao.network.ApiImp;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;

public class TodayHQFrag extends BaseFragment {
    @BindView(R.id.today_hangqing_img)
    ImageView todayHangqingImg;
    private String token;

    @Override
    protected int getViewId() {
        return R.layout.frag_today_hangqing;
    }

    @Override
    protected void init() {
        initViewController(todayHangqingImg);
        // Read once; every request, retries included, reuses this value, and it is an empty string
        // when no token was saved.
        token = (String) SPUtils.get(mContext, "token", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        showDialog("正在加载");
        getTodayQuotations(token);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds todayHangqingImg to the view with id today_hangqing_img in the inflated root, so
        // the field is set before onNext loads an image into it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void getTodayQuotations(final String token) {
        ApiImp.get().getTodayQuotations(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TodayHQModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmissDialog();
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog("正在加载");
                                // Repeats the request with the token captured from the failed
                                // call.
                                getTodayQuotations(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(TodayHQModel value) {
                        dissmissDialog();
                        showContent();
                        // Checks the return code, null and emptiness before get(0), so a 200 reply
                        // with no entries shows the message instead of throwing. Only index 0 is
                        // used: with three entries, just the first picture appears.
                        if (value.getReturnCode() == 200 && value.getData() != null
                                && !value.getData().isEmpty()) {
                            Picasso.with(mContext).load(value.getData().get(0).getPicURL())
                            .into(todayHangqingImg);
                        } else {
                            T.mustShow(mContext, value.getMsg(), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
