package com.cydanix.library;

public final class R {

    /**
     * Color resource IDs for this library, one per named color. Each value is an Android resource
     * handle to pass to calls such as getColor, not an ARGB color. The fields are static final int
     * constants, so Java copies their values into any class that reads them at compile time. Changing
     * a number here without recompiling those callers leaves them holding the old ID.
     */
    public static final class color {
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

    /**
     * Holds one int constant per dimension resource name, for lookup through Android's Resources
     * methods such as getDimension or getDimensionPixelSize. The class is final and has only static
     * fields, so it is never meant to be extended or to hold state.
     */
    public static final class dimen
    {
        /**
         * Each value is a static final int compile-time constant, so javac copies it into every class
         * that reads it. If a value changes here, any class compiled against the old value keeps using
         * the old number until it is recompiled. A stale number may then resolve to a different
         * dimension or to none.
         */
        public static final int abc_action_bar_content_inset_material = 2131230770;
        public static final int abc_action_bar_content_inset_with_nav = 2131230771;
        /**
         * Values follow the Android resource ID layout 0xPPTTEEEE: package byte, then type byte, then
         * a 16-bit entry index. For example, 2131230729 is 0x7F080009, which is package 0x7F, type
         * 0x08 and entry 9. Every field in this class shares the 0x7F08 prefix, so only the entry
         * index tells the resources apart.
         */
        public static final int abc_action_bar_default_height_material = 2131230729;
        public static final int abc_action_bar_default_padding_end_material = 2131230772;
        public static final int abc_action_bar_default_padding_start_material = 2131230773;
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230854;
        public static final int abc_action_bar_overflow_padding_end_material = 2131230855;
        public static final int abc_action_bar_overflow_padding_start_material = 2131230856;
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        public static final int abc_action_bar_stacked_max_height = 2131230857;
        public static final int abc_action_bar_stacked_tab_max_width = 2131230858;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230859;
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230860;
        public static final int abc_action_button_min_height_material = 2131230861;
        public static final int abc_action_button_min_width_material = 2131230862;
        public static final int abc_action_button_min_width_overflow_material = 2131230863;
        /**
         * IDs are not ordered by name: this field is 0x7F080008 and sits among names whose entries are
         * in the 0x7F0800xx to 0x7F0801xx range. Code must not assume that alphabetical order matches
         * numeric order, or that two IDs next to each other here are numeric neighbours.
         */
        public static final int abc_alert_dialog_button_bar_height = 2131230728;
        public static final int abc_button_inset_horizontal_material = 2131230864;
        public static final int abc_button_inset_vertical_material = 2131230865;
        public static final int abc_button_padding_horizontal_material = 2131230866;
        public static final int abc_button_padding_vertical_material = 2131230867;
        public static final int abc_cascading_menus_min_smallest_width = 2131230868;
        public static final int abc_config_prefDialogWidth = 2131230750;
        public static final int abc_control_corner_material = 2131230869;
        public static final int abc_control_inset_material = 2131230870;
        public static final int abc_control_padding_material = 2131230871;
        public static final int abc_dialog_fixed_height_major = 2131230751;
        public static final int abc_dialog_fixed_height_minor = 2131230752;
        public static final int abc_dialog_fixed_width_major = 2131230753;
        public static final int abc_dialog_fixed_width_minor = 2131230754;
        public static final int abc_dialog_list_padding_vertical_material = 2131230872;
        public static final int abc_dialog_min_width_major = 2131230755;
        public static final int abc_dialog_min_width_minor = 2131230756;
        public static final int abc_dialog_padding_material = 2131230873;
        public static final int abc_dialog_padding_top_material = 2131230874;
        /**
         * Some names here, such as the alpha entries, hold a fraction or a plain number rather than a
         * length. Reading one with getDimensionPixelSize converts it as a size, so callers should use
         * the getter that matches how the resource is declared.
         */
        public static final int abc_disabled_alpha_material_dark = 2131230875;
        public static final int abc_disabled_alpha_material_light = 2131230876;
        public static final int abc_dropdownitem_icon_width = 2131230877;
        public static final int abc_dropdownitem_text_padding_left = 2131230878;
        public static final int abc_dropdownitem_text_padding_right = 2131230879;
        public static final int abc_edit_text_inset_bottom_material = 2131230880;
        public static final int abc_edit_text_inset_horizontal_material = 2131230881;
        public static final int abc_edit_text_inset_top_material = 2131230882;
        public static final int abc_floating_window_z = 2131230883;
        public static final int abc_list_item_padding_horizontal_material = 2131230884;
        public static final int abc_panel_menu_list_width = 2131230885;
        public static final int abc_progress_bar_height_material = 2131230886;
        public static final int abc_search_view_preferred_height = 2131230887;
        public static final int abc_search_view_preferred_width = 2131230888;
        public static final int abc_seekbar_track_background_height_material = 2131230889;
        public static final int abc_seekbar_track_progress_height_material = 2131230890;
        public static final int abc_select_dialog_padding_start_material = 2131230891;
        public static final int abc_switch_padding = 2131230852;
        public static final int abc_text_size_body_1_material = 2131230892;
        public static final int abc_text_size_body_2_material = 2131230893;
        public static final int abc_text_size_button_material = 2131230894;
        public static final int abc_text_size_caption_material = 2131230895;
        public static final int abc_text_size_display_1_material = 2131230896;
        public static final int abc_text_size_display_2_material = 2131230897;
        public static final int abc_text_size_display_3_material = 2131230898;
        public static final int abc_text_size_display_4_material = 2131230899;
        public static final int abc_text_size_headline_material = 2131230900;
        public static final int abc_text_size_large_material = 2131230901;
        public static final int abc_text_size_medium_material = 2131230902;
        public static final int abc_text_size_menu_header_material = 2131230903;
        public static final int abc_text_size_menu_material = 2131230904;
        public static final int abc_text_size_small_material = 2131230905;
        public static final int abc_text_size_subhead_material = 2131230906;
        public static final int abc_text_size_subtitle_material_toolbar = 2131230731;
        public static final int abc_text_size_title_material = 2131230907;
        public static final int abc_text_size_title_material_toolbar = 2131230732;
        public static final int article_grid_padding = 2131230908;
        public static final int article_grid_title_padding = 2131230774;
        public static final int article_top_spacer = 2131230733;
        public static final int article_top_spacer_loading = 2131230909;
        public static final int avatar_large_inside_size = 2131230910;
        public static final int avatar_large_size = 2131230911;
        public static final int avatar_medium_inside_size = 2131230912;
        public static final int avatar_medium_size = 2131230913;
        public static final int avatar_small_inside_size = 2131230914;
        public static final int avatar_small_size = 2131230915;
        public static final int avatar_stroke_size = 2131230916;
        public static final int avatar_x_large_inside_size = 2131230917;
        public static final int avatar_x_large_size = 2131230918;
        public static final int bottom_navigation_elevation = 2131230919;
        public static final int bottom_navigation_height = 2131230920;
        public static final int bottom_navigation_icon = 2131230921;
        public static final int bottom_navigation_margin_bottom = 2131230922;
        public static final int bottom_navigation_margin_top_active = 2131230923;
        public static final int bottom_navigation_margin_top_inactive = 2131230924;
        public static final int bottom_navigation_max_width = 2131230925;
        public static final int bottom_navigation_min_width = 2131230926;
        public static final int bottom_navigation_notification_elevation = 2131230927;
        public static final int bottom_navigation_notification_height = 2131230928;
        public static final int bottom_navigation_notification_margin_left = 2131230929;
        public static final int bottom_navigation_notification_margin_left_active = 2131230930;
        public static final int bottom_navigation_notification_margin_top = 2131230931;
        public static final int bottom_navigation_notification_margin_top_active = 2131230932;
        public static final int bottom_navigation_notification_margin_top_classic = 2131230933;
        public static final int bottom_navigation_notification_padding = 2131230934;
        public static final int bottom_navigation_notification_radius = 2131230935;
        public static final int bottom_navigation_notification_text_size = 2131230936;
        public static final int bottom_navigation_notification_width = 2131230937;
        public static final int bottom_navigation_padding_left = 2131230938;
        public static final int bottom_navigation_padding_right = 2131230939;
        public static final int bottom_navigation_small_active_max_width = 2131230940;
        public static final int bottom_navigation_small_active_min_width = 2131230941;
        public static final int bottom_navigation_small_inactive_max_width = 2131230775;
        public static final int bottom_navigation_small_inactive_min_width = 2131230942;
        public static final int bottom_navigation_small_margin_bottom = 2131230943;
        public static final int bottom_navigation_small_margin_top = 2131230944;
        public static final int bottom_navigation_small_margin_top_active = 2131230945;
        public static final int bottom_navigation_small_selected_width_difference = 2131230946;
        public static final int bottom_navigation_text_size_active = 2131230947;
        public static final int bottom_navigation_text_size_forced_active = 2131230758;
        public static final int bottom_navigation_text_size_forced_inactive = 2131230759;
        public static final int bottom_navigation_text_size_inactive = 2131230948;
        public static final int cardview_compat_inset_shadow = 2131230949;
        public static final int cardview_default_elevation = 2131230950;
        public static final int cardview_default_radius = 2131230951;
        /**
         * Entries 0x7F080098 to 0x7F08009A are not used by any field in this class. Gaps like this one
         * do not mark free IDs: they may belong to resources that this class does not list.
         */
        public static final int com_facebook_auth_dialog_corner_radius = 2131230955;
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131230956;
        public static final int com_facebook_button_corner_radius = 2131230957;
        public static final int com_facebook_likeboxcountview_border_radius = 2131230958;
        public static final int com_facebook_likeboxcountview_border_width = 2131230959;
        public static final int com_facebook_likeboxcountview_caret_height = 2131230960;
        public static final int com_facebook_likeboxcountview_caret_width = 2131230961;
        public static final int com_facebook_likeboxcountview_text_padding = 2131230962;
        public static final int com_facebook_likeboxcountview_text_size = 2131230963;
        public static final int com_facebook_likeview_edge_padding = 2131230964;
        public static final int com_facebook_likeview_internal_padding = 2131230965;
        public static final int com_facebook_likeview_text_size = 2131230966;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131230967;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131230968;
        public static final int com_facebook_profilepictureview_preset_size_small = 2131230969;
        public static final int com_facebook_share_button_compound_drawable_padding = 2131230970;
        public static final int com_facebook_share_button_padding_bottom = 2131230971;
        public static final int com_facebook_share_button_padding_left = 2131230972;
        public static final int com_facebook_share_button_padding_right = 2131230973;
        public static final int com_facebook_share_button_padding_top = 2131230974;
        public static final int com_facebook_share_button_text_size = 2131230975;
        public static final int com_facebook_tooltip_horizontal_padding = 2131230976;
        public static final int connect_activity_height = 2131230734;
        public static final int connect_activity_width = 2131230735;
        public static final int connect_fragment_sign_in_margin_top = 2131230757;
        public static final int default_circle_indicator_radius = 2131230977;
        public static final int default_circle_indicator_stroke_width = 2131230978;
        public static final int default_line_indicator_gap_width = 2131230979;
        public static final int default_line_indicator_line_width = 2131230980;
        public static final int default_line_indicator_stroke_width = 2131230981;
        public static final int default_title_indicator_clip_padding = 2131230982;
        public static final int default_title_indicator_footer_indicator_height = 2131230983;
        public static final int default_title_indicator_footer_indicator_underline_padding = 2131230984;
        public static final int default_title_indicator_footer_line_height = 2131230985;
        public static final int default_title_indicator_footer_padding = 2131230986;
        public static final int default_title_indicator_text_size = 2131230987;
        public static final int default_title_indicator_title_padding = 2131230988;
        public static final int default_title_indicator_top_padding = 2131230989;
        public static final int design_appbar_elevation = 2131230990;
        public static final int design_bottom_sheet_modal_elevation = 2131230991;
        public static final int design_bottom_sheet_modal_peek_height = 2131230992;
        public static final int design_fab_border_width = 2131230993;
        public static final int design_fab_elevation = 2131230994;
        public static final int design_fab_image_size = 2131230995;
        public static final int design_fab_size_mini = 2131230996;
        public static final int design_fab_size_normal = 2131230997;
        public static final int design_fab_translation_z_pressed = 2131230998;
        public static final int design_navigation_elevation = 2131230999;
        public static final int design_navigation_icon_padding = 2131231000;
        public static final int design_navigation_icon_size = 2131231001;
        public static final int design_navigation_max_width = 2131230777;
        public static final int design_navigation_padding_bottom = 2131231002;
        public static final int design_navigation_separator_vertical_padding = 2131231003;
        public static final int design_snackbar_action_inline_max_width = 2131230778;
        public static final int design_snackbar_background_corner_radius = 2131230779;
        public static final int design_snackbar_elevation = 2131231004;
        public static final int design_snackbar_extra_spacing_horizontal = 2131230780;
        public static final int design_snackbar_max_width = 2131230781;
        public static final int design_snackbar_min_width = 2131230782;
        public static final int design_snackbar_padding_horizontal = 2131231005;
        public static final int design_snackbar_padding_vertical = 2131231006;
        public static final int design_snackbar_padding_vertical_2lines = 2131230783;
        public static final int design_snackbar_text_size = 2131231007;
        public static final int design_tab_max_width = 2131231008;
        public static final int design_tab_scrollable_min_width = 2131230784;
        public static final int design_tab_text_size = 2131231009;
        public static final int design_tab_text_size_2line = 2131231010;
        public static final int disabled_alpha_material_dark = 2131231011;
        public static final int disabled_alpha_material_light = 2131231012;
        public static final int drawer_divider_min_height = 2131231015;
        public static final int drawer_item_min_height = 2131231017;
        public static final int drawer_item_padding = 2131231018;
        public static final int drawer_item_small_vertical_margin = 2131231019;
        public static final int drawer_item_text = 2131231020;
        public static final int drawer_item_vertical_margin = 2131231021;
        public static final int drawer_items_bottom_margin = 2131231022;
        public static final int drawer_width = 2131231024;
        public static final int floating_action_button_above_bottom_bar_margin_bottom = 2131231025;
        public static final int floating_action_button_standard_margin = 2131231026;
        /**
         * The value is only a reference to the resource. The number a caller reads back depends on the
         * resource declaration and on the screen density, not on this int.
         */
        public static final int gradient_alpha = 2131231027;
        public static final int gradient_overlap = 2131231028;
        public static final int grid_horizontal_spacing = 2131231029;
        public static final int grid_title_margin = 2131231030;
        public static final int grid_vertical_spacing = 2131231031;
        public static final int hero_image_height = 2131230789;
        public static final int highlight_alpha_material_colored = 2131231032;
        public static final int highlight_alpha_material_dark = 2131231033;
        public static final int highlight_alpha_material_light = 2131231034;
        public static final int home_discussions_tile_padding = 2131230846;
        public static final int home_section_height = 2131231035;
        public static final int horizontal_progress_height = 2131231036;
        /**
         * This is an ordinary resource ID like the others. Any special meaning of the name comes from
         * how callers treat the value they read back.
         */
        public static final int ignore_max_width_value = 2131231037;
        public static final int invite_friends_home_section_promote_image_height = 2131230847;
        public static final int invite_friends_home_section_title_button_bottom_margin = 2131230848;
        public static final int invite_friends_home_section_title_button_top_margin = 2131230849;
        public static final int invite_friends_home_section_title_right_padding = 2131230850;
        public static final int invite_friends_home_section_title_size = 2131230851;
        public static final int invite_friends_icon_corner_radius = 2131231038;
        public static final int item_curated_content_base_width = 2131231039;
        public static final int item_image_height = 2131231040;
        public static final int item_image_width = 2131231041;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131231042;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131231043;
        public static final int item_touch_helper_swipe_escape_velocity = 2131231044;
        public static final int large_button_width = 2131231045;
        public static final int list_divider_height = 2131231046;
        public static final int login_input_side_margins = 2131230790;
        public static final int mdtp_ampm_label_size = 2131230760;
        public static final int mdtp_ampm_left_padding = 2131230761;
        public static final int mdtp_date_picker_component_width = 2131230737;
        public static final int mdtp_date_picker_header_height = 2131230762;
        public static final int mdtp_date_picker_header_text_size = 2131230791;
        /**
         * Entry 0, 0x7F080000, is the lowest ID in this class. Each field is unique, and no two names
         * may share a number, because a lookup would then return the same dimension for both.
         */
        public static final int mdtp_date_picker_view_animator_height = 2131230720;
        public static final int mdtp_day_number_select_circle_radius = 2131230792;
        public static final int mdtp_day_number_size = 2131230793;
        public static final int mdtp_dialog_height = 2131230738;
        public static final int mdtp_done_button_height = 2131231047;
        public static final int mdtp_done_label_size = 2131231048;
        public static final int mdtp_extra_time_label_margin = 2131230794;
        public static final int mdtp_footer_height = 2131230763;
        public static final int mdtp_header_height = 2131230764;
        public static final int mdtp_left_side_width = 2131230739;
        public static final int mdtp_material_button_height = 2131231049;
        public static final int mdtp_material_button_minwidth = 2131231050;
        public static final int mdtp_material_button_textpadding_horizontal = 2131231051;
        public static final int mdtp_material_button_textsize = 2131231052;
        public static final int mdtp_minimum_margin_sides = 2131230795;
        public static final int mdtp_minimum_margin_top_bottom = 2131230796;
        public static final int mdtp_month_day_label_text_size = 2131230797;
        public static final int mdtp_month_label_size = 2131230798;
        public static final int mdtp_month_list_item_header_height = 2131230799;
        public static final int mdtp_month_list_item_padding = 2131230800;
        public static final int mdtp_month_list_item_size = 2131230801;
        public static final int mdtp_month_select_circle_radius = 2131230802;
        public static final int mdtp_picker_dimen = 2131230740;
        public static final int mdtp_selected_calendar_layout_height = 2131230803;
        public static final int mdtp_selected_date_day_size = 2131230741;
        public static final int mdtp_selected_date_height = 2131230853;
        public static final int mdtp_selected_date_month_size = 2131230742;
        public static final int mdtp_selected_date_year_size = 2131230743;
        public static final int mdtp_separator_padding = 2131230765;
        public static final int mdtp_time_label_right_padding = 2131230766;
        public static final int mdtp_time_label_shift = 2131231053;
        public static final int mdtp_time_label_size = 2131230767;
        public static final int mdtp_time_label_subscript_size = 2131230768;
        public static final int mdtp_time_picker_header_text_size = 2131230804;
        public static final int mdtp_time_picker_height = 2131230721;
        public static final int mdtp_year_label_height = 2131230805;
        public static final int mdtp_year_label_text_size = 2131230806;
        public static final int notification_large_icon_height = 2131231054;
        public static final int notification_large_icon_width = 2131231055;
        public static final int notification_subtext_size = 2131231056;
        public static final int onboarding_circle_diameter = 2131231057;
        public static final int onboarding_circle_radius = 2131231058;
        public static final int onboarding_feature_row_paddingBottom = 2131230807;
        public static final int onboarding_feature_text_size = 2131230722;
        public static final int onboarding_features_height = 2131230808;
        public static final int onboarding_features_width = 2131230809;
        public static final int onboarding_icon_size = 2131230723;
        public static final int onboarding_large_button_top_margin = 2131230810;
        public static final int onboarding_large_button_width = 2131231059;
        public static final int onboarding_lower_content_height = 2131230811;
        public static final int onboarding_news_wireframe_top_margin = 2131230724;
        public static final int onboarding_text_body_height = 2131230812;
        public static final int onboarding_text_body_side_margin = 2131230813;
        public static final int onboarding_text_body_top_margin = 2131230814;
        public static final int onboarding_text_layout_top_padding = 2131230815;
        public static final int onboarding_title_text_height = 2131230816;
        public static final int onboarding_title_top_margin = 2131230817;
        public static final int onboarding_wikia_fan_app_text_height = 2131230818;
        public static final int pagination_padding = 2131231061;
        public static final int place_autocomplete_button_padding = 2131231062;
        public static final int place_autocomplete_powered_by_google_height = 2131231063;
        public static final int place_autocomplete_powered_by_google_start = 2131231064;
        public static final int place_autocomplete_prediction_height = 2131231065;
        public static final int place_autocomplete_prediction_horizontal_margin = 2131231066;
        public static final int place_autocomplete_prediction_primary_text = 2131231067;
        public static final int place_autocomplete_prediction_secondary_text = 2131231068;
        public static final int place_autocomplete_progress_horizontal_margin = 2131231069;
        public static final int place_autocomplete_progress_size = 2131231070;
        public static final int place_autocomplete_separator_start = 2131231071;
        /**
         * Names whose entries sit lower, for example 0x7F080028 here, are mixed in with the higher
         * ones. Sorting or grouping fields by name has no effect on their values.
         */
        public static final int random_empty_view_margin_top = 2131230744;
        public static final int random_instructions_height = 2131231076;
        public static final int random_item_side_margin = 2131230769;
        public static final int random_padding_cap = 2131231077;
        public static final int random_padding_default = 2131231078;
        public static final int snippet_button_padding = 2131230725;
        public static final int snippet_button_width = 2131230726;
        public static final int snippet_image_height = 2131230745;
        public static final int snippet_image_padding = 2131230727;
        public static final int snippet_image_width = 2131230746;
        public static final int view_all_height = 2131231082;
        public static final int wiki_gallery_item_padding = 2131231083;
        public static final int wiki_info_side_padding = 2131230749;
        public static final int wikia_dialog_toolbar_height = 2131231084;
        public static final int wikia_toolbar_shadow_height = 2131231085;
        /**
         * The highest entry shown is 0x7F08016E. Adding a field with a value outside the 0x7F08 range
         * would make the lookup refer to another resource type, not to a dimension.
         */
        public static final int window_max_width = 2131231086;
    }

