package com.cydanix.discussions;

public final class R {

    /**
     * Maps each color resource name to its integer ID, as used with the Android resource APIs. Every
     * value shares the 0x7F high byte and the same type byte, so the IDs are unique only within this
     * class, and a color name's ID is only meaningful together with the resource table it was built
     * with.
     */
    public static final class color {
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

    /**
     * Maps each view ID name in this module to the integer the resource table assigns it. Code passes
     * these values to lookups such as findViewById and menu item checks, so a value here must match
     * the built resource table. Changing a number by hand breaks every lookup that uses it.
     */
    public static final class id {
        public static final int action0 = 2131624387;
        public static final int action_background = 2131624323;
        public static final int action_bar = 2131624068;
        public static final int action_bar_activity_content = 2131623936;
        public static final int action_bar_container = 2131624067;
        public static final int action_bar_root = 2131624063;
        public static final int action_bar_spinner = 2131623937;
        public static final int action_bar_subtitle = 2131624036;
        public static final int action_bar_title = 2131624035;
        public static final int action_context_bar = 2131624069;
        public static final int action_divider = 2131624391;
        public static final int action_menu_divider = 2131623938;
        public static final int action_menu_presenter = 2131623939;
        public static final int action_mode_bar = 2131624065;
        public static final int action_mode_bar_stub = 2131624064;
        public static final int action_mode_close_button = 2131624037;
        public static final int activity_chooser_view_content = 2131624038;
        /**
         * The fields with no initializer here get their value only in the static block below. Because
         * they are not compile-time constants, code in other classes reads them at run time rather
         * than copying the number into its own class file. The two forms must both stay in step with
         * the resource table.
         */
        public static final int ad_action_button;
        public static final int ad_body;
        public static final int ad_choices_container;
        public static final int ad_close = 2131624084;
        public static final int ad_count_down = 2131624085;
        public static final int ad_icon;
        public static final int ad_image;
        public static final int ad_sponsored;
        public static final int ad_title;
        /**
         * Names such as add, multiply, screen and the src_ entries are attribute values used by layout
         * and theme XML. They share this ID space with the real view IDs, and each name needs its own
         * distinct number.
         */
        public static final int add = 2131623962;
        public static final int add_category;
        public static final int add_photo = 2131624303;
        public static final int adjust_height = 2131624005;
        public static final int adjust_width = 2131624006;
        public static final int alertTitle = 2131624050;
        public static final int always = 2131624010;
        public static final int animating_counter_text_view;
        public static final int app_bar_layout = 2131624089;
        public static final int auto = 2131624001;
        public static final int avatar;
        public static final int base_item_error_img = 2131624115;
        public static final int baseline = 2131623999;
        public static final int beginning = 2131624003;
        public static final int bottom = 2131623969;
        public static final int bottom_bar_shadow = 2131624093;
        public static final int bottom_bar_write_reply_view;
        public static final int bottom_container = 2131624087;
        public static final int bottom_navigation = 2131624094;
        public static final int bottom_navigation_container = 2131624118;
        public static final int bottom_navigation_item_icon = 2131624119;
        public static final int bottom_navigation_item_title = 2131624120;
        public static final int bottom_navigation_notification = 2131624121;
        public static final int bottom_navigation_small_container = 2131624122;
        public static final int bottom_navigation_small_item_icon = 2131624123;
        public static final int bottom_navigation_small_item_title = 2131624124;
        public static final int buttonPanel = 2131624045;
        public static final int button_view_more_comments;
        public static final int button_view_more_retry;
        public static final int cancel_action = 2131624388;
        public static final int cancel_button;
        public static final int categories_view;
        public static final int category_counter_wrapper;
        public static final int category_filter;
        public static final int category_filter_icon;
        public static final int category_pill;
        public static final int category_pill_close_icon;
        public static final int category_pill_text;
        public static final int category_selection_view_animator;
        public static final int center = 2131623970;
        public static final int center_horizontal = 2131623971;
        public static final int center_vertical = 2131623972;
        public static final int checkbox = 2131624059;
        public static final int choose_category_view;
        public static final int choose_category_view_separator;
        public static final int chronometer = 2131624394;
        public static final int clip_horizontal = 2131623981;
        public static final int clip_vertical = 2131623982;
        public static final int close_button;
        public static final int close_dialog_button = 2131624099;
        public static final int close_gallery = 2131624302;
        public static final int collapseActionView = 2131624011;
        /**
         * The column, row, wrap and flex_ names are layout attribute values. Nothing here ties them to
         * any one view.
         */
        public static final int column = 2131623988;
        public static final int column_reverse = 2131623989;
        public static final int community_guidelines_body;
        public static final int community_guidelines_close_icon;
        public static final int community_guidelines_header = 2131624156;
        public static final int community_guidelines_icon = 2131624155;
        public static final int community_guidelines_icon_wrapper;
        public static final int container = 2131624083;
        public static final int content;
        public static final int contentPanel = 2131624051;
        public static final int coordinator_layout = 2131624086;
        public static final int counter_text_view;
        public static final int create_post_button;
        public static final int creation_date;
        public static final int custom = 2131624057;
        public static final int customPanel = 2131624056;
        public static final int decor_content_parent = 2131624066;
        public static final int default_activity_button = 2131624041;
        public static final int design_bottom_sheet = 2131624165;
        public static final int design_menu_item_action_area = 2131624172;
        public static final int design_menu_item_action_area_stub = 2131624171;
        public static final int design_menu_item_text = 2131624170;
        public static final int design_navigation_view = 2131624169;
        public static final int dialog = 2131624101;
        public static final int dialog_container = 2131624098;
        public static final int disableHome = 2131623950;
        public static final int done_button;
        public static final int edit_query = 2131624070;
        public static final int end = 2131623973;
        public static final int end_padder = 2131624399;
        public static final int enterAlways = 2131623957;
        public static final int enterAlwaysCollapsed = 2131623958;
        public static final int error_layout;
        public static final int error_message = 2131624161;
        public static final int error_title = 2131624160;
        public static final int exitUntilCollapsed = 2131623959;
        public static final int expand_activities_button = 2131624039;
        public static final int expanded_menu = 2131624058;
        public static final int fill = 2131623983;
        public static final int fill_horizontal = 2131623984;
        public static final int fill_vertical = 2131623974;
        public static final int first_post_divider;
        public static final int fixed = 2131624020;
        public static final int flex_end = 2131623995;
        public static final int flex_start = 2131623996;
        public static final int floating_action_button = 2131624088;
        public static final int gallery_animator = 2131624300;
        public static final int home = 2131623940;
        public static final int homeAsUp = 2131623951;
        public static final int horizontal_view_wrapper;
        public static final int icon = 2131624043;
        public static final int ifRoom = 2131624012;
        public static final int image = 2131624040;
        public static final int info = 2131624398;
        /**
         * This ID is used as a key for storing data on a view, not as a view's own ID. It still has to
         * be unique within this range.
         */
        public static final int item_touch_helper_previous_elevation = 2131623941;
        public static final int left = 2131623975;
        public static final int line1 = 2131624392;
        public static final int line3 = 2131624396;
        public static final int listMode = 2131623947;
        public static final int list_item = 2131624042;
        public static final int lock_indicator;
        public static final int media_actions = 2131624390;
        public static final int middle = 2131624004;
        public static final int mini = 2131624002;
        public static final int moderated_marker;
        public static final int moderation_loader;
        public static final int more_button;
        public static final int multiply = 2131623963;
        public static final int navigation_header_container = 2131624168;
        public static final int never = 2131624013;
        public static final int no_network;
        public static final int no_network_image = 2131624159;
        public static final int none = 2131623952;
        public static final int normal = 2131623948;
        public static final int nowrap = 2131623992;
        public static final int open_graph_box;
        public static final int open_graph_image_horizontal;
        public static final int open_graph_image_vertical;
        public static final int open_graph_remove_view;
        public static final int open_graph_reply_view;
        public static final int open_graph_site_name_horizontal;
        public static final int open_graph_site_name_vertical;
        public static final int open_graph_title_horizontal;
        public static final int open_graph_title_vertical;
        public static final int open_graph_wrapper;
        public static final int parallax = 2131623979;
        public static final int parentPanel = 2131624047;
        public static final int pin = 2131623980;
        public static final int post_action_bar_avatar;
        public static final int post_button;
        public static final int post_item = 2131624190;
        public static final int post_list_recycler_view;
        public static final int post_menu_delete;
        public static final int post_menu_edit;
        public static final int post_menu_lock;
        public static final int post_menu_report;
        public static final int post_menu_undelete;
        public static final int post_menu_unlock;
        public static final int post_title;
        public static final int post_title_layout;
        public static final int post_title_layout_separator;
        public static final int progress_bar = 2131624145;
        public static final int progress_circular = 2131623942;
        public static final int progress_horizontal = 2131623943;
        public static final int radio = 2131624061;
        public static final int recycler_view = 2131624227;
        public static final int remove_image = 2131624435;
        public static final int replay_view_divider = 2131624445;
        public static final int reply_image = 2131624434;
        public static final int reply_image_box = 2131624433;
        public static final int reply_item = 2131624436;
        public static final int reply_view_animator = 2131624273;
        public static final int retry_btn = 2131624116;
        public static final int right = 2131623976;
        public static final int row = 2131623990;
        public static final int row_reverse = 2131623991;
        public static final int screen = 2131623964;
        public static final int scroll = 2131623960;
        public static final int scrollIndicatorDown = 2131624055;
        public static final int scrollIndicatorUp = 2131624052;
        public static final int scrollView = 2131624053;
        public static final int scrollable = 2131624021;
        public static final int search_badge = 2131624072;
        public static final int search_bar = 2131624071;
        public static final int search_button = 2131624073;
        public static final int search_close_btn = 2131624078;
        public static final int search_edit_frame = 2131624074;
        public static final int search_go_btn = 2131624080;
        public static final int search_mag_icon = 2131624075;
        public static final int search_plate = 2131624076;
        public static final int search_src_text = 2131624077;
        public static final int search_voice_btn = 2131624081;
        public static final int select_dialog_listview = 2131624082;
        public static final int shortcut = 2131624060;
        public static final int showCustom = 2131623953;
        public static final int showHome = 2131623954;
        public static final int showTitle = 2131623955;
        public static final int snackbar_action = 2131624167;
        public static final int snackbar_text = 2131624166;
        public static final int snap = 2131623961;
        public static final int space_around = 2131623997;
        public static final int space_between = 2131623998;
        public static final int spacer = 2131624046;
        public static final int spinner = 2131624117;
        public static final int split_action_bar = 2131623944;
        public static final int src_atop = 2131623965;
        public static final int src_in = 2131623966;
        public static final int src_over = 2131623967;
        public static final int start = 2131623977;
        public static final int status_bar_latest_event_content = 2131624389;
        public static final int stretch = 2131624000;
        public static final int submenuarrow = 2131624062;
        public static final int submit_area = 2131624079;
        public static final int swipe_refresh_layout;
        public static final int tabMode = 2131623949;
        public static final int tab_layout = 2131624092;
        public static final int text = 2131624397;
        public static final int text2 = 2131624395;
        public static final int textSpacerNoButtons = 2131624054;
        public static final int thread_category_name;
        public static final int thread_comments_button;
        public static final int thread_comments_count;
        public static final int thread_item_wrapper = 2131624198;
        public static final int thread_list_recycler_view;
        public static final int thread_share_button;
        public static final int thread_title;
        public static final int time = 2131624393;
        public static final int title = 2131624044;
        public static final int title_counter;
        public static final int title_template = 2131624049;
        public static final int toolbar = 2131624090;
        public static final int toolbar_container = 2131624091;
        public static final int top = 2131623978;
        public static final int topPanel = 2131624048;
        public static final int touch_outside = 2131624164;
        public static final int triangle = 2131624022;
        public static final int try_again_btn = 2131624453;
        public static final int underline = 2131624023;
        public static final int underlined_tab_layout = 2131624484;
        public static final int up = 2131623945;
        public static final int upvote_button;
        public static final int upvote_count;
        public static final int upvote_layout;
        public static final int useLogo = 2131623956;
        public static final int user_name;
        public static final int users_avatars_list;
        public static final int vertical_view_wrapper;
        public static final int view_animator = 2131624201;
        public static final int view_animator_community;
        public static final int view_animator_post_list;
        public static final int view_animator_view_more_comments;
        public static final int view_offset_helper = 2131623946;
        public static final int vp_thread_list;
        public static final int warning_image;
        public static final int webview = 2131624298;
        public static final int withText = 2131624014;
        public static final int wrap = 2131623993;
        public static final int wrap_content = 2131623968;
        public static final int wrap_reverse = 2131623994;

