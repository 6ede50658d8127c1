package com.cydanix.discussions;

/**
 * Maps each color resource name to its integer ID, as used with the Android resource APIs. Every
 * value shares the 0x7F high byte and the same type byte, so the IDs are unique only within this
 * class, and a color name's ID is only meaningful together with the resource table it was built
 * with.
 */
public final class R$color {
    /**
     * The entries are listed by name, not by ID. IDs from 2131493113 upward, such as the
     * selector-style "abc_" entries, sit after the plain colors in ID order. Nothing here depends
     * on the ordering of names.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493113;
    public static final int abc_background_cache_hint_selector_material_light = 2131493114;
    public static final int abc_btn_colored_borderless_text_material = 2131493115;
    public static final int abc_color_highlight_material = 2131493116;
    public static final int abc_input_method_navigation_guard = 2131492865;
    public static final int abc_primary_text_disable_only_material_dark = 2131493117;
    public static final int abc_primary_text_disable_only_material_light = 2131493118;
    public static final int abc_primary_text_material_dark = 2131493119;
    public static final int abc_primary_text_material_light = 2131493120;
    public static final int abc_search_url_text = 2131493121;
    public static final int abc_search_url_text_normal = 2131492866;
    public static final int abc_search_url_text_pressed = 2131492867;
    public static final int abc_search_url_text_selected = 2131492868;
    public static final int abc_secondary_text_material_dark = 2131493122;
    public static final int abc_secondary_text_material_light = 2131493123;
    public static final int abc_tint_btn_checkable = 2131493124;
    public static final int abc_tint_default = 2131493125;
    public static final int abc_tint_edittext = 2131493126;
    public static final int abc_tint_seek_thumb = 2131493127;
    public static final int abc_tint_spinner = 2131493128;
    public static final int abc_tint_switch_thumb = 2131493129;
    public static final int abc_tint_switch_track = 2131493130;
    public static final int accent_material_dark = 2131492869;
    public static final int accent_material_light = 2131492870;
    public static final int action_menu_text = 2131493131;
    public static final int action_menu_text_disabled = 2131492871;
    public static final int action_menu_text_enabled = 2131492872;
    public static final int actionbar_action_button = 2131492873;
    public static final int actionbar_background = 2131492874;
    public static final int actionbar_title = 2131492875;
    public static final int alert_dialog_button_color = 2131492878;
    public static final int alert_dialog_primary_color = 2131492879;
    public static final int avatar_action_button_overlay = 2131492880;
    public static final int avatar_action_button_pressed = 2131492881;
    public static final int avatar_placeholder_background = 2131492882;
    public static final int avatar_placeholder_image = 2131492883;
    public static final int background_floating_material_dark = 2131492884;
    public static final int background_floating_material_light = 2131492885;
    public static final int background_material_dark = 2131492886;
    public static final int background_material_light = 2131492887;
    public static final int black = 2131492888;
    public static final int black_opacity_10 = 2131492889;
    public static final int black_opacity_15 = 2131492890;
    public static final int black_opacity_50 = 2131492891;
    public static final int bottom_bar_shadow = 2131492893;
    public static final int bright_foreground_disabled_material_dark = 2131492894;
    public static final int bright_foreground_disabled_material_light = 2131492895;
    public static final int bright_foreground_inverse_material_dark = 2131492896;
    public static final int bright_foreground_inverse_material_light = 2131492897;
    public static final int bright_foreground_material_dark = 2131492898;
    public static final int bright_foreground_material_light = 2131492899;
    public static final int button_colored_text = 2131493132;
    public static final int button_material_dark = 2131492900;
    public static final int button_material_light = 2131492901;
    public static final int category_filter_text = 2131493133;
    public static final int category_selection_text = 2131493134;
    public static final int colorBottomNavigationAccent = 2131492906;
    public static final int colorBottomNavigationActiveColored = 2131492907;
    public static final int colorBottomNavigationInactive = 2131492908;
    public static final int colorBottomNavigationInactiveColored = 2131492909;
    public static final int colorBottomNavigationNotification = 2131492910;
    public static final int colorBottomNavigationPrimary = 2131492911;
    public static final int colorBottomNavigationPrimaryDark = 2131492912;
    public static final int color_background = 2131492913;
    public static final int contrast_color = 2131492948;
    public static final int contrast_color_opacity_10 = 2131492949;
    public static final int contrast_color_opacity_20 = 2131492950;
    public static final int contrast_color_opacity_30 = 2131492951;
    public static final int contrast_icons = 2131492952;
    public static final int default_circle_indicator_fill_color = 2131492953;
    public static final int default_circle_indicator_page_color = 2131492954;
    public static final int default_circle_indicator_stroke_color = 2131492955;
    public static final int default_line_indicator_selected_color = 2131492956;
    public static final int default_line_indicator_unselected_color = 2131492957;
    public static final int default_states_and_icons = 2131492958;
    public static final int default_title_indicator_footer_color = 2131492959;
    public static final int default_title_indicator_selected_color = 2131492960;
    public static final int default_title_indicator_text_color = 2131492961;
    public static final int default_underline_indicator_selected_color = 2131492962;
    public static final int design_fab_shadow_end_color = 2131492963;
    public static final int design_fab_shadow_mid_color = 2131492964;
    public static final int design_fab_shadow_start_color = 2131492965;
    public static final int design_fab_stroke_end_inner_color = 2131492966;
    public static final int design_fab_stroke_end_outer_color = 2131492967;
    public static final int design_fab_stroke_top_inner_color = 2131492968;
    public static final int design_fab_stroke_top_outer_color = 2131492969;
    public static final int design_snackbar_background_color = 2131492970;
    public static final int design_textinput_error_color_dark = 2131492971;
    public static final int design_textinput_error_color_light = 2131492972;
    public static final int dialog_background = 2131492973;
    public static final int dim_foreground_disabled_material_dark = 2131492974;
    public static final int dim_foreground_disabled_material_light = 2131492975;
    public static final int dim_foreground_material_dark = 2131492976;
    public static final int dim_foreground_material_light = 2131492977;
    public static final int discussion_item_background = 2131492980;
    public static final int discussion_item_font = 2131492982;
    public static final int discussion_item_font_light = 2131492983;
    /**
     * This is the lowest ID in the class. In hexadecimal, 2131492864 is 0x7F0C0000: package byte
     * 0x7F, type byte 0x0C, entry 0x0000. Every other ID is this base plus an entry index. For
     * example, 2131492865 is entry 1.
     */
    public static final int discussion_thread_details_thread_background = 2131492864;
    public static final int divider_color = 2131492986;
    public static final int drawer_background = 2131492987;
    public static final int facebook_blue = 2131492988;
    public static final int facebook_blue_icon = 2131492989;
    public static final int facebook_blue_landing = 2131492990;
    public static final int facebook_blue_twenty_percent = 2131492991;
    public static final int facebook_messenger_blue_icon = 2131492992;
    public static final int foreground_material_dark = 2131492993;
    public static final int foreground_material_light = 2131492994;
    public static final int gallery_action_icon = 2131492995;
    public static final int gallery_action_icon_disabled = 2131492996;
    public static final int gallery_button_disabled = 2131492997;
    public static final int gallery_placeholder = 2131492998;
    public static final int general_font = 2131492999;
    public static final int general_hint = 2131493000;
    public static final int highlight = 2131493001;
    public static final int highlighted_text_material_dark = 2131493002;
    public static final int highlighted_text_material_light = 2131493003;
    public static final int hint_foreground_material_dark = 2131493004;
    public static final int hint_foreground_material_light = 2131493005;
    public static final int image_filter_black = 2131493006;
    public static final int line_green = 2131493007;
    public static final int material_blue_grey_800 = 2131493008;
    public static final int material_blue_grey_900 = 2131493009;
    public static final int material_blue_grey_950 = 2131493010;
    public static final int material_deep_teal_200 = 2131493011;
    public static final int material_deep_teal_500 = 2131493012;
    public static final int material_grey_100 = 2131493013;
    public static final int material_grey_300 = 2131493014;
    public static final int material_grey_50 = 2131493015;
    public static final int material_grey_600 = 2131493016;
    public static final int material_grey_800 = 2131493017;
    public static final int material_grey_850 = 2131493018;
    public static final int material_grey_900 = 2131493019;
    public static final int nav_background = 2131493057;
    public static final int primary_dark_material_dark = 2131493064;
    public static final int primary_dark_material_light = 2131493065;
    public static final int primary_material_dark = 2131493066;
    public static final int primary_material_light = 2131493067;
    public static final int primary_text_default_material_dark = 2131493068;
    public static final int primary_text_default_material_light = 2131493069;
    public static final int primary_text_disabled_material_dark = 2131493070;
    public static final int primary_text_disabled_material_light = 2131493071;
    public static final int reply_bar_shadow = 2131493072;
    public static final int reply_box_close_button_background = 2131493073;
    public static final int reply_view_divider = 2131493074;
    public static final int reply_view_input_header = 2131493075;
    public static final int reply_view_more_button_background = 2131493076;
    public static final int ripple_highlight = 2131493077;
    public static final int ripple_material_dark = 2131493078;
    public static final int ripple_material_light = 2131493079;
    public static final int secondary_text_default_material_dark = 2131493080;
    public static final int secondary_text_default_material_light = 2131493081;
    public static final int secondary_text_disabled_material_dark = 2131493082;
    public static final int secondary_text_disabled_material_light = 2131493083;
    public static final int switch_thumb_disabled_material_dark = 2131493084;
    public static final int switch_thumb_disabled_material_light = 2131493085;
    public static final int switch_thumb_material_dark = 2131493145;
    public static final int switch_thumb_material_light = 2131493146;
    public static final int switch_thumb_normal_material_dark = 2131493086;
    public static final int switch_thumb_normal_material_light = 2131493087;
    public static final int transparent_window_background = 2131493088;
    public static final int whats_app_green = 2131493089;
    public static final int white = 2131493090;
    public static final int white_opacity_15 = 2131493091;
    public static final int white_opacity_50 = 2131493092;
    public static final int wikia_alert_delete = 2131493093;
    public static final int wikia_black_opacity_50 = 2131493094;
    public static final int wikia_button_colored_text_disabled = 2131493095;
    public static final int wikia_button_colored_text_normal = 2131493096;
    public static final int wikia_color_3 = 2131493099;
    public static final int wikia_color_5 = 2131493101;
    public static final int wikia_color_6 = 2131493102;
    public static final int wikia_color_7 = 2131493103;
    public static final int wikia_disabled_state = 2131493104;
    public static final int wikia_faniverse = 2131493105;
    public static final int wikia_pressed_state = 2131493106;
    public static final int wikia_pressed_state_dark = 2131493107;
    public static final int wikia_success = 2131493108;
    public static final int wikia_upvoted = 2131493109;
    public static final int wikia_white_opacity_65 = 2131493111;
    public static final int window_background = 2131493112;
    /**
     * These ten fields are declared final without a value, so Java requires exactly one assignment
     * in the static block below. Declaring a final field and leaving it unassigned, or assigning
     * it twice, fails compilation.
     */
    public static final int wikia_color_1;
    public static final int wikia_color_2;
    public static final int wikia_color_4;
    public static final int wikia_warning;
    public static final int discussion_refresh_spinner_color;
    public static final int discussion_refresh_spinner_background;
    public static final int discussion_item_disabled;
    public static final int discussion_item_action_checked;
    public static final int discussion_item_action;
    /**
     * active_element and active_link are neighbouring IDs (2131492876 and 2131492877). Only
     * active_link is a compile-time constant, though. Code that reads active_element gets the
     * value when this class initializes, rather than a copy embedded at compile time.
     */
    public static final int active_element;
    /**
     * Because this field is initialized inline with a literal, it is a constant variable. The Java
     * compiler copies its value into every class that reads it. If the value is changed here,
     * classes compiled against the old value keep the old number until they are recompiled too.
     */
    public static final int active_link = 2131492877;

