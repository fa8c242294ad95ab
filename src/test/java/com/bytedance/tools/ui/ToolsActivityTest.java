/*
 * Robolectric tests of the debug tool reached from the game. With debugModel on, a csj reward call
 * tells the game it failed and starts ToolsActivity, which each test then builds from that intent.
 * The tests check the info rows and the not-set-up text, and single selection in the platform
 * list. They also check how the dialog's confirm and cancel change debugModel and what runs next.
 */
package com.bytedance.tools.ui;

import static com.cocos.game.RewardVideoTest.FAIL;
import static com.cocos.game.RewardVideoTest.SUCCEED_KS;
import static com.cocos.game.RewardVideoTest.lastScript;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.ui.ui.dialog.RadioDialog;
import com.cocos.game.AppActivity;
import com.cocos.game.ConfigRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The test tool that VideoCSJ opens in debug model.
@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {
    @Rule
    public ConfigRule config = new ConfigRule();
    private AppActivity game;

    @Before
    public void setUp() {
        // With debugModel on, the csj call opens the tool; ConfigRule restores the earlier value
        // after the test.
        AppActivity.debugModel = true;
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // Opens the tool as VideoCSJ does in debug model, from the game's reward call.
    private ToolsActivity openTool() {
        AppActivity.showRewardVideo("csj");
        // Runs the work posted to the main looper, so the fail script and the activity start have
        // both happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // In debug model the game is told the call failed before the tool opens.
        assertEquals(FAIL, lastScript());
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(ToolsActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent starts the tool as Android would.
        return Robolectric.buildActivity(ToolsActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private RadioDialog openDialog(ToolsActivity tool) {
        tool.findViewById(R.id.btn_load).performClick();
        return (RadioDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theToolListsEachPlatformsIds() {
        // An empty video ID makes the ks row fall back to the not-set-up text.
        AppActivity.KSVideoID = "";
        ListView info = openTool().findViewById(R.id.info_list);
        // getView with a null convertView inflates a fresh row, so each call reflects the
        // adapter's current data.
        View csj = info.getAdapter().getView(0, null, info);
        assertEquals("穿山甲", text(csj, R.id.a0));
        assertEquals("AppID: " + AppActivity.CSJAppID + "  激励视频: " + AppActivity.CSJVideoID, text(csj, R.id.X));
        View ks = info.getAdapter().getView(1, null, info);
        assertEquals("快手", text(ks, R.id.a0));
        assertEquals("未接入", text(ks, R.id.X));
    }

    @Test
    public void aTapSelectsThatPlatformAlone() {
        ListView platforms = openTool().findViewById(R.id.platform_list);
        // Tapping row 1 goes through the click listener into setSelectedPosition.
        shadowOf(platforms).performItemClick(1);
        View csj = platforms.getAdapter().getView(0, null, platforms);
        View ks = platforms.getAdapter().getView(1, null, platforms);
        assertEquals("ks", text(ks, R.id.y0));
        assertEquals(View.VISIBLE, ks.findViewById(R.id.V).getVisibility());
        // Only the tapped row has V visible; the other row has it gone.
        assertEquals(View.GONE, csj.findViewById(R.id.V).getVisibility());
    }

    @Test
    public void confirmKeepingDebugModelOpensTheToolAgain() {
        ToolsActivity tool = openTool();
        RadioDialog dialog = openDialog(tool);
        // No tap was made, so the dialog names csj, the first row.
        assertEquals("加载 csj 测试广告", text(dialog.getWindow().getDecorView(), R.id.o1));
        // q0 starts checked because debugModel is on.
        assertTrue(((RadioButton) dialog.findViewById(R.id.q0)).isChecked());
        dialog.findViewById(R.id.u0).performClick();
        assertTrue(AppActivity.debugModel);
        assertFalse(dialog.isShowing());
        assertTrue(tool.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming with debug model still on sends the csj call back into the tool, so another
        // ToolsActivity is started.
        assertEquals(ToolsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmTurningDebugModelOffShowsTheSelectedPlatformsAd() {
        ToolsActivity tool = openTool();
        shadowOf((ListView) tool.findViewById(R.id.platform_list)).performItemClick(1);
        RadioDialog dialog = openDialog(tool);
        // The click on J before the confirm leaves debugModel false, so the ks call shows the ad
        // and reports success.
        dialog.findViewById(R.id.J).performClick();
        dialog.findViewById(R.id.u0).performClick();
        assertFalse(AppActivity.debugModel);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SUCCEED_KS, lastScript());
    }

    @Test
    public void cancelClosesOnlyTheDialogWhichIgnoresBack() {
        ToolsActivity tool = openTool();
        RadioDialog dialog = openDialog(tool);
        assertEquals("确定", ((Button) dialog.findViewById(R.id.u0)).getText().toString());
        assertEquals("取消", ((Button) dialog.findViewById(R.id.p0)).getText().toString());
        // Back does not close this dialog; only the p0 click does, and it leaves the tool open and
        // debugModel unchanged.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.p0).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(tool.isFinishing());
        assertTrue(AppActivity.debugModel);
    }
}
