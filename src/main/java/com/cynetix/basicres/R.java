package com.cynetix.basicres;

public final class R {

    public static final class anim {
        public static final int common_bottom_in = 2130771985;
        public static final int common_bottom_out = 2130771986;
        public static final int common_enter_anim = 2130771987;
        public static final int common_fade_in = 2130771988;
        public static final int common_fade_out = 2130771989;
        public static final int common_hide_to_bottom = 2130771990;
        public static final int common_in_from_left = 2130771991;
        public static final int common_in_from_right = 2130771992;
        public static final int common_left_in = 2130771993;
        public static final int common_left_out = 2130771994;
        public static final int common_out_anim = 2130771995;
        public static final int common_out_right = 2130771996;
        public static final int common_out_to_left = 2130771997;
        public static final int common_right_in = 2130771998;
        public static final int common_right_out = 2130771999;
        public static final int common_scale_in = 2130772000;
        public static final int common_scale_out = 2130772001;
        public static final int common_seal_anim = 2130772002;
        public static final int common_show_from_bottom = 2130772003;
        public static final int common_top_in = 2130772004;
        public static final int common_top_out = 2130772005;
    }

    public static final class color {
        public static final int common_all_bg_gray = 2131099743;
        public static final int common_all_bg_gray_white = 2131099744;
        public static final int common_all_white = 2131099745;
        public static final int common_colorAccent = 2131099746;
        public static final int common_colorPrimary = 2131099747;
        public static final int common_colorPrimaryDark = 2131099748;
        public static final int common_font_blue_color = 2131099749;
        public static final int common_font_gray_color = 2131099750;
        public static final int common_font_green_color = 2131099751;
        public static final int common_font_half_black_color = 2131099752;
        public static final int common_font_normal_color = 2131099753;
        public static final int common_font_red_color = 2131099754;
        public static final int common_gray_transparent = 2131099755;
        public static final int common_theme = 2131099756;
    }

    public static final class dimen {
        public static final int common_font_large_large_size = 2131165267;
        public static final int common_font_large_size = 2131165268;
        public static final int common_font_middle_large_size = 2131165269;
        public static final int common_font_middle_size = 2131165270;
        public static final int common_font_min_min_small_size = 2131165271;
        public static final int common_font_min_small_size = 2131165272;
        public static final int common_font_small_size = 2131165273;
        public static final int common_status_bar_height = 2131165274;
        public static final int common_title_height = 2131165275;
        public static final int common_toolbar_height = 2131165276;
    }

    public static final class drawable {
        public static final int common_drawable_version_download = 2131230853;
        public static final int common_drawable_webview_progress_bar_states = 2131230854;
        public static final int common_shape_dialog_bg = 2131230855;
        public static final int common_shape_dialog_button = 2131230856;
    }

    public static final class id {
        public static final int btn_cancel = 2131296334;
        public static final int btn_ok = 2131296341;
        public static final int common_iv_toolbar_left = 2131296372;
        public static final int common_iv_toolbar_right = 2131296374;
        public static final int common_layout_swipe_refresh = 2131296375;
        public static final int common_ll_loading_layout = 2131296376;
        public static final int common_ll_toolbar_left = 2131296378;
        public static final int common_ll_toolbar_right = 2131296379;
        public static final int common_network_loading_itemview = 2131296380;
        public static final int common_network_loading_itemview_icon = 2131296381;
        public static final int common_network_loading_itemview_text = 2131296382;
        public static final int common_progressBar = 2131296383;
        public static final int common_recycler_view = 2131296384;
        public static final int common_rl_tool_bar = 2131296385;
        public static final int common_toolbar = 2131296386;
        public static final int common_tv_tool_bar_title = 2131296388;
        public static final int common_tv_toolbar_left = 2131296389;
        public static final int common_tv_toolbar_right = 2131296390;
        public static final int common_view_status_bar = 2131296391;
        public static final int common_web_view = 2131296392;
        public static final int down_load_over_txt = 2131296412;
        public static final int iv_message = 2131296563;
        public static final int layout_load_more_load_end = 2131296610;
        public static final int layout_load_more_load_fail = 2131296611;
        public static final int layout_load_more_view = 2131296612;
        public static final int ll_empty = 2131296649;
        public static final int progress = 2131296746;
        public static final int progress_bar = 2131296747;
        public static final int progress_txt = 2131296751;
        public static final int recyclerview = 2131296773;
        public static final int tv_loading = 2131297037;
        public static final int tv_message = 2131297060;
        public static final int tv_title = 2131297142;
        public static final int tv_version_reason = 2131297157;
        public static final int view_transparent = 2131297192;
    }

    public static final class layout {
        public static final int common_dialog_version_view = 2131492955;
        public static final int common_empty_view = 2131492956;
        public static final int common_include_title = 2131492957;
        public static final int common_item_version_reason = 2131492959;
        public static final int common_loading_dialog = 2131492960;
        public static final int common_notification_app_version_update = 2131492961;
        public static final int common_view_load_more = 2131492962;
    }

    public static final class mipmap {
        public static final int ic_empty = 2131623936;
        public static final int ic_logo = 2131623937;
        public static final int ic_logo_round = 2131623938;
        public static final int ic_white_arrow_left = 2131623939;
    }

    public static final class string {
        public static final int common_app_name = 2131755056;
        public static final int common_load_more_ing = 2131755057;
        public static final int common_net_not_good = 2131755058;
        public static final int common_tip_loading = 2131755059;
        public static final int common_tip_network_failed = 2131755060;
        public static final int common_tip_network_no = 2131755061;
        public static final int common_url_invalid = 2131755063;
        public static final int common_version_cancel = 2131755064;
        public static final int common_version_ok = 2131755065;
        public static final int common_version_title = 2131755066;
    }

    public static final class style {
        public static final int common_AppTheme = 2131821062;
        public static final int common_loading_dialog = 2131821064;
        public static final int common_loading_gray_dialog = 2131821065;
        public static final int common_progressbarStyle_Horizontal_Red = 2131821066;
    }
}
