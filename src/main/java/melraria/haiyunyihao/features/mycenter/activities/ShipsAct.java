/*
 * Lists the user's ships and opens the add-ship screen, either blank or filled with a tapped ship.
 * initEvent reads the saved token once and wires the list and the button. Every onResume shows a
 * progress dialog and calls getShip, so the list reloads each time the screen comes back,
 * including after returning from the add-ship screen. getShip runs the request on an io thread and
 * delivers the reply to the main thread, where a code-200 reply fills both data and the adapter
 * from the same list.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.mycenter.activities.adapter.ShipsAdapter;
import melraria.haiyunyihao.features.shipdynamic.AddShipAct;
import melraria.haiyunyihao.model.GetShipModel;
import melraria.haiyunyihao.network.ApiImp;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.SPUtils;
import util.T;
import util.ToolbarHelper;

public class ShipsAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.btn_new_ship)
    Button btnNewShip;
    private ShipsAdapter adapter;
    private String token;

    private List<GetShipModel.DataBean> data;

    @Override
    protected int getViewId() {
        return R.layout.act_ships;
    }

    @Override
    protected void initEvent() {
        initViewController(listView);
        ToolbarHelper.setToolBar(this, getString(R.string.my_ships));

        // An absent token is read as an empty string and is sent as is.
        token = (String) SPUtils.get(mContext, "token", "");

        adapter = new ShipsAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShipsAct.this,AddShipAct.class);
                // data and the adapter share one list, so position picks the tapped ship. The cast
                // requires each DataBean to be Parcelable.
                intent.putExtra("ship_bean",(Parcelable) data.get(position));
                startActivity(intent);
            }
        });
        btnNewShip.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog("正在加载");
        getShip(token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_new_ship: {
                Intent intent = new Intent(this, AddShipAct.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取货船列表
     * @param token
     */
    private void getShip(final String token) {
        // The subscription is stored in mSubscription, replacing the reference from any earlier
        // onResume or retry.
        mSubscription = ApiImp.get()
                .getShip(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetShipModel>() {
                    @Override
                    public void onCompleted() {
                        T.show(mContext, "hehe", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissmisProgressDialog();
                        // The retry view repeats the same load with the token captured here,
                        // showing the dialog again first.
                        showError(true, "检查网络之后，点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showProgressDialog("正在加载");
                                getShip(token);
                            }
                        });
                        T.mustShow(mContext, "请检查网络",Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onNext(GetShipModel getShipModel) {
                        dissmisProgressDialog();
                        // Content is shown whether or not the code is 200. On any other code the
                        // list keeps its previous items and the server message is shown.
                        showContent();
                        if (getShipModel.getReturnCode() == 200) {
                            data = getShipModel.getData();
                            adapter.setItems(data);
                        } else {
                            T.mustShow(mContext, getShipModel.getMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
