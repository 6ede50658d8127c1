/*
 * Supplies the pages of a tabbed pager, one for each hub held in a CommunityHubs object. Each page
 * is a CommunityHubFragment built from that hub's items, and its title comes from looking the hub
 * name up in a fixed map of string resources. Until setData is called the pager sees zero pages;
 * setData swaps in new data and asks the pager to refresh.
 */
package com.cydanix.singlewikia.community;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;

import com.cydanix.commons.ui.BaseFragmentPagerAdapter;
import com.cydanix.library.model.CommunityHubs;
import com.cydanix.singlewikia.lego.R;

import java.util.Map;

public class CommunityAdapter extends BaseFragmentPagerAdapter {
    /**
     * Maps hub names to title resources. A hub name missing from this map makes getPageTitle throw
     * a NullPointerException when the null value is unboxed.
     */
    private static final Map<String, Integer> HUBS = new ArrayMap<String, Integer>() {
        {
            put("gaming", R.string.hub_gaming);
            put("tv", R.string.hub_tv);
            put("movies", R.string.hub_movies);
            put("books", R.string.hub_books);
            put("comics", R.string.hub_comics);
            put("music", R.string.hub_music);
            put("lifestyle", R.string.hub_lifestyle);
        }
    };

    private CommunityHubs communityHubs;
    private Resources resources;

    public CommunityAdapter(FragmentManager fragmentManager,
            Resources resources) {
        super(fragmentManager);
        this.resources = resources;
    }

    @Override
    public Fragment getItem(int position) {
        String hubName = getHubName(position);
        // Relies on setData having run; getCount returns 0 while the data is null, so no page is
        // requested before then.
        return CommunityHubFragment.newInstance(hubName, communityHubs.getCommunityItems(hubName));
    }

    @Override
    public int getCount() {
        return communityHubs != null ? communityHubs.getCommunitiesSize() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String hubName = getHubName(position);
        return resources.getString(HUBS.get(hubName));
    }

    public void setData(CommunityHubs communityHubs) {
        this.communityHubs = communityHubs;
        notifyDataSetChanged();
    }

    public String getHubName(int position) {
        return communityHubs.getHubNameAtPosition(position);
    }

    public int getHubPosition(String hubName) {
        return communityHubs.getHubPosition(hubName);
    }
}