    /**
     * Identifiers for views and other id resources, keyed by name. Code passes them to lookups such as
     * findViewById. Each value must equal the id in the resource table packaged with the app. Changing
     * a number here alone makes lookups return null or a different view. Fields are listed
     * alphabetically by name, not by value, so reordering them changes nothing.
     */
    public static final class id {
        /**
         * Each field is a static final int set from a constant, so Java copies the value into every
         * class that reads it. After any value changes, every reading class must be recompiled, or it
         * keeps the old number. Values must stay distinct; two names sharing one id would let a lookup
         * match the wrong view.
         */
        public static final int ImageView_image = 2131624162;
        public static final int CropOverlayView = 2131624163;
        public static final int aboutAnimator = 2131624211;
        public static final int about_scrollview = 2131624212;
        /**
         * Ids are plain ints with no type tag. Passing one of these where a layout, string or integer
         * resource id is expected still compiles but fails or misbehaves at runtime.
         */
        public static final int action0 = 2131624387;
        public static final int action_background = 2131624323;
        public static final int action_bar = 2131624068;
        /**
         * This is the lowest value in the class and sits at the start of the block the others follow.
         * Hand-picked numbers outside that block would not match any packaged resource.
         */
        public static final int action_bar_activity_content = 2131623936;
        public static final int action_bar_container = 2131624067;
        public static final int action_bar_dropshadow = 2131624222;
        public static final int action_bar_root = 2131624063;
        public static final int action_bar_spinner = 2131623937;
        public static final int action_bar_subtitle = 2131624036;
        public static final int action_bar_title = 2131624035;
        public static final int action_clear_text = 2131624489;
        public static final int action_context_bar = 2131624069;
        public static final int action_copy = 2131624490;
        public static final int action_divider = 2131624391;
        public static final int action_menu_divider = 2131623938;
        public static final int action_menu_presenter = 2131623939;
        public static final int action_mic = 2131624491;
        public static final int action_mode_bar = 2131624065;
        public static final int action_mode_bar_stub = 2131624064;
        public static final int action_mode_close_button = 2131624037;
        public static final int action_search = 2131624492;
        public static final int action_share = 2131624502;
        public static final int activity_chooser_view_content = 2131624038;
        public static final int ad_action_button = 2131624196;
        public static final int ad_choices_container = 2131624197;
        public static final int ad_close = 2131624084;
        public static final int ad_count_down = 2131624085;
        public static final int ad_image = 2131624195;
        public static final int ad_title = 2131624192;
        public static final int add = 2131623962;
        public static final int add_photo = 2131624303;
        public static final int adjust_height = 2131624005;
        public static final int adjust_width = 2131624006;
        public static final int alertTitle = 2131624050;
        /**
         * Names such as always, never, ifRoom and withText are id names in this table only. Code
         * refers to them through these fields, not by the word itself.
         */
        public static final int always = 2131624010;
        public static final int ampm_hitspace = 2131624379;
        public static final int ampm_label = 2131624380;
        public static final int animator = 2131624366;
        public static final int animator_articles_grid = 2131624224;
        public static final int app_bar_layout = 2131624089;
        public static final int arrow = 2131624339;
        public static final int article = 2131624221;
        public static final int article_background_image = 2131624218;
        public static final int article_blurred_image = 2131624219;
        public static final int article_image = 2131624315;
        public static final int article_view_animator = 2131624216;
        public static final int auto = 2131624001;
        public static final int automatic = 2131624030;
        public static final int base_item_error_img = 2131624115;
        public static final int beginning = 2131624003;
        public static final int bottom = 2131623969;
        public static final int bottom_bar_shadow = 2131624093;
        public static final int bottom_container = 2131624087;
        public static final int bottom_navigation = 2131624094;
        public static final int bottom_navigation_container = 2131624118;
        public static final int bottom_navigation_item_icon = 2131624119;
        public static final int bottom_navigation_item_title = 2131624120;
        public static final int bottom_navigation_notification = 2131624121;
        public static final int bottom_navigation_small_container = 2131624122;
        public static final int bottom_navigation_small_item_icon = 2131624123;
        public static final int bottom_navigation_small_item_title = 2131624124;
        public static final int box_count = 2131624027;
        public static final int brightness = 2131624185;
        public static final int button = 2131624028;
        public static final int buttonPanel = 2131624045;
        public static final int button_text = 2131624272;
        public static final int cancel = 2131624174;
        public static final int cancel_action = 2131624388;
        public static final int cancel_button = 2131624146;
        public static final int category_type = 2131624317;
        public static final int category_type_wrapper = 2131624316;
        public static final int center = 2131623970;
        public static final int center_horizontal = 2131623971;
        public static final int center_vertical = 2131623972;
        public static final int center_view = 2131624370;
        public static final int checkbox = 2131624059;
        public static final int checkbox_wrapper = 2131624354;
        public static final int chronometer = 2131624394;
        public static final int clip_horizontal = 2131623981;
        public static final int clip_vertical = 2131623982;
        public static final int close_btn = 2131624468;
        public static final int close_dialog_button = 2131624099;
        public static final int close_gallery = 2131624302;
        public static final int collapseActionView = 2131624011;
        /**
         * The com_facebook_ names follow the Facebook SDK's layouts. Renaming or renumbering them
         * breaks views that SDK code finds by these ids.
         */
        public static final int com_facebook_body_frame = 2131624148;
        public static final int com_facebook_button_xout = 2131624150;
        public static final int com_facebook_device_auth_instructions = 2131624143;
        public static final int com_facebook_device_dialog_title = 2131624142;
        public static final int com_facebook_fragment_container = 2131624141;
        public static final int com_facebook_login_activity_progress_bar = 2131624147;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131624152;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131624151;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131624149;
        public static final int confirmation_code = 2131624144;
        public static final int connect_facebook = 2131624346;
        public static final int container = 2131624083;
        public static final int contentPanel = 2131624051;
        public static final int coordinator_layout = 2131624086;
        public static final int crop_cancel = 2131624104;
        public static final int crop_image_wrapper = 2131624108;
        public static final int crop_ok = 2131624107;
        public static final int crop_rotate_clockwise = 2131624105;
        public static final int crop_rotate_counterclockwise = 2131624106;
        public static final int curated_by = 2131624213;
        public static final int curated_recycler_view = 2131624232;
        public static final int curated_view_animator = 2131624230;
        public static final int custom = 2131624057;
        public static final int customPanel = 2131624056;
        public static final int dark = 2131624018;
        public static final int date_picker_day = 2131624364;
        public static final int date_picker_header = 2131624360;
        public static final int date_picker_month = 2131624363;
        public static final int date_picker_month_and_day = 2131624362;
        public static final int date_picker_year = 2131624365;
        public static final int day_picker_selected_date_layout = 2131624361;
        public static final int decor_content_parent = 2131624066;
        public static final int default_activity_button = 2131624041;
        public static final int description = 2131624215;
        public static final int design_bottom_sheet = 2131624165;
        public static final int design_menu_item_action_area = 2131624172;
        public static final int design_menu_item_action_area_stub = 2131624171;
        public static final int design_menu_item_text = 2131624170;
        public static final int design_navigation_view = 2131624169;
        public static final int dialog = 2131624101;
        public static final int dialog_container = 2131624098;
        public static final int dialog_fragment_root_container = 2131624100;
        public static final int disableHome = 2131623950;
        public static final int discussions_tile_button = 2131624319;
        public static final int discussions_tile_description = 2131624318;
        public static final int display_always = 2131624031;
        public static final int domain = 2131624214;
        public static final int done_background = 2131624367;
        public static final int drawer_fragment = 2131624109;
        public static final int drawer_layout = 2131624096;
        public static final int duration = 2131624343;
        public static final int edit_query = 2131624070;
        public static final int empty_view = 2131624269;
        public static final int end = 2131623973;
        public static final int end_padder = 2131624399;
        public static final int enterAlways = 2131623957;
        public static final int enterAlwaysCollapsed = 2131623958;
        public static final int error_layout = 2131624344;
        public static final int error_message = 2131624161;
        public static final int error_title = 2131624160;
        public static final int et_sign_up_input = 2131624357;
        public static final int exitUntilCollapsed = 2131623959;
        public static final int expand_activities_button = 2131624039;
        public static final int expanded_menu = 2131624058;
        public static final int fb_subtitle = 2131624239;
        public static final int fb_title = 2131624238;
        public static final int fill = 2131623983;
        public static final int fill_horizontal = 2131623984;
        public static final int fill_vertical = 2131623974;
        public static final int fixed = 2131624020;
        public static final int flipper = 2131624110;
        /**
         * Lookups by id search only the subtree they start from. So the same id may be reused across
         * different layouts, but within one view hierarchy the first match wins.
         */
        public static final int floating_action_button = 2131624088;
        public static final int font_alignment_toggle = 2131624182;
        public static final int font_size_down = 2131624179;
        public static final int font_size_up = 2131624180;
        public static final int font_type_toggle = 2131624181;
        public static final int footer_spacer = 2131624353;
        public static final int fragments_container = 2131624231;
        public static final int frame = 2131624125;
        public static final int gallery_animator = 2131624300;
        public static final int gradient_overlay = 2131624223;
        public static final int hero_image_cover = 2131624220;
        public static final int hero_image_window = 2131624217;
        public static final int home = 2131623940;
        public static final int homeAsUp = 2131623951;
        public static final int hour_space = 2131624371;
        public static final int hours = 2131624373;
        public static final int hybrid = 2131624007;
        public static final int icon = 2131624043;
        public static final int icon_only = 2131624015;
        public static final int ifRoom = 2131624012;
        public static final int image = 2131624040;
        public static final int image_crop_view_animator = 2131624103;
        public static final int image_frame = 2131624341;
        public static final int indicator = 2131624305;
        public static final int info = 2131624398;
        public static final int inline = 2131624029;
        public static final int input_underline = 2131624358;
        public static final int inputs_container = 2131624351;
        public static final int invite_app_icon = 2131624306;
        public static final int invite_app_name = 2131624307;
        public static final int invite_friends_content = 2131624244;
        public static final int invite_friends_gridlayout = 2131624245;
        public static final int invite_friends_home_background = 2131624311;
        public static final int invite_friends_home_facebook = 2131624312;
        public static final int invite_friends_home_section = 2131624234;
        public static final int invite_friends_home_section_b_version = 2131624235;
        public static final int invite_friends_home_section_button = 2131624310;
        public static final int invite_friends_home_section_message = 2131624309;
        public static final int invite_friends_home_section_promote_image = 2131624308;
        public static final int invite_friends_home_whatsapp = 2131624314;
        public static final int invite_friends_share_with_another_app_button = 2131624246;
        /**
         * Some ids are never attached to a view in a layout. They serve as keys, for example for
         * View.setTag(int, Object), which requires an id resource as its key.
         */
        public static final int item_touch_helper_previous_elevation = 2131623941;
        public static final int iv_brightness_down = 2131624184;
        public static final int iv_brightness_up = 2131624186;
        public static final int iv_header_icon = 2131624270;
        public static final int iv_hero_image = 2131624326;
        public static final int iv_item_thumbnail = 2131624335;
        public static final int iv_left_icon = 2131624355;
        public static final int iv_play_video_icon = 2131624328;
        public static final int iv_right_icon = 2131624356;
        public static final int iv_video_image = 2131624479;
        public static final int large = 2131624033;
        public static final int left = 2131623975;
        public static final int light = 2131624019;
        public static final int line1 = 2131624392;
        public static final int line3 = 2131624396;
        public static final int listMode = 2131623947;
        public static final int list_item = 2131624042;
        public static final int listview = 2131624189;
        public static final int ll_email_container = 2131624350;
        public static final int login_footer = 2131624209;
        public static final int login_footer_text = 2131624210;
        public static final int login_scrollview = 2131624349;
        public static final int login_toolbar = 2131624237;
        public static final int login_view_animator = 2131624240;
        public static final int main_container = 2131624095;
        public static final int marketing_checkbox = 2131624133;
        public static final int marketing_checkbox_label = 2131624134;
        public static final int media_actions = 2131624390;
        public static final int messenger_send_button = 2131624386;
        public static final int middle = 2131624004;
        public static final int mini = 2131624002;
        public static final int minutes = 2131624375;
        public static final int minutes_space = 2131624374;
        public static final int month_text_view = 2131624385;
        public static final int multiply = 2131623963;
        public static final int navigation_header_container = 2131624168;
        public static final int never = 2131624013;
        public static final int never_display = 2131624032;
        public static final int no_articles = 2131624225;
        public static final int no_network = 2131624158;
        public static final int no_network_image = 2131624159;
        public static final int none = 2131623952;
        public static final int normal = 2131623948;
        public static final int off = 2131623985;
        public static final int ok = 2131624368;
        public static final int on = 2131623986;
        public static final int onTouch = 2131623987;
        public static final int onboarding_background_image_blurred = 2131624254;
        public static final int onboarding_background_image_clear = 2131624253;
        public static final int onboarding_circle_view = 2131624405;
        public static final int onboarding_content_lower = 2131624252;
        public static final int onboarding_content_upper = 2131624251;
        public static final int onboarding_features_bottom_row = 2131624401;
        public static final int onboarding_features_top_row = 2131624400;
        public static final int onboarding_footer = 2131624402;
        public static final int onboarding_icon = 2131624406;
        public static final int onboarding_indicator = 2131624403;
        public static final int onboarding_pager = 2131624255;
        public static final int onboarding_skip = 2131624404;
        public static final int onboarding_text = 2131624410;
        public static final int onboarding_title = 2131624409;
        public static final int onboarding_wikia_fan_app = 2131624408;
        public static final int onboarding_wireframe = 2131624407;
        public static final int open_graph = 2131624024;
        public static final int page = 2131624025;
        public static final int pager = 2131624304;
        public static final int parallax = 2131623979;
        public static final int parentPanel = 2131624047;
        public static final int pin = 2131623980;
        /**
         * The place_autocomplete_ names follow Google Play services layouts. Keep them as they are,
         * because that library resolves its views by these ids.
         */
        public static final int place_autocomplete_clear_button = 2131624413;
        public static final int place_autocomplete_powered_by_google = 2131624415;
        public static final int place_autocomplete_prediction_primary_text = 2131624417;
        public static final int place_autocomplete_prediction_secondary_text = 2131624418;
        public static final int place_autocomplete_progress = 2131624416;
        public static final int place_autocomplete_search_button = 2131624411;
        public static final int place_autocomplete_search_input = 2131624412;
        public static final int place_autocomplete_separator = 2131624414;
        public static final int player = 2131624112;
        public static final int profile_avatar = 2131624313;
        public static final int progress_bar = 2131624145;
        public static final int progress_circular = 2131623942;
        public static final int progress_horizontal = 2131623943;
        public static final int radio = 2131624061;
        public static final int random_view_animator = 2131624267;
        public static final int recycler_view = 2131624227;
        public static final int retry_btn = 2131624116;
        public static final int right = 2131623976;
        public static final int root_container = 2131624102;
        public static final int rv_random = 2131624268;
        public static final int satellite = 2131624008;
        public static final int screen = 2131623964;
        public static final int scroll = 2131623960;
        public static final int scrollIndicatorDown = 2131624055;
        public static final int scrollIndicatorUp = 2131624052;
        public static final int scrollView = 2131624053;
        public static final int scrollable = 2131624021;
        public static final int search_animator = 2131624278;
        public static final int search_badge = 2131624072;
        public static final int search_bar = 2131624071;
        public static final int search_button = 2131624073;
        public static final int search_close_btn = 2131624078;
        public static final int search_edit_frame = 2131624074;
        public static final int search_go_btn = 2131624080;
        public static final int search_input = 2131624452;
        public static final int search_item_container = 2131624337;
        public static final int search_mag_icon = 2131624075;
        public static final int search_plate = 2131624076;
        public static final int search_recycler = 2131624279;
        public static final int search_src_text = 2131624077;
        public static final int search_voice_btn = 2131624081;
        public static final int seconds = 2131624378;
        public static final int seconds_space = 2131624377;
        public static final int section_animator = 2131624243;
        public static final int section_title = 2131624242;
        public static final int select_dialog_listview = 2131624082;
        public static final int separator = 2131624372;
        public static final int separator_seconds = 2131624376;
        public static final int server_error_container = 2131624203;
        public static final int server_error_img = 2131624204;
        public static final int server_error_msg = 2131624206;
        public static final int server_error_title = 2131624205;
        public static final int set = 2131624175;
        public static final int share_image_button = 2131624460;
        public static final int share_snippet = 2131624454;
        public static final int share_text_button = 2131624461;
        public static final int shortcut = 2131624060;
        public static final int showCustom = 2131623953;
        public static final int showHome = 2131623954;
        public static final int showTitle = 2131623955;
        public static final int sign_in = 2131624348;
        public static final int sign_up = 2131624347;
        public static final int skin_toggle_mode = 2131624183;
        public static final int small = 2131624034;
        public static final int snackbar_action = 2131624167;
        public static final int snackbar_text = 2131624166;
        public static final int snap = 2131623961;
        public static final int snippet_image = 2131624457;
        public static final int snippet_menu = 2131624455;
        public static final int snippet_sharable_view = 2131624456;
        public static final int snippet_text = 2131624458;
        public static final int spacer = 2131624046;
        public static final int spinner = 2131624117;
        public static final int split_action_bar = 2131623944;
        public static final int src_atop = 2131623965;
        public static final int src_in = 2131623966;
        public static final int src_over = 2131623967;
        public static final int standard = 2131624016;
        public static final int start = 2131623977;
        public static final int stats_bar = 2131624126;
        public static final int status_bar_latest_event_content = 2131624389;
        public static final int submenuarrow = 2131624062;
        public static final int submit_area = 2131624079;
        public static final int tabMode = 2131623949;
        public static final int tab_layout = 2131624092;
        public static final int terms_checkbox = 2131624136;
        public static final int terms_checkbox_label = 2131624137;
        public static final int terms_checkbox_marketing = 2131624132;
        public static final int terms_checkbox_wrapper = 2131624135;
        public static final int terrain = 2131624009;
        public static final int text = 2131624397;
        public static final int text2 = 2131624395;
        public static final int textSpacerNoButtons = 2131624054;
        public static final int thumbnail = 2131624338;
        public static final int time = 2131624393;
        public static final int time_display = 2131624369;
        public static final int time_display_background = 2131624382;
        public static final int time_picker = 2131624383;
        public static final int time_picker_dialog = 2131624381;
        public static final int time_picker_header = 2131624384;
        public static final int title = 2131624044;
        public static final int title_template = 2131624049;
        public static final int toolbar = 2131624090;
        public static final int toolbar_container = 2131624091;
        public static final int toolbar_wrapper = 2131624236;
        public static final int top = 2131623978;
        public static final int topPanel = 2131624048;
        public static final int touch_outside = 2131624164;
        public static final int triangle = 2131624022;
        public static final int try_again_btn = 2131624453;
        public static final int try_search = 2131624226;
        public static final int tv_hero_title = 2131624327;
        public static final int tv_item_title = 2131624336;
        public static final int tv_random_instructions = 2131624271;
        public static final int tv_signup_error_message = 2131624359;
        public static final int tv_stat_header = 2131624324;
        public static final int tv_stat_value = 2131624325;
        public static final int tv_terms_of_use = 2131624352;
        public static final int tv_video_byline = 2131624482;
        public static final int tv_video_duration = 2131624480;
        public static final int tv_video_info = 2131624483;
        public static final int tv_video_title = 2131624481;
        public static final int underline = 2131624023;
        public static final int underlined_tab_layout = 2131624484;
        public static final int unknown = 2131624026;
        public static final int up = 2131623945;
        public static final int useLogo = 2131623956;
        public static final int va_video_list = 2131624296;
        public static final int video_image = 2131624342;
        public static final int video_list_recycler_view = 2131624297;
        public static final int video_thumb = 2131624111;
        public static final int view_all_button = 2131624233;
        public static final int view_animator = 2131624201;
        public static final int view_offset_helper = 2131623946;
        public static final int vp_video_list = 2131624113;
        public static final int warning_image = 2131624345;
        public static final int webview = 2131624298;
        public static final int webview_container = 2131624114;
        public static final int wide = 2131624017;
        public static final int wikia_logo = 2131624459;
        public static final int withText = 2131624014;
        public static final int wrap_content = 2131623968;
    }

