package com.cydanix.library;

/**
 * Holds one int constant per dimension resource name, for lookup through Android's Resources
 * methods such as getDimension or getDimensionPixelSize. The class is final and has only static
 * fields, so it is never meant to be extended or to hold state.
 */
public final class R$dimen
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
