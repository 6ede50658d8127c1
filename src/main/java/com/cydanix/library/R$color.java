package com.cydanix.library;

/**
 * Color resource IDs for this library, one per named color. Each value is an Android resource
 * handle to pass to calls such as getColor, not an ARGB color. The fields are static final int
 * constants, so Java copies their values into any class that reads them at compile time. Changing
 * a number here without recompiling those callers leaves them holding the old ID.
 */
public final class R$color {
    /**
     * IDs from 2131493113 upward belong to entries that take part in state-dependent coloring
     * (selectors, tints, *_text roots with _normal/_pressed variants). Plain colors sit below that
     * range. Name order and ID order therefore differ, so never derive one ID from another by
     * adding an offset.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493113;
    public static final int abc_background_cache_hint_selector_material_light = 2131493114;
    public static final int abc_btn_colored_borderless_text_material = 2131493115;
    public static final int abc_color_highlight_material = 2131493116;
    /**
     * This ID (2131492865) is lower than its neighbours above. IDs are assigned independently of
     * alphabetical field order, so each field must be looked up by name.
     */
    public static final int abc_input_method_navigation_guard = 2131492865;
    public static final int abc_primary_text_disable_only_material_dark = 2131493117;
    public static final int abc_primary_text_disable_only_material_light = 2131493118;
    public static final int abc_primary_text_material_dark = 2131493119;
    public static final int abc_primary_text_material_light = 2131493120;
    /**
     * This is the state-list entry (2131493121). The _normal, _pressed and _selected fields below
     * are separate plain colors with their own lower IDs (2131492866 to 2131492868), not offsets
     * of this one.
     */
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
    public static final int active_element = 2131492876;
    public static final int active_link = 2131492877;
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
    public static final int black_translucent = 2131492892;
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
    public static final int cardview_dark_background = 2131492902;
    public static final int cardview_light_background = 2131492903;
    public static final int cardview_shadow_end_color = 2131492904;
    public static final int cardview_shadow_start_color = 2131492905;
    public static final int colorBottomNavigationAccent = 2131492906;
    public static final int colorBottomNavigationActiveColored = 2131492907;
    public static final int colorBottomNavigationInactive = 2131492908;
    public static final int colorBottomNavigationInactiveColored = 2131492909;
    public static final int colorBottomNavigationNotification = 2131492910;
    public static final int colorBottomNavigationPrimary = 2131492911;
    public static final int colorBottomNavigationPrimaryDark = 2131492912;
    public static final int color_background = 2131492913;
    /**
     * This and facebook_blue (2131492988) are distinct resources with distinct IDs, even though
     * the names overlap. Replacing one with the other changes which resource is resolved.
     */
    public static final int com_facebook_blue = 2131492914;
    public static final int com_facebook_button_background_color = 2131492915;
    public static final int com_facebook_button_background_color_disabled = 2131492916;
    public static final int com_facebook_button_background_color_focused = 2131492917;
    public static final int com_facebook_button_background_color_focused_disabled = 2131492918;
    public static final int com_facebook_button_background_color_pressed = 2131492919;
    public static final int com_facebook_button_background_color_selected = 2131492920;
    public static final int com_facebook_button_border_color_focused = 2131492921;
    public static final int com_facebook_button_login_silver_background_color = 2131492922;
    public static final int com_facebook_button_login_silver_background_color_pressed = 2131492923;
    public static final int com_facebook_button_send_background_color = 2131492924;
    public static final int com_facebook_button_send_background_color_pressed = 2131492925;
    /**
     * This is a state-list entry (2131493135), while the neighbouring com_facebook_* fields are
     * plain colors. Code that expects a single color must resolve it through the state-aware API.
     */
    public static final int com_facebook_button_text_color = 2131493135;
    public static final int com_facebook_device_auth_text = 2131492926;
    public static final int com_facebook_likeboxcountview_border_color = 2131492927;
    public static final int com_facebook_likeboxcountview_text_color = 2131492928;
    public static final int com_facebook_likeview_text_color = 2131492929;
    public static final int com_facebook_messenger_blue = 2131492930;
    public static final int com_facebook_send_button_text_color = 2131493136;
    public static final int com_facebook_share_button_text_color = 2131492931;
    /**
     * The *_dark and *_light roots here and at the next group are state-list entries (2131493137
     * to 2131493140). Each has _default, _disabled, _focused and _pressed variants as separate
     * plain colors.
     */
    public static final int common_google_signin_btn_text_dark = 2131493137;
    public static final int common_google_signin_btn_text_dark_default = 2131492932;
    public static final int common_google_signin_btn_text_dark_disabled = 2131492933;
    public static final int common_google_signin_btn_text_dark_focused = 2131492934;
    public static final int common_google_signin_btn_text_dark_pressed = 2131492935;
    public static final int common_google_signin_btn_text_light = 2131493138;
    public static final int common_google_signin_btn_text_light_default = 2131492936;
    public static final int common_google_signin_btn_text_light_disabled = 2131492937;
    public static final int common_google_signin_btn_text_light_focused = 2131492938;
    public static final int common_google_signin_btn_text_light_pressed = 2131492939;
    public static final int common_plus_signin_btn_text_dark = 2131493139;
    public static final int common_plus_signin_btn_text_dark_default = 2131492940;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131492941;
    public static final int common_plus_signin_btn_text_dark_focused = 2131492942;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131492943;
    public static final int common_plus_signin_btn_text_light = 2131493140;
    public static final int common_plus_signin_btn_text_light_default = 2131492944;
    public static final int common_plus_signin_btn_text_light_disabled = 2131492945;
    public static final int common_plus_signin_btn_text_light_focused = 2131492946;
    public static final int common_plus_signin_btn_text_light_pressed = 2131492947;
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
    /**
     * The next field jumps from 2131492977 to 2131492986. The eight IDs in between have no field
     * in this class, so IDs here are not contiguous and must not be iterated as a range.
     */
    public static final int dim_foreground_material_light = 2131492977;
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
    public static final int mdtp_accent_color = 2131493020;
    public static final int mdtp_accent_color_dark = 2131493021;
    public static final int mdtp_accent_color_focused = 2131493022;
    public static final int mdtp_ampm_text_color = 2131493023;
    public static final int mdtp_background_color = 2131493024;
    public static final int mdtp_button_color = 2131493025;
    public static final int mdtp_button_selected = 2131493026;
    public static final int mdtp_calendar_header = 2131493027;
    public static final int mdtp_calendar_selected_date_text = 2131493028;
    public static final int mdtp_circle_background = 2131493029;
    public static final int mdtp_circle_background_dark_theme = 2131493030;
    public static final int mdtp_circle_color = 2131493031;
    public static final int mdtp_dark_gray = 2131493032;
    public static final int mdtp_date_picker_month_day = 2131493033;
    public static final int mdtp_date_picker_month_day_dark_theme = 2131493034;
    /**
     * The selector entries (2131493141, 2131493142) and the done text color roots (2131493143,
     * 2131493144) are state-list IDs. Their _normal/_disabled variants are plain colors in the
     * lower range.
     */
    public static final int mdtp_date_picker_selector = 2131493141;
    public static final int mdtp_date_picker_text_disabled = 2131493035;
    public static final int mdtp_date_picker_text_disabled_dark_theme = 2131493036;
    public static final int mdtp_date_picker_text_highlighted = 2131493037;
    public static final int mdtp_date_picker_text_highlighted_dark_theme = 2131493038;
    public static final int mdtp_date_picker_text_normal = 2131493039;
    public static final int mdtp_date_picker_text_normal_dark_theme = 2131493040;
    public static final int mdtp_date_picker_view_animator = 2131493041;
    public static final int mdtp_date_picker_view_animator_dark_theme = 2131493042;
    public static final int mdtp_date_picker_year_selector = 2131493142;
    public static final int mdtp_done_disabled_dark = 2131493043;
    public static final int mdtp_done_text_color = 2131493143;
    public static final int mdtp_done_text_color_dark = 2131493144;
    public static final int mdtp_done_text_color_dark_disabled = 2131493044;
    public static final int mdtp_done_text_color_dark_normal = 2131493045;
    public static final int mdtp_done_text_color_disabled = 2131493046;
    public static final int mdtp_done_text_color_normal = 2131493047;
    public static final int mdtp_light_gray = 2131493048;
    public static final int mdtp_line_background = 2131493049;
    public static final int mdtp_line_dark = 2131493050;
    public static final int mdtp_neutral_pressed = 2131493051;
    public static final int mdtp_numbers_text_color = 2131493052;
    public static final int mdtp_red = 2131493053;
    public static final int mdtp_red_focused = 2131493054;
    public static final int mdtp_transparent_black = 2131493055;
    public static final int mdtp_white = 2131493056;
    public static final int nav_background = 2131493057;
    public static final int place_autocomplete_prediction_primary_text = 2131493058;
    public static final int place_autocomplete_prediction_primary_text_highlight = 2131493059;
    public static final int place_autocomplete_prediction_secondary_text = 2131493060;
    public static final int place_autocomplete_search_hint = 2131493061;
    public static final int place_autocomplete_search_text = 2131493062;
    public static final int place_autocomplete_separator = 2131493063;
    public static final int primary_dark_material_dark = 2131493064;
    public static final int primary_dark_material_light = 2131493065;
    public static final int primary_material_dark = 2131493066;
    public static final int primary_material_light = 2131493067;
    public static final int primary_text_default_material_dark = 2131493068;
    public static final int primary_text_default_material_light = 2131493069;
    public static final int primary_text_disabled_material_dark = 2131493070;
    /**
     * The next field jumps from 2131493071 to 2131493077, with no fields for the IDs between.
     * Lookups must go by field name, not by position.
     */
    public static final int primary_text_disabled_material_light = 2131493071;
    public static final int ripple_highlight = 2131493077;
    public static final int ripple_material_dark = 2131493078;
    public static final int ripple_material_light = 2131493079;
    public static final int secondary_text_default_material_dark = 2131493080;
    public static final int secondary_text_default_material_light = 2131493081;
    public static final int secondary_text_disabled_material_dark = 2131493082;
    public static final int secondary_text_disabled_material_light = 2131493083;
    public static final int switch_thumb_disabled_material_dark = 2131493084;
    public static final int switch_thumb_disabled_material_light = 2131493085;
    /**
     * The switch_thumb_material_* roots are state-list IDs (2131493145, 2131493146). The _normal
     * and _disabled variants around them are separate plain colors.
     */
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
    /**
     * wikia_color_1 through wikia_color_7 hold consecutive IDs (2131493097 to 2131493103). That
     * holds only for this build's assignment, so code should reference the fields rather than
     * compute an index from the first one.
     */
    public static final int wikia_color_1 = 2131493097;
    public static final int wikia_color_2 = 2131493098;
    public static final int wikia_color_3 = 2131493099;
    public static final int wikia_color_4 = 2131493100;
    public static final int wikia_color_5 = 2131493101;
    public static final int wikia_color_6 = 2131493102;
    public static final int wikia_color_7 = 2131493103;
    public static final int wikia_disabled_state = 2131493104;
    public static final int wikia_faniverse = 2131493105;
    public static final int wikia_pressed_state = 2131493106;
    public static final int wikia_pressed_state_dark = 2131493107;
    public static final int wikia_success = 2131493108;
    public static final int wikia_upvoted = 2131493109;
    public static final int wikia_warning = 2131493110;
    public static final int wikia_white_opacity_65 = 2131493111;
    /**
     * This is the highest plain-color ID (2131493112). Every field with a larger value is one of
     * the state-dependent entries.
     */
    public static final int window_background = 2131493112;
}
