/*
 * A modal dialog with a message, an optional icon, positive and negative buttons, and an optional
 * custom layout inflated into a stub. onCreate sets the content view and then calls findViews,
 * refreshViews and bindListeners in that order, because the later steps need the views found
 * first. The back key and outside touches do not close it, and button clicks are only forwarded to
 * the ClickListener, so the caller decides when it is dismissed. show refreshes the views again,
 * so a message set after creation still appears.
 */
package com.bytedance.tools.ui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tools.R;

public class ConfirmDialog extends Dialog {

    private Button negativeButton;
    private Button positiveButton;

    private TextView messageView;
    private ImageView iconView;

    private View customView;

    private String message;
    private String positiveText;

    private String negativeText;
    public ClickListener listener;
    /**
     * -1 means no custom layout; findViews inflates one into the stub only when the id is above 0.
     */
    private int customLayoutId = -1;
    /**
     * -1 means no icon, and refreshViews then hides the icon view.
     */
    private int iconResId = -1;

    public ConfirmDialog(Context context, int customLayoutId) {
        super(context, R.style.b);
        this.customLayoutId = customLayoutId;
    }

    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener can be set after the dialog is built; with no listener the click
                // does nothing, and the dialog is not dismissed here in either case.
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
    }

    private void refreshViews() {
        // The views are null until onCreate has run findViews, so each one is checked before use.
        if (messageView != null) {
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
                messageView.setVisibility(View.VISIBLE);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }
        if (positiveButton != null) {
            // A null or empty text falls back to the built-in Chinese label.
            positiveButton.setText(TextUtils.isEmpty(positiveText) ? "确定" : positiveText);
        }
        if (negativeButton != null) {
            negativeButton.setText(TextUtils.isEmpty(negativeText) ? "取消" : negativeText);
        }
        if (iconView != null) {
            if (iconResId != -1) {
                iconView.setImageResource(iconResId);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    private void findViews() {
        negativeButton = findViewById(R.id.p0);
        positiveButton = findViewById(R.id.u0);
        messageView = findViewById(R.id.o1);
        iconView = findViewById(R.id.W);
        if (customLayoutId > 0) {
            ViewStub stub = findViewById(R.id.M);
            stub.setLayoutResource(customLayoutId);
            customView = stub.inflate();
        }
    }

    public View getCustomView() {
        return customView;
    }

    public ConfirmDialog setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /* 返回键不关闭对话框 */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e);
        setCanceledOnTouchOutside(false);
        findViews();
        refreshViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        refreshViews();
    }

    public interface ClickListener {
        void onPositiveClick(); // 确定按钮点击
        void onNegativeClick(); // 取消按钮点击
    }
}
