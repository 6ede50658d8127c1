package com.cydanix.library;

/**
 * Keys for integer resources, not the numbers themselves. The actual value is read at runtime, for
 * example with Resources.getInteger(R$integer.category_span_count). That value can differ by
 * screen size or orientation while the key stays the same.
 */
public final class R$integer {
    /**
     * Like the view ids, these are static final constants that Java inlines into every reader. Any
     * change here must be matched by the packaged resource table and requires recompiling every
     * reader.
     */
    public static final int abc_config_activityDefaultDur = 2131361803;
    public static final int abc_config_activityShortDur = 2131361804;
    public static final int bottom_sheet_slide_duration = 2131361805;
    public static final int cancel_button_image_alpha = 2131361806;
    public static final int category_span_count = 2131361792;
    public static final int curated_content_span = 2131361796;
    public static final int default_circle_indicator_orientation = 2131361808;
    public static final int default_title_indicator_footer_indicator_style = 2131361809;
    public static final int default_title_indicator_line_position = 2131361810;
    public static final int default_underline_indicator_fade_delay = 2131361811;
    public static final int default_underline_indicator_fade_length = 2131361812;
    public static final int design_snackbar_text_max_lines = 2131361797;
    /**
     * Only the resource id is known here; the Play services version number itself lives in the
     * packaged resources and is read through this key.
     */
    public static final int google_play_services_version = 2131361813;
    public static final int home_curated_content_span_count = 2131361793;
    public static final int invite_friends_home_section_promote_image_orientation = 2131361802;
    public static final int status_bar_notification_info_maxnum = 2131361814;
    public static final int wiki_gallery_span_count = 2131361794;
}
