package com.cydanix.singlewikia.lego;

public final class R {

    /**
     * Each field is an Android resource id for a color, not a color value. Ids have the form
     * 0xPPTTEEEE. Every entry here shares the prefix 0x7f0c, which gives package byte 0x7f and type
     * byte 0x0c. The low 16 bits are the entry index. For example, 0x7f0c00f9 is package 0x7f, type
     * 0x0c, entry 0x00f9 = 249. Entries run from 0x0000 to 0x011a with no gaps and no repeats, so this
     * class holds 283 distinct ids.
     */
    public static final class color {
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

    /**
     * Holds the integer IDs of this package's dimension resources, one per field. Each value is a key
     * into the app's packaged resource table, not a size itself; to get a size, pass it to a lookup
     * such as Resources.getDimensionPixelSize. Every field is a static final int compile-time
     * constant, so the Java compiler copies its value into each class that reads it. Changing a number
     * here therefore has no effect on code compiled earlier, and any value that no longer matches the
     * packaged table makes lookups fail or return a different dimension.
     */
    public static final class dimen {
        /**
         * An ID splits into package, type and entry bytes. For example, 0x7f080032 is package 0x7f,
         * type 0x08 and entry 0x0032 (50). Every constant in this class shares the 0x7f08 prefix, so
         * only the low 16 bits tell them apart. Because the package byte is 0x7f, the sign bit is
         * clear and every ID here is a positive int; this one is 2131230770.
         */
        public static final int abc_action_bar_content_inset_material = 0x7f080032;
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080033;
        /**
         * Fields are sorted by name, but entry indices are not. This one is entry 0x0009, while its
         * neighbours are 0x0033 and 0x0034. Do not derive an ID from a field's position or from nearby
         * values; read the field.
         */
        public static final int abc_action_bar_default_height_material = 0x7f080009;
        public static final int abc_action_bar_default_padding_end_material = 0x7f080034;
        public static final int abc_action_bar_default_padding_start_material = 0x7f080035;
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080086;
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080087;
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080088;
        public static final int abc_action_bar_progress_bar_size = 0x7f08000a;
        public static final int abc_action_bar_stacked_max_height = 0x7f080089;
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08008a;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08008b;
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08008c;
        public static final int abc_action_button_min_height_material = 0x7f08008d;
        public static final int abc_action_button_min_width_material = 0x7f08008e;
        public static final int abc_action_button_min_width_overflow_material = 0x7f08008f;
        /**
         * Entries with low indices, such as 0x0008 here, appear all through the list rather than
         * together. Look up any single ID by name, never by range.
         */
        public static final int abc_alert_dialog_button_bar_height = 0x7f080008;
        public static final int abc_button_inset_horizontal_material = 0x7f080090;
        public static final int abc_button_inset_vertical_material = 0x7f080091;
        public static final int abc_button_padding_horizontal_material = 0x7f080092;
        public static final int abc_button_padding_vertical_material = 0x7f080093;
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080094;
        public static final int abc_config_prefDialogWidth = 0x7f08001e;
        public static final int abc_control_corner_material = 0x7f080095;
        public static final int abc_control_inset_material = 0x7f080096;
        public static final int abc_control_padding_material = 0x7f080097;
        public static final int abc_dialog_fixed_height_major = 0x7f08001f;
        public static final int abc_dialog_fixed_height_minor = 0x7f080020;
        public static final int abc_dialog_fixed_width_major = 0x7f080021;
        public static final int abc_dialog_fixed_width_minor = 0x7f080022;
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080098;
        public static final int abc_dialog_min_width_major = 0x7f080023;
        public static final int abc_dialog_min_width_minor = 0x7f080024;
        public static final int abc_dialog_padding_material = 0x7f080099;
        public static final int abc_dialog_padding_top_material = 0x7f08009a;
        public static final int abc_disabled_alpha_material_dark = 0x7f08009b;
        public static final int abc_disabled_alpha_material_light = 0x7f08009c;
        public static final int abc_dropdownitem_icon_width = 0x7f08009d;
        public static final int abc_dropdownitem_text_padding_left = 0x7f08009e;
        public static final int abc_dropdownitem_text_padding_right = 0x7f08009f;
        public static final int abc_edit_text_inset_bottom_material = 0x7f0800a0;
        public static final int abc_edit_text_inset_horizontal_material = 0x7f0800a1;
        public static final int abc_edit_text_inset_top_material = 0x7f0800a2;
        public static final int abc_floating_window_z = 0x7f0800a3;
        public static final int abc_list_item_padding_horizontal_material = 0x7f0800a4;
        public static final int abc_panel_menu_list_width = 0x7f0800a5;
        public static final int abc_progress_bar_height_material = 0x7f0800a6;
        public static final int abc_search_view_preferred_height = 0x7f0800a7;
        public static final int abc_search_view_preferred_width = 0x7f0800a8;
        public static final int abc_seekbar_track_background_height_material = 0x7f0800a9;
        public static final int abc_seekbar_track_progress_height_material = 0x7f0800aa;
        public static final int abc_select_dialog_padding_start_material = 0x7f0800ab;
        public static final int abc_switch_padding = 0x7f080084;
        public static final int abc_text_size_body_1_material = 0x7f0800ac;
        public static final int abc_text_size_body_2_material = 0x7f0800ad;
        public static final int abc_text_size_button_material = 0x7f0800ae;
        public static final int abc_text_size_caption_material = 0x7f0800af;
        public static final int abc_text_size_display_1_material = 0x7f0800b0;
        public static final int abc_text_size_display_2_material = 0x7f0800b1;
        public static final int abc_text_size_display_3_material = 0x7f0800b2;
        public static final int abc_text_size_display_4_material = 0x7f0800b3;
        public static final int abc_text_size_headline_material = 0x7f0800b4;
        public static final int abc_text_size_large_material = 0x7f0800b5;
        public static final int abc_text_size_medium_material = 0x7f0800b6;
        public static final int abc_text_size_menu_header_material = 0x7f0800b7;
        public static final int abc_text_size_menu_material = 0x7f0800b8;
        public static final int abc_text_size_small_material = 0x7f0800b9;
        public static final int abc_text_size_subhead_material = 0x7f0800ba;
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08000b;
        public static final int abc_text_size_title_material = 0x7f0800bb;
        public static final int abc_text_size_title_material_toolbar = 0x7f08000c;
        public static final int article_grid_padding = 0x7f0800bc;
        public static final int article_grid_title_padding = 0x7f080036;
        public static final int article_top_spacer = 0x7f08000d;
        public static final int article_top_spacer_loading = 0x7f0800bd;
        public static final int avatar_large_inside_size = 0x7f0800be;
        public static final int avatar_large_size = 0x7f0800bf;
        public static final int avatar_medium_inside_size = 0x7f0800c0;
        public static final int avatar_medium_size = 0x7f0800c1;
        public static final int avatar_small_inside_size = 0x7f0800c2;
        public static final int avatar_small_size = 0x7f0800c3;
        public static final int avatar_stroke_size = 0x7f0800c4;
        public static final int avatar_x_large_inside_size = 0x7f0800c5;
        public static final int avatar_x_large_size = 0x7f0800c6;
        public static final int bottom_navigation_elevation = 0x7f0800c7;
        public static final int bottom_navigation_height = 0x7f0800c8;
        public static final int bottom_navigation_icon = 0x7f0800c9;
        public static final int bottom_navigation_margin_bottom = 0x7f0800ca;
        public static final int bottom_navigation_margin_top_active = 0x7f0800cb;
        public static final int bottom_navigation_margin_top_inactive = 0x7f0800cc;
        public static final int bottom_navigation_max_width = 0x7f0800cd;
        public static final int bottom_navigation_min_width = 0x7f0800ce;
        public static final int bottom_navigation_notification_elevation = 0x7f0800cf;
        public static final int bottom_navigation_notification_height = 0x7f0800d0;
        public static final int bottom_navigation_notification_margin_left = 0x7f0800d1;
        public static final int bottom_navigation_notification_margin_left_active = 0x7f0800d2;
        public static final int bottom_navigation_notification_margin_top = 0x7f0800d3;
        public static final int bottom_navigation_notification_margin_top_active = 0x7f0800d4;
        public static final int bottom_navigation_notification_margin_top_classic = 0x7f0800d5;
        public static final int bottom_navigation_notification_padding = 0x7f0800d6;
        public static final int bottom_navigation_notification_radius = 0x7f0800d7;
        public static final int bottom_navigation_notification_text_size = 0x7f0800d8;
        public static final int bottom_navigation_notification_width = 0x7f0800d9;
        public static final int bottom_navigation_padding_left = 0x7f0800da;
        public static final int bottom_navigation_padding_right = 0x7f0800db;
        public static final int bottom_navigation_small_active_max_width = 0x7f0800dc;
        public static final int bottom_navigation_small_active_min_width = 0x7f0800dd;
        public static final int bottom_navigation_small_inactive_max_width = 0x7f080037;
        public static final int bottom_navigation_small_inactive_min_width = 0x7f0800de;
        public static final int bottom_navigation_small_margin_bottom = 0x7f0800df;
        public static final int bottom_navigation_small_margin_top = 0x7f0800e0;
        public static final int bottom_navigation_small_margin_top_active = 0x7f0800e1;
        public static final int bottom_navigation_small_selected_width_difference = 0x7f0800e2;
        public static final int bottom_navigation_text_size_active = 0x7f0800e3;
        public static final int bottom_navigation_text_size_forced_active = 0x7f080026;
        public static final int bottom_navigation_text_size_forced_inactive = 0x7f080027;
        public static final int bottom_navigation_text_size_inactive = 0x7f0800e4;
        public static final int cardview_compat_inset_shadow = 0x7f0800e5;
        public static final int cardview_default_elevation = 0x7f0800e6;
        public static final int cardview_default_radius = 0x7f0800e7;
        public static final int category_dialog_min_width = 0x7f080038;
        public static final int category_item_view_height = 0x7f0800e8;
        public static final int category_pill_first_last_margin = 0x7f0800e9;
        public static final int category_view_height = 0x7f0800ea;
        public static final int com_facebook_auth_dialog_corner_radius = 0x7f0800eb;
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f0800ec;
        public static final int com_facebook_button_corner_radius = 0x7f0800ed;
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f0800ee;
        public static final int com_facebook_likeboxcountview_border_width = 0x7f0800ef;
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f0800f0;
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f0800f1;
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f0800f2;
        public static final int com_facebook_likeboxcountview_text_size = 0x7f0800f3;
        public static final int com_facebook_likeview_edge_padding = 0x7f0800f4;
        public static final int com_facebook_likeview_internal_padding = 0x7f0800f5;
        public static final int com_facebook_likeview_text_size = 0x7f0800f6;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f0800f7;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f0800f8;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f0800f9;
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f0800fa;
        public static final int com_facebook_share_button_padding_bottom = 0x7f0800fb;
        public static final int com_facebook_share_button_padding_left = 0x7f0800fc;
        public static final int com_facebook_share_button_padding_right = 0x7f0800fd;
        public static final int com_facebook_share_button_padding_top = 0x7f0800fe;
        public static final int com_facebook_share_button_text_size = 0x7f0800ff;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f080100;
        public static final int connect_activity_height = 0x7f08000e;
        public static final int connect_activity_width = 0x7f08000f;
        public static final int connect_fragment_sign_in_margin_top = 0x7f080025;
        public static final int default_circle_indicator_radius = 0x7f080101;
        public static final int default_circle_indicator_stroke_width = 0x7f080102;
        public static final int default_line_indicator_gap_width = 0x7f080103;
        public static final int default_line_indicator_line_width = 0x7f080104;
        public static final int default_line_indicator_stroke_width = 0x7f080105;
        public static final int default_title_indicator_clip_padding = 0x7f080106;
        public static final int default_title_indicator_footer_indicator_height = 0x7f080107;
        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080108;
        public static final int default_title_indicator_footer_line_height = 0x7f080109;
        public static final int default_title_indicator_footer_padding = 0x7f08010a;
        public static final int default_title_indicator_text_size = 0x7f08010b;
        public static final int default_title_indicator_title_padding = 0x7f08010c;
        public static final int default_title_indicator_top_padding = 0x7f08010d;
        public static final int design_appbar_elevation = 0x7f08010e;
        public static final int design_bottom_sheet_modal_elevation = 0x7f08010f;
        public static final int design_bottom_sheet_modal_peek_height = 0x7f080110;
        public static final int design_fab_border_width = 0x7f080111;
        public static final int design_fab_elevation = 0x7f080112;
        public static final int design_fab_image_size = 0x7f080113;
        public static final int design_fab_size_mini = 0x7f080114;
        public static final int design_fab_size_normal = 0x7f080115;
        public static final int design_fab_translation_z_pressed = 0x7f080116;
        public static final int design_navigation_elevation = 0x7f080117;
        public static final int design_navigation_icon_padding = 0x7f080118;
        public static final int design_navigation_icon_size = 0x7f080119;
        public static final int design_navigation_max_width = 0x7f080039;
        public static final int design_navigation_padding_bottom = 0x7f08011a;
        public static final int design_navigation_separator_vertical_padding = 0x7f08011b;
        public static final int design_snackbar_action_inline_max_width = 0x7f08003a;
        public static final int design_snackbar_background_corner_radius = 0x7f08003b;
        public static final int design_snackbar_elevation = 0x7f08011c;
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08003c;
        public static final int design_snackbar_max_width = 0x7f08003d;
        public static final int design_snackbar_min_width = 0x7f08003e;
        public static final int design_snackbar_padding_horizontal = 0x7f08011d;
        public static final int design_snackbar_padding_vertical = 0x7f08011e;
        public static final int design_snackbar_padding_vertical_2lines = 0x7f08003f;
        public static final int design_snackbar_text_size = 0x7f08011f;
        public static final int design_tab_max_width = 0x7f080120;
        public static final int design_tab_scrollable_min_width = 0x7f080040;
        public static final int design_tab_text_size = 0x7f080121;
        public static final int design_tab_text_size_2line = 0x7f080122;
        public static final int disabled_alpha_material_dark = 0x7f080123;
        public static final int disabled_alpha_material_light = 0x7f080124;
        public static final int discussions_item_margin = 0x7f080125;
        public static final int discussions_max_width = 0x7f080126;
        public static final int drawer_divider_min_height = 0x7f080127;
        public static final int drawer_icon_size = 0x7f080128;
        public static final int drawer_item_min_height = 0x7f080129;
        public static final int drawer_item_padding = 0x7f08012a;
        public static final int drawer_item_small_vertical_margin = 0x7f08012b;
        public static final int drawer_item_text = 0x7f08012c;
        public static final int drawer_item_vertical_margin = 0x7f08012d;
        public static final int drawer_items_bottom_margin = 0x7f08012e;
        public static final int drawer_section_width = 0x7f08012f;
        public static final int drawer_width = 0x7f080130;
        public static final int edit_profile_header_height = 0x7f080010;
        public static final int edit_profile_header_margin = 0x7f080041;
        public static final int edit_profile_label_margin = 0x7f080042;
        public static final int first_post_item_side_margin = 0x7f080043;
        public static final int first_post_item_top_margin = 0x7f080044;
        public static final int floating_action_button_above_bottom_bar_margin_bottom = 0x7f080131;
        public static final int floating_action_button_standard_margin = 0x7f080132;
        public static final int gradient_alpha = 0x7f080133;
        public static final int gradient_overlap = 0x7f080134;
        public static final int grid_horizontal_spacing = 0x7f080135;
        public static final int grid_title_margin = 0x7f080136;
        public static final int grid_vertical_spacing = 0x7f080137;
        public static final int hero_image_height = 0x7f080045;
        public static final int highlight_alpha_material_colored = 0x7f080138;
        public static final int highlight_alpha_material_dark = 0x7f080139;
        public static final int highlight_alpha_material_light = 0x7f08013a;
        public static final int home_discussions_tile_padding = 0x7f08007e;
        public static final int home_section_height = 0x7f08013b;
        public static final int horizontal_progress_height = 0x7f08013c;
        public static final int ignore_max_width_value = 0x7f08013d;
        public static final int invite_friends_home_section_promote_image_height = 0x7f08007f;
        public static final int invite_friends_home_section_title_button_bottom_margin = 0x7f080080;
        public static final int invite_friends_home_section_title_button_top_margin = 0x7f080081;
        public static final int invite_friends_home_section_title_right_padding = 0x7f080082;
        public static final int invite_friends_home_section_title_size = 0x7f080083;
        public static final int invite_friends_icon_corner_radius = 0x7f08013e;
        public static final int item_curated_content_base_width = 0x7f08013f;
        public static final int item_image_height = 0x7f080140;
        public static final int item_image_width = 0x7f080141;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080142;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080143;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080144;
        public static final int large_button_width = 0x7f080145;
        public static final int list_divider_height = 0x7f080146;
        public static final int login_input_side_margins = 0x7f080046;
        public static final int mdtp_ampm_label_size = 0x7f080028;
        public static final int mdtp_ampm_left_padding = 0x7f080029;
        public static final int mdtp_date_picker_component_width = 0x7f080011;
        public static final int mdtp_date_picker_header_height = 0x7f08002a;
        public static final int mdtp_date_picker_header_text_size = 0x7f080047;
        /**
         * This is entry 0x0000, the lowest index in the class. The full ID, 0x7f080000, is still
         * non-zero, so it is not the same as 0, which Android resource lookups use to mean no
         * resource. A check like id != 0 treats it as a real dimension.
         */
        public static final int mdtp_date_picker_view_animator_height = 0x7f080000;
        public static final int mdtp_day_number_select_circle_radius = 0x7f080048;
        public static final int mdtp_day_number_size = 0x7f080049;
        public static final int mdtp_dialog_height = 0x7f080012;
        public static final int mdtp_done_button_height = 0x7f080147;
        public static final int mdtp_done_label_size = 0x7f080148;
        public static final int mdtp_extra_time_label_margin = 0x7f08004a;
        public static final int mdtp_footer_height = 0x7f08002b;
        public static final int mdtp_header_height = 0x7f08002c;
        public static final int mdtp_left_side_width = 0x7f080013;
        public static final int mdtp_material_button_height = 0x7f080149;
        public static final int mdtp_material_button_minwidth = 0x7f08014a;
        public static final int mdtp_material_button_textpadding_horizontal = 0x7f08014b;
        public static final int mdtp_material_button_textsize = 0x7f08014c;
        public static final int mdtp_minimum_margin_sides = 0x7f08004b;
        public static final int mdtp_minimum_margin_top_bottom = 0x7f08004c;
        public static final int mdtp_month_day_label_text_size = 0x7f08004d;
        public static final int mdtp_month_label_size = 0x7f08004e;
        public static final int mdtp_month_list_item_header_height = 0x7f08004f;
        public static final int mdtp_month_list_item_padding = 0x7f080050;
        public static final int mdtp_month_list_item_size = 0x7f080051;
        public static final int mdtp_month_select_circle_radius = 0x7f080052;
        public static final int mdtp_picker_dimen = 0x7f080014;
        public static final int mdtp_selected_calendar_layout_height = 0x7f080053;
        public static final int mdtp_selected_date_day_size = 0x7f080015;
        public static final int mdtp_selected_date_height = 0x7f080085;
        public static final int mdtp_selected_date_month_size = 0x7f080016;
        public static final int mdtp_selected_date_year_size = 0x7f080017;
        public static final int mdtp_separator_padding = 0x7f08002d;
        public static final int mdtp_time_label_right_padding = 0x7f08002e;
        public static final int mdtp_time_label_shift = 0x7f08014d;
        public static final int mdtp_time_label_size = 0x7f08002f;
        public static final int mdtp_time_label_subscript_size = 0x7f080030;
        public static final int mdtp_time_picker_header_text_size = 0x7f080054;
        public static final int mdtp_time_picker_height = 0x7f080001;
        public static final int mdtp_year_label_height = 0x7f080055;
        public static final int mdtp_year_label_text_size = 0x7f080056;
        public static final int notification_large_icon_height = 0x7f08014e;
        public static final int notification_large_icon_width = 0x7f08014f;
        public static final int notification_subtext_size = 0x7f080150;
        public static final int onboarding_circle_diameter = 0x7f080151;
        public static final int onboarding_circle_radius = 0x7f080152;
        public static final int onboarding_feature_row_paddingBottom = 0x7f080057;
        public static final int onboarding_feature_text_size = 0x7f080002;
        public static final int onboarding_features_height = 0x7f080058;
        public static final int onboarding_features_width = 0x7f080059;
        public static final int onboarding_icon_size = 0x7f080003;
        public static final int onboarding_large_button_top_margin = 0x7f08005a;
        public static final int onboarding_large_button_width = 0x7f080153;
        public static final int onboarding_lower_content_height = 0x7f08005b;
        public static final int onboarding_news_wireframe_top_margin = 0x7f080004;
        public static final int onboarding_text_body_height = 0x7f08005c;
        public static final int onboarding_text_body_side_margin = 0x7f08005d;
        public static final int onboarding_text_body_top_margin = 0x7f08005e;
        public static final int onboarding_text_layout_top_padding = 0x7f08005f;
        public static final int onboarding_title_text_height = 0x7f080060;
        public static final int onboarding_title_top_margin = 0x7f080061;
        public static final int onboarding_wikia_fan_app_text_height = 0x7f080062;
        public static final int open_graph_close_button_padding_right = 0x7f080154;
        public static final int open_graph_site_name = 0x7f080063;
        public static final int open_graph_title = 0x7f080064;
        public static final int pagination_padding = 0x7f080155;
        public static final int place_autocomplete_button_padding = 0x7f080156;
        public static final int place_autocomplete_powered_by_google_height = 0x7f080157;
        public static final int place_autocomplete_powered_by_google_start = 0x7f080158;
        public static final int place_autocomplete_prediction_height = 0x7f080159;
        public static final int place_autocomplete_prediction_horizontal_margin = 0x7f08015a;
        public static final int place_autocomplete_prediction_primary_text = 0x7f08015b;
        public static final int place_autocomplete_prediction_secondary_text = 0x7f08015c;
        public static final int place_autocomplete_progress_horizontal_margin = 0x7f08015d;
        public static final int place_autocomplete_progress_size = 0x7f08015e;
        public static final int place_autocomplete_separator_start = 0x7f08015f;
        public static final int post_content_extra_line_spacing = 0x7f080065;
        public static final int post_contribution_summary_delete_all_padding_right = 0x7f080066;
        public static final int post_contribution_summary_margin_left = 0x7f080067;
        public static final int post_contribution_summary_margin_right = 0x7f080068;
        public static final int post_item_avatar_size = 0x7f080160;
        public static final int post_item_content_left_margin = 0x7f080069;
        public static final int post_item_left_margin = 0x7f08006a;
        public static final int post_item_up_vote_width = 0x7f08006b;
        public static final int post_reply_bottom_bar_height = 0x7f08006c;
        public static final int post_reply_no_replies_padding = 0x7f08006d;
        public static final int post_users_list_item_size = 0x7f080161;
        public static final int profile_empty_info_font_size = 0x7f080162;
        public static final int profile_progress_top_margin = 0x7f080163;
        public static final int profile_user_bio_font_size = 0x7f08006e;
        public static final int profile_user_location_font_size = 0x7f08006f;
        public static final int profile_user_name_font_size = 0x7f080070;
        public static final int random_empty_view_margin_top = 0x7f080018;
        public static final int random_instructions_height = 0x7f080164;
        public static final int random_item_side_margin = 0x7f080031;
        public static final int random_padding_cap = 0x7f080165;
        public static final int random_padding_default = 0x7f080166;
        public static final int reply_bottom_bar_height = 0x7f080167;
        public static final int reply_button_margin = 0x7f080071;
        public static final int reply_content_margin = 0x7f080072;
        public static final int snippet_button_padding = 0x7f080005;
        public static final int snippet_button_width = 0x7f080006;
        public static final int snippet_image_height = 0x7f080019;
        public static final int snippet_image_padding = 0x7f080007;
        public static final int snippet_image_width = 0x7f08001a;
        public static final int thread_avatar_size = 0x7f080073;
        public static final int thread_content_extra_line_spacing = 0x7f080074;
        public static final int thread_content_font_size = 0x7f080075;
        public static final int thread_creation_date_font_size = 0x7f080076;
        public static final int thread_list_community_guidelines_horizontal_margin = 0x7f080077;
        public static final int thread_list_community_guidelines_vertical_margin = 0x7f080078;
        public static final int thread_list_item_buttons_margin = 0x7f080079;
        public static final int thread_list_item_divider = 0x7f080168;
        public static final int thread_list_item_foreground_horizontal_inset = 0x7f08001b;
        public static final int thread_list_item_horizontal_inset = 0x7f08001c;
        public static final int thread_list_item_horizontal_margin = 0x7f08007a;
        public static final int thread_list_item_vertical_margin = 0x7f08007b;
        public static final int thread_list_margin_between_pages = 0x7f080169;
        public static final int thread_title_font_size = 0x7f08007c;
        public static final int thread_user_name_font_size = 0x7f08007d;
        public static final int view_all_height = 0x7f08016a;
        public static final int wiki_gallery_item_padding = 0x7f08016b;
        public static final int wiki_info_side_padding = 0x7f08001d;
        public static final int wikia_dialog_toolbar_height = 0x7f08016c;
        public static final int wikia_toolbar_shadow_height = 0x7f08016d;
        /**
         * This is the highest entry, 0x016e (366). The class has 367 constants, and indices 0x0000
         * through 0x016e are exactly 367 values. Distinct values therefore fill that range with no
         * gap, and if two fields shared an ID, some index in the range would go unused. Two names with
         * one ID would resolve to the same dimension.
         */
        public static final int window_max_width = 0x7f08016e;
    }