    static {
        // Values assigned here are not constant expressions. Readers therefore fetch them from
        // this class at run time, so a changed value takes effect without recompiling the callers.
        // The trade-off is that these fields cannot be used where Java demands a constant, such as
        // a switch case label or an annotation argument.
        active_element = 2131492876;
        // The discussion_item_* IDs are interleaved with the inline ones. 2131492978 to 2131492981
        // sit between dim_foreground_material_light (2131492977) and discussion_item_font_light
        // (2131492983), with discussion_item_font at 2131492982. Any new value has to avoid every
        // ID already used in this class.
        discussion_item_action = 2131492978;
        discussion_item_action_checked = 2131492979;
        discussion_item_disabled = 2131492981;
        discussion_refresh_spinner_background = 2131492984;
        discussion_refresh_spinner_color = 2131492985;
        // wikia_color_1, wikia_color_2 and wikia_color_4 fill the gaps left by the inline
        // wikia_color_3, wikia_color_5 and following entries. Together they form the run
        // 2131493097 to 2131493103 with no ID repeated.
        wikia_color_1 = 2131493097;
        wikia_color_2 = 2131493098;
        wikia_color_4 = 2131493100;
        // wikia_warning (2131493110) falls between wikia_upvoted (2131493109) and
        // wikia_white_opacity_65 (2131493111). That keeps the wikia_ entries in one unbroken range
        // of IDs.
        wikia_warning = 2131493110;
    }
}
