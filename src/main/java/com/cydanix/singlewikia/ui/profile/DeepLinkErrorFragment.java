/*
 * Shows a screen saying that a link could not be opened, with a message given by the caller.
 * newInstance stores the message in the fragment's arguments, and onCreateView reads it back into
 * the layout's message view.
 */
package com.cydanix.singlewikia.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydanix.singlewikia.lego.R;

/**
 * Tells the user that a link could not be opened, with the message it was given.
 */
public class DeepLinkErrorFragment extends Fragment {

    public static final String TAG = DeepLinkErrorFragment.class.getSimpleName();
    private static final String KEY_MESSAGE = "message";

    /**
     * Keeping the message in the arguments rather than in a field lets it survive when the system
     * recreates the fragment, because arguments are saved with its state.
     */
    public static DeepLinkErrorFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        DeepLinkErrorFragment fragment = new DeepLinkErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deep_link_error, container, false);
        ((TextView) view.findViewById(R.id.server_error_msg)).setText(getArguments().getString(KEY_MESSAGE));
        return view;
    }
}
