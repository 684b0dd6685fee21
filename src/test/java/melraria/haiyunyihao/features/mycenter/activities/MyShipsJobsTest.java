/*
 * Drives one member through the whole life of a ship record against the test backend: add it
 * through AddShipAct, change its tonnage, then delete it from ShipsAct's list. After each step the
 * test checks both the screen (toasts, list rows) and the backend's "ship" store, so a step passes
 * only when the two agree. The save helper always starts AddShipAct from the intent that ShipsAct
 * has just queued, so each call to it must follow the click that launched it. ShipsAct is paused
 * and resumed after each save so that its list is read again before rows are checked.
 */
package melraria.haiyunyihao.features.mycenter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import melraria.haiyunyihao.R;
import melraria.haiyunyihao.features.shipdynamic.AddShipAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Screens;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My ships are added, edited and deleted from ShipsAct through AddShipAct. */
@RunWith(RobolectricTestRunner.class)
public class MyShipsJobsTest {
    /**
     * Both Session.logIn and every store lookup below read from the backend this rule supplies.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        // Runs after the test and closes the activities started through Screens.start.
        Screens.close();
    }

    @Test
    public void addEditAndDeleteAShip() {
        Session.logIn(backend.backend(), "13800000001");
        ActivityController<ShipsAct> controller = Screens.start(ShipsAct.class, null);
        ShipsAct ships = controller.get();
        ListView list = ships.findViewById(R.id.listView);
        // ShipsAct shows a dialog while its first fetch runs. Waiting until the dialog hides means
        // the empty list has loaded before the new-ship button is tapped.
        Wait.until("the empty ship list", () -> !ShadowDialog.getLatestDialog().isShowing());

        // Under Robolectric the tap only queues an intent. save reads it straight away and builds
        // AddShipAct from it.
        ships.findViewById(R.id.btn_new_ship).performClick();
        save(shadowOf(ships).getNextStartedActivity(), "浙海运1", "800");
        assertTrue(ShadowToast.showedToast("操作成功"));
        // Exactly one ship must be stored, and its shipTonnage must be the typed string, which
        // shows the form sent the value unchanged.
        List<Map<String, Object>> stored = backend.backend().store("ship").find(s -> true);
        assertEquals(1, stored.size());
        assertEquals("800", stored.get(0).get("shipTonnage"));

        // The pause and resume cycle is what makes the list show the new ship. The wait below
        // polls the adapter until the row appears.
        controller.pause().resume();
        Wait.until("the ship in my list", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("浙海运1", ((TextView) row.findViewById(R.id.tv_ship_name)).getText().toString());

        // Tapping the row queues an edit intent. Passing a null name to save checks that the form
        // arrives prefilled, and only the tonnage is changed.
        list.performItemClick(row, 0, 0);
        Intent edit = shadowOf(ships).getNextStartedActivity();
        save(edit, null, "1200");
        // Still one record, so an edit must update the stored ship in place and must not add a
        // second one.
        assertEquals(1, backend.backend().store("ship").find(s -> true).size());
        assertEquals("1200", backend.backend().store("ship").find(s -> true).get(0).get("shipTonnage"));

        controller.pause().resume();
        Wait.until("the edited ship", () -> "1200".equals(((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_num)).getText().toString()));
        // The row's delete view opens a confirmation AlertDialog. The change is only applied once
        // its positive button is pressed.
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_collext_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until("the ship deleted", () -> list.getAdapter().getCount() == 0);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertEquals(0, backend.backend().store("ship").find(s -> true).size());
    }

    /** Fills AddShipAct (started by intent) and submits it; name null keeps the prefilled name. */
    private void save(Intent intent, String name, String tonnage) {
        // The intent decides whether the form is blank (new ship) or filled from a stored ship
        // (edit).
        AddShipAct add = Screens.start(AddShipAct.class, intent).get();
        // A new ship gets all four contact fields. On the edit path the contact field must already
        // hold the value typed at creation, which proves the stored record was loaded into the
        // form.
        if (name != null) {
            ((EditText) add.findViewById(R.id.edit_ship_name)).setText(name);
            ((EditText) add.findViewById(R.id.edit_contact)).setText("王船长");
            ((EditText) add.findViewById(R.id.edit_contact_phone)).setText("13912345678");
            ((EditText) add.findViewById(R.id.edit_weixinhao)).setText("wx123");
        } else {
            assertEquals("王船长", ((EditText) add.findViewById(R.id.edit_contact)).getText().toString());
        }
        ((EditText) add.findViewById(R.id.edit_ship_no)).setText(tonnage);
        // btn_pwd is the submit button on this form.
        add.findViewById(R.id.btn_pwd).performClick();
        // Submitting is asynchronous, so the wait lasts until the screen finishes. The result must
        // then be RESULT_OK so that ShipsAct sees a successful save.
        Wait.until("the ship saved", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