        static {
            ad_action_button = 2131624196;
            ad_body = 2131624194;
            ad_choices_container = 2131624197;
            ad_icon = 2131624191;
            ad_image = 2131624195;
            ad_sponsored = 2131624193;
            ad_title = 2131624192;
            add_category = 2131624138;
            animating_counter_text_view = 2131624129;
            avatar = 2131624263;
            bottom_bar_write_reply_view = 2131624420;
            button_view_more_comments = 2131624486;
            button_view_more_retry = 2131624487;
            cancel_button = 2131624146;
            categories_view = 2131624177;
            category_counter_wrapper = 2131624127;
            category_filter = 2131624488;
            category_filter_icon = 2131624130;
            category_pill = 2131624139;
            category_pill_close_icon = 2131624140;
            category_pill_text = 2131624131;
            category_selection_view_animator = 2131624176;
            choose_category_view = 2131624275;
            choose_category_view_separator = 2131624276;
            close_button = 2131624274;
            community_guidelines_body = 2131624157;
            community_guidelines_close_icon = 2131624153;
            community_guidelines_icon_wrapper = 2131624154;
            content = 2131624431;
            counter_text_view = 2131624128;
            create_post_button = 2131624202;
            creation_date = 2131624441;
            done_button = 2131624178;
            error_layout = 2131624344;
            first_post_divider = 2131624208;
            horizontal_view_wrapper = 2131624426;
            lock_indicator = 2131624462;
            moderated_marker = 2131624437;
            moderation_loader = 2131624442;
            more_button = 2131624443;
            no_network = 2131624158;
            open_graph_box = 2131624444;
            open_graph_image_horizontal = 2131624423;
            open_graph_image_vertical = 2131624428;
            open_graph_remove_view = 2131624447;
            open_graph_reply_view = 2131624432;
            open_graph_site_name_horizontal = 2131624425;
            open_graph_site_name_vertical = 2131624430;
            open_graph_title_horizontal = 2131624424;
            open_graph_title_vertical = 2131624429;
            open_graph_wrapper = 2131624446;
            post_action_bar_avatar = 2131624419;
            post_button = 2131624448;
            post_list_recycler_view = 2131624257;
            post_menu_delete = 2131624497;
            post_menu_edit = 2131624493;
            post_menu_lock = 2131624495;
            post_menu_report = 2131624494;
            post_menu_undelete = 2131624498;
            post_menu_unlock = 2131624496;
            post_title = 2131624450;
            post_title_layout = 2131624449;
            post_title_layout_separator = 2131624277;
            swipe_refresh_layout = 2131624249;
            thread_category_name = 2131624464;
            thread_comments_button = 2131624466;
            thread_comments_count = 2131624465;
            thread_list_recycler_view = 2131624280;
            thread_share_button = 2131624467;
            thread_title = 2131624463;
            title_counter = 2131624451;
            upvote_button = 2131624439;
            upvote_count = 2131624440;
            upvote_layout = 2131624438;
            user_name = 2131624322;
            users_avatars_list = 2131624207;
            vertical_view_wrapper = 2131624427;
            view_animator_community = 2131624228;
            view_animator_post_list = 2131624256;
            view_animator_view_more_comments = 2131624485;
            vp_thread_list = 2131624281;
            warning_image = 2131624345;
        }
    }

