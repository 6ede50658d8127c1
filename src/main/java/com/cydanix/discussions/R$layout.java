package com.cydanix.discussions;

/**
 * Layout resource IDs that are passed to setContentView or a LayoutInflater. The numbers are not
 * contiguous, which shows that layouts from other modules take up the missing slots. A new
 * layout's number must come from the resource table, not from the next free integer here.
 */
public final class R$layout {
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
    /**
     * The dialog and dialog_tablet layouts are two separate resources. Which one gets used is
     * decided by calling code, not by a resource qualifier on a single name.
     */
    public static final int activity_dialog = 2130903073;
    public static final int activity_dialog_tablet = 2130903075;
    public static final int activity_discussions = 2130903076;
    public static final int activity_empty = 2130903077;
    public static final int activity_wiki_gallery = 2130903084;
    public static final int base_item_error = 2130903085;
    public static final int base_item_loading = 2130903086;
    public static final int bottom_navigation_item = 2130903087;
    public static final int bottom_navigation_small_item = 2130903088;
    public static final int category_filter_menu_action = 2130903091;
    public static final int category_pill_view = 2130903092;
    public static final int choose_category_view = 2130903094;
    public static final int community_guidelines_item_layout = 2130903099;
    public static final int connection_error_message = 2130903100;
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
    public static final int dialog_category_selection = 2130903115;
    public static final int discussion_ad_content = 2130903120;
    public static final int discussions_ad = 2130903121;
    public static final int first_post_item_layout = 2130903125;
    public static final int fragment_post_list = 2130903146;
    public static final int fragment_reply = 2130903150;
    public static final int fragment_thread_list = 2130903153;
    public static final int fragment_thread_tab = 2130903154;
    public static final int fragment_webview = 2130903158;
    public static final int fragment_wiki_gallery = 2130903161;
    public static final int gallery_toolbar_layout = 2130903163;
    public static final int home_discussions_ad = 2130903165;
    public static final int home_thread_item_layout = 2130903166;
    public static final int item_avatar_post = 2130903172;
    public static final int item_category = 2130903173;
    public static final int item_gallery_action = 2130903179;
    public static final int item_gallery_image = 2130903180;
    public static final int item_post_count = 2130903188;
    public static final int loading_error_message = 2130903201;
    public static final int no_replies_item_layout = 2130903221;
    public static final int notification_media_action = 2130903222;
    public static final int notification_media_cancel_action = 2130903223;
    public static final int notification_template_big_media = 2130903224;
    public static final int notification_template_big_media_narrow = 2130903225;
    public static final int notification_template_lines = 2130903226;
    public static final int notification_template_media = 2130903227;
    public static final int notification_template_part_chronometer = 2130903228;
    public static final int notification_template_part_time = 2130903229;
    public static final int post_action_bar_layout = 2130903240;
    public static final int post_open_graph_horizontal_layout = 2130903242;
    public static final int post_open_graph_layout = 2130903243;
    public static final int post_open_graph_vertical_layout = 2130903244;
    public static final int profile_thread_item_layout = 2130903245;
    public static final int reply_body = 2130903246;
    public static final int reply_bottom_bar_layout = 2130903247;
    public static final int reply_image_layout = 2130903248;
    public static final int reply_item_content = 2130903249;
    public static final int reply_open_graph_layout = 2130903250;
    public static final int reply_send_button = 2130903251;
    public static final int reply_title = 2130903252;
    public static final int select_dialog_item_material = 2130903254;
    public static final int select_dialog_multichoice_material = 2130903255;
    public static final int select_dialog_singlechoice_material = 2130903256;
    public static final int server_error = 2130903257;
    public static final int spinner = 2130903259;
    public static final int support_simple_spinner_dropdown_item = 2130903261;
    public static final int thread_item_content = 2130903262;
    public static final int thread_item_layout = 2130903263;
    public static final int thread_list_empty_item_layout = 2130903264;
    public static final int view_max_width_underlined_tab_layout = 2130903269;
    public static final int view_more_button_layout = 2130903270;
}
