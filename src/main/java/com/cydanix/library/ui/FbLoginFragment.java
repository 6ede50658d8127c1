/*
 * Abstract Facebook-styled variant of the login screen. It inflates its own layout, fills the
 * subtitle from the subclass's string resource, and gives the large button and the links Facebook
 * colours.
 */
package com.cydanix.library.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.library.R;

public abstract class FbLoginFragment extends LoginFragment {

    protected TextView mFbTitle;
    protected TextView mFbSubtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the activity's inflater instead of the one passed in, and does not attach the view
        // to the container.
        return getActivity().getLayoutInflater().inflate(R.layout.fragment_fb_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mFbTitle = (TextView) view.findViewById(R.id.fb_title);
        mFbSubtitle = (TextView) view.findViewById(R.id.fb_subtitle);

        // Subclasses supply the subtitle text through getSubtitleResId.
        mFbSubtitle.setText(getSubtitleResId());
        largeButton.setBackgroundResource(R.drawable.button_facebook_background);
    }

    @StringRes
    protected abstract int getSubtitleResId();

    @Override
    protected int getLinkColor() {
        return getResources().getColor(R.color.facebook_blue);
    }
}
