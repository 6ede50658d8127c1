/*
 * Builds a RecyclerView whose UniversalAdapter picks a row layout for each item by asking its
 * managers in order, then fills it with the drawer modules of the saved language on every resume.
 * All three managers share one OnDrawerItemClickListener bound to the host activity. The sign-in
 * and profile managers both consult the account manager, so the same profile module appears as one
 * row or the other.
 */
package com.cydanix.singlewikia.drawer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydanix.commons.recycler.universal.ItemWrapper;
import com.cydanix.commons.recycler.universal.UniversalAdapter;
import com.cydanix.commons.recycler.universal.ViewHolderManager;
import com.cydanix.library.DrawerHolderCallback;
import com.cydanix.login.WikiaAccountManager;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHandler;
import com.cydanix.singlewikia.module.ConfigModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The navigation drawer's content: the drawer modules of the configuration for the wiki's
 * language, headed by the sign-in row or the logged-in user. The host activity must implement
 * {@link DrawerHolderCallback}.
 */
public class DrawerFragment extends Fragment {

    /**
     * Created in onViewCreated, which the lifecycle runs before onResume, so it is set by the time
     * loadModules fills it.
     */
    private UniversalAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drawer, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WikiaAccountManager accountManager = WikiaAccountManager.get(getContext());
        // The cast throws ClassCastException when the host does not implement
        // DrawerHolderCallback, so a wrong host fails as soon as the view is created.
        OnDrawerItemClickListener listener = new OnDrawerItemClickListener(getActivity(),
                (DrawerHolderCallback) getActivity());
        // Order matters: the profile module goes to the first manager that matches it, so the
        // catch-all row manager comes last.
        List<ViewHolderManager> managers = Arrays.<ViewHolderManager>asList(
                new SignInItemManager(accountManager, listener),
                new ProfileItemManager(accountManager, listener),
                new DrawerItemManager(listener));
        adapter = new UniversalAdapter(getContext(), managers);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.drawer_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so the header follows a login or logout made on another
        // screen.
        loadModules();
    }

    private void loadModules() {
        // The saved configuration is read fresh each time, so after a language switch the drawer
        // shows the new language's modules at the next resume.
        String langCode = new WikiPreferences(getContext()).getSavedConfig().getLangCode();
        List<ItemWrapper> items = new ArrayList<>();
        for (ConfigModule module : ConfigHandler.get(getContext()).getModulesForDrawer(langCode)) {
            // Each module is wrapped so the adapter can offer it to the managers' matches checks.
            items.add(new ItemWrapper<>(module));
        }
        // Replacing the whole list rebinds every row, including the header, which asks the account
        // manager again.
        adapter.replaceItems(items);
    }
}
