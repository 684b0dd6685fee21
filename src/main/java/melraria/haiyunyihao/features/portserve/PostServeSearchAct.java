/*
 * Search screen for port services: initEvent puts a PortServeAdapter on the recycler view, and
 * tapping the search label only shows a short "搜索" toast without sending any query.
 */
package melraria.haiyunyihao.features.portserve;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.portserve.adapter.PortServeAdapter;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import util.T;

public class PostServeSearchAct extends BaseActivity {

    @BindView(R.id.ibtn)
    ImageButton ibtn;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;

    @Override
    protected int getViewId() {
        return R.layout.act_port_serve_search;
    }

    @Override
    protected void initEvent() {
        // The adapter is built with no arguments, and this screen adds no items to it.
        PortServeAdapter recycleAdapter = new PortServeAdapter();

        recyclerView.setAdapter(recycleAdapter);


        tvSousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(PostServeSearchAct.this, "搜索");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate returns, the same order as in the detail screen.
        ButterKnife.bind(this);

    }

}
