package com.cydanix.commons;

public final class R {

    /**
     * Each constant is a resource identifier, not a color value. Pass it to a color lookup such as
     * ContextCompat.getColor or Resources.getColor to get the ARGB int. Using the field directly as a
     * color paints an arbitrary value.
     */
    public static final class color {

    	/**
    	 * These are static final int constants, so javac inlines their values into every class that
    	 * reads them. If an identifier changes, every user must be recompiled, or it keeps the old
    	 * number and resolves the wrong resource.
    	 */
    	public static final int abc_input_method_navigation_guard = 2131492865;
    	public static final int abc_search_url_text_normal = 2131492866;
    	public static final int abc_search_url_text_pressed = 2131492867;
    	public static final int abc_search_url_text_selected = 2131492868;
    	public static final int accent_material_dark = 2131492869;
    	public static final int accent_material_light = 2131492870;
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
    	/**
    	 * Each name is bound to its identifier, not to a shade. Code should select by name and never
    	 * compare against or store the raw number, since the number carries no color information.
    	 */
    	public static final int black = 2131492888;
    	/**
    	 * The opacity suffixes are only part of the name. The alpha actually applied comes from the
    	 * resource the identifier resolves to, not from this class.
    	 */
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
    	public static final int button_material_dark = 2131492900;
    	public static final int button_material_light = 2131492901;
    	/**
    	 * Camel-case names sit among snake_case ones. Code must refer to each field exactly as
    	 * spelled, because a renamed field only matches if every caller is updated too.
    	 */
    	public static final int colorBottomNavigationAccent = 2131492906;
    	public static final int colorBottomNavigationActiveColored = 2131492907;
    	public static final int colorBottomNavigationInactive = 2131492908;
    	public static final int colorBottomNavigationInactiveColored = 2131492909;
    	public static final int colorBottomNavigationNotification = 2131492910;
    	public static final int colorBottomNavigationPrimary = 2131492911;
    	public static final int colorBottomNavigationPrimaryDark = 2131492912;
    	public static final int color_background = 2131492913;
    	/**
    	 * Identifier values are unique within this class but not contiguous. Never loop over a numeric
    	 * range to visit every color, because values between entries are not fields of this class.
    	 */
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
    	public static final int ripple_highlight = 2131493077;
    	public static final int ripple_material_dark = 2131493078;
    	public static final int ripple_material_light = 2131493079;
    	public static final int secondary_text_default_material_dark = 2131493080;
    	public static final int secondary_text_default_material_light = 2131493081;
    	public static final int secondary_text_disabled_material_dark = 2131493082;
    	public static final int secondary_text_disabled_material_light = 2131493083;
    	public static final int switch_thumb_disabled_material_dark = 2131493084;
    	public static final int switch_thumb_disabled_material_light = 2131493085;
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
    	 * The numbered wikia_color entries are separate identifiers. Compute an index into a list of
    	 * these fields instead of adding an offset to one identifier, because consecutive values are
    	 * not guaranteed after regeneration.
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
    	public static final int window_background = 2131493112;
    	/**
    	 * Entries from here on continue the numbering without going back to alphabetical order. Do not
    	 * rely on either the name order or the value order matching the other.
    	 */
    	public static final int abc_background_cache_hint_selector_material_dark = 2131493113;
    	public static final int abc_background_cache_hint_selector_material_light = 2131493114;
    	public static final int abc_btn_colored_borderless_text_material = 2131493115;
    	public static final int abc_color_highlight_material = 2131493116;
    	public static final int abc_primary_text_disable_only_material_dark = 2131493117;
    	public static final int abc_primary_text_disable_only_material_light = 2131493118;
    	public static final int abc_primary_text_material_dark = 2131493119;
    	public static final int abc_primary_text_material_light = 2131493120;
    	public static final int abc_search_url_text = 2131493121;
    	public static final int abc_secondary_text_material_dark = 2131493122;
    	public static final int abc_secondary_text_material_light = 2131493123;
    	public static final int abc_tint_btn_checkable = 2131493124;
    	public static final int abc_tint_default = 2131493125;
    	public static final int abc_tint_edittext = 2131493126;
    	public static final int abc_tint_seek_thumb = 2131493127;
    	public static final int abc_tint_spinner = 2131493128;
    	public static final int abc_tint_switch_thumb = 2131493129;
    	public static final int abc_tint_switch_track = 2131493130;
    	/**
    	 * This identifier is separate from action_menu_text_enabled and action_menu_text_disabled
    	 * above. Which one a view uses depends only on the identifier it is given.
    	 */
    	public static final int action_menu_text = 2131493131;
    	public static final int button_colored_text = 2131493132;
    	public static final int switch_thumb_material_dark = 2131493145;
    	public static final int switch_thumb_material_light = 2131493146;
    }