    /**
     * Holds the integer view ids that layouts and code use with findViewById and similar lookups. Each
     * field is a static final int initialized with a constant, so Java copies its value into every
     * class that reads it when that class is compiled. Editing a value here therefore does not change
     * classes compiled earlier; they keep the old number.
     */
    public static final class id {
        /**
         * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
         * a 16-bit entry index. For example, 0x7f0e00e3 splits into package 0x7f, type 0x0e and entry
         * 0x00e3, which is 227. Every field in this class shares package 0x7f and type 0x0e, so only
         * the low 16 bits tell them apart.
         */
        public static final int CropOverlayView = 0x7f0e00e3;
        public static final int ImageView_image = 0x7f0e00e2;
        public static final int ab_tests_enabled_switch = 0x7f0e0162;
        public static final int aboutAnimator = 0x7f0e0113;
        public static final int about_scrollview = 0x7f0e0114;
        public static final int action0 = 0x7f0e01c3;
        public static final int action_background = 0x7f0e0183;
        public static final int action_bar = 0x7f0e0084;
        /**
         * This has entry 0x0000, the lowest index in the type. Fields are listed by name, not by
         * value, so the numeric order jumps around; code must not assume adjacent fields have adjacent
         * ids.
         */
        public static final int action_bar_activity_content = 0x7f0e0000;
        public static final int action_bar_container = 0x7f0e0083;
        public static final int action_bar_dropshadow = 0x7f0e011e;
        public static final int action_bar_root = 0x7f0e007f;
        public static final int action_bar_spinner = 0x7f0e0001;
        public static final int action_bar_subtitle = 0x7f0e0064;
        public static final int action_bar_title = 0x7f0e0063;
        public static final int action_clear_text = 0x7f0e0229;
        public static final int action_context_bar = 0x7f0e0085;
        public static final int action_copy = 0x7f0e022a;
        public static final int action_divider = 0x7f0e01c7;
        public static final int action_menu_divider = 0x7f0e0002;
        public static final int action_menu_presenter = 0x7f0e0003;
        public static final int action_mic = 0x7f0e022b;
        public static final int action_mode_bar = 0x7f0e0081;
        public static final int action_mode_bar_stub = 0x7f0e0080;
        public static final int action_mode_close_button = 0x7f0e0065;
        public static final int action_search = 0x7f0e022c;
        public static final int action_share = 0x7f0e0236;
        public static final int activity_chooser_view_content = 0x7f0e0066;
        public static final int ad_action_button = 0x7f0e0104;
        public static final int ad_body = 0x7f0e0102;
        public static final int ad_choices_container = 0x7f0e0105;
        public static final int ad_close = 0x7f0e0094;
        public static final int ad_count_down = 0x7f0e0095;
        public static final int ad_icon = 0x7f0e00ff;
        public static final int ad_image = 0x7f0e0103;
        public static final int ad_sponsored = 0x7f0e0101;
        public static final int ad_title = 0x7f0e0100;
        /**
         * Short generic names such as add, multiply, screen and src_in share the same single id
         * namespace as view names. Each name maps to exactly one value here, and no two fields hold
         * the same value. A lookup by one of these ids matches any view that carries it, whichever
         * layout declared it.
         */
        public static final int add = 0x7f0e001a;
        public static final int add_category = 0x7f0e00ca;
        public static final int add_photo = 0x7f0e016f;
        public static final int adjust_height = 0x7f0e0045;
        public static final int adjust_width = 0x7f0e0046;
        public static final int alertTitle = 0x7f0e0072;
        public static final int always = 0x7f0e004a;
        public static final int ampm_hitspace = 0x7f0e01bb;
        public static final int ampm_label = 0x7f0e01bc;
        public static final int animating_counter_text_view = 0x7f0e00c1;
        public static final int animator = 0x7f0e01ae;
        public static final int animator_articles_grid = 0x7f0e0120;
        public static final int api_environment = 0x7f0e015d;
        public static final int app_bar_layout = 0x7f0e0099;
        public static final int app_version = 0x7f0e015f;
        public static final int arrow = 0x7f0e0193;
        public static final int article = 0x7f0e011d;
        public static final int article_background_image = 0x7f0e011a;
        public static final int article_blurred_image = 0x7f0e011b;
        public static final int article_image = 0x7f0e017b;
        public static final int article_view_animator = 0x7f0e0118;
        public static final int auto = 0x7f0e0041;
        public static final int automatic = 0x7f0e005e;
        public static final int avatar = 0x7f0e0147;
        public static final int avatar_label = 0x7f0e0148;
        public static final int avatar_layout = 0x7f0e0146;
        public static final int avatar_wrapper = 0x7f0e0145;
        public static final int base_item_error_img = 0x7f0e00b3;
        public static final int baseline = 0x7f0e003f;
        public static final int beginning = 0x7f0e0043;
        public static final int bio = 0x7f0e014a;
        public static final int bottom = 0x7f0e0021;
        public static final int bottom_bar_shadow = 0x7f0e009d;
        public static final int bottom_bar_write_reply_view = 0x7f0e01e4;
        public static final int bottom_container = 0x7f0e0097;
        public static final int bottom_navigation = 0x7f0e009e;
        public static final int bottom_navigation_container = 0x7f0e00b6;
        public static final int bottom_navigation_item_icon = 0x7f0e00b7;
        public static final int bottom_navigation_item_title = 0x7f0e00b8;
        public static final int bottom_navigation_notification = 0x7f0e00b9;
        public static final int bottom_navigation_small_container = 0x7f0e00ba;
        public static final int bottom_navigation_small_item_icon = 0x7f0e00bb;
        public static final int bottom_navigation_small_item_title = 0x7f0e00bc;
        public static final int box_count = 0x7f0e005b;
        public static final int brightness = 0x7f0e00f9;
        public static final int button = 0x7f0e005c;
        public static final int buttonPanel = 0x7f0e006d;
        public static final int button_save_modules = 0x7f0e0138;
        public static final int button_text = 0x7f0e0150;
        public static final int button_view_more_comments = 0x7f0e0226;
        public static final int button_view_more_retry = 0x7f0e0227;
        public static final int cancel = 0x7f0e00ee;
        public static final int cancel_action = 0x7f0e01c4;
        public static final int cancel_button = 0x7f0e00d2;
        public static final int categories_view = 0x7f0e00f1;
        public static final int category_counter_wrapper = 0x7f0e00bf;
        public static final int category_filter = 0x7f0e0228;
        public static final int category_filter_icon = 0x7f0e00c2;
        public static final int category_pill = 0x7f0e00cb;
        public static final int category_pill_close_icon = 0x7f0e00cc;
        public static final int category_pill_text = 0x7f0e00c3;
        public static final int category_selection_view_animator = 0x7f0e00f0;
        public static final int category_type = 0x7f0e017d;
        public static final int category_type_wrapper = 0x7f0e017c;
        public static final int center = 0x7f0e0022;
        public static final int center_horizontal = 0x7f0e0023;
        public static final int center_vertical = 0x7f0e0024;
        public static final int center_view = 0x7f0e01b2;
        public static final int checkbox = 0x7f0e007b;
        public static final int checkbox_wrapper = 0x7f0e01a2;
        public static final int checkmark = 0x7f0e0189;
        public static final int choose_category_view = 0x7f0e0153;
        public static final int choose_category_view_separator = 0x7f0e0154;
        public static final int choose_photo_button = 0x7f0e00fc;
        public static final int chronometer = 0x7f0e01ca;
        public static final int clear_prefs_data = 0x7f0e0163;
        public static final int clip_horizontal = 0x7f0e002d;
        public static final int clip_vertical = 0x7f0e002e;
        public static final int close_btn = 0x7f0e0214;
        public static final int close_button = 0x7f0e0152;
        public static final int close_dialog_button = 0x7f0e00a3;
        public static final int close_gallery = 0x7f0e016e;
        public static final int collapseActionView = 0x7f0e004b;
        public static final int column = 0x7f0e0034;
        public static final int column_reverse = 0x7f0e0035;
        /**
         * The com_facebook_ entries sit in the same package and type as the app's own ids. This means
         * they are looked up exactly like any other id in this class.
         */
        public static final int com_facebook_body_frame = 0x7f0e00d4;
        public static final int com_facebook_button_xout = 0x7f0e00d6;
        public static final int com_facebook_device_auth_instructions = 0x7f0e00cf;
        public static final int com_facebook_device_dialog_title = 0x7f0e00ce;
        public static final int com_facebook_fragment_container = 0x7f0e00cd;
        public static final int com_facebook_login_activity_progress_bar = 0x7f0e00d3;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0e00d8;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0e00d7;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0e00d5;
        public static final int community_guidelines_body = 0x7f0e00dd;
        public static final int community_guidelines_close_icon = 0x7f0e00d9;
        public static final int community_guidelines_header = 0x7f0e00dc;
        public static final int community_guidelines_icon = 0x7f0e00db;
        public static final int community_guidelines_icon_wrapper = 0x7f0e00da;
        public static final int confirmation_code = 0x7f0e00d0;
        public static final int connect_facebook = 0x7f0e019a;
        public static final int container = 0x7f0e0093;
        public static final int content = 0x7f0e01ef;
        public static final int contentPanel = 0x7f0e0073;
        public static final int content_frame = 0x7f0e00a1;
        public static final int coordinator_layout = 0x7f0e0096;
        public static final int counter_text_view = 0x7f0e00c0;
        public static final int create_post_button = 0x7f0e010a;
        public static final int creation_date = 0x7f0e01f9;
        public static final int crop_cancel = 0x7f0e00a8;
        public static final int crop_image_wrapper = 0x7f0e00ac;
        public static final int crop_ok = 0x7f0e00ab;
        public static final int crop_rotate_clockwise = 0x7f0e00a9;
        public static final int crop_rotate_counterclockwise = 0x7f0e00aa;
        public static final int curated_by = 0x7f0e0115;
        public static final int curated_recycler_view = 0x7f0e0128;
        public static final int curated_view_animator = 0x7f0e0126;
        public static final int custom = 0x7f0e0079;
        public static final int customPanel = 0x7f0e0078;
        public static final int dark = 0x7f0e0052;
        public static final int date_picker_day = 0x7f0e01ac;
        public static final int date_picker_header = 0x7f0e01a8;
        public static final int date_picker_month = 0x7f0e01ab;
        public static final int date_picker_month_and_day = 0x7f0e01aa;
        public static final int date_picker_year = 0x7f0e01ad;
        public static final int day_picker_selected_date_layout = 0x7f0e01a9;
        public static final int decor_content_parent = 0x7f0e0082;
        public static final int default_activity_button = 0x7f0e0069;
        public static final int delete_all = 0x7f0e018e;
        public static final int description = 0x7f0e0117;
        public static final int design_bottom_sheet = 0x7f0e00e5;
        public static final int design_menu_item_action_area = 0x7f0e00ec;
        public static final int design_menu_item_action_area_stub = 0x7f0e00eb;
        public static final int design_menu_item_text = 0x7f0e00ea;
        public static final int design_navigation_view = 0x7f0e00e9;
        public static final int dialog = 0x7f0e00a5;
        public static final int dialog_container = 0x7f0e00a2;
        public static final int dialog_fragment_root_container = 0x7f0e00a4;
        public static final int disableHome = 0x7f0e000e;
        public static final int discussions_tile_button = 0x7f0e017f;
        public static final int discussions_tile_description = 0x7f0e017e;
        public static final int display_always = 0x7f0e005f;
        public static final int domain = 0x7f0e0116;
        public static final int done_background = 0x7f0e01af;
        public static final int done_button = 0x7f0e00f2;
        public static final int drawer_fragment = 0x7f0e00ad;
        public static final int drawer_layout = 0x7f0e00a0;
        public static final int drawer_recycler_view = 0x7f0e0107;
        public static final int duration = 0x7f0e0197;
        public static final int edit_query = 0x7f0e0086;
        public static final int empty_view = 0x7f0e014d;
        public static final int end = 0x7f0e0025;
        public static final int end_padder = 0x7f0e01cf;
        public static final int enterAlways = 0x7f0e0015;
        public static final int enterAlwaysCollapsed = 0x7f0e0016;
        public static final int error_layout = 0x7f0e0198;
        public static final int error_message = 0x7f0e00e1;
        public static final int error_title = 0x7f0e00e0;
        public static final int et_sign_up_input = 0x7f0e01a5;
        public static final int events_number = 0x7f0e015b;
        public static final int exitUntilCollapsed = 0x7f0e0017;
        public static final int expand_activities_button = 0x7f0e0067;
        public static final int expanded_menu = 0x7f0e007a;
        public static final int facebook_login = 0x7f0e0164;
        public static final int faniverse_image = 0x7f0e0180;
        public static final int fb_subtitle = 0x7f0e012f;
        public static final int fb_title = 0x7f0e012e;
        public static final int fill = 0x7f0e002f;
        public static final int fill_horizontal = 0x7f0e0030;
        public static final int fill_vertical = 0x7f0e0026;
        public static final int first_post_divider = 0x7f0e0110;
        public static final int fixed = 0x7f0e0054;
        public static final int flex_end = 0x7f0e003b;
        public static final int flex_start = 0x7f0e003c;
        public static final int flipper = 0x7f0e00ae;
        public static final int floating_action_button = 0x7f0e0098;
        public static final int font_alignment_toggle = 0x7f0e00f6;
        public static final int font_size_down = 0x7f0e00f3;
        public static final int font_size_up = 0x7f0e00f4;
        public static final int font_type_toggle = 0x7f0e00f5;
        public static final int footer_spacer = 0x7f0e01a1;
        public static final int fragments_container = 0x7f0e0127;
        public static final int frame = 0x7f0e00bd;
        public static final int gallery_animator = 0x7f0e016c;
        public static final int gradient_overlay = 0x7f0e011f;
        public static final int hero_image_cover = 0x7f0e011c;
        public static final int hero_image_window = 0x7f0e0119;
        public static final int home = 0x7f0e0004;
        public static final int homeAsUp = 0x7f0e000f;
        public static final int home_scroll_view = 0x7f0e0131;
        public static final int horizontal_view_wrapper = 0x7f0e01ea;
        public static final int hour_space = 0x7f0e01b3;
        public static final int hours = 0x7f0e01b5;
        public static final int hybrid = 0x7f0e0047;
        public static final int icon = 0x7f0e006b;
        public static final int icon_only = 0x7f0e004f;
        public static final int ifRoom = 0x7f0e004c;
        public static final int image = 0x7f0e0068;
        public static final int image_crop_view_animator = 0x7f0e00a7;
        public static final int image_frame = 0x7f0e0195;
        public static final int indicator = 0x7f0e0171;
        public static final int info = 0x7f0e01ce;
        public static final int inline = 0x7f0e005d;
        public static final int input_underline = 0x7f0e01a6;
        public static final int inputs_container = 0x7f0e019f;
        public static final int interval_time = 0x7f0e015c;
        public static final int invite_app_icon = 0x7f0e0172;
        public static final int invite_app_name = 0x7f0e0173;
        public static final int invite_friends_content = 0x7f0e0134;
        public static final int invite_friends_gridlayout = 0x7f0e0135;
        public static final int invite_friends_home_background = 0x7f0e0177;
        public static final int invite_friends_home_facebook = 0x7f0e0178;
        public static final int invite_friends_home_section = 0x7f0e012a;
        public static final int invite_friends_home_section_b_version = 0x7f0e012b;
        public static final int invite_friends_home_section_button = 0x7f0e0176;
        public static final int invite_friends_home_section_message = 0x7f0e0175;
        public static final int invite_friends_home_section_promote_image = 0x7f0e0174;
        public static final int invite_friends_home_whatsapp = 0x7f0e017a;
        public static final int invite_friends_share_with_another_app_button = 0x7f0e0136;
        public static final int item_touch_helper_previous_elevation = 0x7f0e0005;
        public static final int iv_brightness_down = 0x7f0e00f8;
        public static final int iv_brightness_up = 0x7f0e00fa;
        public static final int iv_header_icon = 0x7f0e014e;
        public static final int iv_hero_image = 0x7f0e0186;
        public static final int iv_item_thumbnail = 0x7f0e018f;
        public static final int iv_left_icon = 0x7f0e01a3;
        public static final int iv_play_video_icon = 0x7f0e0188;
        public static final int iv_right_icon = 0x7f0e01a4;
        public static final int iv_video_image = 0x7f0e021f;
        public static final int large = 0x7f0e0061;
        public static final int left = 0x7f0e0027;
        public static final int library_version = 0x7f0e0160;
        public static final int light = 0x7f0e0053;
        public static final int line1 = 0x7f0e01c8;
        public static final int line3 = 0x7f0e01cc;
        public static final int listMode = 0x7f0e000b;
        public static final int list_item = 0x7f0e006a;
        public static final int listview = 0x7f0e00fd;
        public static final int ll_email_container = 0x7f0e019e;
        public static final int loading_spinner_layout = 0x7f0e018c;
        public static final int location = 0x7f0e0149;
        public static final int lock_indicator = 0x7f0e020e;
        public static final int login_footer = 0x7f0e0111;
        public static final int login_footer_text = 0x7f0e0112;
        public static final int login_scrollview = 0x7f0e019d;
        public static final int login_toolbar = 0x7f0e012d;
        public static final int login_view_animator = 0x7f0e0130;
        public static final int main_container = 0x7f0e009f;
        public static final int marketing_checkbox = 0x7f0e00c5;
        public static final int marketing_checkbox_label = 0x7f0e00c6;
        public static final int media_actions = 0x7f0e01c6;
        public static final int messenger_send_button = 0x7f0e01c2;
        public static final int middle = 0x7f0e0044;
        public static final int mini = 0x7f0e0042;
        public static final int minutes = 0x7f0e01b7;
        public static final int minutes_space = 0x7f0e01b6;
        public static final int moderated_marker = 0x7f0e01f5;
        public static final int moderation_loader = 0x7f0e01fa;
        public static final int module_list = 0x7f0e0137;
        public static final int module_name = 0x7f0e018a;
        public static final int module_settings = 0x7f0e0108;
        public static final int module_switch = 0x7f0e018b;
        public static final int month_text_view = 0x7f0e01c1;
        public static final int more_button = 0x7f0e01fb;
        public static final int multiply = 0x7f0e001b;
        public static final int my_content_recycler_view = 0x7f0e013a;
        public static final int navigation_header_container = 0x7f0e00e8;
        public static final int never = 0x7f0e004d;
        public static final int never_display = 0x7f0e0060;
        public static final int no_articles = 0x7f0e0121;
        public static final int no_network = 0x7f0e00de;
        public static final int no_network_image = 0x7f0e00df;
        public static final int none = 0x7f0e0010;
        public static final int normal = 0x7f0e000c;
        public static final int nowrap = 0x7f0e0038;
        public static final int off = 0x7f0e0031;
        public static final int ok = 0x7f0e01b0;
        public static final int on = 0x7f0e0032;
        public static final int onTouch = 0x7f0e0033;
        public static final int onboarding_background_image_blurred = 0x7f0e013e;
        public static final int onboarding_background_image_clear = 0x7f0e013d;
        public static final int onboarding_circle_view = 0x7f0e01d5;
        public static final int onboarding_content_lower = 0x7f0e013c;
        public static final int onboarding_content_upper = 0x7f0e013b;
        public static final int onboarding_features_bottom_row = 0x7f0e01d1;
        public static final int onboarding_features_top_row = 0x7f0e01d0;
        public static final int onboarding_footer = 0x7f0e01d2;
        public static final int onboarding_icon = 0x7f0e01d6;
        public static final int onboarding_indicator = 0x7f0e01d3;
        public static final int onboarding_pager = 0x7f0e013f;
        public static final int onboarding_skip = 0x7f0e01d4;
        public static final int onboarding_text = 0x7f0e01da;
        public static final int onboarding_title = 0x7f0e01d9;
        public static final int onboarding_wikia_fan_app = 0x7f0e01d8;
        public static final int onboarding_wireframe = 0x7f0e01d7;
        public static final int open_graph = 0x7f0e0058;
        public static final int open_graph_box = 0x7f0e01fc;
        public static final int open_graph_image_horizontal = 0x7f0e01e7;
        public static final int open_graph_image_vertical = 0x7f0e01ec;
        public static final int open_graph_remove_view = 0x7f0e01ff;
        public static final int open_graph_reply_view = 0x7f0e01f0;
        public static final int open_graph_site_name_horizontal = 0x7f0e01e9;
        public static final int open_graph_site_name_vertical = 0x7f0e01ee;
        public static final int open_graph_title_horizontal = 0x7f0e01e8;
        public static final int open_graph_title_vertical = 0x7f0e01ed;
        public static final int open_graph_wrapper = 0x7f0e01fe;
        public static final int page = 0x7f0e0059;
        public static final int pager = 0x7f0e0170;
        public static final int parallax = 0x7f0e002b;
        public static final int parentPanel = 0x7f0e006f;
        public static final int pin = 0x7f0e002c;
        public static final int place_autocomplete_clear_button = 0x7f0e01dd;
        public static final int place_autocomplete_powered_by_google = 0x7f0e01df;
        public static final int place_autocomplete_prediction_primary_text = 0x7f0e01e1;
        public static final int place_autocomplete_prediction_secondary_text = 0x7f0e01e2;
        public static final int place_autocomplete_progress = 0x7f0e01e0;
        public static final int place_autocomplete_search_button = 0x7f0e01db;
        public static final int place_autocomplete_search_input = 0x7f0e01dc;
        public static final int place_autocomplete_separator = 0x7f0e01de;
        public static final int player = 0x7f0e00b0;
        public static final int post_action_bar_avatar = 0x7f0e01e3;
        public static final int post_button = 0x7f0e0200;
        public static final int post_contribution_header = 0x7f0e01e6;
        public static final int post_contribution_item_wrapper = 0x7f0e01e5;
        public static final int post_item = 0x7f0e00fe;
        public static final int post_list_recycler_view = 0x7f0e0141;
        public static final int post_menu_delete = 0x7f0e0231;
        public static final int post_menu_edit = 0x7f0e022d;
        public static final int post_menu_lock = 0x7f0e022f;
        public static final int post_menu_report = 0x7f0e022e;
        public static final int post_menu_undelete = 0x7f0e0232;
        public static final int post_menu_unlock = 0x7f0e0230;
        public static final int post_title = 0x7f0e0202;
        public static final int post_title_layout = 0x7f0e0201;
        public static final int post_title_layout_separator = 0x7f0e0155;
        public static final int posts_count = 0x7f0e018d;
        public static final int prefix = 0x7f0e00ed;
        public static final int profile_avatar = 0x7f0e0179;
        public static final int profile_bio = 0x7f0e021b;
        public static final int profile_details_animator = 0x7f0e0219;
        public static final int profile_edit = 0x7f0e0235;
        public static final int profile_edit_animator = 0x7f0e0144;
        public static final int profile_empty_edit_button = 0x7f0e021d;
        public static final int profile_empty_info = 0x7f0e021c;
        public static final int profile_header_background = 0x7f0e0216;
        public static final int profile_header_container = 0x7f0e0215;
        public static final int profile_header_foreground = 0x7f0e021e;
        public static final int profile_header_info_container = 0x7f0e0217;
        public static final int profile_invite_friends = 0x7f0e0233;
        public static final int profile_location = 0x7f0e021a;
        public static final int profile_share = 0x7f0e0234;
        public static final int profile_username = 0x7f0e0218;
        public static final int progress_bar = 0x7f0e00d1;
        /**
         * progress_circular and progress_horizontal use low entry indexes (0x0006, 0x0007), in the
         * same block as home and up. Their position in the sequence gives them no special behavior;
         * the value only has to stay unique within this type.
         */
        public static final int progress_circular = 0x7f0e0006;
        public static final int progress_horizontal = 0x7f0e0007;
        public static final int radio = 0x7f0e007d;
        public static final int random_view_animator = 0x7f0e014b;
        public static final int recycler_view = 0x7f0e0123;
        public static final int remove_account = 0x7f0e0165;
        public static final int remove_image = 0x7f0e01f3;
        public static final int replay_view_divider = 0x7f0e01fd;
        public static final int reply_image = 0x7f0e01f2;
        public static final int reply_image_box = 0x7f0e01f1;
        public static final int reply_item = 0x7f0e01f4;
        public static final int reply_view_animator = 0x7f0e0151;
        public static final int reset_country = 0x7f0e0167;
        public static final int retry_btn = 0x7f0e00b4;
        public static final int right = 0x7f0e0028;
        public static final int root_container = 0x7f0e00a6;
        public static final int row = 0x7f0e0036;
        public static final int row_reverse = 0x7f0e0037;
        public static final int rv_random = 0x7f0e014c;
        public static final int satellite = 0x7f0e0048;
        public static final int screen = 0x7f0e001c;
        public static final int scroll = 0x7f0e0018;
        public static final int scrollIndicatorDown = 0x7f0e0077;
        public static final int scrollIndicatorUp = 0x7f0e0074;
        public static final int scrollView = 0x7f0e0075;
        public static final int scrollable = 0x7f0e0055;
        public static final int search_animator = 0x7f0e0156;
        public static final int search_badge = 0x7f0e0088;
        public static final int search_bar = 0x7f0e0087;
        public static final int search_button = 0x7f0e0089;
        public static final int search_close_btn = 0x7f0e008e;
        public static final int search_edit_frame = 0x7f0e008a;
        public static final int search_go_btn = 0x7f0e0090;
        public static final int search_input = 0x7f0e0204;
        public static final int search_item_container = 0x7f0e0191;
        public static final int search_mag_icon = 0x7f0e008b;
        public static final int search_plate = 0x7f0e008c;
        public static final int search_recycler = 0x7f0e0157;
        public static final int search_src_text = 0x7f0e008d;
        public static final int search_voice_btn = 0x7f0e0091;
        public static final int seconds = 0x7f0e01ba;
        public static final int seconds_space = 0x7f0e01b9;
        public static final int section_animator = 0x7f0e0133;
        public static final int section_title = 0x7f0e0132;
        public static final int select_dialog_listview = 0x7f0e0092;
        public static final int send_to_production = 0x7f0e015a;
        public static final int separator = 0x7f0e01b4;
        public static final int separator_seconds = 0x7f0e01b8;
        public static final int server_error_container = 0x7f0e010b;
        public static final int server_error_img = 0x7f0e010c;
        public static final int server_error_msg = 0x7f0e010e;
        public static final int server_error_title = 0x7f0e010d;
        public static final int service_production_switch = 0x7f0e0161;
        public static final int set = 0x7f0e00ef;
        /**
         * The value is only a lookup key for a view. Nothing in this class ties it to any setting or
         * behavior.
         */
        public static final int set_japan = 0x7f0e0166;
        public static final int setting_switch = 0x7f0e0194;
        public static final int share_image_button = 0x7f0e020c;
        public static final int share_snippet = 0x7f0e0206;
        public static final int share_text_button = 0x7f0e020d;
        public static final int shortcut = 0x7f0e007c;
        public static final int showCustom = 0x7f0e0011;
        public static final int showHome = 0x7f0e0012;
        public static final int showTitle = 0x7f0e0013;
        public static final int sign_in = 0x7f0e019c;
        public static final int sign_up = 0x7f0e019b;
        public static final int skin_toggle_mode = 0x7f0e00f7;
        public static final int small = 0x7f0e0062;
        public static final int snackbar_action = 0x7f0e00e7;
        public static final int snackbar_text = 0x7f0e00e6;
        public static final int snap = 0x7f0e0019;
        public static final int snippet_image = 0x7f0e0209;
        public static final int snippet_menu = 0x7f0e0207;
        public static final int snippet_sharable_view = 0x7f0e0208;
        public static final int snippet_text = 0x7f0e020a;
        public static final int space_around = 0x7f0e003d;
        public static final int space_between = 0x7f0e003e;
        public static final int spacer = 0x7f0e006e;
        public static final int spinner = 0x7f0e00b5;
        public static final int split_action_bar = 0x7f0e0008;
        public static final int src_atop = 0x7f0e001d;
        public static final int src_in = 0x7f0e001e;
        public static final int src_over = 0x7f0e001f;
        public static final int standard = 0x7f0e0050;
        public static final int start = 0x7f0e0029;
        public static final int stats_bar = 0x7f0e00be;
        public static final int status_bar_latest_event_content = 0x7f0e01c5;
        public static final int stretch = 0x7f0e0040;
        public static final int submenuarrow = 0x7f0e007e;
        public static final int submit_area = 0x7f0e008f;
        public static final int swipe_refresh_layout = 0x7f0e0139;
        public static final int tabMode = 0x7f0e000d;
        public static final int tab_layout = 0x7f0e009c;
        public static final int take_photo_button = 0x7f0e00fb;
        public static final int terms_checkbox = 0x7f0e00c8;
        public static final int terms_checkbox_label = 0x7f0e00c9;
        public static final int terms_checkbox_marketing = 0x7f0e00c4;
        public static final int terms_checkbox_wrapper = 0x7f0e00c7;
        public static final int terrain = 0x7f0e0049;
        public static final int text = 0x7f0e01cd;
        public static final int text2 = 0x7f0e01cb;
        public static final int textSpacerNoButtons = 0x7f0e0076;
        public static final int thread_category_name = 0x7f0e0210;
        public static final int thread_comments_button = 0x7f0e0212;
        public static final int thread_comments_count = 0x7f0e0211;
        public static final int thread_item_wrapper = 0x7f0e0106;
        public static final int thread_list_recycler_view = 0x7f0e0158;
        public static final int thread_share_button = 0x7f0e0213;
        public static final int thread_title = 0x7f0e020f;
        public static final int thumbnail = 0x7f0e0192;
        public static final int time = 0x7f0e01c9;
        public static final int time_display = 0x7f0e01b1;
        public static final int time_display_background = 0x7f0e01be;
        public static final int time_picker = 0x7f0e01bf;
        public static final int time_picker_dialog = 0x7f0e01bd;
        public static final int time_picker_header = 0x7f0e01c0;
        public static final int title = 0x7f0e006c;
        public static final int title_counter = 0x7f0e0203;
        public static final int title_template = 0x7f0e0071;
        public static final int toolbar = 0x7f0e009a;
        public static final int toolbar_container = 0x7f0e009b;
        public static final int toolbar_save_profile = 0x7f0e0143;
        public static final int toolbar_title = 0x7f0e0142;
        public static final int toolbar_wrapper = 0x7f0e012c;
        public static final int top = 0x7f0e002a;
        public static final int topPanel = 0x7f0e0070;
        public static final int touch_outside = 0x7f0e00e4;
        public static final int tracking_save_btn = 0x7f0e015e;
        public static final int triangle = 0x7f0e0056;
        public static final int try_again_btn = 0x7f0e0205;
        public static final int try_search = 0x7f0e0122;
        public static final int tv_hero_title = 0x7f0e0187;
        public static final int tv_item_title = 0x7f0e0190;
        public static final int tv_random_instructions = 0x7f0e014f;
        public static final int tv_signup_error_message = 0x7f0e01a7;
        public static final int tv_stat_header = 0x7f0e0184;
        public static final int tv_stat_value = 0x7f0e0185;
        public static final int tv_terms_of_use = 0x7f0e01a0;
        public static final int tv_video_byline = 0x7f0e0222;
        public static final int tv_video_duration = 0x7f0e0220;
        public static final int tv_video_info = 0x7f0e0223;
        public static final int tv_video_title = 0x7f0e0221;
        public static final int underline = 0x7f0e0057;
        public static final int underlined_tab_layout = 0x7f0e0224;
        public static final int unknown = 0x7f0e005a;
        public static final int up = 0x7f0e0009;
        public static final int upvote_button = 0x7f0e01f7;
        public static final int upvote_count = 0x7f0e01f8;
        public static final int upvote_layout = 0x7f0e01f6;
        public static final int useLogo = 0x7f0e0014;
        public static final int user_avatar = 0x7f0e0181;
        public static final int user_name = 0x7f0e0182;
        public static final int users_avatars_list = 0x7f0e010f;
        public static final int va_video_list = 0x7f0e0168;
        public static final int vertical_view_wrapper = 0x7f0e01eb;
        public static final int video_image = 0x7f0e0196;
        public static final int video_list_recycler_view = 0x7f0e0169;
        public static final int video_thumb = 0x7f0e00af;
        public static final int view_all_button = 0x7f0e0129;
        public static final int view_animator = 0x7f0e0109;
        public static final int view_animator_community = 0x7f0e0124;
        public static final int view_animator_post_list = 0x7f0e0140;
        public static final int view_animator_view_more_comments = 0x7f0e0225;
        public static final int view_offset_helper = 0x7f0e000a;
        public static final int view_pager_community = 0x7f0e0125;
        public static final int vp_thread_list = 0x7f0e0159;
        public static final int vp_video_list = 0x7f0e00b1;
        public static final int vp_wiki_module = 0x7f0e016d;
        public static final int warning_image = 0x7f0e0199;
        public static final int webview = 0x7f0e016a;
        public static final int webview_container = 0x7f0e00b2;
        public static final int wide = 0x7f0e0051;
        public static final int wiki_scroll_view = 0x7f0e016b;
        public static final int wikia_logo = 0x7f0e020b;
        public static final int withText = 0x7f0e004e;
        public static final int wrap = 0x7f0e0039;
        public static final int wrap_content = 0x7f0e0020;
        /**
         * The largest entry shown is 0x0236 and the smallest is 0x0000. Because each index appears
         * only once, any new id needs an index that no existing field uses.
         */
        public static final int wrap_reverse = 0x7f0e003a;
        public static final int settings_list = 0x7f0e0237;
    }

