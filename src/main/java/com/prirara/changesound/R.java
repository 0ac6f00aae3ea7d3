package com.prirara.changesound;

public final class R {

    public static final class anim {
        public static final int grow_from_bottom = 2130968576;
        public static final int grow_from_middle = 2130968577;
        public static final int overflow_menu_fade_in = 2130968578;
        public static final int overflow_menu_fade_out = 2130968579;
        public static final int push_up_in = 2130968580;
        public static final int push_up_out = 2130968581;
        public static final int shrink_from_bottom = 2130968582;
        public static final int shrink_from_middle = 2130968583;
        public static final int dialog_fade_in = 2130968584;
        public static final int dialog_fade_out = 2130968585;
        public static final int push_bottom_in1 = 2130968586;
        public static final int push_bottom_in2 = 2130968587;
        public static final int push_bottom_out1 = 2130968588;
        public static final int push_bottom_out2 = 2130968589;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int banner_background_color = 2131034123;
        public static final int black = 2131034115;
        public static final int black_light = 2131034116;
        public static final int button_normal = 2131034125;
        public static final int button_pressed = 2131034126;
        public static final int dialog_bg_color = 2131034124;
        public static final int divider = 2131034117;
        public static final int grey_translucent = 2131034121;
        public static final int holo_blue_bright = 2131034127;
        public static final int listview_item_background_press = 2131034128;
        public static final int main_background_color = 2131034122;
        public static final int primary_textcolor = 2131034112;
        public static final int secondary_textcolor = 2131034113;
        public static final int translucent = 2131034119;
        public static final int translucent_80 = 2131034120;
        public static final int transparent = 2131034118;
        public static final int white = 2131034114;
        public static final int alpha_win = 2131034129;
        public static final int alpha_win2 = 2131034130;
        public static final int alpha_black = 2131034131;
    }

    public static final class drawable {
        public static final int banner = 2130837504;
        public static final int banner_back = 2130837505;
        public static final int bg_bar = 2130837506;
        public static final int button_normal = 2130837507;
        public static final int button_pressed = 2130837508;
        public static final int button_selector = 2130837509;
        public static final int dialog_left_normal = 2130837510;
        public static final int dialog_left_pressed = 2130837511;
        public static final int dialog_left_selector = 2130837512;
        public static final int dialog_right_normal = 2130837513;
        public static final int dialog_right_pressed = 2130837514;
        public static final int dialog_right_selector = 2130837515;
        public static final int ic_launcher = 2130837516;
        public static final int icon_alarm = 2130837517;
        public static final int icon_baidu = 2130837518;
        public static final int icon_delete = 2130837519;
        public static final int icon_jd = 2130837520;
        public static final int icon_message = 2130837521;
        public static final int icon_only_save = 2130837522;
        public static final int icon_play = 2130837523;
        public static final int icon_playing = 2130837524;
        public static final int icon_record = 2130837525;
        public static final int icon_record_pressed = 2130837526;
        public static final int icon_ring = 2130837527;
        public static final int icon_save_alarm = 2130837528;
        public static final int icon_save_message = 2130837529;
        public static final int icon_save_ring = 2130837530;
        public static final int icon_taobao = 2130837531;
        public static final int icon_timer = 2130837532;
        public static final int icon_up_arrow = 2130837533;
        public static final int icon_weixin = 2130837534;
        public static final int listview_item_selector = 2130837535;
        public static final int notify_icon = 2130837536;
        public static final int record_bg = 2130837537;
        public static final int record_retry = 2130837538;
        public static final int record_selector = 2130837539;
        public static final int sb_thumb = 2130837540;
        public static final int selector_translucent = 2130837541;
        public static final int shape_corner_black = 2130837542;
        public static final int shape_corner_edittext_bg = 2130837543;
        public static final int shape_corner_logout = 2130837544;
        public static final int shape_corner_time_bg = 2130837545;
        public static final int shape_seekbar_bg = 2130837546;
        public static final int shape_seekbar_progress = 2130837547;
        public static final int shape_share_text_bg = 2130837548;
        public static final int sound_child = 2130837549;
        public static final int sound_custom = 2130837550;
        public static final int sound_jingsong = 2130837551;
        public static final int sound_jiqiren = 2130837552;
        public static final int sound_loli = 2130837553;
        public static final int sound_man = 2130837554;
        public static final int sound_normal = 2130837555;
        public static final int sound_selected = 2130837556;
        public static final int sound_shandian = 2130837557;
        public static final int sound_tomcat = 2130837558;
        public static final int sound_xiaohuangren = 2130837559;
        public static final int splash = 2130837560;
        public static final int video_ad_close = 2130837561;
        public static final int video_notify_icon = 2130837562;
        public static final int video_shape_jump_bg = 2130837563;
    }

