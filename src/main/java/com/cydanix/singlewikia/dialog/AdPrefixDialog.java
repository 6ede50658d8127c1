/*
 * Dialog for editing the ad host prefix stored under "ad_host_prefix" in the private
 * "ads_preferences" shared preferences. onCreateView opens those preferences and onViewCreated,
 * which runs after it, prefills the field from them and wires the buttons. Set removes spaces,
 * saves the result, shows a toast saying whether a prefix is now set or removed, and dismisses.
 * Cancel only dismisses.
 */
package com.cydanix.singlewikia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cydanix.singlewikia.lego.R;

public class AdPrefixDialog extends DialogFragment {

    SharedPreferences adSettings;

    public AdPrefixDialog() {
        super();
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_ad_prefix, container, false);
        // Opened here because onViewCreated reads it immediately afterwards to prefill the field.
        adSettings = getActivity().getSharedPreferences("ads_preferences", Context.MODE_PRIVATE);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Wikia_Dialog);
        final EditText prefix = ((EditText)view.findViewById(R.id.prefix));
        prefix.setText(adSettings.getString("ad_host_prefix", ""));
        Button set_button = ((Button)view.findViewById(R.id.set));
        set_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All spaces are stripped, so " ab c " is saved as "abc". An entry made only of
                // spaces becomes empty and is still written, which replaces the old prefix and
                // shows the removal toast.
                String ad_host_prefix = prefix.getText().toString().replace(" ", "");
                adSettings.edit().putString("ad_host_prefix", ad_host_prefix).apply();
                if (ad_host_prefix.length() > 0) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.ad_prefix_set, ad_host_prefix), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.ad_prefix_removed, Toast.LENGTH_SHORT).show();
                }
                dismiss();
            }
        });
        Button cancel_button = ((Button)view.findViewById(R.id.cancel));
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Back press can then close the dialog without saving, just like Cancel.
        setCancelable(true);
    }


    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window of the base dialog has its title feature turned off, so any title comes from
        // the dialog layout.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(R.string.ad_prefix);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            // keeps a retained dialog from being dismissed together with its view
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
