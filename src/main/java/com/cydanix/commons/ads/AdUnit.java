/*
 * Assembles the key-value bundle sent with the full-screen ad request. It reads the stored
 * database name, domain and language from the "wiki_config" preferences. It also splits the ad
 * unit id on slashes and the domain on dots, and fills only the keys those pieces support. The id
 * and domain are split once in the constructor, and keys whose values end up empty are removed
 * before the bundle is returned.
 */
package com.cydanix.commons.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydanix.commons.R;

import java.util.Iterator;

public class AdUnit {

    // Ad request dynamic keys
    private static final String AD_KEY_POSITION = "pos";
    private static final String AD_KEY_DOMAIN = "dmn";
    private static final String AD_KEY_WIKI = "s1";
    private static final String AD_KEY_HUB = "s0";
    private static final String AD_KEY_LANGUAGE = "lang";
    private static final String AD_KEY_SOURCE = "src";
    private static final String AD_KEY_HOST_PREFIX = "hostpre";
    private static final String AD_POSITION = AdSlot.APP_FULLSCREEN.toString();
    private static final String AD_SOURCE = "app";

    // Wiki configuration keys
    private static final String CONFIG = "wiki_config";
    private static final String CONFIG_KEY_DB_NAME = "key_db_name";
    private static final String CONFIG_KEY_DOMAIN = "key_domain";
    private static final String CONFIG_KEY_LANGUAGE = "key_language";

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final String[] mAdUnitId;
    private final String[] mDomain;

    public AdUnit(Context context) {
        mContext = context;
        mPreferences = mContext.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        // A leading slash yields an empty first element. For example, "/a/b/Hub/c" gives five
        // parts, and getWikiHub returns "hub" from index 3.
        mAdUnitId = mContext.getString(R.string.ad_unit_id).split("/");
        // split takes a regular expression, so the dot is escaped to split on literal dots.
        mDomain = getDomain().split("\\.");
    }

    public Bundle getParameters(String adHostPrefix) {
        Bundle extras = new Bundle();

        extras.putString(AD_KEY_POSITION, AD_POSITION);
        extras.putString(AD_KEY_SOURCE, AD_SOURCE);
        // The value is empty when no database name is stored, and filterOutEmptyParameters then
        // drops the key.
        extras.putString(AD_KEY_WIKI, getDbName());

        if (mAdUnitId.length > 4) {
            extras.putString(AD_KEY_HUB, getWikiHub());
        }

        if (mPreferences.contains(CONFIG_KEY_LANGUAGE)) {
            extras.putString(AD_KEY_LANGUAGE, getLanguage());
        }

        // Two labels are needed: "foo.example.com" gives "examplecom". An empty domain splits into
        // a single empty element, so no domain key is added.
        if (mDomain.length >= 2) {
            extras.putString(AD_KEY_DOMAIN, getDomainId());
        }

        if (!TextUtils.isEmpty(adHostPrefix)) {
            extras.putString(AD_KEY_HOST_PREFIX, adHostPrefix);
        }

        filterOutEmptyParameters(extras);

        return extras;
    }

    private String getWikiHub() {
        return mAdUnitId[3].toLowerCase();
    }

    private String getLanguage() {
        return mPreferences.getString(CONFIG_KEY_LANGUAGE, "");
    }

    private String getDomainId() {
        return mDomain[mDomain.length - 2] + mDomain[mDomain.length - 1];
    }

    /**
     * A stored "abc" becomes "_abc"; with no stored name the result is "".
     */
    private String getDbName() {
        return mPreferences.contains(CONFIG_KEY_DB_NAME) ? "_" + mPreferences.getString(CONFIG_KEY_DB_NAME, "") : "";
    }

    /**
     * A stored domain wins. Otherwise the first wiki_domains resource entry is used, or "" when
     * that array is empty.
     */
    private String getDomain() {
        if (mPreferences.contains(CONFIG_KEY_DOMAIN)) {
            return mPreferences.getString(CONFIG_KEY_DOMAIN, "");
        } else {
            String[] domains = mContext.getResources().getStringArray(R.array.wiki_domains);

            if (domains.length > 0) {
                return domains[0];
            } else {
                return "";
            }
        }
    }

    /**
     * Removes, through the iterator, every key whose value is null or empty, such as a language
     * that was stored as "".
     */
    private void filterOutEmptyParameters(Bundle extras) {
        Iterator<String> keySetIterator = extras.keySet().iterator();
        String currentField;

        while (keySetIterator.hasNext()) {
            currentField = keySetIterator.next();
            if (TextUtils.isEmpty(extras.getString(currentField))) {
                keySetIterator.remove();
            }
        }
    }
}