    /**
     * Keys for integer resources, not the numbers themselves. The actual value is read at runtime, for
     * example with Resources.getInteger(R.integer.category_span_count). That value can differ by
     * screen size or orientation while the key stays the same.
     */
    public static final class integer {
        /**
         * Like the view ids, these are static final constants that Java inlines into every reader. Any
         * change here must be matched by the packaged resource table and requires recompiling every
         * reader.
         */
        public static final int abc_config_activityDefaultDur = 2131361803;
        public static final int abc_config_activityShortDur = 2131361804;
        public static final int bottom_sheet_slide_duration = 2131361805;
        public static final int cancel_button_image_alpha = 2131361806;
        public static final int category_span_count = 2131361792;
        public static final int curated_content_span = 2131361796;
        public static final int default_circle_indicator_orientation = 2131361808;
        public static final int default_title_indicator_footer_indicator_style = 2131361809;
        public static final int default_title_indicator_line_position = 2131361810;
        public static final int default_underline_indicator_fade_delay = 2131361811;
        public static final int default_underline_indicator_fade_length = 2131361812;
        public static final int design_snackbar_text_max_lines = 2131361797;
        /**
         * Only the resource id is known here; the Play services version number itself lives in the
         * packaged resources and is read through this key.
         */
        public static final int google_play_services_version = 2131361813;
        public static final int home_curated_content_span_count = 2131361793;
        public static final int invite_friends_home_section_promote_image_orientation = 2131361802;
        public static final int status_bar_notification_info_maxnum = 2131361814;
        public static final int wiki_gallery_span_count = 2131361794;
    }

