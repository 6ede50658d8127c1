/*
 * Base for activities shown as dialogs. onCreate picks a tablet or phone layout and wires the
 * close button. The close button and an ACTION_UP outside the window both notify each attached
 * fragment that implements OnCloseDialogClickedListener. Subclasses put content into
 * dialog_container through addFragment, and can adjust its vertical gravity and the close button
 * color.
 */
package com.cydanix.commons.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cydanix.commons.R;
import com.cydanix.commons.ui.dialog.OnCloseDialogClickedListener;
import com.cydanix.commons.utils.TabletUtils;
import com.cydanix.commons.view.MaskImageView;

import java.util.List;

public abstract class BaseDialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On tablets the dialog is at least half the display height: a 1600 px tall display gives
        // 800 px.
        if (TabletUtils.isInTabletMode(this)) {
            setContentView(R.layout.activity_dialog_tablet);
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            findViewById(R.id.dialog).setMinimumHeight(size.y / 2);
        } else {
            setContentView(R.layout.activity_dialog);
        }

        MaskImageView closeDialogButton = (MaskImageView) findViewById(R.id.close_dialog_button);
        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callOnCloseDialogClickedInFragment();
            }
        });
        // getCloseButtonColor returns a resource id, so it is resolved to a color here.
        closeDialogButton.setMaskColor(getResources().getColor(getCloseButtonColor()));
    }

    /**
     * Fragments in the manager that do not implement OnCloseDialogClickedListener are skipped.
     */
    final void callOnCloseDialogClickedInFragment() {
        // Every attached fragment is notified, so more than one listener can react to a single
        // close.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof OnCloseDialogClickedListener) {
                ((OnCloseDialogClickedListener) fragment).onCloseDialogClicked();
            }
        }
    }

    @SuppressWarnings("all")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch coordinates are compared with the decor view's hit rectangle to detect a tap
        // outside the dialog.
        Rect dialogBounds = new Rect();
        getWindow().getDecorView().getHitRect(dialogBounds);
        // Only the finger lift closes the dialog; down and move events outside are still
        // dispatched normally.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
            callOnCloseDialogClickedInFragment();
        } else {
            return super.dispatchTouchEvent(ev);
        }
        // The outside ACTION_UP is consumed and is not passed to the window.
        return true;
    }

    protected void addFragment(Fragment fragment) {
        // replace drops whatever fragment the container held before.
        getSupportFragmentManager().beginTransaction().replace(R.id.dialog_container, fragment).commit();
    }

    protected void setDialogContainerGravity(ContainerGravity gravity) {
        FrameLayout dialogContainer = (FrameLayout) findViewById(R.id.dialog_container);

        // Only TOP and CENTER_VERTICAL change the gravity; a null argument leaves it as it was.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialogContainer.getLayoutParams();
        if (gravity == ContainerGravity.TOP) {
            layoutParams.gravity = Gravity.TOP;
        } else if (gravity == ContainerGravity.CENTER_VERTICAL) {
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        dialogContainer.setLayoutParams(layoutParams);
    }

    @ColorRes
    protected int getCloseButtonColor() {
        // Subclasses override this to change the close button tint.
        return R.color.wikia_color_5;
    }

    public enum ContainerGravity {
        TOP,
        CENTER_VERTICAL
    }

}