    /**
     * Names of integer resources. These are keys for looking up a value with
     * getResources().getInteger(), not the values themselves. The durations, counts and widths named
     * here are defined in XML.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131361803;
        public static final int abc_config_activityShortDur = 2131361804;
        public static final int bottom_sheet_slide_duration = 2131361805;
        public static final int cancel_button_image_alpha = 2131361806;
        public static final int category_pill_fade_duration = 2131361807;
        public static final int default_circle_indicator_orientation = 2131361808;
        public static final int default_title_indicator_footer_indicator_style = 2131361809;
        public static final int default_title_indicator_line_position = 2131361810;
        public static final int default_underline_indicator_fade_delay = 2131361811;
        public static final int default_underline_indicator_fade_length = 2131361812;
        public static final int design_snackbar_text_max_lines = 2131361797;
        public static final int google_play_services_version = 2131361813;
        public static final int large_image_minimum_width = 2131361798;
        public static final int small_image_minimum_width = 2131361799;
        public static final int status_bar_notification_info_maxnum = 2131361814;
        /**
         * Both this key and the next are separate resources. A change to the length limit does not
         * change the line limit.
         */
        public static final int thread_list_item_max_content_length = 2131361800;
        public static final int thread_list_item_max_content_lines = 2131361801;
        public static final int wiki_gallery_span_count = 2131361794;
    }