    /**
     * Layout resource IDs, referenced wherever a layout is inflated or set as content. Each value
     * follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then entry index.
     * For example, 2130903040 is 0x7F030000, which is package 0x7F, type 0x03 (layout here) and entry
     * 0. Because these are static final int compile-time constants, javac inlines them into every
     * class that reads them. Any class compiled against older values keeps those values until it is
     * recompiled. The values must match the IDs in the packaged resource table, or inflation fails or
     * picks the wrong layout.
     */
    public static final class layout {
        /**
         * The first entry sits at index 0 of the layout type, 0x7F030000. Every later entry keeps the
         * same high 16 bits and only the low entry index changes.
         */
        public static final int abc_action_bar_title_item = 2130903040;
        public static final int abc_action_bar_up_container = 2130903041;
        public static final int abc_action_bar_view_list_nav_layout = 2130903042;
        public static final int abc_action_menu_item_layout = 2130903043;
        public static final int abc_action_menu_layout = 2130903044;
        public static final int abc_action_mode_bar = 2130903045;
        public static final int abc_action_mode_close_item_material = 2130903046;
        public static final int abc_activity_chooser_view = 2130903047;
        public static final int abc_activity_chooser_view_list_item = 2130903048;
        public static final int abc_alert_dialog_button_bar_material = 2130903049;
        public static final int abc_alert_dialog_material = 2130903050;
        public static final int abc_dialog_title_material = 2130903051;
        public static final int abc_expanded_menu_layout = 2130903052;
        public static final int abc_list_menu_item_checkbox = 2130903053;
        public static final int abc_list_menu_item_icon = 2130903054;
        public static final int abc_list_menu_item_layout = 2130903055;
        public static final int abc_list_menu_item_radio = 2130903056;
        public static final int abc_popup_menu_header_item_layout = 2130903057;
        public static final int abc_popup_menu_item_layout = 2130903058;
        public static final int abc_screen_content_include = 2130903059;
        public static final int abc_screen_simple = 2130903060;
        public static final int abc_screen_simple_overlay_action_mode = 2130903061;
        public static final int abc_screen_toolbar = 2130903062;
        public static final int abc_search_dropdown_item_icons_2line = 2130903063;
        public static final int abc_search_view = 2130903064;
        public static final int abc_select_dialog_material = 2130903065;
        public static final int activity_ad = 2130903066;
        public static final int activity_base = 2130903067;
        public static final int activity_base_article = 2130903068;
        public static final int activity_base_navigation_drawer = 2130903069;
        public static final int activity_base_transparent_toolbar = 2130903070;
        /**
         * The numbering skips from 2130903070 to 2130903073, so IDs are not contiguous. Never derive
         * one layout ID from another by adding an offset. Look each one up by name.
         */
        public static final int activity_dialog = 2130903073;
        public static final int activity_dialog_fragment = 2130903074;
        public static final int activity_dialog_tablet = 2130903075;
        /**
         * Another gap: 2130903075 is followed by 2130903077. Missing entry indexes occur throughout
         * this class, so the constant count says nothing about the highest ID.
         */
        public static final int activity_empty = 2130903077;
        public static final int activity_fragment_container = 2130903078;
        public static final int activity_image_crop = 2130903079;
        public static final int activity_navigation_drawer_fragment_wrapper = 2130903080;
        public static final int activity_ooyala_player = 2130903081;
        public static final int activity_video = 2130903082;
        public static final int activity_webview = 2130903083;
        public static final int activity_wiki_gallery = 2130903084;
        public static final int base_item_error = 2130903085;
        public static final int base_item_loading = 2130903086;
        public static final int bottom_navigation_item = 2130903087;
        public static final int bottom_navigation_small_item = 2130903088;
        public static final int brand_logo = 2130903089;
        public static final int branding_bar = 2130903090;
        public static final int checkbox_login = 2130903093;
        /**
         * Layouts from bundled libraries, such as the com_facebook_ and abc_ prefixes, share this same
         * layout type and ID range as the app's own layouts. Entries are ordered by name, so library
         * and app entries are interleaved rather than grouped by origin.
         */
        public static final int com_facebook_activity_layout = 2130903095;
        public static final int com_facebook_device_auth_dialog_fragment = 2130903096;
        public static final int com_facebook_login_fragment = 2130903097;
        public static final int com_facebook_tooltip_bubble = 2130903098;
        public static final int connection_error_message = 2130903100;
        public static final int crop_image_view = 2130903101;
        public static final int design_bottom_sheet_dialog = 2130903102;
        public static final int design_layout_snackbar = 2130903103;
        public static final int design_layout_snackbar_include = 2130903104;
        public static final int design_layout_tab_icon = 2130903105;
        public static final int design_layout_tab_text = 2130903106;
        public static final int design_menu_item_action_area = 2130903107;
        public static final int design_navigation_item = 2130903108;
        public static final int design_navigation_item_header = 2130903109;
        public static final int design_navigation_item_separator = 2130903110;
        public static final int design_navigation_item_subheader = 2130903111;
        public static final int design_navigation_menu = 2130903112;
        public static final int design_navigation_menu_item = 2130903113;
        public static final int dialog_display_settings = 2130903116;
        public static final int dialog_related_pages = 2130903118;
        public static final int dialog_sections = 2130903119;
        /**
         * 2130903124 is 0x7F030054, entry 84 of the layout type. The jump from 2130903119 shows that
         * five entry slots are unused between these two names.
         */
        public static final int err_server = 2130903124;
        public static final int footer_login = 2130903126;
        public static final int fragment_about = 2130903127;
        public static final int fragment_article = 2130903128;
        public static final int fragment_articles_list_grid = 2130903129;
        public static final int fragment_connect = 2130903132;
        public static final int fragment_connect_wrapper = 2130903133;
        public static final int fragment_curated_content = 2130903134;
        public static final int fragment_fb_login = 2130903136;
        public static final int fragment_home_section = 2130903139;
        public static final int fragment_invite_friends = 2130903140;
        public static final int fragment_login = 2130903141;
        public static final int fragment_onboarding = 2130903144;
        public static final int fragment_onboarding_pager = 2130903145;
        public static final int fragment_random = 2130903148;
        public static final int fragment_random_header = 2130903149;
        public static final int fragment_search_list = 2130903151;
        public static final int fragment_video_list = 2130903157;
        public static final int fragment_webview = 2130903158;
        public static final int fragment_wiki_gallery = 2130903161;
        public static final int gallery_toolbar_layout = 2130903163;
        public static final int hero_carousel = 2130903164;
        public static final int invite_friends_app = 2130903167;
        public static final int invite_friends_homescreen_section_a_promote_image = 2130903168;
        public static final int invite_friends_homescreen_section_b_avatar = 2130903169;
        public static final int item_ad = 2130903170;
        public static final int item_article = 2130903171;
        public static final int item_community = 2130903174;
        public static final int item_discussion_tile = 2130903175;
        public static final int item_gallery_action = 2130903179;
        public static final int item_gallery_image = 2130903180;
        public static final int item_generic_stat = 2130903181;
        public static final int item_hero_carousel = 2130903183;
        public static final int item_loading = 2130903185;
        public static final int item_random_article = 2130903190;
        public static final int item_search_result = 2130903191;
        public static final int item_trending = 2130903194;
        public static final int item_trending_video = 2130903195;
        public static final int item_video_hero = 2130903196;
        public static final int item_video_normal = 2130903197;
        public static final int item_view_all = 2130903198;
        public static final int list_item_related_page = 2130903199;
        public static final int list_item_section = 2130903200;
        public static final int loading_error_message = 2130903201;
        public static final int login_buttons_layout = 2130903203;
        public static final int login_generic_input_container = 2130903204;
        public static final int login_input = 2130903205;
        /**
         * The mdtp_ layouts share one ID sequence with everything else. A name collision between a
         * library layout and an app layout would leave only one constant here.
         */
        public static final int mdtp_date_picker_dialog = 2130903206;
        public static final int mdtp_date_picker_header_view = 2130903207;
        public static final int mdtp_date_picker_selected_date = 2130903208;
        public static final int mdtp_date_picker_view_animator = 2130903209;
        public static final int mdtp_done_button = 2130903210;
        public static final int mdtp_time_header_label = 2130903211;
        public static final int mdtp_time_picker_dialog = 2130903212;
        public static final int mdtp_time_title_view = 2130903213;
        public static final int mdtp_year_label_text_view = 2130903214;
        public static final int messenger_button_send_blue_large = 2130903215;
        public static final int messenger_button_send_blue_round = 2130903216;
        public static final int messenger_button_send_blue_small = 2130903217;
        public static final int messenger_button_send_white_large = 2130903218;
        public static final int messenger_button_send_white_round = 2130903219;
        public static final int messenger_button_send_white_small = 2130903220;
        public static final int notification_media_action = 2130903222;
        public static final int notification_media_cancel_action = 2130903223;
        public static final int notification_template_big_media = 2130903224;
        public static final int notification_template_big_media_narrow = 2130903225;
        public static final int notification_template_lines = 2130903226;
        public static final int notification_template_media = 2130903227;
        public static final int notification_template_part_chronometer = 2130903228;
        public static final int notification_template_part_time = 2130903229;
        public static final int onboarding_feature = 2130903230;
        public static final int onboarding_features = 2130903231;
        public static final int onboarding_footer = 2130903232;
        public static final int onboarding_icon = 2130903233;
        public static final int onboarding_news = 2130903234;
        public static final int onboarding_text = 2130903235;
        public static final int place_autocomplete_fragment = 2130903236;
        public static final int place_autocomplete_item_powered_by_google = 2130903237;
        public static final int place_autocomplete_item_prediction = 2130903238;
        public static final int place_autocomplete_progress = 2130903239;
        /**
         * The gap from 2130903239 to 2130903253 leaves thirteen unused entry indexes in a row. Code
         * that iterates over a numeric range of layout IDs would hit IDs with no layout behind them.
         */
        public static final int search_edit_text = 2130903253;
        public static final int select_dialog_item_material = 2130903254;
        public static final int select_dialog_multichoice_material = 2130903255;
        public static final int select_dialog_singlechoice_material = 2130903256;
        public static final int server_error = 2130903257;
        public static final int share_snippet = 2130903258;
        public static final int spinner = 2130903259;
        public static final int success = 2130903260;
        public static final int support_simple_spinner_dropdown_item = 2130903261;
        public static final int universe_layout = 2130903265;
        public static final int video_image = 2130903267;
        public static final int video_info = 2130903268;
        /**
         * This is the highest layout ID here, 2130903269, which is 0x7F0300E5 or entry 229. All the
         * values still fit in a positive signed int, because the package byte 0x7F keeps the sign bit
         * clear.
         */
        public static final int view_max_width_underlined_tab_layout = 2130903269;
        public static final int fragment_video_pager = 0x7f0300fc;
    }

