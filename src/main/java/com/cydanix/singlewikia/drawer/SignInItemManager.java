/*
 * Supplies the drawer row shown for a profile item while no account is logged in. matches selects
 * it, createViewHolder inflates the sign-in header layout, and the nested holder sends taps to the
 * drawer click listener together with the wrapped module. After sign-in, matches declines
 * ProfileModule items, so this row stops being chosen for them.
 */
package com.cydanix.singlewikia.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.commons.recycler.universal.BaseViewHolder;
import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigModule;
import com.cydanix.singlewikia.module.ProfileModule;

public class SignInItemManager implements ViewHolderManager {

    private final WikiaAccountManager accountManager;

    final OnDrawerItemClickListener itemClickListener;

    public SignInItemManager(WikiaAccountManager accountManager, OnDrawerItemClickListener itemClickListener) {
        this.accountManager = accountManager;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public boolean matches(Object item) {
        // Login state is read on every call, so the same ProfileModule item matches before sign-in
        // and no longer matches after it.
        return item instanceof ProfileModule && !accountManager.isLoggedIn();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // The parent is passed only so the layout params resolve, and attachToRoot is false, so
        // attaching the view is left to the recycler.
        View itemView = inflater.inflate(R.layout.item_drawer_header_sign_in, parent, false);
        return new SignInViewHolder(itemView);
    }

    public class SignInViewHolder extends BaseViewHolder<ItemWrapper<ConfigModule>> {

        public SignInViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(final ItemWrapper<ConfigModule> wrapper) {
            // A new listener replaces the old one on every bind, so a recycled row always reports
            // the wrapper it is currently showing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onDrawerItemClick(itemView, wrapper.getItem());
                }
            });
        }
    }
}
