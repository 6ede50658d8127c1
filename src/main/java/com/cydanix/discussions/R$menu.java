package com.cydanix.discussions;

/**
 * Menu resource IDs that are passed to a MenuInflater.
 */
public final class R$menu {
    public static final int category_filter_menu = 2131755008;
    public static final int post_moderation_menu = 2131755013;
}
