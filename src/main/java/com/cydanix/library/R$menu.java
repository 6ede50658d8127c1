package com.cydanix.library;

/**
 * Menu resource IDs for inflating option menus. Their type byte differs from layouts: 2131755009
 * is 0x7F100001, type 0x10, entry 1.
 */
public final class R$menu {
    /**
     * Entry 0 of the menu type is not listed here, so the first constant starts at entry 1.
     */
    public static final int menu_clear_x = 2131755009;
    public static final int menu_copy = 2131755010;
    public static final int menu_mic = 2131755011;
    public static final int menu_search_button = 2131755012;
    public static final int share_menu = 2131755015;
}
