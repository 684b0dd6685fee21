/*
 * Shows the card template screen, where each of eight card entries opens its own activity.
 * getViewId names the layout. initEvent uses the bound title and toolbar fields to set the heading
 * text and to make the toolbar's navigation icon act like the back button. All card clicks arrive
 * at onViewClicked, which picks the activity to start from the clicked view's id.
 */
package melraria.haiyunyihao.features.docfiles;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.base.BaseActivity;
import melraria.haiyunyihao.features.docfiles.cardact.BlackGoldAct;
import melraria.haiyunyihao.features.docfiles.cardact.GoldCardAct;
import melraria.haiyunyihao.features.docfiles.cardact.IceBoatCardAct;
import melraria.haiyunyihao.features.docfiles.cardact.NormalCardAct;
import melraria.haiyunyihao.features.docfiles.cardact.OrangeCardAct;
import melraria.haiyunyihao.features.docfiles.cardact.RedCardAct;
import melraria.haiyunyihao.features.docfiles.cardact.SeaCardAct;
import melraria.haiyunyihao.features.docfiles.cardact.WheelCardAct;

public class ElectronicCard extends BaseActivity {


    /**
     * These fields are filled by the ElectronicCard$$ViewBinder and set back to null when it
     * unbinds. The orange card needs no field because only its click is handled.
     */
    @BindView(R.id.ll_black_gold_card)
    LinearLayout llBlackGoldCard;
    @BindView(R.id.rl_gold_card)
    RelativeLayout rlGoldCard;
    @BindView(R.id.ll_red_card)
    LinearLayout llRedCard;
    @BindView(R.id.ll_narmal_card)
    LinearLayout llNarmalCard;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_ice_boat_card)
    LinearLayout llIceBoatCard;
    @BindView(R.id.ll_wheel_card)
    LinearLayout llWheelCard;
    @BindView(R.id.ll_sea_card)
    LinearLayout llSeaCard;

    @Override
    protected int getViewId() {
        return R.layout.act_electronic_card;
    }

    @Override
    protected void initEvent() {
        title.setText("名片模板");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        // The navigation click calls onBackPressed, so it leaves the screen the same way the
        // system back key does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * One handler serves all eight ids; the binder attaches it to each listed view through a
     * debouncing listener.
     */
    @OnClick({R.id.ll_black_gold_card, R.id.rl_gold_card, R.id.ll_red_card,R.id.ll_narmal_card
    ,R.id.ll_orange_card,R.id.ll_ice_boat_card,R.id.ll_wheel_card,R.id.ll_sea_card})
    public void onViewClicked(View view) {
        // Each case starts the matching activity with an explicit intent that carries no extras.
        // An id not listed matches no case, and nothing happens.
        switch (view.getId()) {
            case R.id.ll_black_gold_card:
                Intent blackGold = new Intent(ElectronicCard.this, BlackGoldAct.class);
                startActivity(blackGold);
                break;
            case R.id.rl_gold_card:
                Intent gold = new Intent(ElectronicCard.this, GoldCardAct.class);
                startActivity(gold);
                break;
            case R.id.ll_red_card:
                Intent issue = new Intent(ElectronicCard.this, RedCardAct.class);
                startActivity(issue);
                break;
            case R.id.ll_narmal_card:
                Intent normal = new Intent(ElectronicCard.this, NormalCardAct.class);
                startActivity(normal);
                break;
            case R.id.ll_orange_card:
                Intent orange = new Intent(ElectronicCard.this, OrangeCardAct.class);
                startActivity(orange);
                break;
            case R.id.ll_ice_boat_card:
                Intent iceBoat = new Intent(ElectronicCard.this, IceBoatCardAct.class);
                startActivity(iceBoat);
                break;
            case R.id.ll_wheel_card:
                Intent wheelCard = new Intent(ElectronicCard.this, WheelCardAct.class);
                startActivity(wheelCard);
                break;
            case R.id.ll_sea_card:
                Intent seaCard = new Intent(ElectronicCard.this, SeaCardAct.class);
                startActivity(seaCard);
                break;
        }
    }
}