    /**
     * Layout resource IDs that are passed to setContentView or a LayoutInflater. The numbers are not
     * contiguous, which shows that layouts from other modules take up the missing slots. A new
     * layout's number must come from the resource table, not from the next free integer here.
     */
    public static final class layout {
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

    /**
     * Menu resource IDs that are passed to a MenuInflater.
     */
    public static final class menu {
        public static final int category_filter_menu = 2131755008;
        public static final int post_moderation_menu = 2131755013;
    }

    /**
     * Pass this to getQuantityString together with a count, so the right plural form is chosen for
     * that count.
     */
    public static final class plurals {
        public static final int post_contribution_summary = 2131689472;
    }

    public static final class anim {
        public static final int abc_fade_in = 0x7f040006;
        public static final int category_counter_decrement = 0x7f040007;
        public static final int category_counter_increment = 0x7f040008;
        public static final int undo_upvote_scale = 0x7f040009;
        public static final int upvote_scale = 0x7f04000a;
    }

    public static final class dimen {
        public static final int category_pill_first_last_margin = 0x7f0800e9;
        public static final int category_view_height = 0x7f0800ea;
        public static final int discussions_max_width = 0x7f080126;
        public static final int open_graph_close_button_padding_right = 0x7f080154;
        public static final int post_content_extra_line_spacing = 0x7f080065;
        public static final int thread_content_extra_line_spacing = 0x7f080074;
        public static final int thread_list_item_divider = 0x7f080168;
        public static final int thread_list_margin_between_pages = 0x7f080169;
    }

