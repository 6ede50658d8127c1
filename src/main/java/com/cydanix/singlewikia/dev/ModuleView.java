/*
 * A row view that pairs a module name label with an on/off switch, inflated from item_module into
 * this FrameLayout by each of the three constructors. The ModuleType is only held for the caller:
 * setting it changes nothing on screen, and getType returns null until it is set.
 */
package com.cydanix.singlewikia.dev;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ModuleType;

public class ModuleView extends FrameLayout {

    private TextView moduleName;
    private Switch moduleSwitch;
    private ModuleType type;

    public ModuleView(Context context) {
        super(context);
        initView();
    }

    public ModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout as a child, so the lookups below
        // find views inside it.
        inflate(getContext(), R.layout.item_module, this);
        moduleName = (TextView) findViewById(R.id.module_name);
        moduleSwitch = (Switch) findViewById(R.id.module_switch);
    }

    public void setModuleName(String name) {
        moduleName.setText(name);
    }

    public void setModuleChecked(boolean checked) {
        moduleSwitch.setChecked(checked);
    }

    public boolean isChecked() {
        return moduleSwitch.isChecked();
    }

    public void setType(ModuleType type) {
        this.type = type;
    }

    public ModuleType getType() {
        return type;
    }
}
