/*
 * Fetches the community app list and turns it into a CommunityHubs grouped by hub, blocking on the
 * request, so CommunityFragment runs it on a background executor. call drops entries that are this
 * app's own base package, unreleased, lacking the filter language or without a hub, then buckets
 * the rest by hub name. Each bucket gets its installed flags from the package manager and is
 * sorted with CommunityComparator before being added. A null item list yields an empty
 * CommunityHubs, and request or parse failures propagate as exceptions.
 */
package com.cydanix.singlewikia.community;

import android.content.Context;
import android.content.pm.PackageManager;

import com.cydanix.api.exception.ParseResponseException;
import com.cydanix.api.model.CommunityItem;
import com.cydanix.api.request.CommunityRequest;
import com.cydanix.api.response.CommunityResponse;
import com.cydanix.api.util.StringUtils;
import com.cydanix.library.model.CommunityHubs;
import com.cydanix.library.util.CommunityComparator;
import com.cydanix.library.util.PackageManagerUtils;
import com.cydanix.library.util.PackageNameUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class CommunityTask implements Callable<CommunityHubs> {

    private final PackageManager packageManager;
    private final String packageName;
    private final CommunityRequest communityRequest;
    private final String filterLangCode;

    public CommunityTask(Context context, String filterLangCode) {
        this.filterLangCode = filterLangCode;
        this.packageManager = context.getPackageManager();
        // The package name is reduced to its base form because filter compares it with each item's
        // package name to drop this app's own listing.
        this.packageName = PackageNameUtils.convertToBasePackageName(context.getPackageName());
        this.communityRequest = new CommunityRequest();
    }

    /**
     * Takes its collaborators directly and leaves the language filter null, so filter passes null
     * to hasLangauge.
     */
    public CommunityTask(PackageManager packageManager, String packageName, CommunityRequest communityRequest) {
        this.packageManager = packageManager;
        this.packageName = PackageNameUtils.convertToBasePackageName(packageName);
        this.communityRequest = communityRequest;
        this.filterLangCode = null;
    }

    @Override
    public CommunityHubs call() throws ParseResponseException, IOException {
        CommunityResponse response = communityRequest.call();
        List<CommunityItem> items = response.getItems();
        CommunityHubs communityHubs = new CommunityHubs();
        if (items != null) {
            // Hubs come out of a HashMap, so the order in which they are added to CommunityHubs is
            // not fixed.
            for (Map.Entry<String, List<CommunityItem>> entry : getDividedHubsMap(filter(items, filterLangCode))
                    .entrySet()) {
                String hubName = entry.getKey();
                List<CommunityItem> hubItems = entry.getValue();
                setInstalledFlag(hubItems);
                // Each bucket is sorted in place, and the same list object is then stored in the
                // hubs.
                Collections.sort(hubItems, new CommunityComparator());

                communityHubs.addCommunityHub(hubName, hubItems);
            }

            return communityHubs;
        } else {
            return communityHubs;
        }
    }

    private List<CommunityItem> filter(List<CommunityItem> items, String filterLangCode) {
        List<CommunityItem> filteredItems = new ArrayList<>();
        for (CommunityItem item : items) {
            // Example: with packageName "a.b", an item whose package is "a.b" is dropped even if
            // it is released; so is any item whose hub string is empty.
            if (!item.getPackageName().equals(packageName) && item.isReleased()
                    && item.hasLangauge(filterLangCode) && !StringUtils.isEmpty(item.getHub())) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }

    private Map<String, List<CommunityItem>> getDividedHubsMap(List<CommunityItem> items) {
        Map<String, List<CommunityItem>> hubMaps = new HashMap<>();
        for (CommunityItem communityItem : items) {
            // Example: items with hubs tv, gaming, tv give {tv: [1st, 3rd], gaming: [2nd]},
            // keeping input order within each hub.
            List<CommunityItem> hubItems = hubMaps.get(communityItem.getHub());
            if (hubItems == null) {
                hubItems = new ArrayList<>();
                hubMaps.put(communityItem.getHub(), hubItems);
            }
            hubItems.add(communityItem);
        }
        return hubMaps;
    }

    private void setInstalledFlag(List<CommunityItem> items) {
        for (CommunityItem item : items) {
            // Queries the package manager once for each item in the hub.
            boolean isInstalled = PackageManagerUtils.isInstalled(item.getPackageName(), packageManager);
            item.setInstalled(isInstalled);
        }
    }
}
