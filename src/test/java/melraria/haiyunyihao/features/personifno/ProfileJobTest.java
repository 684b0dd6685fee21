/*
 * Checks the profile screen against the user record m returned by Session.logIn; the backend
 * writes into that map, so each change made through the screens is asserted on it. The avatar is
 * chosen from a PNG written to the public pictures folder. The upload endpoint is then replaced by
 * one that fails once, so the retry view is exercised. Nickname, region and role are each changed
 * in their own screen or dialog, and a final pause and resume shows all three together.
 */
package melraria.haiyunyihao.features.personifno;

import static melraria.haiyunyihao.features.loginandregister.LoginJobTest.type;
import static melraria.haiyunyihao.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

import backend.Backend;
import melraria.haiyunyihao.R;
import melraria.haiyunyihao.address.CityUtils;
import melraria.haiyunyihao.features.loginandregister.RoleSelectAct;
import melraria.haiyunyihao.testing.BackendRule;
import melraria.haiyunyihao.testing.Session;
import melraria.haiyunyihao.testing.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import util.SPUtils;

/** J4 Profile: shown from the stored login; avatar, nickname, region and role changed on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void profileShowsAndEditsAvatarNicknameRegionAndRole() throws IOException {
        Map<String, Object> m = Session.logIn(backend.backend(), "13900000009");
        ActivityController<PersonInfoAct> controller = Robolectric.buildActivity(PersonInfoAct.class).setup();
        PersonInfoAct info = controller.get();
        // Before any nickname is set, the phone number is shown in the nickname field.
        assertEquals("13900000009 13900000009", text(info, R.id.iv_nicheng) + " " + text(info, R.id.tv_phone));

        // Reading the picture needs this permission; the 20 by 20 PNG is the image the avatar tap
        // takes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.rl_choose_tou).performClick();
        // Done when the backend's headImgUrl and the headimage preference hold the same value.
        Wait.until("head image", () -> m.get("headImgUrl") != null && m.get("headImgUrl").equals(SPUtils.get(info, "headimage", "")));
        int[] calls = {0};
        // The counter sits in an array so the lambda can change it; the first upload throws, and
        // later ones answer with a new image address.
        backend.backend().api("member/updateHeadPortrait.ns", r -> {
            if (calls[0]++ == 0) throw new IllegalStateException("network down");
            return Backend.ok(Collections.singletonMap("headImgUrl", "http://app.example/api/files/get.ns?oid=99"));
        });
        info.findViewById(R.id.rl_choose_tou).performClick();
        // The failed upload puts up a view holding vary_retry, and tapping it calls the endpoint
        // again.
        Wait.until("retry offered", () -> info.findViewById(R.id.vary_retry) != null);
        info.findViewById(R.id.vary_retry).performClick();
        Wait.until("head image on retry", () -> "http://app.example/api/files/get.ns?oid=99".equals(SPUtils.get(info, "headimage", "")));
        // Once the retry succeeds, the latest dialog is closed and the retry view is gone.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull("the head image row is back", info.findViewById(R.id.vary_retry));

        info.findViewById(R.id.rl_choose_nick).performClick();
        // The nickname screen is built from the intent the profile started, so it gets the same
        // extras.
        UpdateInfoAct update = Robolectric.buildActivity(UpdateInfoAct.class, shadowOf(info).getNextStartedActivity()).setup().get();
        type(update, R.id.modify_content, "小王");
        update.findViewById(R.id.add_address).performClick();
        Wait.until("nickname", update::isFinishing);
        assertEquals("小王", m.get("nickName"));

        info.findViewById(R.id.rl_choose_adress).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button keeps the first province, city and district, which are joined by
        // tabs into the stored address.
        String region = CityUtils.options1Items.get(0).getName() + "\t" + CityUtils.options2Items.get(0).get(0).getName()
                + "\t" + CityUtils.options3Items.get(0).get(0).get(0).getName();
        Wait.until("region", () -> region.equals(m.get("address")));

        info.findViewById(R.id.rl_choose_role).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        RoleSelectAct roles = Robolectric.buildActivity(RoleSelectAct.class, pick).setup().get();
        ListView lv = roles.findViewById(R.id.lv);
        // RoleSelectAct lists five roles, and picking position 1 makes the stored role contain 货主.
        Wait.until("roles listed", () -> lv.getCount() == 5);
        shadowOf(lv).performItemClick(1);
        roles.findViewById(R.id.tv_confirm).performClick();
        // The role screen's result is passed back to the profile by hand, because activities built
        // separately by Robolectric do not exchange results.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
        Wait.until("role", () -> String.valueOf(m.get("memberRole")).contains("货主"));

        // The fields are read after a pause and resume and show the nickname, region and role
        // together.
        controller.pause().resume();
        assertEquals("小王 " + region + " 货主", text(info, R.id.iv_nicheng) + " " + text(info, R.id.tv_adress)
                + " " + text(info, R.id.tv_role_content));
    }
}
