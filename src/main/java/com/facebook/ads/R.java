package com.facebook.ads;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131820835;
        public static final int TextAppearance_Compat_Notification = 2131820826;
        public static final int Theme_IAPTheme = 2131820889;
        public static final int Widget_Compat_NotificationActionContainer = 2131821002;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131820828;
        public static final int Widget_Compat_NotificationActionText = 2131821003;
        public static final int TextAppearance_Compat_Notification_Info = 2131820827;
        public static final int TextAppearance_Compat_Notification_Time = 2131820832;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131820829;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820830;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131820833;
        public static final int TextAppearance_Compat_Notification_Title = 2131820834;
        public static final int TextAppearance_Compat_Notification_Media = 2131820831;
    }

    public static final class string {
        private string() {
        }
        public static final int common_google_play_services_install_title = 2131755085;
        public static final int common_google_play_services_wear_update_text = 2131755094;
        public static final int common_google_play_services_notification_ticker = 2131755087;
        public static final int common_google_play_services_enable_title = 2131755082;
        public static final int common_google_play_services_update_title = 2131755092;
        public static final int common_google_play_services_enable_button = 2131755080;
        public static final int common_google_play_services_update_text = 2131755091;
        public static final int common_google_play_services_update_button = 2131755090;
        public static final int common_signin_button_text_long = 2131755097;
        public static final int common_google_play_services_updating_text = 2131755093;
        public static final int common_google_play_services_enable_text = 2131755081;
        public static final int common_google_play_services_unknown_issue = 2131755088;
        public static final int status_bar_notification_info_overflow = 2131755169;
        public static final int common_open_on_phone = 2131755095;
        public static final int common_signin_button_text = 2131755096;
        public static final int common_google_play_services_unsupported_text = 2131755089;
        public static final int common_google_play_services_install_button = 2131755083;
        public static final int common_google_play_services_install_text = 2131755084;
    }

    public static final class styleable {
        private styleable() {
        }
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130968610, 2130968611, 2130968612};
        public static final int[] FontFamily = {2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968877,
                2130968885, 2130968886, 2130968887, 2130969194};
        public static final int[] LoadingImageView = {2130968721, 2130968914, 2130968915};
        public static final int[] RecyclerView = {16842948, 16842993, 2130968870, 2130968871, 2130968872, 2130968873,
                2130968874, 2130968938, 2130969060, 2130969084, 2130969090};
        public static final int[] SignInButton = {2130968684, 2130968753, 2130969062};
    }

    public static final class layout {
        private layout() {
        }
        public static final int notification_template_lines_media = 2131492937;
        public static final int notification_template_big_media_narrow = 2131492933;
        public static final int notification_action_tombstone = 2131492928;
        public static final int notification_template_big_media = 2131492931;
        public static final int notification_media_action = 2131492929;
        public static final int notification_template_big_media_custom = 2131492932;
        public static final int notification_template_icon_group = 2131492936;
        public static final int notification_action = 2131492927;
        public static final int notification_template_custom_big = 2131492935;
        public static final int notification_template_big_media_narrow_custom = 2131492934;
        public static final int notification_template_media = 2131492938;
        public static final int notification_template_part_chronometer = 2131492940;
        public static final int notification_template_media_custom = 2131492939;
        public static final int notification_template_part_time = 2131492941;
        public static final int notification_media_cancel_action = 2131492930;
    }

    public static final class integer {
        private integer() {
        }
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class id {
        private id() {
        }
        public static final int italic = 2131296404;
        public static final int item_touch_helper_previous_elevation = 2131296405;
        public static final int auto = 2131296307;
        public static final int blocking = 2131296310;
        public static final int chronometer = 2131296330;
        public static final int cancel_action = 2131296320;
        public static final int icon = 2131296395;
        public static final int forever = 2131296378;
        public static final int adjust_height = 2131296298;
        public static final int end_padder = 2131296365;
        public static final int center = 2131296322;
        public static final int adjust_width = 2131296299;
        public static final int action_text = 2131296292;
        public static final int light = 2131296410;
        public static final int action_divider = 2131296284;
        public static final int radio = 2131296463;
        public static final int action_container = 2131296282;
        public static final int icon_only = 2131296397;
        public static final int right_icon = 2131296471;
        public static final int action_image = 2131296285;
        public static final int none = 2131296441;
        public static final int action0 = 2131296273;
        public static final int actions = 2131296293;
        public static final int time = 2131296535;
        public static final int standard = 2131296512;
        public static final int text = 2131296524;
        public static final int wide = 2131296555;
        public static final int status_bar_latest_event_content = 2131296514;
        public static final int right_side = 2131296472;
        public static final int notification_main_column = 2131296444;
        public static final int async = 2131296306;
        public static final int wrap_content = 2131296558;
        public static final int notification_main_column_container = 2131296445;
        public static final int normal = 2131296442;
        public static final int title = 2131296536;
        public static final int media_actions = 2131296420;
        public static final int notification_background = 2131296443;
        public static final int text2 = 2131296525;
        public static final int line3 = 2131296412;
        public static final int line1 = 2131296411;
        public static final int icon_group = 2131296396;
        public static final int info = 2131296401;
        public static final int dark = 2131296352;
    }

    public static final class drawable {
        private drawable() {
        }
        public static final int notification_icon_background = 2131230914;
        public static final int ic_plusone_medium_off_client = 2131230896;
        public static final int common_google_signin_btn_text_dark_normal = 2131230840;
        public static final int common_google_signin_btn_icon_light_normal = 2131230836;
        public static final int common_google_signin_btn_icon_light_focused = 2131230835;
        public static final int ic_plusone_small_off_client = 2131230897;
        public static final int notification_template_icon_low_bg = 2131230916;
        public static final int notification_bg_low_normal = 2131230910;
        public static final int ic_plusone_standard_off_client = 2131230898;
        public static final int common_google_signin_btn_text_dark_focused = 2131230839;
        public static final int common_google_signin_btn_text_dark = 2131230838;
        public static final int notification_template_icon_bg = 2131230915;
        public static final int common_google_signin_btn_icon_dark = 2131230829;
        public static final int notification_bg_low = 2131230909;
        public static final int notification_bg_normal = 2131230912;
        public static final int common_google_signin_btn_text_light_focused = 2131230844;
        public static final int notification_bg_normal_pressed = 2131230913;
        public static final int common_google_signin_btn_text_light = 2131230843;
        public static final int common_google_signin_btn_text_light_normal = 2131230845;
        public static final int notification_bg_low_pressed = 2131230911;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230831;
        public static final int notification_action_background = 2131230907;
        public static final int ic_plusone_tall_off_client = 2131230899;
        public static final int common_google_signin_btn_icon_light = 2131230834;
        public static final int notification_bg = 2131230908;
        public static final int notification_tile_bg = 2131230917;
        public static final int common_full_open_on_phone = 2131230828;
        public static final int notify_panel_notification_icon_bg = 2131230918;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230830;
    }

    public static final class dimen {
        private dimen() {
        }
        public static final int notification_content_margin_start = 2131165395;
        public static final int fastscroll_margin = 2131165332;
        public static final int notification_large_icon_width = 2131165397;
        public static final int compat_button_inset_vertical_material = 2131165271;
        public static final int notification_action_text_size = 2131165393;
        public static final int notification_top_pad_large_text = 2131165406;
        public static final int fastscroll_minimum_range = 2131165333;
        public static final int notification_media_narrow_margin = 2131165399;
        public static final int notification_right_side_padding_top = 2131165401;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165342;
        public static final int compat_button_padding_vertical_material = 2131165273;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165343;
        public static final int compat_button_padding_horizontal_material = 2131165272;
        public static final int notification_big_circle_margin = 2131165394;
        public static final int fastscroll_default_thickness = 2131165331;
        public static final int notification_right_icon_size = 2131165400;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165341;
        public static final int notification_subtext_size = 2131165404;
        public static final int compat_button_inset_horizontal_material = 2131165270;
        public static final int notification_small_icon_background_padding = 2131165402;
        public static final int compat_control_corner_material = 2131165274;
        public static final int notification_top_pad = 2131165405;
        public static final int notification_large_icon_height = 2131165396;
        public static final int notification_small_icon_size_as_large = 2131165403;
        public static final int notification_action_icon_size = 2131165392;
        public static final int notification_main_column_padding_top = 2131165398;
    }

    public static final class color {
        private color() {
        }
        public static final int common_google_signin_btn_text_dark = 2131099854;
        public static final int notification_icon_bg_color = 2131099928;
        public static final int common_google_signin_btn_text_light = 2131099859;
        public static final int notification_action_color_filter = 2131099927;
        public static final int common_google_signin_btn_text_dark_focused = 2131099857;
        public static final int ripple_material_light = 2131099939;
        public static final int secondary_text_default_material_light = 2131099941;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099858;
        public static final int notification_material_background_media_default_color = 2131099929;
        public static final int common_google_signin_btn_text_light_pressed = 2131099863;
        public static final int primary_text_default_material_dark = 2131099934;
        public static final int common_google_signin_btn_text_light_default = 2131099860;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099856;
        public static final int secondary_text_default_material_dark = 2131099940;
        public static final int common_google_signin_btn_text_light_focused = 2131099862;
        public static final int common_google_signin_btn_text_light_disabled = 2131099861;
        public static final int common_google_signin_btn_text_dark_default = 2131099855;
    }

    public static final class bool {
        private bool() {
        }
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class attr {
        private attr() {
        }
        public static final int fontProviderAuthority = 2130968879;
        public static final int buttonSize = 2130968684;
        public static final int fontProviderCerts = 2130968880;
        public static final int fontProviderFetchStrategy = 2130968881;
        public static final int fontProviderFetchTimeout = 2130968882;
        public static final int fontProviderPackage = 2130968883;
        public static final int fontProviderQuery = 2130968884;
        public static final int font = 2130968877;
        public static final int colorScheme = 2130968753;
        public static final int fontWeight = 2130968887;
        public static final int spanCount = 2130969084;
        public static final int layoutManager = 2130968938;
        public static final int adSizes = 2130968611;
        public static final int fontStyle = 2130968885;
        public static final int fastScrollHorizontalTrackDrawable = 2130968872;
        public static final int adSize = 2130968610;
        public static final int scopeUris = 2130969062;
        public static final int circleCrop = 2130968721;
        public static final int adUnitId = 2130968612;
        public static final int stackFromEnd = 2130969090;
        public static final int imageAspectRatio = 2130968914;
        public static final int reverseLayout = 2130969060;
        public static final int fastScrollVerticalThumbDrawable = 2130968873;
        public static final int fastScrollHorizontalThumbDrawable = 2130968871;
        public static final int fastScrollVerticalTrackDrawable = 2130968874;
        public static final int imageAspectRatioAdjust = 2130968915;
        public static final int fastScrollEnabled = 2130968870;
    }
}
