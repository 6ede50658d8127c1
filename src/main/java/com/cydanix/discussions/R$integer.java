package com.cydanix.discussions;

/**
 * Names of integer resources. These are keys for looking up a value with
 * getResources().getInteger(), not the values themselves. The durations, counts and widths named
 * here are defined in XML.
 */
public final class R$integer {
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