    /**
     * Menu resource IDs for inflating option menus. Their type byte differs from layouts: 2131755009
     * is 0x7F100001, type 0x10, entry 1.
     */
    public static final class menu {
        /**
         * Entry 0 of the menu type is not listed here, so the first constant starts at entry 1.
         */
        public static final int menu_clear_x = 2131755009;
        public static final int menu_copy = 2131755010;
        public static final int menu_mic = 2131755011;
        public static final int menu_search_button = 2131755012;
        public static final int share_menu = 2131755015;
    }

    /**
     * Raw resource IDs, type byte 0x06. For example, 2131099648 is 0x7F060000. They are read as
     * unprocessed files through the raw resource stream, not parsed as layouts.
     */
    public static final class raw {
        /**
         * These IDs are inlined at compile time, so replacing either raw file with a differently named
         * one requires recompiling the callers.
         */
        public static final int gtm_analytics = 2131099648;
        public static final int infonline_lib_config = 2131099649;
    }

    /**
     * Each constant is an Android resource id for a string. Other code passes it to
     * Resources.getString or Context.getString, not the number itself. Being static final ints, these
     * values are copied into every class that reads them when that class is compiled. Editing a value
     * here without rebuilding those callers leaves them holding the old id. Two fields must never
     * share a value, or two names resolve to one string.
     */
    public static final class string {
        /**
         * The values are not assigned in name order. This block starts at 2131165184, but later names
         * such as abc_font_family_body_1_material use 2131165580, 396 higher. Code must not assume
         * that consecutive names have adjacent ids, or sort by id to get name order.
         */
        public static final int abc_action_bar_home_description = 2131165184;
        public static final int abc_action_bar_home_description_format = 2131165185;
        public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
        public static final int abc_action_bar_up_description = 2131165187;
        public static final int abc_action_menu_overflow_description = 2131165188;
        public static final int abc_action_mode_done = 2131165189;
        public static final int abc_activity_chooser_view_see_all = 2131165190;
        public static final int abc_activitychooserview_choose_application = 2131165191;
        public static final int abc_capital_off = 2131165192;
        public static final int abc_capital_on = 2131165193;
        /**
         * These twelve font family ids run in a straight line, 2131165580 through 2131165591, one
         * apart. They still sit outside the 2131165184 to 2131165202 run that the other abc_ names
         * use. Iterating by arithmetic from one abc_ id would therefore miss them.
         */
        public static final int abc_font_family_body_1_material = 2131165580;
        public static final int abc_font_family_body_2_material = 2131165581;
        public static final int abc_font_family_button_material = 2131165582;
        public static final int abc_font_family_caption_material = 2131165583;
        public static final int abc_font_family_display_1_material = 2131165584;
        public static final int abc_font_family_display_2_material = 2131165585;
        public static final int abc_font_family_display_3_material = 2131165586;
        public static final int abc_font_family_display_4_material = 2131165587;
        public static final int abc_font_family_headline_material = 2131165588;
        public static final int abc_font_family_menu_material = 2131165589;
        public static final int abc_font_family_subhead_material = 2131165590;
        public static final int abc_font_family_title_material = 2131165591;
        public static final int abc_search_hint = 2131165194;
        public static final int abc_searchview_description_clear = 2131165195;
        public static final int abc_searchview_description_query = 2131165196;
        public static final int abc_searchview_description_search = 2131165197;
        public static final int abc_searchview_description_submit = 2131165198;
        public static final int abc_searchview_description_voice = 2131165199;
        public static final int abc_shareactionprovider_share_with = 2131165200;
        public static final int abc_shareactionprovider_share_with_application = 2131165201;
        public static final int abc_toolbar_collapse_description = 2131165202;
        /**
         * The values jump here: about is 2131165273 while accept, just below, is 2131165203.
         * Alphabetical neighbours can be seventy apart, so no id is derivable from the one above it.
         */
        public static final int about = 2131165273;
        public static final int about_wiki = 2131165274;
        public static final int accept = 2131165203;
        public static final int access_denied = 2131165275;
        public static final int account_name = 2131165276;
        public static final int action_settings = 2131165592;
        public static final int ad = 2131165277;
        public static final int ad_close_info = 2131165278;
        /**
         * Several fields in this class hold configuration-like strings rather than display text, for
         * example ad_unit_id, hockeyapp_app_id, quantcast_api_key and search_provider_authorities.
         * They use the same lookup as any other string, so the caller decides how the text is used.
         */
        public static final int ad_unit_id = 2131165596;
        public static final int add_image = 2131165280;
        public static final int already_have_account = 2131165281;
        public static final int already_linked = 2131165282;
        public static final int amazon_private_key = 2131165597;
        public static final int amazon_public_key = 2131165598;
        public static final int app_name = 2131165600;
        public static final int app_name_full = 2131165601;
        public static final int appbar_scrolling_view_behavior = 2131165603;
        public static final int authentication_label = 2131165283;
        public static final int birthdate_invalid = 2131165285;
        public static final int birthday = 2131165286;
        public static final int blocked_with_expiration = 2131165287;
        public static final int blocked_without_expiration = 2131165288;
        public static final int bottom_sheet_behavior = 2131165604;
        /**
         * Values from 2131165603 upward cluster names that are not user-facing captions, such as
         * behaviors, ids and keys. Each is still an ordinary string id and works only when passed to a
         * string lookup.
         */
        public static final int branch_share_link = 2131165606;
        public static final int cancel = 2131165291;
        public static final int character_counter_pattern = 2131165609;
        public static final int choose_email_client = 2131165294;
        public static final int choose_image = 2131165295;
        public static final int clear_search_text = 2131165297;
        /**
         * The com_facebook_ ids form one unbroken run, 2131165204 through 2131165220, and the
         * common_google_play_services_ ids continue directly after it up to 2131165251. Keep each
         * prefix's fields together when reading, but do not rely on the run staying contiguous.
         */
        public static final int com_facebook_device_auth_instructions = 2131165204;
        public static final int com_facebook_image_download_unknown_error = 2131165205;
        public static final int com_facebook_internet_permission_error_message = 2131165206;
        public static final int com_facebook_internet_permission_error_title = 2131165207;
        public static final int com_facebook_like_button_liked = 2131165208;
        public static final int com_facebook_like_button_not_liked = 2131165209;
        public static final int com_facebook_loading = 2131165210;
        public static final int com_facebook_loginview_cancel_action = 2131165211;
        public static final int com_facebook_loginview_log_in_button = 2131165212;
        public static final int com_facebook_loginview_log_in_button_long = 2131165213;
        public static final int com_facebook_loginview_log_out_action = 2131165214;
        public static final int com_facebook_loginview_log_out_button = 2131165215;
        public static final int com_facebook_loginview_logged_in_as = 2131165216;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131165217;
        public static final int com_facebook_send_button_text = 2131165218;
        public static final int com_facebook_share_button_text = 2131165219;
        public static final int com_facebook_tooltip_default = 2131165220;
        public static final int common_google_play_services_api_unavailable_text = 2131165221;
        public static final int common_google_play_services_enable_button = 2131165222;
        public static final int common_google_play_services_enable_text = 2131165223;
        public static final int common_google_play_services_enable_title = 2131165224;
        public static final int common_google_play_services_install_button = 2131165225;
        public static final int common_google_play_services_install_text_phone = 2131165226;
        public static final int common_google_play_services_install_text_tablet = 2131165227;
        public static final int common_google_play_services_install_title = 2131165228;
        public static final int common_google_play_services_invalid_account_text = 2131165229;
        public static final int common_google_play_services_invalid_account_title = 2131165230;
        public static final int common_google_play_services_network_error_text = 2131165231;
        public static final int common_google_play_services_network_error_title = 2131165232;
        public static final int common_google_play_services_notification_ticker = 2131165233;
        public static final int common_google_play_services_resolution_required_text = 2131165234;
        public static final int common_google_play_services_resolution_required_title = 2131165235;
        public static final int common_google_play_services_restricted_profile_text = 2131165236;
        public static final int common_google_play_services_restricted_profile_title = 2131165237;
        public static final int common_google_play_services_sign_in_failed_text = 2131165238;
        public static final int common_google_play_services_sign_in_failed_title = 2131165239;
        public static final int common_google_play_services_unknown_issue = 2131165240;
        public static final int common_google_play_services_unsupported_text = 2131165241;
        public static final int common_google_play_services_unsupported_title = 2131165242;
        public static final int common_google_play_services_update_button = 2131165243;
        public static final int common_google_play_services_update_text = 2131165244;
        public static final int common_google_play_services_update_title = 2131165245;
        public static final int common_google_play_services_updating_text = 2131165246;
        public static final int common_google_play_services_updating_title = 2131165247;
        public static final int common_google_play_services_wear_update_text = 2131165248;
        public static final int common_open_on_phone = 2131165249;
        public static final int common_signin_button_text = 2131165250;
        public static final int common_signin_button_text_long = 2131165251;
        public static final int communities_onboarding_title = 2131165298;
        public static final int community_discussion_guidelines = 2131165299;
        public static final int community_get_app = 2131165300;
        public static final int community_installed_title = 2131165304;
        public static final int community_not_installed_title = 2131165306;
        public static final int community_open_app = 2131165307;
        public static final int connect_header = 2131165308;
        public static final int connect_it = 2131165309;
        public static final int connect_with_facebook = 2131165310;
        public static final int connection_check = 2131165311;
        public static final int connection_offline = 2131165312;
        /**
         * create_calendar_message and create_calendar_title fall back into the low 2131165252 to
         * 2131165253 range, away from their alphabetical neighbours near 2131165314. Like decline
         * further down at 2131165254, they show that placement by name says nothing about the value.
         */
        public static final int create_calendar_message = 2131165252;
        public static final int create_calendar_title = 2131165253;
        public static final int curated_by = 2131165314;
        public static final int date_dot_views = 2131165315;
        public static final int decline = 2131165254;
        public static final int device_offline = 2131165321;
        public static final int discover = 2131165322;
        public static final int discussions = 2131165323;
        public static final int discussions_tile_button = 2131165325;
        public static final int discussions_tile_description = 2131165326;
        public static final int display = 2131165327;
        public static final int display_options = 2131165328;
        public static final int dont_have_account = 2131165330;
        public static final int drawer_close = 2131165331;
        public static final int drawer_open = 2131165332;
        public static final int email_address = 2131165341;
        public static final int email_already_exists = 2131165342;
        public static final int email_empty = 2131165343;
        public static final int email_invalid = 2131165344;
        public static final int email_unrecognized = 2131165345;
        public static final int enter_new_password = 2131165346;
        public static final int facebook_connect_copy = 2131165348;
        public static final int facebook_error = 2131165349;
        public static final int facebook_register_copy = 2131165350;
        public static final int fb_have_account = 2131165351;
        public static final int feedback_content = 2131165352;
        public static final int feedback_debug = 2131165353;
        public static final int feedback_subject = 2131165354;
        public static final int forgot_password = 2131165355;
        public static final int forgot_password_instructions = 2131165356;
        public static final int forgot_your_password = 2131165357;
        public static final int game_guides = 2131165358;
        public static final int give_feedback = 2131165359;
        public static final int google_play_inaccessible = 2131165360;
        public static final int hello_world = 2131165618;
        public static final int hockeyapp_app_id = 2131165619;
        public static final int home = 2131165361;
        public static final int hub = 2131165620;
        public static final int hub_books = 2131165363;
        public static final int hub_comics = 2131165364;
        public static final int hub_gaming = 2131165365;
        public static final int hub_lifestyle = 2131165366;
        public static final int hub_movies = 2131165367;
        public static final int hub_music = 2131165368;
        public static final int hub_tv = 2131165369;
        public static final int i_agree_format = 2131165370;
        public static final int image_load_fail = 2131165371;
        public static final int invalid_password = 2131165372;
        public static final int invalid_username = 2131165373;
        public static final int invite_friends = 2131165374;
        public static final int invite_friends_app_disabled = 2131165375;
        public static final int invite_friends_app_email = 2131165376;
        public static final int invite_friends_app_facebook = 2131165622;
        public static final int invite_friends_app_facebook_messenger = 2131165623;
        public static final int invite_friends_app_line = 2131165624;
        public static final int invite_friends_app_others = 2131165377;
        public static final int invite_friends_app_text = 2131165378;
        public static final int invite_friends_app_whats_app = 2131165625;
        public static final int invite_friends_button = 2131165379;
        public static final int invite_friends_content = 2131165380;
        public static final int invite_friends_home_section_slogan = 2131165381;
        public static final int invite_friends_share_email_subject = 2131165382;
        public static final int invite_friends_share_failed = 2131165383;
        public static final int invite_friends_share_message = 2131165384;
        public static final int invite_friends_title = 2131165385;
        public static final int join_community = 2131165386;
        public static final int language = 2131165387;
        public static final int lets_get_started = 2131165389;
        public static final int licensing = 2131165390;
        public static final int limit_tracking = 2131165391;
        public static final int listening = 2131165392;
        public static final int loading = 2131165393;
        public static final int loading_error = 2131165394;
        public static final int marketing_checkbox_copy = 2131165400;
        /**
         * The mdtp_ ids are split across three separate ranges: near 2131165255, near 2131165577, and
         * near 2131165631. Treat each mdtp_ field as an independent id rather than an offset from
         * another mdtp_ field.
         */
        public static final int mdtp_ampm_circle_radius_multiplier = 2131165631;
        /**
         * mdtp_cancel at 2131165577 and mdtp_day_of_week_label_typeface at 2131165578 sit right after
         * youtube_install_or_update at 2131165576. This is the only place where the sequential order
         * reaches those two names.
         */
        public static final int mdtp_cancel = 2131165577;
        public static final int mdtp_circle_radius_multiplier = 2131165632;
        /**
         * The 24HourMode suffix keeps its mixed case because the field name must match the resource
         * name exactly. Renaming the field alone breaks lookups by name.
         */
        public static final int mdtp_circle_radius_multiplier_24HourMode = 2131165633;
        public static final int mdtp_date_v1_monthyear = 2131165255;
        public static final int mdtp_day_of_week_label_typeface = 2131165578;
        public static final int mdtp_day_picker_description = 2131165256;
        public static final int mdtp_deleted_key = 2131165257;
        public static final int mdtp_done_label = 2131165258;
        public static final int mdtp_hour_picker_description = 2131165259;
        public static final int mdtp_item_is_selected = 2131165260;
        public static final int mdtp_minute_picker_description = 2131165261;
        public static final int mdtp_numbers_radius_multiplier_inner = 2131165634;
        public static final int mdtp_numbers_radius_multiplier_normal = 2131165635;
        public static final int mdtp_numbers_radius_multiplier_outer = 2131165636;
        public static final int mdtp_ok = 2131165637;
        public static final int mdtp_radial_numbers_typeface = 2131165638;
        public static final int mdtp_sans_serif = 2131165639;
        public static final int mdtp_second_picker_description = 2131165640;
        public static final int mdtp_select_day = 2131165262;
        public static final int mdtp_select_hours = 2131165263;
        public static final int mdtp_select_minutes = 2131165264;
        public static final int mdtp_select_seconds = 2131165641;
        public static final int mdtp_select_year = 2131165265;
        public static final int mdtp_selection_radius_multiplier = 2131165642;
        public static final int mdtp_text_size_multiplier_inner = 2131165643;
        public static final int mdtp_text_size_multiplier_normal = 2131165644;
        public static final int mdtp_text_size_multiplier_outer = 2131165645;
        /**
         * mdtp_time_placeholder and mdtp_time_separator are strings too, even though they hold layout
         * text. Any code that needs a char must read the first character of the returned string.
         */
        public static final int mdtp_time_placeholder = 2131165646;
        public static final int mdtp_time_separator = 2131165647;
        public static final int mdtp_year_picker_description = 2131165266;
        public static final int messenger_send_button_text = 2131165267;
        public static final int more = 2131165403;
        public static final int navigation_tab_articles = 2131165404;
        public static final int navigation_tab_discussions = 2131165405;
        public static final int navigation_tab_home = 2131165406;
        public static final int navigation_tab_videos = 2131165407;
        public static final int next = 2131165410;
        public static final int no = 2131165411;
        public static final int no_article_msg = 2131165412;
        public static final int no_article_title = 2131165413;
        public static final int no_articles = 2131165414;
        public static final int no_results = 2131165416;
        public static final int no_thanks = 2131165417;
        public static final int no_videos = 2131165418;
        public static final int ok = 2131165420;
        public static final int onboarding_features_text = 2131165421;
        public static final int onboarding_news_text = 2131165422;
        public static final int onboarding_title_text = 2131165423;
        public static final int open = 2131165424;
        public static final int opinion_negative = 2131165425;
        public static final int opinion_positive = 2131165426;
        public static final int opinion_positive_app = 2131165427;
        public static final int opinion_question = 2131165428;
        public static final int opinion_question_app = 2131165429;
        public static final int pages = 2131165430;
        public static final int password = 2131165431;
        public static final int password_empty = 2131165432;
        public static final int password_equal_name = 2131165433;
        public static final int password_exceeds_max_length = 2131165434;
        public static final int password_sent_instructions = 2131165435;
        public static final int password_sent_instructions_detail = 2131165436;
        public static final int permission_action_required = 2131165437;
        public static final int photos = 2131165438;
        public static final int place_autocomplete_clear_button = 2131165268;
        public static final int place_autocomplete_search_hint = 2131165269;
        public static final int posted_by = 2131165470;
        public static final int privacy_policy = 2131165472;
        public static final int profile_toolbar_btn = 2131165477;
        public static final int quantcast_api_key = 2131165654;
        public static final int quantcast_audience_label = 2131165655;
        public static final int random = 2131165478;
        public static final int random_button = 2131165479;
        public static final int random_instructions = 2131165480;
        public static final int refresh = 2131165481;
        public static final int register = 2131165482;
        public static final int register_now = 2131165483;
        public static final int register_with_email = 2131165484;
        public static final int register_with_facebook = 2131165485;
        public static final int related_pages = 2131165486;
        public static final int request_link = 2131165493;
        public static final int required = 2131165494;
        public static final int results_for = 2131165495;
        public static final int search = 2131165497;
        public static final int search_article_hint = 2131165498;
        public static final int search_article_label = 2131165499;
        public static final int search_articles = 2131165500;
        public static final int search_for = 2131165501;
        /**
         * search_provider_authorities shares one namespace with all other string names. A second field
         * with the same name in this class would not compile, so every resource name must be unique
         * here.
         */
        public static final int search_provider_authorities = 2131165659;
        public static final int sections = 2131165502;
        public static final int send_feedback = 2131165504;
        public static final int set = 2131165505;
        public static final int share = 2131165507;
        public static final int share_article_title = 2131165508;
        public static final int share_as_image = 2131165509;
        public static final int share_as_text = 2131165510;
        public static final int share_image_template = 2131165511;
        public static final int share_text_template = 2131165512;
        public static final int sign_in = 2131165513;
        public static final int sign_out = 2131165514;
        public static final int skip = 2131165516;
        public static final int speech_to_text = 2131165523;
        public static final int sponsored = 2131165524;
        /**
         * status_bar_notification_info_overflow, store_picture_message and store_picture_title use
         * 2131165270 to 2131165272. These are the last ids before the run that begins with about at
         * 2131165273.
         */
        public static final int status_bar_notification_info_overflow = 2131165270;
        public static final int store_picture_message = 2131165271;
        public static final int store_picture_title = 2131165272;
        public static final int success = 2131165525;
        /**
         * support_email and wikia_debug_account are in the high range, 2131165662 and 2131165665. The
         * gaps between them belong to names not listed in this class.
         */
        public static final int support_email = 2131165662;
        public static final int tap_retry = 2131165530;
        public static final int terms_of_use = 2131165531;
        public static final int thumbnail = 2131165533;
        public static final int title_latest = 2131165534;
        public static final int title_popular = 2131165535;
        public static final int title_trending = 2131165536;
        public static final int too_many_requests = 2131165538;
        public static final int top_picks = 2131165539;
        public static final int trending = 2131165540;
        public static final int try_again = 2131165541;
        public static final int try_search = 2131165542;
        public static final int try_search_again = 2131165543;
        public static final int unable_to_reach_server = 2131165544;
        public static final int unable_to_register = 2131165545;
        public static final int unexpected_server_error = 2131165549;
        public static final int username = 2131165553;
        public static final int username_already_exists = 2131165554;
        public static final int username_empty = 2131165555;
        public static final int username_exceeds_max_length = 2131165556;
        public static final int username_illegal_characters = 2131165557;
        public static final int username_unavailable = 2131165558;
        public static final int videos = 2131165559;
        public static final int videos_header = 2131165560;
        public static final int view_all = 2131165561;
        public static final int view_all_categories = 2131165562;
        public static final int wam_score = 2131165565;
        public static final int web_view = 2131165566;
        public static final int welcome_back = 2131165567;
        public static final int whats_new = 2131165568;
        public static final int wiki_recommended = 2131165569;
        public static final int wikia_debug_account = 2131165665;
        public static final int wikia_fan_app_for = 2131165570;
        public static final int x_views = 2131165572;
        public static final int yes = 2131165573;
        public static final int yes_rate = 2131165574;
        public static final int you_agree_to = 2131165575;
        /**
         * This is the highest value in the sequential text range, 2131165576. Larger values in this
         * class come only from the separate high range that starts near 2131165580.
         */
        public static final int youtube_install_or_update = 2131165576;
    }