    public static final class id {
        public static final int banner_layout = 2131230731;
        public static final int banner_left = 2131230733;
        public static final int banner_list = 2131230735;
        public static final int banner_more = 2131230732;
        public static final int banner_title = 2131230734;
        public static final int btn_cancel = 2131230742;
        public static final int btn_ok = 2131230743;
        public static final int et_input_filename = 2131230741;
        public static final int gv_soundmodel = 2131230726;
        public static final int iv_back = 2131230748;
        public static final int iv_icon = 2131230749;
        public static final int iv_play = 2131230752;
        public static final int iv_record = 2131230723;
        public static final int ll_baidu = 2131230761;
        public static final int ll_bg = 2131230760;
        public static final int ll_expand = 2131230756;
        public static final int ll_jingdong = 2131230763;
        public static final int ll_soundmodel = 2131230725;
        public static final int ll_taobao = 2131230762;
        public static final int ll_weixin = 2131230764;
        public static final int lv_sound = 2131230721;
        public static final int progressView = 2131230751;
        public static final int rl_record = 2131230722;
        public static final int root_layout = 2131230720;
        public static final int sb_pitch = 2131230739;
        public static final int sb_rate = 2131230738;
        public static final int sb_tempo = 2131230740;
        public static final int tv_alarm = 2131230758;
        public static final int tv_clear_cache = 2131230730;
        public static final int tv_date = 2131230754;
        public static final int tv_delete = 2131230759;
        public static final int tv_index = 2131230753;
        public static final int tv_message = 2131230736;
        public static final int tv_name = 2131230750;
        public static final int tv_ok = 2131230737;
        public static final int tv_only_save = 2131230747;
        public static final int tv_recommend = 2131230729;
        public static final int tv_recorder_time = 2131230724;
        public static final int tv_ring = 2131230757;
        public static final int tv_save = 2131230727;
        public static final int tv_save_alarm = 2131230746;
        public static final int tv_save_message = 2131230744;
        public static final int tv_save_ring = 2131230745;
        public static final int tv_share = 2131230728;
        public static final int tv_time = 2131230755;
        public static final int ContentBottom = 2131230765;
    }

    public static final class layout {
        public static final int activity_list = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_more = 2130903042;
        public static final int activity_splash = 2130903043;
        public static final int banner_layout = 2130903044;
        public static final int dialog_buttom_tips = 2130903045;
        public static final int dialog_custom_sound = 2130903046;
        public static final int dialog_save = 2130903047;
        public static final int dialog_save_select = 2130903048;
        public static final int dialog_tips = 2130903049;
        public static final int gridview_soundmodel_item = 2130903050;
        public static final int listview_soundfile_item = 2130903051;
        public static final int notify_shortcut = 2130903052;
    }

    public static final class string {
        public static final int activity_list = 2131099650;
        public static final int app_back_tips = 2131099676;
        public static final int app_name = 2131099648;
        public static final int cancel = 2131099659;
        public static final int change_error = 2131099683;
        public static final int change_start = 2131099684;
        public static final int change_succeed = 2131099682;
        public static final int changing = 2131099681;
        public static final int clear_cache_tips = 2131099668;
        public static final int delete = 2131099666;
        public static final int delete_tips = 2131099667;
        public static final int dialog_tips = 2131099656;
        public static final int filename_not_null = 2131099661;
        public static final int hint_filename = 2131099660;
        public static final int list = 2131099651;
        public static final int more = 2131099649;
        public static final int more_clear_cache = 2131099675;
        public static final int more_recommend = 2131099674;
        public static final int ok = 2131099658;
        public static final int pitch = 2131099678;
        public static final int please_save_tips = 2131099680;
        public static final int rate = 2131099677;
        public static final int recorder_time = 2131099655;
        public static final int recorder_tips = 2131099654;
        public static final int save = 2131099652;
        public static final int save_alarm_sound = 2131099664;
        public static final int save_alarm_succeed = 2131099671;
        public static final int save_message = 2131099657;
        public static final int save_message_sound = 2131099662;
        public static final int save_message_succeed = 2131099669;
        public static final int save_only = 2131099665;
        public static final int save_ring_sound = 2131099663;
        public static final int save_ring_succeed = 2131099670;
        public static final int save_succeed = 2131099672;
        public static final int share = 2131099653;
        public static final int str_i_see = 2131099673;
        public static final int tempo = 2131099679;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }
}