    /**
     * Each field is a compile-time constant resource ID for one string resource, generated by the
     * Android resource build. Because the fields are static final ints, javac copies their values into
     * every class that reads them. Any class compiled against an older copy of this file therefore
     * keeps the old numbers until it is recompiled too.
     */
    public static final class string {
      /**
       * Fields are listed in name order, but the IDs do not follow it. This first name has 0x7f07018b,
       * while the next field has 0x7f070000. Never derive one ID from another by offset or range;
       * always use the field.
       */
      public static final int ab_tests_enabled = 0x7f07018b;
      /**
       * IDs follow the Android layout 0xPPTTEEEE. The top byte 0x7f is the app package, the next byte
       * 0x07 is the type this build assigned to strings, and the low 16 bits are the entry index. The
       * type byte is assigned per build, so 0x07 means "string" only within this generated set.
       */
      public static final int abc_action_bar_home_description = 0x7f070000;
      public static final int abc_action_bar_home_description_format = 0x7f070001;
      public static final int abc_action_bar_home_subtitle_description_format = 0x7f070002;
      public static final int abc_action_bar_up_description = 0x7f070003;
      public static final int abc_action_menu_overflow_description = 0x7f070004;
      public static final int abc_action_mode_done = 0x7f070005;
      public static final int abc_activity_chooser_view_see_all = 0x7f070006;
      public static final int abc_activitychooserview_choose_application = 0x7f070007;
      public static final int abc_capital_off = 0x7f070008;
      public static final int abc_capital_on = 0x7f070009;
      /**
       * Entries sharing a prefix are not contiguous. These abc_font_family_ IDs run 0x18c to 0x197,
       * while the other abc_ entries sit at 0x000 to 0x012. A prefix therefore never maps to a single
       * ID range.
       */
      public static final int abc_font_family_body_1_material = 0x7f07018c;
      public static final int abc_font_family_body_2_material = 0x7f07018d;
      public static final int abc_font_family_button_material = 0x7f07018e;
      public static final int abc_font_family_caption_material = 0x7f07018f;
      public static final int abc_font_family_display_1_material = 0x7f070190;
      public static final int abc_font_family_display_2_material = 0x7f070191;
      public static final int abc_font_family_display_3_material = 0x7f070192;
      public static final int abc_font_family_display_4_material = 0x7f070193;
      public static final int abc_font_family_headline_material = 0x7f070194;
      public static final int abc_font_family_menu_material = 0x7f070195;
      public static final int abc_font_family_subhead_material = 0x7f070196;
      public static final int abc_font_family_title_material = 0x7f070197;
      public static final int abc_search_hint = 0x7f07000a;
      public static final int abc_searchview_description_clear = 0x7f07000b;
      public static final int abc_searchview_description_query = 0x7f07000c;
      public static final int abc_searchview_description_search = 0x7f07000d;
      public static final int abc_searchview_description_submit = 0x7f07000e;
      public static final int abc_searchview_description_voice = 0x7f07000f;
      public static final int abc_shareactionprovider_share_with = 0x7f070010;
      public static final int abc_shareactionprovider_share_with_application = 0x7f070011;
      public static final int abc_toolbar_collapse_description = 0x7f070012;
      public static final int about = 0x7f070059;
      public static final int about_wiki = 0x7f07005a;
      public static final int accept = 0x7f070013;
      public static final int access_denied = 0x7f07005b;
      public static final int account_name = 0x7f07005c;
      /**
       * Entry 0x198 begins a run of app-level names (0x198, 0x199, ...) that interleave with library
       * names elsewhere in the file. Adding or removing any string can move these indices on the next
       * build.
       */
      public static final int action_settings = 0x7f070198;
      public static final int ad = 0x7f07005d;
      public static final int ad_close_info = 0x7f07005e;
      public static final int ad_prefix = 0x7f070199;
      public static final int ad_prefix_removed = 0x7f07019a;
      public static final int ad_prefix_set = 0x7f07019b;
      public static final int ad_unit_id = 0x7f07019c;
      public static final int add_category = 0x7f07005f;
      public static final int add_image = 0x7f070060;
      public static final int already_have_account = 0x7f070061;
      public static final int already_linked = 0x7f070062;
      /**
       * The field holds only the resource ID, not the text. The value is fetched at runtime through
       * the platform Resources lookup, so editing the string in the resource files never changes this
       * number.
       */
      public static final int amazon_private_key = 0x7f07019d;
      public static final int amazon_public_key = 0x7f07019e;
      public static final int api_environment = 0x7f07019f;
      public static final int app_name = 0x7f0701a0;
      public static final int app_name_full = 0x7f0701a1;
      public static final int app_version_label = 0x7f0701a2;
      public static final int appbar_scrolling_view_behavior = 0x7f0701a3;
      public static final int authentication_label = 0x7f070063;
      public static final int bio = 0x7f070064;
      public static final int birthdate_invalid = 0x7f070065;
      public static final int birthday = 0x7f070066;
      public static final int blocked_with_expiration = 0x7f070067;
      public static final int blocked_without_expiration = 0x7f070068;
      public static final int body = 0x7f070069;
      public static final int body_empty = 0x7f07006a;
      public static final int bottom_sheet_behavior = 0x7f0701a4;
      public static final int branch_key = 0x7f0701a5;
      public static final int branch_share_link = 0x7f0701a6;
      public static final int branch_uri_scheme = 0x7f0701a7;
      public static final int cancel = 0x7f07006b;
      public static final int category_filter = 0x7f07006c;
      public static final int category_required_hint = 0x7f07006d;
      public static final int category_tag = 0x7f0701a8;
      public static final int character_counter_pattern = 0x7f0701a9;
      public static final int choose_email_client = 0x7f07006e;
      public static final int choose_image = 0x7f07006f;
      public static final int choose_photo = 0x7f070070;
      public static final int clear_prefs = 0x7f0701aa;
      public static final int clear_search_text = 0x7f070071;
      /**
       * Library and tool entries share the single string ID space with the app's own strings. A
       * collision would be a build error, not a runtime lookup of the wrong text.
       */
      public static final int com_crashlytics_android_build_id = 0x7f0701ab;
      public static final int com_facebook_device_auth_instructions = 0x7f070014;
      public static final int com_facebook_image_download_unknown_error = 0x7f070015;
      public static final int com_facebook_internet_permission_error_message = 0x7f070016;
      public static final int com_facebook_internet_permission_error_title = 0x7f070017;
      public static final int com_facebook_like_button_liked = 0x7f070018;
      public static final int com_facebook_like_button_not_liked = 0x7f070019;
      public static final int com_facebook_loading = 0x7f07001a;
      public static final int com_facebook_loginview_cancel_action = 0x7f07001b;
      public static final int com_facebook_loginview_log_in_button = 0x7f07001c;
      public static final int com_facebook_loginview_log_in_button_long = 0x7f07001d;
      public static final int com_facebook_loginview_log_out_action = 0x7f07001e;
      public static final int com_facebook_loginview_log_out_button = 0x7f07001f;
      public static final int com_facebook_loginview_logged_in_as = 0x7f070020;
      public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f070021;
      public static final int com_facebook_send_button_text = 0x7f070022;
      public static final int com_facebook_share_button_text = 0x7f070023;
      public static final int com_facebook_tooltip_default = 0x7f070024;
      public static final int common_google_play_services_api_unavailable_text = 0x7f070025;
      public static final int common_google_play_services_enable_button = 0x7f070026;
      public static final int common_google_play_services_enable_text = 0x7f070027;
      public static final int common_google_play_services_enable_title = 0x7f070028;
      public static final int common_google_play_services_install_button = 0x7f070029;
      public static final int common_google_play_services_install_text_phone = 0x7f07002a;
      public static final int common_google_play_services_install_text_tablet = 0x7f07002b;
      public static final int common_google_play_services_install_title = 0x7f07002c;
      public static final int common_google_play_services_invalid_account_text = 0x7f07002d;
      public static final int common_google_play_services_invalid_account_title = 0x7f07002e;
      public static final int common_google_play_services_network_error_text = 0x7f07002f;
      public static final int common_google_play_services_network_error_title = 0x7f070030;
      public static final int common_google_play_services_notification_ticker = 0x7f070031;
      public static final int common_google_play_services_resolution_required_text = 0x7f070032;
      public static final int common_google_play_services_resolution_required_title = 0x7f070033;
      public static final int common_google_play_services_restricted_profile_text = 0x7f070034;
      public static final int common_google_play_services_restricted_profile_title = 0x7f070035;
      public static final int common_google_play_services_sign_in_failed_text = 0x7f070036;
      public static final int common_google_play_services_sign_in_failed_title = 0x7f070037;
      public static final int common_google_play_services_unknown_issue = 0x7f070038;
      public static final int common_google_play_services_unsupported_text = 0x7f070039;
      public static final int common_google_play_services_unsupported_title = 0x7f07003a;
      public static final int common_google_play_services_update_button = 0x7f07003b;
      public static final int common_google_play_services_update_text = 0x7f07003c;
      public static final int common_google_play_services_update_title = 0x7f07003d;
      public static final int common_google_play_services_updating_text = 0x7f07003e;
      public static final int common_google_play_services_updating_title = 0x7f07003f;
      public static final int common_google_play_services_wear_update_text = 0x7f070040;
      public static final int common_open_on_phone = 0x7f070041;
      public static final int common_signin_button_text = 0x7f070042;
      public static final int common_signin_button_text_long = 0x7f070043;
      public static final int communities_onboarding_title = 0x7f070072;
      public static final int community_discussion_guidelines = 0x7f070073;
      public static final int community_get_app = 0x7f070074;
      public static final int community_guidelines_body = 0x7f070075;
      public static final int community_guidelines_header = 0x7f070076;
      public static final int community_guidelines_link = 0x7f070077;
      public static final int community_installed_title = 0x7f070078;
      public static final int community_module_title = 0x7f070079;
      public static final int community_not_installed_title = 0x7f07007a;
      public static final int community_open_app = 0x7f07007b;
      public static final int configuration_module_title = 0x7f0701ac;
      public static final int connect_header = 0x7f07007c;
      public static final int connect_it = 0x7f07007d;
      public static final int connect_with_facebook = 0x7f07007e;
      public static final int connection_check = 0x7f07007f;
      public static final int connection_offline = 0x7f070080;
      public static final int create_calendar_message = 0x7f070044;
      public static final int create_calendar_title = 0x7f070045;
      public static final int create_post = 0x7f070081;
      public static final int curated_by = 0x7f070082;
      public static final int date_dot_views = 0x7f070083;
      public static final int date_just_now = 0x7f070084;
      public static final int de = 0x7f0701ad;
      public static final int decline = 0x7f070046;
      public static final int deep_link_error = 0x7f070085;
      public static final int delete = 0x7f070086;
      public static final int delete_all = 0x7f070087;
      public static final int deleting_indicator = 0x7f070088;
      public static final int device_offline = 0x7f070089;
      public static final int discover = 0x7f07008a;
      public static final int discussions = 0x7f07008b;
      public static final int discussions_no_post_or_replies = 0x7f07008c;
      public static final int discussions_tile_button = 0x7f07008d;
      public static final int discussions_tile_description = 0x7f07008e;
      public static final int display = 0x7f07008f;
      public static final int display_options = 0x7f070090;
      public static final int done = 0x7f070091;
      public static final int dont_have_account = 0x7f070092;
      public static final int drawer_close = 0x7f070093;
      public static final int drawer_open = 0x7f070094;
      public static final int edit = 0x7f070095;
      public static final int edit_failed = 0x7f070096;
      public static final int edit_post = 0x7f070097;
      public static final int edit_post_period_expired = 0x7f070098;
      public static final int edit_post_save = 0x7f070099;
      public static final int edit_profile = 0x7f07009a;
      public static final int edit_reply = 0x7f07009b;
      public static final int edit_reply_period_expired = 0x7f07009c;
      public static final int email_address = 0x7f07009d;
      public static final int email_already_exists = 0x7f07009e;
      public static final int email_empty = 0x7f07009f;
      public static final int email_invalid = 0x7f0700a0;
      public static final int email_unrecognized = 0x7f0700a1;
      public static final int en = 0x7f0701ae;
      public static final int enter_new_password = 0x7f0700a2;
      public static final int error_saving_user_profile = 0x7f0700a3;
      public static final int es = 0x7f0701af;
      public static final int facebook_app_id = 0x7f0701b0;
      public static final int facebook_connect_copy = 0x7f0700a4;
      public static final int facebook_error = 0x7f0700a5;
      public static final int facebook_register_copy = 0x7f0700a6;
      public static final int fb_have_account = 0x7f0700a7;
      public static final int feedback_content = 0x7f0700a8;
      public static final int feedback_debug = 0x7f0700a9;
      public static final int feedback_subject = 0x7f0700aa;
      public static final int forgot_password = 0x7f0700ab;
      public static final int forgot_password_instructions = 0x7f0700ac;
      public static final int forgot_your_password = 0x7f0700ad;
      public static final int fr = 0x7f0701b1;
      public static final int game_guides = 0x7f0700ae;
      public static final int give_feedback = 0x7f0700af;
      public static final int google_play_inaccessible = 0x7f0700b0;
      public static final int hello_world = 0x7f0701b2;
      public static final int hockeyapp_app_id = 0x7f0701b3;
      public static final int home = 0x7f0700b1;
      public static final int home_discussions_section_title = 0x7f0700b2;
      public static final int hub = 0x7f0701b4;
      public static final int hub_books = 0x7f0700b3;
      public static final int hub_comics = 0x7f0700b4;
      public static final int hub_gaming = 0x7f0700b5;
      public static final int hub_lifestyle = 0x7f0700b6;
      public static final int hub_movies = 0x7f0700b7;
      public static final int hub_music = 0x7f0700b8;
      public static final int hub_tv = 0x7f0700b9;
      public static final int i_agree_format = 0x7f0700ba;
      public static final int image_load_fail = 0x7f0700bb;
      public static final int infonline_offer_id = 0x7f0701b5;
      public static final int invalid_password = 0x7f0700bc;
      public static final int invalid_username = 0x7f0700bd;
      public static final int invite_friends = 0x7f0700be;
      public static final int invite_friends_app_disabled = 0x7f0700bf;
      public static final int invite_friends_app_email = 0x7f0700c0;
      public static final int invite_friends_app_facebook = 0x7f0701b6;
      public static final int invite_friends_app_facebook_messenger = 0x7f0701b7;
      public static final int invite_friends_app_line = 0x7f0701b8;
      public static final int invite_friends_app_others = 0x7f0700c1;
      public static final int invite_friends_app_text = 0x7f0700c2;
      public static final int invite_friends_app_whats_app = 0x7f0701b9;
      public static final int invite_friends_button = 0x7f0700c3;
      public static final int invite_friends_content = 0x7f0700c4;
      public static final int invite_friends_home_section_slogan = 0x7f0700c5;
      public static final int invite_friends_share_email_subject = 0x7f0700c6;
      public static final int invite_friends_share_failed = 0x7f0700c7;
      public static final int invite_friends_share_message = 0x7f0700c8;
      public static final int invite_friends_title = 0x7f0700c9;
      public static final int it = 0x7f0701ba;
      public static final int ja = 0x7f0701bb;
      public static final int join_community = 0x7f0700ca;
      public static final int language = 0x7f0700cb;
      public static final int language_push_content = 0x7f0700cc;
      public static final int lets_get_started = 0x7f0700cd;
      public static final int library_version_label = 0x7f0701bc;
      public static final int licensing = 0x7f0700ce;
      public static final int limit_tracking = 0x7f0700cf;
      public static final int listening = 0x7f0700d0;
      public static final int loading = 0x7f0700d1;
      public static final int loading_error = 0x7f0700d2;
      public static final int location = 0x7f0700d3;
      public static final int lock = 0x7f0700d4;
      public static final int locking_error = 0x7f0700d5;
      public static final int locking_indicator = 0x7f0700d6;
      public static final int logged_out = 0x7f0700d7;
      public static final int login_add_account = 0x7f0701bd;
      public static final int login_remove_account = 0x7f0701be;
      public static final int marketing_checkbox_copy = 0x7f0700d8;
      /**
       * This and the other mdtp_ multiplier, typeface and separator entries are string resources, not
       * numeric ones. Any code that uses them as numbers must parse the returned text.
       */
      public static final int mdtp_ampm_circle_radius_multiplier = 0x7f0701bf;
      /**
       * mdtp_cancel sits at 0x189, next to mdtp_day_of_week_label_typeface at 0x18a, while most mdtp_
       * entries are at 0x047 to 0x052. Group membership by name says nothing about ID position.
       */
      public static final int mdtp_cancel = 0x7f070189;
      public static final int mdtp_circle_radius_multiplier = 0x7f0701c0;
      public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f0701c1;
      public static final int mdtp_date_v1_monthyear = 0x7f070047;
      public static final int mdtp_day_of_week_label_typeface = 0x7f07018a;
      public static final int mdtp_day_picker_description = 0x7f070048;
      public static final int mdtp_deleted_key = 0x7f070049;
      public static final int mdtp_done_label = 0x7f07004a;
      public static final int mdtp_hour_picker_description = 0x7f07004b;
      public static final int mdtp_item_is_selected = 0x7f07004c;
      public static final int mdtp_minute_picker_description = 0x7f07004d;
      public static final int mdtp_numbers_radius_multiplier_inner = 0x7f0701c2;
      public static final int mdtp_numbers_radius_multiplier_normal = 0x7f0701c3;
      public static final int mdtp_numbers_radius_multiplier_outer = 0x7f0701c4;
      public static final int mdtp_ok = 0x7f0701c5;
      public static final int mdtp_radial_numbers_typeface = 0x7f0701c6;
      public static final int mdtp_sans_serif = 0x7f0701c7;
      public static final int mdtp_second_picker_description = 0x7f0701c8;
      public static final int mdtp_select_day = 0x7f07004e;
      public static final int mdtp_select_hours = 0x7f07004f;
      public static final int mdtp_select_minutes = 0x7f070050;
      public static final int mdtp_select_seconds = 0x7f0701c9;
      public static final int mdtp_select_year = 0x7f070051;
      public static final int mdtp_selection_radius_multiplier = 0x7f0701ca;
      public static final int mdtp_text_size_multiplier_inner = 0x7f0701cb;
      public static final int mdtp_text_size_multiplier_normal = 0x7f0701cc;
      public static final int mdtp_text_size_multiplier_outer = 0x7f0701cd;
      public static final int mdtp_time_placeholder = 0x7f0701ce;
      public static final int mdtp_time_separator = 0x7f0701cf;
      public static final int mdtp_year_picker_description = 0x7f070052;
      public static final int message_not_sent = 0x7f0700d9;
      public static final int message_sent = 0x7f0700da;
      public static final int messenger_send_button_text = 0x7f070053;
      public static final int more = 0x7f0700db;
      public static final int navigation_tab_articles = 0x7f0700dc;
      public static final int navigation_tab_discussions = 0x7f0700dd;
      public static final int navigation_tab_home = 0x7f0700de;
      public static final int navigation_tab_videos = 0x7f0700df;
      public static final int new_thread_title = 0x7f0700e0;
      public static final int new_thread_title_hint = 0x7f0700e1;
      public static final int next = 0x7f0700e2;
      public static final int no = 0x7f0700e3;
      public static final int no_article_msg = 0x7f0700e4;
      public static final int no_article_title = 0x7f0700e5;
      public static final int no_articles = 0x7f0700e6;
      public static final int no_posts_or_replies = 0x7f0700e7;
      public static final int no_results = 0x7f0700e8;
      public static final int no_thanks = 0x7f0700e9;
      public static final int no_videos = 0x7f0700ea;
      public static final int notification_local_first = 0x7f0700eb;
      public static final int ok = 0x7f0700ec;
      public static final int onboarding_features_text = 0x7f0700ed;
      public static final int onboarding_news_text = 0x7f0700ee;
      public static final int onboarding_title_text = 0x7f0700ef;
      public static final int open = 0x7f0700f0;
      public static final int opinion_negative = 0x7f0700f1;
      public static final int opinion_positive = 0x7f0700f2;
      public static final int opinion_positive_app = 0x7f0700f3;
      public static final int opinion_question = 0x7f0700f4;
      public static final int opinion_question_app = 0x7f0700f5;
      public static final int pages = 0x7f0700f6;
      public static final int parse_application_id = 0x7f0701d0;
      public static final int parse_client_key = 0x7f0701d1;
      public static final int password = 0x7f0700f7;
      public static final int password_empty = 0x7f0700f8;
      public static final int password_equal_name = 0x7f0700f9;
      public static final int password_exceeds_max_length = 0x7f0700fa;
      public static final int password_sent_instructions = 0x7f0700fb;
      public static final int password_sent_instructions_detail = 0x7f0700fc;
      public static final int permission_action_required = 0x7f0700fd;
      public static final int photos = 0x7f0700fe;
      public static final int pl = 0x7f0701d2;
      public static final int place_autocomplete_clear_button = 0x7f070054;
      public static final int place_autocomplete_search_hint = 0x7f070055;
      public static final int post = 0x7f0700ff;
      public static final int post_already_deleted = 0x7f070100;
      public static final int post_already_reported = 0x7f070101;
      public static final int post_body = 0x7f070102;
      public static final int post_contribution_delete_confirmation = 0x7f070103;
      public static final int post_contribution_delete_error = 0x7f070104;
      public static final int post_contribution_delete_success = 0x7f070105;
      public static final int post_contribution_no_post_replies = 0x7f070106;
      public static final int post_contribution_other_user_header = 0x7f070107;
      public static final int post_contribution_owner_header = 0x7f070108;
      /**
       * The six post_contribution_summary_ entries (few, many, one, other, two, zero) are separate
       * plain strings, not one plurals resource. The platform does not choose among them by count, so
       * whichever code shows them must make that choice itself.
       */
      public static final int post_contribution_summary_few = 0x7f070109;
      public static final int post_contribution_summary_many = 0x7f07010a;
      public static final int post_contribution_summary_one = 0x7f07010b;
      public static final int post_contribution_summary_other = 0x7f07010c;
      public static final int post_contribution_summary_two = 0x7f07010d;
      public static final int post_contribution_summary_zero = 0x7f07010e;
      public static final int post_deleted = 0x7f07010f;
      public static final int post_details_no_replies = 0x7f070110;
      public static final int post_hint = 0x7f070111;
      public static final int post_hint_v2 = 0x7f070112;
      public static final int post_item_locked = 0x7f070113;
      public static final int post_layout_category_in_prefix = 0x7f070114;
      public static final int post_layout_reply_button = 0x7f070115;
      public static final int post_layout_share_button = 0x7f070116;
      public static final int post_layout_upvote_button = 0x7f070117;
      public static final int post_list_title = 0x7f070118;
      public static final int post_reported = 0x7f070119;
      public static final int post_share_text = 0x7f07011a;
      public static final int post_submitted = 0x7f07011b;
      public static final int post_thanks = 0x7f07011c;
      public static final int post_title = 0x7f07011d;
      public static final int posted_by = 0x7f07011e;
      public static final int powered_by_google = 0x7f07011f;
      public static final int prefs_cleared = 0x7f0701d3;
      public static final int privacy_policy = 0x7f070120;
      /**
       * productions_events is one of several app-level entries placed in the upper block (0x1d4 here),
       * away from the other p-names near 0x0f6 to 0x125.
       */
      public static final int productions_events = 0x7f0701d4;
      public static final int profile_empty_edit_button = 0x7f070121;
      public static final int profile_empty_info = 0x7f070122;
      public static final int profile_module = 0x7f070123;
      public static final int profile_share = 0x7f070124;
      public static final int profile_toolbar_btn = 0x7f070125;
      public static final int pt = 0x7f0701d5;
      public static final int quantcast_api_key = 0x7f0701d6;
      public static final int quantcast_audience_label = 0x7f0701d7;
      public static final int random = 0x7f070126;
      public static final int random_button = 0x7f070127;
      public static final int random_instructions = 0x7f070128;
      public static final int refresh = 0x7f070129;
      public static final int register = 0x7f07012a;
      public static final int register_now = 0x7f07012b;
      public static final int register_with_email = 0x7f07012c;
      public static final int register_with_facebook = 0x7f07012d;
      public static final int related_pages = 0x7f07012e;
      public static final int reply = 0x7f07012f;
      public static final int reply_hint = 0x7f070130;
      public static final int report_post = 0x7f070131;
      public static final int report_reply = 0x7f070132;
      public static final int reporting_error = 0x7f070133;
      public static final int reporting_indicator = 0x7f070134;
      public static final int request_link = 0x7f070135;
      public static final int required = 0x7f070136;
      /**
       * reset_country (0x1d8) and set_japan (0x1dd) are in the upper block, while set (0x141) and
       * settings (0x142) are in the lower one. Names that look related can land far apart.
       */
      public static final int reset_country = 0x7f0701d8;
      public static final int results_for = 0x7f070137;
      public static final int ru = 0x7f0701d9;
      public static final int save = 0x7f070138;
      public static final int screenshot_article = 0x7f0701da;
      public static final int search = 0x7f070139;
      public static final int search_article_hint = 0x7f07013a;
      public static final int search_article_label = 0x7f07013b;
      public static final int search_articles = 0x7f07013c;
      public static final int search_for = 0x7f07013d;
      public static final int search_provider_authorities = 0x7f0701db;
      public static final int sections = 0x7f07013e;
      public static final int select_category = 0x7f07013f;
      public static final int send_feedback = 0x7f070140;
      public static final int service_production_mode = 0x7f0701dc;
      public static final int set = 0x7f070141;
      public static final int set_japan = 0x7f0701dd;
      public static final int settings = 0x7f070142;
      public static final int share = 0x7f070143;
      public static final int share_article_title = 0x7f070144;
      public static final int share_as_image = 0x7f070145;
      public static final int share_as_text = 0x7f070146;
      public static final int share_image_template = 0x7f070147;
      public static final int share_text_template = 0x7f070148;
      public static final int sign_in = 0x7f070149;
      public static final int sign_out = 0x7f07014a;
      public static final int sign_out_failed = 0x7f07014b;
      public static final int skip = 0x7f07014c;
      public static final int snackbar_post_deleted = 0x7f07014d;
      public static final int snackbar_post_locked = 0x7f07014e;
      public static final int snackbar_post_undeleted = 0x7f07014f;
      public static final int snackbar_post_unlocked = 0x7f070150;
      public static final int snackbar_reply_deleted = 0x7f070151;
      public static final int snackbar_reply_undeleted = 0x7f070152;
      public static final int speech_to_text = 0x7f070153;
      public static final int sponsored = 0x7f070154;
      public static final int status_bar_notification_info_overflow = 0x7f070056;
      public static final int store_picture_message = 0x7f070057;
      public static final int store_picture_title = 0x7f070058;
      public static final int success = 0x7f070155;
      public static final int success_saving_user_profile = 0x7f070156;
      public static final int support_email = 0x7f0701de;
      public static final int tab_categories = 0x7f070157;
      public static final int tab_random = 0x7f070158;
      public static final int take_photo = 0x7f070159;
      public static final int tap_retry = 0x7f07015a;
      public static final int terms_of_use = 0x7f07015b;
      public static final int thread_not_exists = 0x7f07015c;
      public static final int thumbnail = 0x7f07015d;
      public static final int title_latest = 0x7f07015e;
      public static final int title_popular = 0x7f07015f;
      public static final int title_trending = 0x7f070160;
      public static final int toast_unauthorized = 0x7f070161;
      public static final int too_many_requests = 0x7f070162;
      public static final int top_picks = 0x7f070163;
      /**
       * tracking_interval_time and tracking_minimal_events are also string resources. A numeric
       * reading of them requires parsing, and a value that does not parse must be handled by the
       * caller.
       */
      public static final int tracking_interval_time = 0x7f0701df;
      public static final int tracking_minimal_events = 0x7f0701e0;
      public static final int trending = 0x7f070164;
      public static final int try_again = 0x7f070165;
      public static final int try_search = 0x7f070166;
      public static final int try_search_again = 0x7f070167;
      public static final int unable_to_reach_server = 0x7f070168;
      public static final int unable_to_register = 0x7f070169;
      public static final int undelete = 0x7f07016a;
      public static final int undeleting_indicator = 0x7f07016b;
      public static final int undo = 0x7f07016c;
      public static final int unexpected_server_error = 0x7f07016d;
      public static final int unlock = 0x7f07016e;
      public static final int unlocking_error = 0x7f07016f;
      public static final int unlocking_indicator = 0x7f070170;
      public static final int username = 0x7f070171;
      public static final int username_already_exists = 0x7f070172;
      public static final int username_empty = 0x7f070173;
      public static final int username_exceeds_max_length = 0x7f070174;
      public static final int username_illegal_characters = 0x7f070175;
      public static final int username_unavailable = 0x7f070176;
      public static final int videos = 0x7f070177;
      public static final int videos_header = 0x7f070178;
      public static final int view_all = 0x7f070179;
      public static final int view_all_categories = 0x7f07017a;
      public static final int view_older_comments = 0x7f07017b;
      public static final int view_older_comments_retry = 0x7f07017c;
      /**
       * Each ID is fixed only for a single build. Storing one of these numbers in saved preferences, a
       * database or data sent to another build can resolve to a different string, or to none, after
       * the resource set changes. Persist the resource name or the text instead.
       */
      public static final int wam_score = 0x7f07017d;
      public static final int web_view = 0x7f07017e;
      public static final int welcome_back = 0x7f07017f;
      public static final int whats_new = 0x7f070180;
      public static final int wiki_recommended = 0x7f070181;
      public static final int wikia_debug_account = 0x7f0701e1;
      public static final int wikia_fan_app_for = 0x7f070182;
      public static final int write_reply_hint = 0x7f070183;
      public static final int x_views = 0x7f070184;
      public static final int yes = 0x7f070185;
      public static final int yes_rate = 0x7f070186;
      public static final int you_agree_to = 0x7f070187;
      public static final int youtube_install_or_update = 0x7f070188;
      /**
       * This is the highest entry at 0x7f0701e2. The 483 fields span 0x7f070000 through 0x7f0701e2,
       * which is exactly 0x1e2 + 1 = 483 values. With every ID distinct, that means no index in the
       * range is unused, and a newly added string extends or renumbers the range rather than filling a
       * gap.
       */
      public static final int zh = 0x7f0701e2;
    }

