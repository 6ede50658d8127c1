package com.cydanix.singlewikia;

/**
 * Each field is an Android resource id for a color, not a color value. Ids have the form
 * 0xPPTTEEEE. Every entry here shares the prefix 0x7f0c, which gives package byte 0x7f and type
 * byte 0x0c. The low 16 bits are the entry index. For example, 0x7f0c00f9 is package 0x7f, type
 * 0x0c, entry 0x00f9 = 249. Entries run from 0x0000 to 0x011a with no gaps and no repeats, so this
 * class holds 283 distinct ids.
 */
public final class R$color {
  /**
   * The fields are sorted by name, but the ids are not. This first name carries entry 0x00f9, not
   * 0x0000. Never derive one id from another by arithmetic, and never treat a span of ids as
   * covering a group of names. Because each field is a static final int initialised with a
   * literal, it is a compile-time constant. Java copies its value into every class that reads it,
   * so any class that uses these ids must be recompiled whenever they change.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c00f9;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f0c00fa;
  public static final int abc_btn_colored_borderless_text_material = 0x7f0c00fb;
  public static final int abc_color_highlight_material = 0x7f0c00fc;
  /**
   * This entry is 0x0001, yet its neighbours by name are 0x00fc and 0x00fd. Entries from the low
   * block and the high block interleave throughout the list.
   */
  public static final int abc_input_method_navigation_guard = 0x7f0c0001;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00fd;
  public static final int abc_primary_text_disable_only_material_light = 0x7f0c00fe;
  public static final int abc_primary_text_material_dark = 0x7f0c00ff;
  public static final int abc_primary_text_material_light = 0x7f0c0100;
  public static final int abc_search_url_text = 0x7f0c0101;
  public static final int abc_search_url_text_normal = 0x7f0c0002;
  public static final int abc_search_url_text_pressed = 0x7f0c0003;
  public static final int abc_search_url_text_selected = 0x7f0c0004;
  public static final int abc_secondary_text_material_dark = 0x7f0c0102;
  public static final int abc_secondary_text_material_light = 0x7f0c0103;
  public static final int abc_tint_btn_checkable = 0x7f0c0104;
  public static final int abc_tint_default = 0x7f0c0105;
  public static final int abc_tint_edittext = 0x7f0c0106;
  public static final int abc_tint_seek_thumb = 0x7f0c0107;
  public static final int abc_tint_spinner = 0x7f0c0108;
  public static final int abc_tint_switch_thumb = 0x7f0c0109;
  public static final int abc_tint_switch_track = 0x7f0c010a;
  public static final int accent_material_dark = 0x7f0c0005;
  public static final int accent_material_light = 0x7f0c0006;
  public static final int action_menu_text = 0x7f0c010b;
  public static final int action_menu_text_disabled = 0x7f0c0007;
  public static final int action_menu_text_enabled = 0x7f0c0008;
  public static final int actionbar_action_button = 0x7f0c0009;
  public static final int actionbar_background = 0x7f0c000a;
  public static final int actionbar_title = 0x7f0c000b;
  public static final int active_element = 0x7f0c000c;
  public static final int active_link = 0x7f0c000d;
  public static final int alert_dialog_button_color = 0x7f0c000e;
  public static final int alert_dialog_primary_color = 0x7f0c000f;
  public static final int avatar_action_button_overlay = 0x7f0c0010;
  public static final int avatar_action_button_pressed = 0x7f0c0011;
  public static final int avatar_placeholder_background = 0x7f0c0012;
  public static final int avatar_placeholder_image = 0x7f0c0013;
  public static final int background_floating_material_dark = 0x7f0c0014;
  public static final int background_floating_material_light = 0x7f0c0015;
  public static final int background_material_dark = 0x7f0c0016;
  public static final int background_material_light = 0x7f0c0017;
  public static final int black = 0x7f0c0018;
  /**
   * The number in names such as black_opacity_10 is part of the name only. The field holds an id,
   * and any transparency comes from the color resource this id resolves to.
   */
  public static final int black_opacity_10 = 0x7f0c0019;
  public static final int black_opacity_15 = 0x7f0c001a;
  public static final int black_opacity_50 = 0x7f0c001b;
  public static final int black_translucent = 0x7f0c001c;
  public static final int bottom_bar_shadow = 0x7f0c001d;
  public static final int bright_foreground_disabled_material_dark = 0x7f0c001e;
  public static final int bright_foreground_disabled_material_light = 0x7f0c001f;
  public static final int bright_foreground_inverse_material_dark = 0x7f0c0020;
  public static final int bright_foreground_inverse_material_light = 0x7f0c0021;
  public static final int bright_foreground_material_dark = 0x7f0c0022;
  public static final int bright_foreground_material_light = 0x7f0c0023;
  /**
   * This id, 0x010c, sits in the upper block, while wikia_button_colored_text_normal and
   * wikia_button_colored_text_disabled sit at 0x00e8 and 0x00e7. Related names do not share a
   * block, so look each one up by name.
   */
  public static final int button_colored_text = 0x7f0c010c;
  public static final int button_material_dark = 0x7f0c0024;
  public static final int button_material_light = 0x7f0c0025;
  public static final int cardview_dark_background = 0x7f0c0026;
  public static final int cardview_light_background = 0x7f0c0027;
  public static final int cardview_shadow_end_color = 0x7f0c0028;
  public static final int cardview_shadow_start_color = 0x7f0c0029;
  public static final int category_filter_text = 0x7f0c010d;
  public static final int category_selection_text = 0x7f0c010e;
  public static final int colorBottomNavigationAccent = 0x7f0c002a;
  public static final int colorBottomNavigationActiveColored = 0x7f0c002b;
  public static final int colorBottomNavigationInactive = 0x7f0c002c;
  public static final int colorBottomNavigationInactiveColored = 0x7f0c002d;
  public static final int colorBottomNavigationNotification = 0x7f0c002e;
  public static final int colorBottomNavigationPrimary = 0x7f0c002f;
  public static final int colorBottomNavigationPrimaryDark = 0x7f0c0030;
  public static final int color_background = 0x7f0c0031;
  public static final int com_facebook_blue = 0x7f0c0032;
  public static final int com_facebook_button_background_color = 0x7f0c0033;
  public static final int com_facebook_button_background_color_disabled = 0x7f0c0034;
  public static final int com_facebook_button_background_color_focused = 0x7f0c0035;
  public static final int com_facebook_button_background_color_focused_disabled = 0x7f0c0036;
  public static final int com_facebook_button_background_color_pressed = 0x7f0c0037;
  public static final int com_facebook_button_background_color_selected = 0x7f0c0038;
  public static final int com_facebook_button_border_color_focused = 0x7f0c0039;
  public static final int com_facebook_button_login_silver_background_color = 0x7f0c003a;
  public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f0c003b;
  public static final int com_facebook_button_send_background_color = 0x7f0c003c;
  public static final int com_facebook_button_send_background_color_pressed = 0x7f0c003d;
  public static final int com_facebook_button_text_color = 0x7f0c010f;
  public static final int com_facebook_device_auth_text = 0x7f0c003e;
  public static final int com_facebook_likeboxcountview_border_color = 0x7f0c003f;
  public static final int com_facebook_likeboxcountview_text_color = 0x7f0c0040;
  public static final int com_facebook_likeview_text_color = 0x7f0c0041;
  public static final int com_facebook_messenger_blue = 0x7f0c0042;
  public static final int com_facebook_send_button_text_color = 0x7f0c0110;
  public static final int com_facebook_share_button_text_color = 0x7f0c0043;
  public static final int common_google_signin_btn_text_dark = 0x7f0c0111;
  public static final int common_google_signin_btn_text_dark_default = 0x7f0c0044;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c0045;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0046;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0047;
  public static final int common_google_signin_btn_text_light = 0x7f0c0112;
  public static final int common_google_signin_btn_text_light_default = 0x7f0c0048;
  public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0049;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0c004a;
  public static final int common_google_signin_btn_text_light_pressed = 0x7f0c004b;
  public static final int common_plus_signin_btn_text_dark = 0x7f0c0113;
  public static final int common_plus_signin_btn_text_dark_default = 0x7f0c004c;
  public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0c004d;
  public static final int common_plus_signin_btn_text_dark_focused = 0x7f0c004e;
  public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0c004f;
  public static final int common_plus_signin_btn_text_light = 0x7f0c0114;
  public static final int common_plus_signin_btn_text_light_default = 0x7f0c0050;
  public static final int common_plus_signin_btn_text_light_disabled = 0x7f0c0051;
  public static final int common_plus_signin_btn_text_light_focused = 0x7f0c0052;
  public static final int common_plus_signin_btn_text_light_pressed = 0x7f0c0053;
  public static final int contrast_color = 0x7f0c0054;
  public static final int contrast_color_opacity_10 = 0x7f0c0055;
  public static final int contrast_color_opacity_20 = 0x7f0c0056;
  public static final int contrast_color_opacity_30 = 0x7f0c0057;
  public static final int contrast_icons = 0x7f0c0058;
  public static final int default_circle_indicator_fill_color = 0x7f0c0059;
  public static final int default_circle_indicator_page_color = 0x7f0c005a;
  public static final int default_circle_indicator_stroke_color = 0x7f0c005b;
  public static final int default_line_indicator_selected_color = 0x7f0c005c;
  public static final int default_line_indicator_unselected_color = 0x7f0c005d;
  public static final int default_states_and_icons = 0x7f0c005e;
  public static final int default_title_indicator_footer_color = 0x7f0c005f;
  public static final int default_title_indicator_selected_color = 0x7f0c0060;
  public static final int default_title_indicator_text_color = 0x7f0c0061;
  public static final int default_underline_indicator_selected_color = 0x7f0c0062;
  public static final int design_fab_shadow_end_color = 0x7f0c0063;
  public static final int design_fab_shadow_mid_color = 0x7f0c0064;
  public static final int design_fab_shadow_start_color = 0x7f0c0065;
  public static final int design_fab_stroke_end_inner_color = 0x7f0c0066;
  public static final int design_fab_stroke_end_outer_color = 0x7f0c0067;
  public static final int design_fab_stroke_top_inner_color = 0x7f0c0068;
  public static final int design_fab_stroke_top_outer_color = 0x7f0c0069;
  public static final int design_snackbar_background_color = 0x7f0c006a;
  public static final int design_textinput_error_color_dark = 0x7f0c006b;
  public static final int design_textinput_error_color_light = 0x7f0c006c;
  public static final int dialog_background = 0x7f0c006d;
  public static final int dim_foreground_disabled_material_dark = 0x7f0c006e;
  public static final int dim_foreground_disabled_material_light = 0x7f0c006f;
  public static final int dim_foreground_material_dark = 0x7f0c0070;
  public static final int dim_foreground_material_light = 0x7f0c0071;
  public static final int discussion_item_action = 0x7f0c0072;
  public static final int discussion_item_action_checked = 0x7f0c0073;
  public static final int discussion_item_background = 0x7f0c0074;
  public static final int discussion_item_disabled = 0x7f0c0075;
  public static final int discussion_item_font = 0x7f0c0076;
  public static final int discussion_item_font_light = 0x7f0c0077;
  public static final int discussion_refresh_spinner_background = 0x7f0c0078;
  public static final int discussion_refresh_spinner_color = 0x7f0c0079;
  /**
   * This entry has index 0x0000, the lowest in the type. The full id 0x7f0c0000 is still nonzero,
   * so a caller that treats 0 as "no resource" can still tell it apart from a real color.
   */
  public static final int discussion_thread_details_thread_background = 0x7f0c0000;
  public static final int divider_color = 0x7f0c007a;
  public static final int drawer_background = 0x7f0c007b;
  public static final int facebook_blue = 0x7f0c007c;
  public static final int facebook_blue_icon = 0x7f0c007d;
  public static final int facebook_blue_landing = 0x7f0c007e;
  public static final int facebook_blue_twenty_percent = 0x7f0c007f;
  public static final int facebook_messenger_blue_icon = 0x7f0c0080;
  public static final int foreground_material_dark = 0x7f0c0081;
  public static final int foreground_material_light = 0x7f0c0082;
  public static final int gallery_action_icon = 0x7f0c0083;
  public static final int gallery_action_icon_disabled = 0x7f0c0084;
  public static final int gallery_button_disabled = 0x7f0c0085;
  public static final int gallery_placeholder = 0x7f0c0086;
  public static final int general_font = 0x7f0c0087;
  public static final int general_hint = 0x7f0c0088;
  public static final int highlight = 0x7f0c0089;
  public static final int highlighted_text_material_dark = 0x7f0c008a;
  public static final int highlighted_text_material_light = 0x7f0c008b;
  public static final int hint_foreground_material_dark = 0x7f0c008c;
  public static final int hint_foreground_material_light = 0x7f0c008d;
  public static final int image_filter_black = 0x7f0c008e;
  public static final int line_green = 0x7f0c008f;
  public static final int material_blue_grey_800 = 0x7f0c0090;
  public static final int material_blue_grey_900 = 0x7f0c0091;
  public static final int material_blue_grey_950 = 0x7f0c0092;
  public static final int material_deep_teal_200 = 0x7f0c0093;
  public static final int material_deep_teal_500 = 0x7f0c0094;
  public static final int material_grey_100 = 0x7f0c0095;
  public static final int material_grey_300 = 0x7f0c0096;
  public static final int material_grey_50 = 0x7f0c0097;
  public static final int material_grey_600 = 0x7f0c0098;
  public static final int material_grey_800 = 0x7f0c0099;
  public static final int material_grey_850 = 0x7f0c009a;
  public static final int material_grey_900 = 0x7f0c009b;
  public static final int mdtp_accent_color = 0x7f0c009c;
  public static final int mdtp_accent_color_dark = 0x7f0c009d;
  public static final int mdtp_accent_color_focused = 0x7f0c009e;
  public static final int mdtp_ampm_text_color = 0x7f0c009f;
  public static final int mdtp_background_color = 0x7f0c00a0;
  public static final int mdtp_button_color = 0x7f0c00a1;
  public static final int mdtp_button_selected = 0x7f0c00a2;
  public static final int mdtp_calendar_header = 0x7f0c00a3;
  public static final int mdtp_calendar_selected_date_text = 0x7f0c00a4;
  public static final int mdtp_circle_background = 0x7f0c00a5;
  public static final int mdtp_circle_background_dark_theme = 0x7f0c00a6;
  public static final int mdtp_circle_color = 0x7f0c00a7;
  public static final int mdtp_dark_gray = 0x7f0c00a8;
  public static final int mdtp_date_picker_month_day = 0x7f0c00a9;
  public static final int mdtp_date_picker_month_day_dark_theme = 0x7f0c00aa;
  public static final int mdtp_date_picker_selector = 0x7f0c0115;
  public static final int mdtp_date_picker_text_disabled = 0x7f0c00ab;
  public static final int mdtp_date_picker_text_disabled_dark_theme = 0x7f0c00ac;
  public static final int mdtp_date_picker_text_highlighted = 0x7f0c00ad;
  public static final int mdtp_date_picker_text_highlighted_dark_theme = 0x7f0c00ae;
  public static final int mdtp_date_picker_text_normal = 0x7f0c00af;
  public static final int mdtp_date_picker_text_normal_dark_theme = 0x7f0c00b0;
  public static final int mdtp_date_picker_view_animator = 0x7f0c00b1;
  public static final int mdtp_date_picker_view_animator_dark_theme = 0x7f0c00b2;
  public static final int mdtp_date_picker_year_selector = 0x7f0c0116;
  public static final int mdtp_done_disabled_dark = 0x7f0c00b3;
  public static final int mdtp_done_text_color = 0x7f0c0117;
  public static final int mdtp_done_text_color_dark = 0x7f0c0118;
  public static final int mdtp_done_text_color_dark_disabled = 0x7f0c00b4;
  public static final int mdtp_done_text_color_dark_normal = 0x7f0c00b5;
  public static final int mdtp_done_text_color_disabled = 0x7f0c00b6;
  public static final int mdtp_done_text_color_normal = 0x7f0c00b7;
  public static final int mdtp_light_gray = 0x7f0c00b8;
  public static final int mdtp_line_background = 0x7f0c00b9;
  public static final int mdtp_line_dark = 0x7f0c00ba;
  public static final int mdtp_neutral_pressed = 0x7f0c00bb;
  public static final int mdtp_numbers_text_color = 0x7f0c00bc;
  public static final int mdtp_red = 0x7f0c00bd;
  public static final int mdtp_red_focused = 0x7f0c00be;
  public static final int mdtp_transparent_black = 0x7f0c00bf;
  public static final int mdtp_white = 0x7f0c00c0;
  public static final int nav_background = 0x7f0c00c1;
  public static final int place_autocomplete_prediction_primary_text = 0x7f0c00c2;
  public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f0c00c3;
  public static final int place_autocomplete_prediction_secondary_text = 0x7f0c00c4;
  public static final int place_autocomplete_search_hint = 0x7f0c00c5;
  public static final int place_autocomplete_search_text = 0x7f0c00c6;
  public static final int place_autocomplete_separator = 0x7f0c00c7;
  public static final int primary_dark_material_dark = 0x7f0c00c8;
  public static final int primary_dark_material_light = 0x7f0c00c9;
  public static final int primary_material_dark = 0x7f0c00ca;
  public static final int primary_material_light = 0x7f0c00cb;
  public static final int primary_text_default_material_dark = 0x7f0c00cc;
  public static final int primary_text_default_material_light = 0x7f0c00cd;
  public static final int primary_text_disabled_material_dark = 0x7f0c00ce;
  public static final int primary_text_disabled_material_light = 0x7f0c00cf;
  public static final int reply_bar_shadow = 0x7f0c00d0;
  public static final int reply_box_close_button_background = 0x7f0c00d1;
  public static final int reply_view_divider = 0x7f0c00d2;
  public static final int reply_view_input_header = 0x7f0c00d3;
  public static final int reply_view_more_button_background = 0x7f0c00d4;
  public static final int ripple_highlight = 0x7f0c00d5;
  public static final int ripple_material_dark = 0x7f0c00d6;
  public static final int ripple_material_light = 0x7f0c00d7;
  public static final int secondary_text_default_material_dark = 0x7f0c00d8;
  public static final int secondary_text_default_material_light = 0x7f0c00d9;
  public static final int secondary_text_disabled_material_dark = 0x7f0c00da;
  public static final int secondary_text_disabled_material_light = 0x7f0c00db;
  public static final int switch_thumb_disabled_material_dark = 0x7f0c00dc;
  public static final int switch_thumb_disabled_material_light = 0x7f0c00dd;
  public static final int switch_thumb_material_dark = 0x7f0c0119;
  /**
   * This entry is 0x011a, the highest index in the type. It sets the upper end of the 0x0000 to
   * 0x011a range. The ids are assigned when resources are built and can change from one build to
   * the next. Store the name, not the int, anywhere that outlives the process, such as saved
   * state, preferences or a database.
   */
  public static final int switch_thumb_material_light = 0x7f0c011a;
  public static final int switch_thumb_normal_material_dark = 0x7f0c00de;
  public static final int switch_thumb_normal_material_light = 0x7f0c00df;
  public static final int transparent_window_background = 0x7f0c00e0;
  public static final int whats_app_green = 0x7f0c00e1;
  /**
   * Passing this id straight to a method that expects an ARGB color paints the wrong color. Read
   * as ARGB, 0x7f0c00e2 is alpha 0x7f (127 of 255, about half opaque), red 0x0c, green 0x00, blue
   * 0xe2: a translucent blue. Resolve the id through Resources or ContextCompat.getColor first,
   * which returns the color defined for this name.
   */
  public static final int white = 0x7f0c00e2;
  public static final int white_opacity_15 = 0x7f0c00e3;
  public static final int white_opacity_50 = 0x7f0c00e4;
  public static final int wikia_alert_delete = 0x7f0c00e5;
  public static final int wikia_black_opacity_50 = 0x7f0c00e6;
  public static final int wikia_button_colored_text_disabled = 0x7f0c00e7;
  public static final int wikia_button_colored_text_normal = 0x7f0c00e8;
  /**
   * These seven ids are consecutive, 0x00e9 to 0x00ef, and match the order of their suffixes. That
   * adjacency is not guaranteed in other builds, so don't compute wikia_color_n by adding an
   * offset to wikia_color_1.
   */
  public static final int wikia_color_1 = 0x7f0c00e9;
  public static final int wikia_color_2 = 0x7f0c00ea;
  public static final int wikia_color_3 = 0x7f0c00eb;
  public static final int wikia_color_4 = 0x7f0c00ec;
  public static final int wikia_color_5 = 0x7f0c00ed;
  public static final int wikia_color_6 = 0x7f0c00ee;
  public static final int wikia_color_7 = 0x7f0c00ef;
  public static final int wikia_disabled_state = 0x7f0c00f0;
  public static final int wikia_faniverse = 0x7f0c00f1;
  public static final int wikia_pressed_state = 0x7f0c00f2;
  public static final int wikia_pressed_state_dark = 0x7f0c00f3;
  public static final int wikia_success = 0x7f0c00f4;
  public static final int wikia_upvoted = 0x7f0c00f5;
  public static final int wikia_warning = 0x7f0c00f6;
  public static final int wikia_white_opacity_65 = 0x7f0c00f7;
  /**
   * This is the last name alphabetically, but its id is 0x00f8. It directly precedes 0x00f9 on the
   * first field, where the higher block of entries begins.
   */
  public static final int window_background = 0x7f0c00f8;
}