    public static final class drawable {
        public static final int category_picker_item_bg = 0x7f020007;
        public static final int category_picker_item_disabled_bg = 0x7f020008;
        public static final int hero_placeholder = 0x7f020009;
        public static final int ic_add = 0x7f02000a;
        public static final int og_box_background = 0x7f02000b;
        public static final int ripple_selector = 0x7f02000c;
    }

    public static final class string {
        public static final int community_guidelines_body = 0x7f070075;
        public static final int community_guidelines_link = 0x7f070077;
        public static final int connection_offline = 0x7f070080;
        public static final int date_just_now = 0x7f070084;
        public static final int deleting_indicator = 0x7f070088;
        public static final int edit_failed = 0x7f070096;
        public static final int edit_post = 0x7f070097;
        public static final int edit_post_period_expired = 0x7f070098;
        public static final int edit_post_save = 0x7f070099;
        public static final int edit_reply = 0x7f07009b;
        public static final int edit_reply_period_expired = 0x7f07009c;
        public static final int loading_error = 0x7f0700d2;
        public static final int locking_error = 0x7f0700d5;
        public static final int locking_indicator = 0x7f0700d6;
        public static final int post = 0x7f0700ff;
        public static final int post_already_deleted = 0x7f070100;
        public static final int post_already_reported = 0x7f070101;
        public static final int post_body = 0x7f070102;
        public static final int post_deleted = 0x7f07010f;
        public static final int post_layout_category_in_prefix = 0x7f070114;
        public static final int post_reported = 0x7f070119;
        public static final int post_share_text = 0x7f07011a;
        public static final int reply = 0x7f07012f;
        public static final int reply_hint = 0x7f070130;
        public static final int report_post = 0x7f070131;
        public static final int report_reply = 0x7f070132;
        public static final int reporting_error = 0x7f070133;
        public static final int reporting_indicator = 0x7f070134;
        public static final int snackbar_post_deleted = 0x7f07014d;
        public static final int snackbar_post_locked = 0x7f07014e;
        public static final int snackbar_post_undeleted = 0x7f07014f;
        public static final int snackbar_post_unlocked = 0x7f070150;
        public static final int snackbar_reply_deleted = 0x7f070151;
        public static final int snackbar_reply_undeleted = 0x7f070152;
        public static final int sponsored = 0x7f070154;
        public static final int title_latest = 0x7f07015e;
        public static final int title_trending = 0x7f070160;
        public static final int toast_unauthorized = 0x7f070161;
        public static final int try_again = 0x7f070165;
        public static final int undeleting_indicator = 0x7f07016b;
        public static final int undo = 0x7f07016c;
        public static final int unlocking_error = 0x7f07016f;
        public static final int unlocking_indicator = 0x7f070170;
    }

    public static final class styleable {
        public static final int[] PostModeratedMarkerView = { 0x7f010006 };
        public static final int PostModeratedMarkerView_markerSize = 0;
    }

    public static final class attr {
        public static final int markerSize = 0x7f010006;
    }
}
