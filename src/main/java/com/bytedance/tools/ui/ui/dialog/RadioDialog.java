/*
 * A ConfirmDialog whose custom area holds a two-option radio group, reporting whether the first
 * option is checked. The group is found only after the parent's onCreate has inflated the custom
 * layout. Each show resets the choice from checkedByDefault, which drops the user's earlier pick.
 */
package com.bytedance.tools.ui.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.bytedance.tools.R;

public class RadioDialog extends ConfirmDialog {
    private RadioGroup radioGroup;
    private boolean checkedByDefault = false;

    public RadioDialog(Context context) {
        super(context, R.layout.f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindRadioGroup();
    }

    private void bindRadioGroup() {
        radioGroup = findViewById(R.id.G0);
    }

    public void setCheckedByDefault(boolean checkedByDefault) {
        this.checkedByDefault = checkedByDefault;
    }

    public boolean isOptionChecked() {
        return radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.q0;
    }

    @Override
    public void show() {
        super.show();
        if (radioGroup != null) {
            radioGroup.check(checkedByDefault ? R.id.q0 : R.id.J);
        }
    }
}
