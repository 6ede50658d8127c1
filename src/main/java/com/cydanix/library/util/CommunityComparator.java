/*
 * Orders community items installed-first, then by name within each group using String.compareTo,
 * so uppercase names precede lowercase.
 */
package com.cydanix.library.util;

import com.cydanix.api.model.CommunityItem;

import java.util.Comparator;

public class CommunityComparator implements Comparator<CommunityItem> {


    @Override
    public int compare(final CommunityItem lhs, final CommunityItem rhs) {
        if (lhs.isInstalled() && rhs.isInstalled()) {
            return lhs.getName().compareTo(rhs.getName());
        } else if (rhs.isInstalled()) {
            // Only rhs is installed, so lhs sorts after it.
            return 1;
        } else if (lhs.isInstalled()) {
            return -1;
        }
        return lhs.getName().compareTo(rhs.getName());
    }
}
