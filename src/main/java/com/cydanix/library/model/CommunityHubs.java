/*
 * Keeps two parallel lists, hub names and item lists, whose indices always match because
 * addCommunityHub appends to both, so a hub's position is its name's index in hubNames. Items are
 * copied into a new ArrayList on add, so later changes to the caller's list do not show here.
 */
package com.cydanix.library.model;

import com.cydanix.api.model.CommunityItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Community apps grouped by hub, kept in the order the hubs were added; each hub is one pager page.
 */
public class CommunityHubs implements Serializable {

    private final ArrayList<String> hubNames = new ArrayList<>();
    private final ArrayList<ArrayList<CommunityItem>> hubItems = new ArrayList<>();

    public void addCommunityHub(String hubName, List<CommunityItem> items) {
        hubNames.add(hubName);
        hubItems.add(new ArrayList<>(items));
    }

    /**
     * Returns an empty list for a hub that was never added.
     */
    public List<CommunityItem> getCommunityItems(String hubName) {
        int position = getHubPosition(hubName);
        return position == -1 ? new ArrayList<CommunityItem>() : hubItems.get(position);
    }

    public int getCommunitiesSize() {
        return hubNames.size();
    }

    public String getHubNameAtPosition(int position) {
        return hubNames.get(position);
    }

    /**
     * -1 when no hub has that name.
     */
    public int getHubPosition(String hubName) {
        // Names may repeat, and indexOf returns the first match, so a later hub with an already
        // used name is never found by name.
        return hubNames.indexOf(hubName);
    }
}
