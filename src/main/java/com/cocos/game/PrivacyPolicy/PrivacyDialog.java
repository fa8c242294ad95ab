/*
 * Dialog whose layout is resolved by name through RTool when it is built.
 */
package com.cocos.game.PrivacyPolicy;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.cocos.game.RTool;

// 隐私弹窗：构造时即设置内容，MainActivity 在 show() 之前查找控件
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(RTool.getResId("layout", "dialog_privacy"));
    }
}
