/*
 * Builds a debug screen with two lists. The first has one row per ad platform, showing the app and
 * reward-video IDs read from AppActivity's static config. In the second, a tap marks one platform
 * name as selected. The load button reads the selected name and opens a RadioDialog whose option
 * starts checked when AppActivity.debugModel is set. On confirm, the dialog writes the option back
 * to debugModel, finishes this screen and asks AppActivity to show that platform's reward video.
 */
package com.bytedance.tools.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bytedance.tools.R;
import com.bytedance.tools.model.ItemInfo;
import com.bytedance.tools.model.SelectableItem;
import com.bytedance.tools.ui.adapter.ItemInfoAdapter;
import com.bytedance.tools.ui.adapter.SelectableAdapter;
import com.bytedance.tools.ui.ui.dialog.ConfirmDialog;
import com.bytedance.tools.ui.ui.dialog.RadioDialog;
import com.cocos.game.AppActivity;

import java.util.ArrayList;
import java.util.List;

// 测试工具：列出各平台的广告配置，选择平台后加载测试广告
public class ToolsActivity extends Activity {
    /**
     * Kept as a field because both the row click listener and showLoadDialog use it; the selection
     * itself lives in the adapter.
     */
    private SelectableAdapter platformAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);

        List<ItemInfo> infos = new ArrayList<>();
        infos.add(new ItemInfo("穿山甲", subtitle(AppActivity.CSJAppID, AppActivity.CSJVideoID)));
        infos.add(new ItemInfo("快手", subtitle(AppActivity.KSAppID, AppActivity.KSVideoID)));
        ((ListView) findViewById(R.id.info_list)).setAdapter(new ItemInfoAdapter(this, infos));

        List<SelectableItem> platforms = new ArrayList<>();
        platforms.add(new SelectableItem("csj"));
        platforms.add(new SelectableItem("ks"));
        platformAdapter = new SelectableAdapter(this, platforms);
        ListView platformList = findViewById(R.id.platform_list);
        platformList.setAdapter(platformAdapter);
        platformList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                platformAdapter.setSelectedPosition(position);
            }
        });

        findViewById(R.id.btn_load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadDialog();
            }
        });
    }

    private static String subtitle(String appId, String videoId) {
        // Either ID being empty marks the platform as not set up; with KSVideoID set to "" the ks
        // row reads 未接入 whatever its app ID is.
        if (appId.equals("") || videoId.equals("")) {
            return "未接入";
        }
        return "AppID: " + appId + "  激励视频: " + videoId;
    }

    private void showLoadDialog() {
        // Read when the button is clicked, so it follows the latest tap, and final so the confirm
        // listener can capture it.
        final String platform = platformAdapter.getSelectedItem().getName();
        final RadioDialog dialog = new RadioDialog(this);
        dialog.setMessage("加载 " + platform + " 测试广告");
        dialog.setCheckedByDefault(AppActivity.debugModel);
        dialog.setListener(new ConfirmDialog.ClickListener() {
            @Override
            public void onPositiveClick() {
                // debugModel is written before showRewardVideo runs, so the choice made in this
                // dialog already governs that call.
                AppActivity.debugModel = dialog.isOptionChecked();
                dialog.dismiss();
                finish();
                AppActivity.showRewardVideo(platform);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