    /**
     * Each constant identifies a dimension resource, not a size in pixels. Read it through
     * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset. getDimension returns a
     * float, while the other two round to an int in different ways, so the same identifier can give
     * slightly different pixel counts.
     */
    public static final class dimen {

    	/**
    	 * As static final ints these values are inlined into callers at compile time. Changing any
    	 * identifier without recompiling dependent classes leaves them pointing at stale numbers.
    	 */
    	public static final int abc_action_bar_content_inset_material = 2131230770;
    	public static final int abc_action_bar_content_inset_with_nav = 2131230771;
    	/**
    	 * Values here are not in ascending order. For example, this entry is lower than the one just
    	 * above it. Never derive one dimension identifier from another by arithmetic or assume the
    	 * order follows the names.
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
    	 * Despite living among sizes, the alpha entries name fraction-style resources. Read them with
    	 * an accessor that matches the stored type, such as getFloat or getFraction where supported,
    	 * because getDimension fails when the resource type differs.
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
    	/**
    	 * Inside and outer avatar sizes are independent identifiers. Code that expects the inside size
    	 * to fit within the outer one depends on the resource values, not on this class, which
    	 * enforces no relation between them.
    	 */
    	public static final int avatar_large_inside_size = 2131230910;
    	public static final int avatar_large_size = 2131230911;
    	public static final int avatar_medium_inside_size = 2131230912;
    	public static final int avatar_medium_size = 2131230913;
    	public static final int avatar_small_inside_size = 2131230914;
    	public static final int avatar_small_size = 2131230915;
    	/**
    	 * The stroke width is its own resource. Any layout combining it with an avatar size must add
    	 * the two after resolving both to pixels, not add the identifiers.
    	 */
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
    	/**
    	 * This identifier comes from a different numeric run than its bottom_navigation neighbors.
    	 * Grouping by name prefix is the only reliable way to relate these fields.
    	 */
    	public static final int bottom_navigation_small_inactive_max_width = 2131230775;
    	public static final int bottom_navigation_small_inactive_min_width = 2131230942;
    	public static final int bottom_navigation_small_margin_bottom = 2131230943;
    	public static final int bottom_navigation_small_margin_top = 2131230944;
    	public static final int bottom_navigation_small_margin_top_active = 2131230945;
    	public static final int bottom_navigation_small_selected_width_difference = 2131230946;
    	public static final int bottom_navigation_text_size_active = 2131230947;
    	/**
    	 * The forced_active and forced_inactive text sizes are separate from the plain active and
    	 * inactive ones. Whichever identifier a caller passes determines the size, with no fallback
    	 * between them.
    	 */
    	public static final int bottom_navigation_text_size_forced_active = 2131230758;
    	public static final int bottom_navigation_text_size_forced_inactive = 2131230759;
    	public static final int bottom_navigation_text_size_inactive = 2131230948;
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
    	/**
    	 * These alpha entries share names with abc_disabled_alpha_material_dark and
    	 * abc_disabled_alpha_material_light above but are distinct identifiers. The two pairs can
    	 * resolve to different values.
    	 */
    	public static final int disabled_alpha_material_dark = 2131231011;
    	public static final int disabled_alpha_material_light = 2131231012;
    	public static final int floating_action_button_above_bottom_bar_margin_bottom = 2131231025;
    	public static final int floating_action_button_standard_margin = 2131231026;
    	public static final int highlight_alpha_material_colored = 2131231032;
    	public static final int highlight_alpha_material_dark = 2131231033;
    	public static final int highlight_alpha_material_light = 2131231034;
    	public static final int horizontal_progress_height = 2131231036;
    	/**
    	 * The value of this identifier says nothing about the width it resolves to. Any special
    	 * meaning belongs to the resource and the code that reads it, so compare resolved values, not
    	 * identifiers.
    	 */
    	public static final int ignore_max_width_value = 2131231037;
    	/**
    	 * These item_touch_helper entries are rates and thresholds stored as dimensions. Converting
    	 * them with getDimension applies display density, so the same identifier yields larger pixel
    	 * values on denser screens.
    	 */
    	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131231042;
    	public static final int item_touch_helper_swipe_escape_max_velocity = 2131231043;
    	public static final int item_touch_helper_swipe_escape_velocity = 2131231044;
    	public static final int large_button_width = 2131231045;
    	public static final int notification_large_icon_height = 2131231054;
    	public static final int notification_large_icon_width = 2131231055;
    	public static final int notification_subtext_size = 2131231056;
    	public static final int wiki_gallery_item_padding = 2131231083;
    	public static final int wikia_dialog_toolbar_height = 2131231084;
    	public static final int wikia_toolbar_shadow_height = 2131231085;
    	/**
    	 * A resolved maximum width should be applied with a measured size, for example with Math.min.
    	 * The identifier is not itself a width and must never be used as one.
    	 */
    	public static final int window_max_width = 2131231086;
    }

