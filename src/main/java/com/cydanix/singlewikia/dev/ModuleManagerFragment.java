/*
 * Lets a developer pick which wiki modules the app shows, from a module list bundled as a JSON
 * asset. When the view is created, the asset is loaded and parsed in the background and the home,
 * settings and profile modules are dropped. Each remaining module gets one switch row, checked
 * when the drawer currently holds that module. Saving reloads the asset, keeps the raw entries
 * whose types are switched on, writes a new configuration with the asset's languages and empty
 * variables, then brings HomeWikiActivity forward. mModuleViews links building the rows with
 * reading them back on save.
 */
package com.cydanix.singlewikia.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import bolts.Continuation;
import bolts.Task;

import com.cydanix.api.model.config.WikiConfigurationResponse;
import com.cydanix.singlewikia.config.WikiPreferences;
import com.cydanix.singlewikia.lego.R;
import com.cydanix.singlewikia.module.ConfigHandler;
import com.cydanix.singlewikia.module.ConfigModule;
import com.cydanix.singlewikia.module.ModuleParser;
import com.cydanix.singlewikia.module.ModuleType;
import com.cydanix.singlewikia.ui.HomeWikiActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModuleManagerFragment extends DevelopFragment {

    private static final String CONFIG_NAME = "debug_modules.json";

    private LinearLayout mModuleList;
    private List<ModuleView> mModuleViews = new ArrayList<>();
    /**
     * Set in onViewCreated together with mLangCode; both must be set before addModulesToList or a
     * save runs.
     */
    ConfigHandler mConfigHandler;
    String mLangCode;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_module_manager, container, false);

        mModuleList = (LinearLayout) v.findViewById(R.id.module_list);
        v.findViewById(R.id.button_save_modules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceModulesAndClose();
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both the parse and the drawer lookup below take this language code.
        mLangCode = new WikiPreferences(getActivity()).getSavedConfig().getLangCode();
        mConfigHandler = ConfigHandler.get(getActivity());
        createModulesList();
    }

    private void createModulesList() {
        // The load runs on the background executor, and the parse step, given no executor, runs
        // right after it on that thread. Only adding views goes to the UI thread. If the load or
        // the parse fails, the later onSuccess steps are skipped and the list stays empty.
        Task.call(new DebugConfigLoadTask(getActivity(), CONFIG_NAME), Task.BACKGROUND_EXECUTOR)
                .onSuccess(new Continuation<WikiConfigurationResponse, List<ConfigModule>>() {
                    @Override
                    public List<ConfigModule> then(Task<WikiConfigurationResponse> task) throws Exception {
                        return ModuleParser.parse(task.getResult().getModules(), mLangCode);
                    }
                })
                .onSuccess(new Continuation<List<ConfigModule>, Void>() {
                    @Override
                    public Void then(Task<List<ConfigModule>> task) throws Exception {
                        addModulesToList(task.getResult());
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    @VisibleForTesting
    final void addModulesToList(List<ConfigModule> moduleResponses) {
        // Removes entries from the passed list itself, so the caller's list must be modifiable.
        removeStandardModules(moduleResponses);

        // The checked state depends on ConfigModule equality between parsed asset modules and the
        // drawer's modules.
        final List<ConfigModule> checkedModules = mConfigHandler.getModulesForDrawer(mLangCode);
        // Cleared so that getEnabledTypes reads only the rows from this build.
        mModuleViews.clear();
        for (ConfigModule module : moduleResponses) {
            ModuleView view = addModuleView(module);
            view.setModuleChecked(checkedModules.contains(module));
        }
    }

    private void removeStandardModules(List<ConfigModule> modules) {
        Iterator<ConfigModule> iterator = modules.iterator();
        while (iterator.hasNext()) {
            ConfigModule module = iterator.next();

            if (isStandardType(module.getType())) iterator.remove();
        }
    }

    private boolean isStandardType(ModuleType type) {
        switch (type) {
            case HOME:
            case SETTINGS:
            case PROFILE:
                return true;

            default:
                return false;
        }
    }

    private ModuleView addModuleView(ConfigModule module) {
        ModuleView view = new ModuleView(getActivity());
        view.setType(module.getType());
        view.setModuleName(module.getDisplayTitle(getActivity()));
        mModuleViews.add(view);
        mModuleList.addView(view);

        return view;
    }

    @VisibleForTesting
    final void replaceModulesAndClose() {
        // The asset is reloaded here because the saved configuration is built from its raw
        // ConfigModules entries and languages, not from the parsed ConfigModule objects.
        Task.call(new DebugConfigLoadTask(getActivity(), CONFIG_NAME), Task.BACKGROUND_EXECUTOR)
                .onSuccess(new Continuation<WikiConfigurationResponse, Void>() {
                    @Override
                    public Void then(Task<WikiConfigurationResponse> task) throws Exception {
                        WikiConfigurationResponse debugConfig = task.getResult();
                        List<WikiConfigurationResponse.ConfigModules> enabledModules = getEnabledModules(debugConfig.getModules());
                        WikiConfigurationResponse newConfig = new WikiConfigurationResponse(debugConfig.getLanguages(), enabledModules, new WikiConfigurationResponse.Variables());
                        mConfigHandler.saveConfigResponseToFile(newConfig);

                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) throws Exception {
                        Intent intent = new Intent(getActivity(), HomeWikiActivity.class);
                        // With CLEAR_TOP and SINGLE_TOP, if HomeWikiActivity is already in the
                        // task, the activities above it are finished and the existing instance
                        // receives this intent instead of a new one being created.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getActivity().startActivity(intent);
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    @VisibleForTesting
    final List<WikiConfigurationResponse.ConfigModules> getEnabledModules(List<WikiConfigurationResponse.ConfigModules> debugModules) {
        final List<ModuleType> types = getEnabledTypes();
        List<WikiConfigurationResponse.ConfigModules> enabledModules = new ArrayList<>();
        for (WikiConfigurationResponse.ConfigModules debugModule : debugModules) {
            // Home, settings and profile entries never get a row, so their types are never in the
            // enabled list and they are dropped. For example, with switches on for two types and
            // an asset of five entries holding one of each, the result is those two entries in
            // asset order. Duplicate entries of a switched-on type are all kept.
            if (types.contains(ModuleType.forType(debugModule.getType()))) {
                enabledModules.add(debugModule);
            }
        }
        return enabledModules;
    }

    private List<ModuleType> getEnabledTypes() {
        List<ModuleType> enabledTypes = new ArrayList<>();
        for (ModuleView view : mModuleViews) {
            if (view.isChecked()) enabledTypes.add(view.getType());
        }

        return enabledTypes;
    }

    @Override
    public void onDestroyView() {
        mModuleList = null;
        // The rows belong to the destroyed view hierarchy; after this, a save sees no switched-on
        // types.
        mModuleViews.clear();
        super.onDestroyView();
    }
}
