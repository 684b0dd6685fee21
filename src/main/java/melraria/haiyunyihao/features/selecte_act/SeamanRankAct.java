/*
 * Shows a single-choice list of strings passed in through the launching Intent and returns the
 * chosen one to the caller. initEvent reads the "title", "select_service" and "province" extras,
 * fills a SelectRankAdapter and turns off refresh and load-more. The confirm button then reads the
 * adapter's selected position. That position indexes both mList and the optional id list, so the
 * two lists must line up entry for entry. The result Intent carries the string and, when ids were
 * given, the matching id.
 */
package melraria.haiyunyihao.features.selecte_act;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.selecte_act.adapter.SelectRankAdapter;
import melraria.haiyunyihao.widget.recyclerview.MultiRecycleView;

import java.util.List;

import util.T;
import util.ToolbarHelper;

public class SeamanRankAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    MultiRecycleView recyclerView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    List<String> mList;
    /**
     * Parallel to mList by index; when the extra is absent it stays null and confirm returns only
     * the chosen string.
     */
    List<Integer> mIdList;
    private SelectRankAdapter adapter;
    @Override
    protected int getViewId() {
        return R.layout.act_seaman_rank;
    }

    @Override
    protected void initEvent() {
        String title = getIntent().getStringExtra("title");
        //对接收到的List<String>进行强转
        mList = (List<String>) getIntent().getStringArrayListExtra("select_service");
        mIdList= (List<Integer>) getIntent().getIntegerArrayListExtra("province");
        ToolbarHelper.setToolBar(this,title);
        adapter = new SelectRankAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setValue();
        adapter.addItems(mList);
        tvConfirm.setOnClickListener(this);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                int position = adapter.getPosition();
                // -1 is the adapter's starting value and means no row is ticked yet, so a toast
                // asks for a choice and the screen stays open.
                if (position == -1) {
                    T.show(mContext, "请先选择,再点确定", Toast.LENGTH_SHORT);
                } else {
                    //得到选择的service值
                    String service = mList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("select_service_result", service);
                    /** 返回数据的时候，选择服务的汇港id*/
                    //通过位置值查找适当的位置的汇港id
                    if (mIdList != null) {
                        // Same index as the chosen string: ticking row 2 returns mList.get(2)
                        // together with mIdList.get(2).
                        int a = mIdList.get(position);
                        intent.putExtra("portid", a);
                    }
                    // RESULT_OK plus finish hands the Intent back to the activity that started
                    // this one for a result.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