    public static final class anim {
        public static final int exit_transition_slide_down = 0x7f040000;
        public static final int hold_position = 0x7f040001;
        public static final int push_left_in = 0x7f040002;
        public static final int push_right_out = 0x7f040003;
        public static final int zoom_enter = 0x7f040004;
        public static final int zoom_exit = 0x7f040005;
    }

    public static final class array {
        public static final int wiki_domains = 0x7f0d0000;
    }

    public static final class attr {
        public static final int checkboxStyle = 0x7f010000;
        public static final int aspectRatio = 0x7f010001;
        public static final int maskColor = 0x7f010002;
        public static final int maxWidth = 0x7f010003;
        public static final int layout_shrink = 0x7f010004;
        public static final int compatButtonTint = 0x7f010005;
    }

    public static final class bool {
        public static final int is_tablet_mode = 0x7f0b0000;
    }

    public static final class drawable {
        public static final int avatar_press_state_selector = 0x7f020000;
        public static final int gallery_placeholder = 0x7f020001;
        public static final int ic_active_camera = 0x7f020002;
        public static final int ic_avatar_placeholder = 0x7f020003;
        public static final int ic_avatar_placeholder_large = 0x7f020004;
        public static final int ic_inactive_camera = 0x7f020005;
        public static final int ic_menu_back = 0x7f020006;
    }

    public static final class id {
        public static final int action_background = 0x7f0e0183;
        public static final int ad_close = 0x7f0e0094;
        public static final int ad_count_down = 0x7f0e0095;
        public static final int add_photo = 0x7f0e016f;
        public static final int app_bar_layout = 0x7f0e0099;
        public static final int base_item_error_img = 0x7f0e00b3;
        public static final int bottom_container = 0x7f0e0097;
        public static final int bottom_navigation = 0x7f0e009e;
        public static final int close_dialog_button = 0x7f0e00a3;
        public static final int close_gallery = 0x7f0e016e;
        public static final int container = 0x7f0e0093;
        public static final int coordinator_layout = 0x7f0e0096;
        public static final int dialog = 0x7f0e00a5;
        public static final int dialog_container = 0x7f0e00a2;
        public static final int floating_action_button = 0x7f0e0098;
        public static final int gallery_animator = 0x7f0e016c;
        public static final int image = 0x7f0e0068;
        public static final int no_network = 0x7f0e00de;
        public static final int progress_bar = 0x7f0e00d1;
        public static final int recycler_view = 0x7f0e0123;
        public static final int retry_btn = 0x7f0e00b4;
        public static final int tab_layout = 0x7f0e009c;
        public static final int toolbar = 0x7f0e009a;
        public static final int toolbar_container = 0x7f0e009b;
        public static final int view_animator = 0x7f0e0109;
        public static final int webview = 0x7f0e016a;
    }

    public static final class integer {
        public static final int wiki_gallery_span_count = 0x7f0a0002;
    }

    public static final class layout {
        public static final int activity_ad = 0x7f03001a;
        public static final int activity_base = 0x7f03001b;
        public static final int activity_dialog = 0x7f030021;
        public static final int activity_dialog_tablet = 0x7f030023;
        public static final int activity_empty = 0x7f030025;
        public static final int activity_wiki_gallery = 0x7f03002c;
        public static final int base_item_error = 0x7f03002d;
        public static final int base_item_loading = 0x7f03002e;
        public static final int fragment_webview = 0x7f030076;
        public static final int fragment_wiki_gallery = 0x7f030079;
        public static final int item_gallery_action = 0x7f03008b;
        public static final int item_gallery_image = 0x7f03008c;
    }

    public static final class string {
        public static final int ad_close_info = 0x7f07005e;
        public static final int ad_unit_id = 0x7f07019c;
        public static final int connection_offline = 0x7f070080;
        public static final int device_offline = 0x7f070089;
        public static final int permission_action_required = 0x7f0700fd;
    }

    public static final class styleable {
        public static final int[] FixedAspectRatioImageView = { 0x7f010001 };
        public static final int FixedAspectRatioImageView_aspectRatio = 0;
        public static final int[] MaskImageView = { 0x7f010002 };
        public static final int MaskImageView_maskColor = 0;
        public static final int[] MaxWidthLayout = { 0x7f010003 };
        public static final int MaxWidthLayout_maxWidth = 0;
        public static final int[] ShrinkLayout = { 0x7f010004 };
        public static final int ShrinkLayout_layout_shrink = 0;
        public static final int[] WikiaCheckBox = { 0x7f010005 };
        public static final int WikiaCheckBox_compatButtonTint = 0;
    }
}
