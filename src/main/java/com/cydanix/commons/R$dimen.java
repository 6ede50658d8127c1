package com.cydanix.commons;

/**
 * Each constant identifies a dimension resource, not a size in pixels. Read it through
 * Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset. getDimension returns a
 * float, while the other two round to an int in different ways, so the same identifier can give
 * slightly different pixel counts.
 */
public final class R$dimen {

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
