/*
 * Starts the community screen the way its drawer entry does, then walks every page of its hub
 * pager and reads the titles each page's list shows. It first waits for the pager adapter to fill,
 * because the hub data arrives asynchronously. It then builds a map from page title to shown app
 * names and compares it with the expected hubs.
 */
package com.cydanix.singlewikia.community;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cydanix.singlewikia.lego.R;
import com.cydanix.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class CommunityActivityTest extends AppTest {

    @Test
    public void listsTheServersAppsByHubLeavingOutThisApp() {
        // As the drawer's community entry starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class).putExtra("langCode", "en");
        final CommunityActivity activity = Robolectric.buildActivity(CommunityActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.community_module_title),
                String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager_community);
        // waitFor from AppTest polls the condition. The adapter is null or empty until the hub
        // list has loaded.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);

        Fragment community = activity.getSupportFragmentManager().findFragmentByTag(CommunityFragment.TAG);
        Map<String, List<String>> hubs = new HashMap<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Selecting the page without smooth scrolling, then idling, makes the pager create
            // that page's fragment and lay out its list.
            pager.setCurrentItem(i, false);
            idle();
            // The support FragmentPagerAdapter tags each page fragment as android:switcher:<pager
            // id>:<position>. That tag finds the page in the child fragment manager of the outer
            // community fragment.
            Fragment page = community.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager_community + ":" + i);
            RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recycler_view);
            List<String> names = new ArrayList<>();
            // Only rows the RecyclerView has laid out exist as child views, so just the visible
            // rows are read. A hub longer than the screen would come out shortened.
            for (int row = 0; row < list.getChildCount(); row++) {
                names.add(((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString());
            }
            // Because the map is a HashMap keyed by page title, the comparison ignores page order
            // but keeps the row order within each hub.
            hubs.put(String.valueOf(pager.getAdapter().getPageTitle(i)), names);
        }
        Map<String, List<String>> expected = new HashMap<>();
        expected.put("Movies", Arrays.asList("Star Wars Fan Guide"));
        expected.put("Gaming", Arrays.asList("Minecraft Guide", "Pokédex Fan App"));
        expected.put("TV", Arrays.asList("Doctor Who Companion"));
        expected.put("Books", Arrays.asList("Harry Potter Guide"));
        // The LEGO app is this app, so its hub has nothing left to show.
        assertEquals(expected, hubs);
    }
}
