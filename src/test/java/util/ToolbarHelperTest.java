package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import melraria.haiyunyihao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shared title bar that every screen includes: its title, its right-hand text and its back arrow. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarHelperTest {

    @Test
    public void titleBarShowsTitleAndRightTextAndBackArrowCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.toolbar);

        Toolbar toolbar = ToolbarHelper.setToolBarRight(activity, "发布", "保存");

        assertEquals("发布", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("保存", ((TextView) activity.findViewById(R.id.add_address)).getText().toString());
        toolbar.getChildAt(toolbar.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
    }
}