    public static final class drawable {
        public static final int bg_faniverse_android = 0x7f02002c;
        public static final int ic_nav_communities = 0x7f02002d;
        public static final int ic_nav_configuration = 0x7f02002e;
        public static final int ic_nav_discussion = 0x7f02002f;
        public static final int ic_nav_home = 0x7f020030;
        public static final int ic_nav_invite_friends = 0x7f020031;
        public static final int ic_nav_settings = 0x7f020032;
        public static final int ic_notify_wikia = 0x7f020033;
        public static final int ic_video_24x = 0x7f020034;
        public static final int ic_communities_nophoto = 0x7f020012;
        public static final int ic_nav_articles = 0x7f02003a;
    }

    public static final class layout {
        public static final int activity_base_navigation_drawer = 0x7f03001d;
        public static final int activity_configuration = 0x7f0300e7;
        public static final int activity_deeplink_load = 0x7f0300e8;
        public static final int activity_fragment_container = 0x7f030026;
        public static final int brand_logo = 0x7f030031;
        public static final int dialog_ad_prefix = 0x7f0300e9;
        public static final int fragment_community = 0x7f0300ea;
        public static final int fragment_community_hub = 0x7f0300eb;
        public static final int fragment_curated_content = 0x7f03005e;
        public static final int fragment_home = 0x7f0300ec;
        public static final int fragment_home_section = 0x7f030063;
        public static final int fragment_module_manager = 0x7f0300ed;
        public static final int fragment_tracking = 0x7f0300ee;
        public static final int fragment_version = 0x7f0300ef;
        public static final int fragment_wiki_categories = 0x7f0300f0;
        public static final int fragment_wiki_curated_content_grid = 0x7f0300f1;
        public static final int fragment_wiki_module = 0x7f0300f2;
        public static final int item_drawer_header_sign_in = 0x7f0300f3;
        public static final int item_generic_stat = 0x7f03008d;
        public static final int item_module = 0x7f0300f4;
        public static final int user_profile_item = 0x7f0300f5;
        public static final int item_community = 0x7f030086;
        public static final int fragment_deep_link_error = 0x7f0300f6;
        public static final int item_setting = 0x7f0300f7;
        public static final int fragment_settings = 0x7f0300f8;
        public static final int fragment_drawer = 0x7f0300f9;
        public static final int item_drawer = 0x7f0300fa;
        public static final int item_drawer_header_profile = 0x7f0300fb;
        public static final int fragment_user_profile = 0x7f0300fd;
        public static final int item_post_contribution = 0x7f0300fe;
        public static final int item_post_contribution_summary = 0x7f0300ff;
        public static final int item_profile_empty_posts = 0x7f030100;
        public static final int activity_edit_profile = 0x7f030101;
    }

    public static final class style {
        public static final int Theme_Wikia_Dialog = 0x7f090000;
    }

    public static final class xml {
        public static final int analytics_cross_platform = 0x7f050000;
        public static final int analytics_mobile_apps = 0x7f050001;
    }

    public static final class menu {
        public static final int menu_user_profile = 0x7f100008;
    }
}
