package com.cydanix.library;

/**
 * Layout resource IDs, referenced wherever a layout is inflated or set as content. Each value
 * follows the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then entry index.
 * For example, 2130903040 is 0x7F030000, which is package 0x7F, type 0x03 (layout here) and entry
 * 0. Because these are static final int compile-time constants, javac inlines them into every
 * class that reads them. Any class compiled against older values keeps those values until it is
 * recompiled. The values must match the IDs in the packaged resource table, or inflation fails or
 * picks the wrong layout.
 */
public final class R$layout {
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
}
