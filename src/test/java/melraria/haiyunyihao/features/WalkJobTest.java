/*
 * Walks the app's navigation from a logged-in launch. The test clicks, in turn, every home grid
 * cell, every bottom tab, the my-centre rows and the settings action, and records the short class
 * name of each screen started. Each click is expected to start exactly one activity, which is read
 * back at once. After the tab loop, the fourth tab is the one left showing, and the my-centre rows
 * are reached from there. The recorded lists are then compared with the expected screens, in click
 * order.
 */
package melraria.haiyunyihao.features;

import static melraria.haiyunyihao.features.shiplease.ShipTradeSteps.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.fragment.main.HomeFrag;
import melraria.haiyunyihao.features.fragment.main.MyCenterFrag;
import melraria.haiyunyihao.features.fragment.main.MyPublishFragment;
import melraria.haiyunyihao.features.fragment.main.Shopfrag;
import melraria.haiyunyihao.features.fragment.main.SplashActivity;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J5: from the launcher, every home cell, tab and my-centre row leads to its area's first screen. */
@RunWith(RobolectricTestRunner.class)
public class WalkJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void everyCellTabAndRowLeadsToItsScreen() {
        // The member logs in before the launcher starts, so the app begins with a stored session.
        Session.logIn(backend.backend(), "13900000051");
        MainAty main = StartJobTest.main(Robolectric.buildActivity(SplashActivity.class).setup().get());
        layout(main);
        GridView grid = main.findViewById(R.id.userGridView);
        List<String> opened = new ArrayList<>();
        // The loop runs over the adapter's count, so the expected list below must grow with the
        // grid. It holds 19 entries.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shadowOf(grid).performItemClick(i);
            // getShortClassName gives the name relative to the package, which is why each expected
            // entry starts with a dot. A cell that started nothing would leave null here and fail.
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        assertEquals(Arrays.asList(".features.publicgoods.PublicGoodsAct", ".features.shipdynamic.ShipdynamicAct",
                ".features.job.JobFindAct", ".features.portserve.PortServeAct", ".features.shipaccessories.ShipAccessoriesAct",
                ".features.shipmaintenance.ShipServiceAct", ".features.shipsale.ShipSaleAct", ".features.shiplease.ShipLeaseAct",
                ".features.shipauction.ShipAuctionAct", ".features.engineerproject.EngineerProjectAct", ".features.gasserve.GasServeAct",
                ".features.insurance.InsuranceAct", ".features.weather.WeatherAct", ".features.fastfixed.FastFixedAct",
                ".features.monitoringsystem.addview.ShipOwnerEyeAct", ".features.shiphangqing.ShipHangQingAct",
                ".features.loginandregister.LegalConsultingAct", ".features.others.OthersAct", ".features.docfiles.DocFileAct"), opened);

        ViewGroup tabs = main.findViewById(R.id.tablayout_bottom);
        // Tab fragment classes in the order of the tab children.
        Class<?>[] tabFragments = {HomeFrag.class, MyPublishFragment.class, Shopfrag.class, MyCenterFrag.class};
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            // Runs the main looper until it is idle, so the tab's fragment show and hide take
            // effect before they are checked.
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Only the fragment whose class matches tab i may be visible. The other three in
                // the container must be hidden, not removed.
                if (f.getId() == R.id.container) assertEquals(f.getClass() == tabFragments[i], !f.isHidden());
            }
        }

        // The loop ended on tab 3, MyCenterFrag, so its rows are the ones on screen now.
        layout(main);
        opened.clear();
        // Seven rows, each expected to start one screen, in the order of the first seven expected
        // names.
        for (int row : new int[]{R.id.rl_login, R.id.rl_ships, R.id.rl_attention, R.id.rl_integral, R.id.rl_lucky, R.id.rl_data, R.id.rl_explain}) {
            main.findViewById(row).performClick();
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        ((Toolbar) main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.toolbar))
                .getMenu().performIdentifierAction(R.id.action_setting, 0);
        // The settings action is reached through the toolbar of fragment index 3. It adds the
        // eighth name, SettingAct.
        opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals(Arrays.asList(".features.personifno.PersonInfoAct", ".features.mycenter.activities.ShipsAct",
                ".features.mycenter.activities.AttentionAct", ".features.mycenter.activities.IntegralAct",
                ".features.fragment.main.activity.LotteryAct", ".features.mycenter.activities.FeedBackAct",
                ".features.mycenter.activities.ExplainAct", ".features.mycenter.activities.SettingAct"), opened);
        // After all these launches the my-centre login row is still displayed.
        assertTrue(main.findViewById(R.id.rl_login).isShown());
    }
}