    /**
     * Resource ids for XML files. They are read through Resources.getXml, not getString.
     */
    public static final class xml {
        public static final int analytics_cross_platform = 2131034112;
        public static final int analytics_mobile_apps = 2131034113;
        public static final int authenticator = 2131034114;
        public static final int debug_authenticator = 2131034115;
        public static final int searchable_article = 2131034116;
    }

    public static final class anim {
        public static final int fade_in = 0x7f04000b;
        public static final int push_up_in = 0x7f04000c;
    }

    public static final class attr {
        public static final int actionBarSize = 0x7f010007;
        public static final int activeColor = 0x7f010008;
        public static final int checkMark = 0x7f010009;
        public static final int checked = 0x7f01000a;
        public static final int inactiveColor = 0x7f01000b;
    }

    public static final class bool {
        public static final int login_dialog_mode = 0x7f0b0001;
    }

    public static final class drawable {
        public static final int button_facebook_background = 0x7f02000d;
        public static final int hero_placeholder = 0x7f020009;
        public static final int ic_category_article = 0x7f02000e;
        public static final int ic_category_blog = 0x7f02000f;
        public static final int ic_category_category = 0x7f020010;
        public static final int ic_category_video = 0x7f020011;
        public static final int ic_communities_nophoto = 0x7f020012;
        public static final int ic_font_justified = 0x7f020013;
        public static final int ic_font_larger = 0x7f020014;
        public static final int ic_font_sansserif = 0x7f020015;
        public static final int ic_font_serif = 0x7f020016;
        public static final int ic_font_smaller = 0x7f020017;
        public static final int ic_font_toggle = 0x7f020018;
        public static final int ic_font_unjustified = 0x7f020019;
        public static final int ic_menu_back = 0x7f020006;
        public static final int ic_onboarding_communities_lrg = 0x7f02001a;
        public static final int ic_onboarding_discover = 0x7f02001b;
        public static final int ic_onboarding_discussions_lrg = 0x7f02001c;
        public static final int ic_onboarding_magnifying_glass = 0x7f02001d;
        public static final int ic_onboarding_random = 0x7f02001e;
        public static final int ic_onboarding_videos_lrg = 0x7f02001f;
        public static final int ic_share = 0x7f020020;
        public static final int ic_signup_birthday = 0x7f020021;
        public static final int ic_signup_email = 0x7f020022;
        public static final int ic_signup_password = 0x7f020023;
        public static final int ic_signup_showpassword = 0x7f020024;
        public static final int ic_signup_username = 0x7f020025;
        public static final int ic_skin_dark = 0x7f020026;
        public static final int ic_skin_light = 0x7f020027;
        public static final int ic_web = 0x7f020028;
        public static final int image_placeholder = 0x7f020029;
        public static final int seek_thumb_pressed = 0x7f02002a;
        public static final int video_placeholder = 0x7f02002b;
        public static final int ic_invite_facebook = 0x7f020035;
        public static final int ic_invite_messenger = 0x7f020036;
        public static final int ic_invite_whatsapp = 0x7f020037;
        public static final int ic_invite_line = 0x7f020038;
        public static final int ic_invite_email = 0x7f020039;
    }

    public static final class style {
        public static final int Theme_Wikia_Dialog = 0x7f090000;
        public static final int Theme_Wikia_Dialog_AppCompat = 0x7f090001;
    }

    public static final class styleable {
        public static final int[] MaskCheckedTextView = { 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b };
        public static final int MaskCheckedTextView_activeColor = 0;
        public static final int MaskCheckedTextView_checkMark = 1;
        public static final int MaskCheckedTextView_checked = 2;
        public static final int MaskCheckedTextView_inactiveColor = 3;
    }
}
