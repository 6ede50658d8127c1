package com.cydanix.library;

/**
 * Each constant is an Android resource id for a string. Other code passes it to
 * Resources.getString or Context.getString, not the number itself. Being static final ints, these
 * values are copied into every class that reads them when that class is compiled. Editing a value
 * here without rebuilding those callers leaves them holding the old id. Two fields must never
 * share a value, or two names resolve to one string.
 */
public final class R$string {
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
