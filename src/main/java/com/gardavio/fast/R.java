package com.gardavio.fast;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int vcv_et_bg = 2130903926;
        public static final int vcv_et_cursor = 2130903927;
        public static final int vcv_et_cursor_visible = 2130903928;
        public static final int vcv_et_inputType = 2130903929;
        public static final int vcv_et_number = 2130903930;
        public static final int vcv_et_spacing = 2130903931;
        public static final int vcv_et_text_color = 2130903932;
        public static final int vcv_et_text_size = 2130903933;
        public static final int vcv_et_width = 2130903934;

        private attr() {
        }
    }

    public static final class color {
        public static final int activity_bg = 2131034139;
        public static final int album_item_tv_bg = 2131034140;
        public static final int album_select_tv = 2131034141;
        public static final int before_login_btn_color = 2131034148;
        public static final int black = 2131034149;
        public static final int blue = 2131034150;
        public static final int btn_red = 2131034157;
        public static final int colorAccent = 2131034165;
        public static final int colorPrimary = 2131034166;
        public static final int colorPrimaryDark = 2131034167;
        public static final int deep_gray = 2131034168;
        public static final int divider_bg = 2131034211;
        public static final int gray = 2131034216;
        public static final int gray_divider = 2131034217;
        public static final int gray_white = 2131034218;
        public static final int green = 2131034219;
        public static final int live_view_setting_bg = 2131034222;
        public static final int live_view_setting_item_bg = 2131034223;
        public static final int login_et_border_color = 2131034224;
        public static final int main_device_select_tv = 2131034225;
        public static final int mode_un_select = 2131034260;
        public static final int normal_btn_color = 2131034312;
        public static final int normal_red = 2131034313;
        public static final int red = 2131034325;
        public static final int setting_item_bg = 2131034332;
        public static final int settings_tv = 2131034333;
        public static final int settings_views_item_bg = 2131034334;
        public static final int talk_date_color = 2131034341;
        public static final int talk_message_bg_color = 2131034342;
        public static final int talk_message_bg_myself = 2131034343;
        public static final int talk_name_color = 2131034344;
        public static final int talk_service_bg_color = 2131034345;
        public static final int text_color = 2131034348;
        public static final int text_gray_color = 2131034349;
        public static final int theme_color = 2131034350;
        public static final int tips_bg_color = 2131034351;
        public static final int title_view_divider = 2131034352;
        public static final int trans_color = 2131034355;
        public static final int yellow = 2131034356;

        private color() {
        }
    }

    public static final class drawable {
        public static final int album_category_bg = 2131165269;
        public static final int battery_level_img = 2131165272;
        public static final int before_login_btn_normal_bg = 2131165273;
        public static final int cancel_btn_bg = 2131165282;
        public static final int circle_red_bg = 2131165283;
        public static final int confirm_btn_bg = 2131165284;
        public static final int cross_color_black = 2131165285;
        public static final int cross_color_blue = 2131165286;
        public static final int cross_color_green = 2131165287;
        public static final int cross_color_red = 2131165288;
        public static final int cross_color_yellow = 2131165289;
        public static final int dialog_bg = 2131165295;
        public static final int dialog_progress_bg = 2131165296;
        public static final int edittext_bg = 2131165297;
        public static final int edittext_trans = 2131165298;
        public static final int et_cursor = 2131165299;
        public static final int et_login_code = 2131165300;
        public static final int frozen_level_img = 2131165301;
        public static final int half_radius_deep_gray_bg = 2131165302;
        public static final int half_radius_white_bg = 2131165303;
        public static final int ic_launcher_background = 2131165306;
        public static final int item_product_white_bg = 2131165311;
        public static final int left_menu_bg = 2131165312;
        public static final int left_oval_bg = 2131165313;
        public static final int login_et_normal_bg = 2131165314;
        public static final int my_checkbox = 2131165335;
        public static final int normal_btn_normal_bg = 2131165337;
        public static final int normal_ripple = 2131165338;
        public static final int oh_gray_white_bg = 2131165351;
        public static final int preview_btn_bg = 2131165352;
        public static final int preview_cross_used_point_btn = 2131165353;
        public static final int preview_cross_used_point_btn_press = 2131165354;
        public static final int preview_cross_used_point_editor_bg = 2131165355;
        public static final int preview_cross_used_point_editor_left = 2131165356;
        public static final int preview_cross_used_point_editor_right = 2131165357;
        public static final int preview_point_edit_frozen = 2131165358;
        public static final int preview_top_info_bg = 2131165359;
        public static final int progressbar_drawable = 2131165360;
        public static final int right_oval_bg = 2131165361;
        public static final int round_talk_myself_bg = 2131165362;
        public static final int round_talk_other_bg = 2131165363;
        public static final int settings_item_bg = 2131165364;
        public static final int switch_common_theme = 2131165365;
        public static final int switch_common_thumb = 2131165366;
        public static final int switch_common_track_selected = 2131165367;
        public static final int switch_common_track_unselected = 2131165368;
        public static final int user_pic_bg = 2131165372;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ViewPagerLayout = 2131230734;
        public static final int about_logo = 2131230735;
        public static final int about_version = 2131230736;
        public static final int account_info_about = 2131230771;
        public static final int account_info_email = 2131230772;
        public static final int account_info_email_line = 2131230773;
        public static final int account_info_feedback = 2131230774;
        public static final int account_info_feedback_line = 2131230775;
        public static final int account_info_version = 2131230776;
        public static final int account_info_version_views = 2131230777;
        public static final int account_info_version_views_line = 2131230778;
        public static final int action_delete = 2131230788;
        public static final int action_download = 2131230790;
        public static final int action_share = 2131230797;
        public static final int action_views = 2131230799;
        public static final int activity_title = 2131230802;
        public static final int auto_power_off_value = 2131230817;
        public static final int back = 2131230818;
        public static final int base_settings_date = 2131230820;
        public static final int base_settings_date_value = 2131230821;
        public static final int base_settings_date_views = 2131230822;
        public static final int base_settings_default_configs = 2131230823;
        public static final int base_settings_distance_unit = 2131230824;
        public static final int base_settings_distance_unit_value = 2131230825;
        public static final int base_settings_distance_unit_views = 2131230826;
        public static final int base_settings_format = 2131230827;
        public static final int base_settings_fw_version = 2131230828;
        public static final int base_settings_fw_version_value = 2131230829;
        public static final int base_settings_fw_version_views = 2131230830;
        public static final int base_settings_g_sensor = 2131230831;
        public static final int base_settings_g_sensor_value = 2131230832;
        public static final int base_settings_g_sensor_views = 2131230833;
        public static final int base_settings_lang = 2131230834;
        public static final int base_settings_lang_value = 2131230835;
        public static final int base_settings_lang_views = 2131230836;
        public static final int base_settings_shutdown = 2131230837;
        public static final int base_settings_shutdown_value = 2131230838;
        public static final int base_settings_shutdown_views = 2131230839;
        public static final int base_settings_views = 2131230840;
        public static final int bottom_views = 2131230846;
        public static final int btn_back = 2131230848;
        public static final int btn_buy = 2131230849;
        public static final int btn_dev_album = 2131230850;
        public static final int btn_manual = 2131230851;
        public static final int btn_menus_eye = 2131230852;
        public static final int btn_menus_rec = 2131230853;
        public static final int btn_menus_scope = 2131230854;
        public static final int btn_menus_settings = 2131230855;
        public static final int btn_menus_wifi = 2131230856;
        public static final int btn_service = 2131230857;
        public static final int btn_submit_login = 2131230858;
        public static final int btn_submit_register = 2131230859;
        public static final int btn_zoom = 2131230860;
        public static final int btn_zoom_in = 2131230861;
        public static final int btn_zoom_out = 2131230862;
        public static final int btn_zoom_views = 2131230863;
        public static final int cancel_button = 2131230865;
        public static final int cancel_download = 2131230866;
        public static final int capture_record_btn = 2131230867;
        public static final int change_ir_light = 2131230873;
        public static final int change_mode = 2131230874;
        public static final int checkbox = 2131230875;
        public static final int compass_view = 2131230889;
        public static final int confirm_button = 2131230890;
        public static final int connect_btn = 2131230891;
        public static final int content = 2131230893;
        public static final int content_et = 2131230895;
        public static final int copyright = 2131230898;
        public static final int cross_used_point_btn_bottom = 2131230901;
        public static final int cross_used_point_btn_left = 2131230902;
        public static final int cross_used_point_btn_right = 2131230903;
        public static final int cross_used_point_btn_top = 2131230904;
        public static final int cross_used_point_btn_views = 2131230905;
        public static final int cross_used_point_editor_views = 2131230906;
        public static final int current_point_info = 2131230907;
        public static final int date_is_24_hours_views = 2131230911;
        public static final int dialog_title = 2131230924;
        public static final int email_edittext = 2131230943;
        public static final int feedback_edittext = 2131230952;
        public static final int file_count = 2131230953;
        public static final int file_type = 2131230954;
        public static final int firstLinearLayout = 2131230959;
        public static final int go_find_password = 2131230969;
        public static final int go_login = 2131230970;
        public static final int go_login_register_tv = 2131230971;
        public static final int go_login_tv = 2131230972;
        public static final int go_register = 2131230973;
        public static final int id_et_email = 2131230987;
        public static final int id_et_email_login = 2131230988;
        public static final int id_et_password_c = 2131230989;
        public static final int id_et_password_f = 2131230990;
        public static final int id_login_password = 2131230991;
        public static final int id_login_password_sw = 2131230992;
        public static final int id_login_username_del = 2131230993;
        public static final int id_rl_login = 2131230994;
        public static final int image = 2131230998;
        public static final int image_view = 2131230999;
        public static final int inner_monitor = 2131231001;
        public static final int is_24_hours = 2131231004;
        public static final int is_pre_record = 2131231005;
        public static final int item_menu_views = 2131231011;
        public static final int item_settings_tv = 2131231012;
        public static final int item_title = 2131231013;
        public static final int item_views = 2131231015;
        public static final int left_menu = 2131231022;
        public static final int line = 2131231023;
        public static final int live_view = 2131231029;
        public static final int live_view_dot = 2131231030;
        public static final int login_psw_rl = 2131231031;
        public static final int logo_image = 2131231032;
        public static final int logout = 2131231033;
        public static final int main_album_img = 2131231034;
        public static final int main_album_table = 2131231035;
        public static final int main_device_img = 2131231036;
        public static final int main_device_table = 2131231037;
        public static final int main_settings_img = 2131231038;
        public static final int main_settings_table = 2131231039;
        public static final int menu_category = 2131231060;
        public static final int menu_options = 2131231061;
        public static final int menu_subclass = 2131231062;
        public static final int menus_views = 2131231063;
        public static final int name = 2131231098;
        public static final int number = 2131231111;
        public static final int numberPassword = 2131231112;
        public static final int number_tv = 2131231113;
        public static final int option_value_cross_color = 2131231116;
        public static final int option_value_img = 2131231117;
        public static final int option_value_tv = 2131231118;
        public static final int pic = 2131231132;
        public static final int pitch_value_tv = 2131231134;
        public static final int play_again = 2131231135;
        public static final int pre_record_views = 2131231138;
        public static final int preview_cross_used_point_editor_d_left = 2131231139;
        public static final int preview_cross_used_point_editor_d_right = 2131231140;
        public static final int preview_cross_used_point_editor_d_value = 2131231141;
        public static final int preview_cross_used_point_editor_frozen = 2131231142;
        public static final int preview_cross_used_point_editor_frozen_img = 2131231143;
        public static final int preview_cross_used_point_editor_frozen_tv = 2131231144;
        public static final int preview_cross_used_point_editor_x_left = 2131231145;
        public static final int preview_cross_used_point_editor_x_right = 2131231146;
        public static final int preview_cross_used_point_editor_x_value = 2131231147;
        public static final int preview_cross_used_point_editor_y_left = 2131231148;
        public static final int preview_cross_used_point_editor_y_right = 2131231149;
        public static final int preview_cross_used_point_editor_y_value = 2131231150;
        public static final int privacy_policy = 2131231151;
        public static final int product_description = 2131231152;
        public static final int product_title = 2131231153;
        public static final int progress_tv = 2131231156;
        public static final int progress_tv_total = 2131231157;
        public static final int progressbar = 2131231158;
        public static final int ptich_view = 2131231159;
        public static final int record_time_tv = 2131231162;
        public static final int record_time_views = 2131231163;
        public static final int recycle_view = 2131231165;
        public static final int remember_me_ck = 2131231166;
        public static final int resend_email = 2131231167;
        public static final int resend_time = 2131231168;
        public static final int resend_views = 2131231169;
        public static final int right_btn = 2131231173;
        public static final int right_btn_views = 2131231174;
        public static final int right_tv_btn = 2131231177;
        public static final int rl_login = 2131231178;
        public static final int rl_login_views = 2131231179;
        public static final int rl_register = 2131231180;
        public static final int role = 2131231181;
        public static final int roll_value_tv = 2131231182;
        public static final int roll_view = 2131231183;
        public static final int root_view = 2131231184;
        public static final int secondLinearLayout = 2131231207;
        public static final int select_all = 2131231208;
        public static final int select_all_line = 2131231209;
        public static final int select_all_views = 2131231210;
        public static final int select_photo = 2131231212;
        public static final int select_photo_line = 2131231213;
        public static final int select_photo_views = 2131231214;
        public static final int select_video = 2131231215;
        public static final int select_video_line = 2131231216;
        public static final int select_video_views = 2131231217;
        public static final int send_btn = 2131231220;
        public static final int setting_title = 2131231221;
        public static final int settings_item_rec = 2131231222;
        public static final int settings_title = 2131231223;
        public static final int settings_views = 2131231224;
        public static final int sight_color = 2131231229;
        public static final int sight_color_value = 2131231230;
        public static final int sight_color_views = 2131231231;
        public static final int sight_points = 2131231232;
        public static final int sight_shape = 2131231233;
        public static final int sight_shape_value = 2131231234;
        public static final int sight_shape_views = 2131231235;
        public static final int sight_used_point = 2131231236;
        public static final int sight_used_point_value = 2131231237;
        public static final int sight_used_point_views = 2131231238;
        public static final int sight_views = 2131231239;
        public static final int size = 2131231241;
        public static final int split_v = 2131231252;
        public static final int submit_feedback = 2131231270;
        public static final int surfaceView = 2131231271;
        public static final int tab_layout = 2131231273;
        public static final int talk_txt = 2131231287;
        public static final int text = 2131231292;
        public static final int textPassword = 2131231295;
        public static final int threeLinearLayout = 2131231309;
        public static final int time = 2131231310;
        public static final int tips_tv = 2131231311;
        public static final int title_tv = 2131231315;
        public static final int title_views = 2131231316;
        public static final int to_login = 2131231317;
        public static final int top_info_battery = 2131231321;
        public static final int top_info_scale = 2131231322;
        public static final int top_info_sd_card = 2131231323;
        public static final int top_info_wifi = 2131231324;
        public static final int top_right_info_views = 2131231325;
        public static final int tv_title = 2131231335;
        public static final int user_agreement = 2131231341;
        public static final int user_img = 2131231342;
        public static final int user_name = 2131231343;
        public static final int verification_code_view = 2131231344;
        public static final int viewPage = 2131231345;
        public static final int view_auto_off = 2131231346;
        public static final int view_auto_off_value = 2131231347;
        public static final int view_auto_off_views = 2131231348;
        public static final int view_brightness = 2131231349;
        public static final int view_brightness_value = 2131231350;
        public static final int view_brightness_views = 2131231351;
        public static final int view_osd = 2131231353;
        public static final int view_osd_value = 2131231354;
        public static final int view_osd_views = 2131231355;
        public static final int view_pip_zoom = 2131231356;
        public static final int view_pip_zoom_value = 2131231357;
        public static final int view_pip_zoom_views = 2131231358;
        public static final int view_screen_auto_off = 2131231359;
        public static final int view_screen_auto_off_value = 2131231360;
        public static final int view_screen_auto_off_views = 2131231361;
        public static final int view_views = 2131231365;
        public static final int view_zoom_step = 2131231366;
        public static final int view_zoom_step_value = 2131231367;
        public static final int view_zoom_step_views = 2131231368;
        public static final int web_view = 2131231371;
        public static final int welcome_img = 2131231372;
        public static final int wifi_password = 2131231373;
        public static final int wifi_password_value = 2131231374;
        public static final int wifi_password_views = 2131231375;
        public static final int wifi_ssid = 2131231376;
        public static final int wifi_ssid_value = 2131231377;
        public static final int wifi_ssid_views = 2131231378;
        public static final int wifi_views = 2131231379;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131427356;
        public static final int activity_dialog = 2131427357;
        public static final int activity_email = 2131427358;
        public static final int activity_feedback = 2131427359;
        public static final int activity_find_password = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int activity_online_album = 2131427362;
        public static final int activity_play_img = 2131427363;
        public static final int activity_playback = 2131427364;
        public static final int activity_preview = 2131427365;
        public static final int activity_register = 2131427366;
        public static final int activity_splash = 2131427367;
        public static final int activity_user_agreement = 2131427368;
        public static final int dialog_action = 2131427385;
        public static final int dialog_for_downloading = 2131427386;
        public static final int dialog_progress = 2131427387;
        public static final int dialog_tips = 2131427388;
        public static final int dialog_waitting_activate_account = 2131427389;
        public static final int frag_album = 2131427390;
        public static final int frag_device = 2131427391;
        public static final int frag_local_album = 2131427392;
        public static final int frag_settings = 2131427393;
        public static final int item_album = 2131427394;
        public static final int item_album_local = 2131427395;
        public static final int item_downloading = 2131427396;
        public static final int item_menu_option = 2131427397;
        public static final int item_product = 2131427398;
        public static final int item_talks = 2131427399;
        public static final int layout_auth_code_input_item = 2131427400;
        public static final int layout_is_24hours_time = 2131427401;
        public static final int layout_pre_record_views = 2131427402;
        public static final int layout_tab = 2131427403;
        public static final int layout_title_view = 2131427404;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int album_action_delete = 2131558400;
        public static final int album_action_download = 2131558401;
        public static final int album_action_share = 2131558402;
        public static final int battery_lv1 = 2131558403;
        public static final int battery_lv2 = 2131558404;
        public static final int battery_lv3 = 2131558405;
        public static final int battery_lv4 = 2131558406;
        public static final int battery_lvx = 2131558407;
        public static final int btn_album = 2131558408;
        public static final int btn_buy = 2131558409;
        public static final int btn_capture = 2131558410;
        public static final int btn_dev_menus = 2131558411;
        public static final int btn_dev_screen = 2131558412;
        public static final int btn_dev_screen_on = 2131558413;
        public static final int btn_dev_wb = 2131558414;
        public static final int btn_dev_wb_on = 2131558415;
        public static final int btn_dev_zoom_in = 2131558416;
        public static final int btn_dev_zoom_in_on = 2131558417;
        public static final int btn_joy = 2131558418;
        public static final int btn_manual = 2131558419;
        public static final int btn_menus_eye = 2131558420;
        public static final int btn_menus_eye_w = 2131558421;
        public static final int btn_menus_rec = 2131558422;
        public static final int btn_menus_rec_w = 2131558423;
        public static final int btn_menus_scope = 2131558424;
        public static final int btn_menus_scope_w = 2131558425;
        public static final int btn_menus_settings = 2131558426;
        public static final int btn_menus_settings_w = 2131558427;
        public static final int btn_menus_wifi = 2131558428;
        public static final int btn_menus_wifi_w = 2131558429;
        public static final int btn_mode_switch = 2131558430;
        public static final int btn_record = 2131558431;
        public static final int btn_service = 2131558432;
        public static final int btn_snow_f = 2131558433;
        public static final int btn_snow_n = 2131558434;
        public static final int btn_zoom_in = 2131558435;
        public static final int btn_zoom_out = 2131558436;
        public static final int cross_sharp_01 = 2131558437;
        public static final int cross_sharp_02 = 2131558438;
        public static final int cross_sharp_03 = 2131558439;
        public static final int cross_sharp_04 = 2131558440;
        public static final int cross_sharp_05 = 2131558441;
        public static final int cross_sharp_06 = 2131558442;
        public static final int cross_sharp_07 = 2131558443;
        public static final int cross_sharp_08 = 2131558444;
        public static final int device_eye = 2131558445;
        public static final int device_img = 2131558446;
        public static final int file_selected = 2131558447;
        public static final int file_type_photo = 2131558448;
        public static final int file_type_video = 2131558449;
        public static final int ic_launcher = 2131558450;
        public static final int ic_launcher_foreground = 2131558451;
        public static final int ic_launcher_round = 2131558452;
        public static final int icon_no_tfcard = 2131558453;
        public static final int icon_tf_w = 2131558454;
        public static final int icon_wifi_w = 2131558455;
        public static final int launch_1 = 2131558456;
        public static final int launch_2 = 2131558457;
        public static final int nav_back_white = 2131558458;
        public static final int psw_off = 2131558459;
        public static final int psw_on = 2131558460;
        public static final int right_arrow = 2131558461;
        public static final int tab_bar_account_info = 2131558462;
        public static final int tab_bar_account_info_inactive = 2131558463;
        public static final int tab_bar_album = 2131558464;
        public static final int tab_bar_album_inactive = 2131558465;
        public static final int tab_bar_device = 2131558466;
        public static final int tab_bar_device_inactive = 2131558467;
        public static final int welcome = 2131558468;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about_copyright = 2131755035;
        public static final int about_feedback = 2131755036;
        public static final int account_confirm_password = 2131755037;
        public static final int account_email = 2131755038;
        public static final int account_forget_pwd = 2131755039;
        public static final int account_info_about = 2131755040;
        public static final int account_info_email = 2131755041;
        public static final int account_info_feedback = 2131755042;
        public static final int account_info_logout = 2131755043;
        public static final int account_info_version = 2131755044;
        public static final int account_input_email = 2131755045;
        public static final int account_input_pwd = 2131755046;
        public static final int account_login_pwd_err = 2131755047;
        public static final int account_no_alive = 2131755048;
        public static final int account_register = 2131755049;
        public static final int account_reset_pwd = 2131755050;
        public static final int action_select = 2131755051;
        public static final int action_select_un = 2131755052;
        public static final int action_share = 2131755053;
        public static final int activate_account_btn = 2131755054;
        public static final int activate_account_new_tips = 2131755055;
        public static final int activity_album_photo = 2131755056;
        public static final int activity_album_select_file = 2131755057;
        public static final int activity_album_video = 2131755058;
        public static final int add_device = 2131755059;
        public static final int app_name = 2131755060;
        public static final int cancel = 2131755064;
        public static final int confirm = 2131755070;
        public static final int delete = 2131755071;
        public static final int dev_settings_auto_distance_unit = 2131755072;
        public static final int dev_settings_auto_off = 2131755073;
        public static final int dev_settings_auto_shutdown = 2131755074;
        public static final int dev_settings_brightness = 2131755075;
        public static final int dev_settings_cross_color = 2131755076;
        public static final int dev_settings_cross_curr_point = 2131755077;
        public static final int dev_settings_cross_points = 2131755078;
        public static final int dev_settings_cross_shape = 2131755079;
        public static final int dev_settings_data_fmt = 2131755080;
        public static final int dev_settings_defaults = 2131755081;
        public static final int dev_settings_format = 2131755082;
        public static final int dev_settings_fw_version = 2131755083;
        public static final int dev_settings_g_sensor = 2131755084;
        public static final int dev_settings_language = 2131755085;
        public static final int dev_settings_osd = 2131755086;
        public static final int dev_settings_pip_zoom = 2131755087;
        public static final int dev_settings_pre_record = 2131755088;
        public static final int dev_settings_screen = 2131755089;
        public static final int dev_settings_screen_auto_off = 2131755090;
        public static final int dev_settings_title = 2131755091;
        public static final int dev_settings_video_cross = 2131755092;
        public static final int dev_settings_video_res = 2131755093;
        public static final int dev_settings_wifi = 2131755094;
        public static final int dev_settings_zoom = 2131755095;
        public static final int dev_settings_zoom_step = 2131755096;
        public static final int dialog_et_hint = 2131755097;
        public static final int dialog_tips = 2131755098;
        public static final int dialog_title_tips = 2131755099;
        public static final int download = 2131755100;
        public static final int download_title = 2131755101;
        public static final int exit_preview_tips = 2131755103;
        public static final int exit_preview_tips_confirm = 2131755104;
        public static final int format_card_content = 2131755108;
        public static final int format_card_title = 2131755109;
        public static final int format_confirm = 2131755110;
        public static final int frag_album_right_btn = 2131755111;
        public static final int frag_local_album_file_count = 2131755112;
        public static final int frag_local_album_no_file = 2131755113;
        public static final int frag_local_album_photo_file_count = 2131755114;
        public static final int frag_local_album_video_file_count = 2131755115;
        public static final int frozen = 2131755116;
        public static final int help_content = 2131755117;
        public static final int is_recording = 2131755120;
        public static final int loading = 2131755126;
        public static final int login_login = 2131755127;
        public static final int main_title_account_info = 2131755128;
        public static final int main_title_album = 2131755129;
        public static final int main_title_device = 2131755130;
        public static final int nav_guide = 2131755186;
        public static final int net_error = 2131755187;
        public static final int open_video_xiaomi_tips = 2131755188;
        public static final int remember_me = 2131755194;
        public static final int resend_e = 2131755195;
        public static final int reset_factory_confirm = 2131755196;
        public static final int reset_factory_content = 2131755197;
        public static final int reset_factory_title = 2131755198;
        public static final int select_all = 2131755200;
        public static final int select_one_file = 2131755201;
        public static final int select_one_file_only = 2131755202;
        public static final int send = 2131755203;
        public static final int setting_format_card = 2131755204;
        public static final int setting_format_card_done = 2131755205;
        public static final int setting_fw_version = 2131755206;
        public static final int setting_ir_bright = 2131755207;
        public static final int setting_language = 2131755208;
        public static final int setting_lcd_bright = 2131755209;
        public static final int setting_movie_audio = 2131755210;
        public static final int setting_photo_resolution = 2131755211;
        public static final int setting_power_off = 2131755212;
        public static final int setting_reset_factory = 2131755213;
        public static final int setting_reset_factory_done = 2131755214;
        public static final int setting_time = 2131755215;
        public static final int setting_video_resolution = 2131755216;
        public static final int setting_wifi = 2131755217;
        public static final int tips_no_confirm = 2131755219;
        public static final int tips_no_connect = 2131755220;
        public static final int title_privacy_policy = 2131755221;
        public static final int title_terms_of_service = 2131755222;
        public static final int used_point_p0 = 2131755223;
        public static final int used_point_p1 = 2131755224;
        public static final int used_point_p2 = 2131755225;
        public static final int used_point_p3 = 2131755226;
        public static final int used_point_p4 = 2131755227;
        public static final int used_point_p5 = 2131755228;
        public static final int user_guide = 2131755229;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820552;
        public static final int Live_view_settings_item_rl = 2131820777;
        public static final int MyProgressDialog = 2131820788;
        public static final int MySelectDialog = 2131820789;
        public static final int dv_line_hor = 2131821269;
        public static final int dv_settings_item_tv = 2131821270;
        public static final int menu_subclass_sight_views_tv = 2131821271;
        public static final int menu_subclass_tv = 2131821272;
        public static final int menu_subclass_tv_value = 2131821273;
        public static final int myCheckBox = 2131821274;
        public static final int preview_right_btn = 2131821275;
        public static final int preview_right_btn_ll = 2131821276;
        public static final int settings_item_img = 2131821277;
        public static final int settings_item_name = 2131821278;
        public static final int settings_item_rl = 2131821279;
        public static final int settings_item_value = 2131821280;
        public static final int simpleDialogStyle = 2131821281;
        public static final int tab_bar_item_img = 2131821282;
        public static final int tab_bar_item_tv = 2131821283;
        public static final int tab_bar_views = 2131821284;

        private style() {
        }
    }

    public static final class styleable {
        public static final int vericationCodeView_vcv_et_bg = 0;
        public static final int vericationCodeView_vcv_et_cursor = 1;
        public static final int vericationCodeView_vcv_et_cursor_visible = 2;
        public static final int vericationCodeView_vcv_et_inputType = 3;
        public static final int vericationCodeView_vcv_et_number = 4;
        public static final int vericationCodeView_vcv_et_spacing = 5;
        public static final int vericationCodeView_vcv_et_text_color = 6;
        public static final int vericationCodeView_vcv_et_text_size = 7;
        public static final int vericationCodeView_vcv_et_width = 8;
        public static final int[] vericationCodeView = {2130903926, 2130903927, 2130903928, 2130903929, 2130903930, 2130903931, 2130903932, 2130903933, 2130903934};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;
        public static final int file_paths = 2131951618;
        public static final int file_provider_path = 2131951619;
        public static final int xg_network_security_config = 2131951625;

        private xml() {
        }
    }
}
