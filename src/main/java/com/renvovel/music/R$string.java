package com.renvovel.music;

/**
 * String resource IDs, type byte 0x07. The entry index sets each value, not the order in this
 * file, so app_name is entry 0 although it appears third. A value out of step with the packaged
 * table makes getString return another text or throw Resources.NotFoundException.
 */
public final class R$string {
    public static final int about_title = 0x7f07001b;
    public static final int action_settings = 0x7f07001f;
    public static final int app_name = 0x7f070000;
    public static final int bottom_l_text = 0x7f070007;
    public static final int bottom_r_text = 0x7f070006;
    public static final int buyinfo1 = 0x7f070018;
    public static final int channel_A = 0x7f070012;
    public static final int channel_B = 0x7f070013;
    public static final int channel_main_rank = 0x7f070016;
    public static final int channel_main_sort = 0x7f070014;
    public static final int channel_main_subject = 0x7f070015;
    public static final int channel_myring_title = 0x7f070017;
    public static final int cp_name = 0x7f07001c;
    public static final int help_info = 0x7f07001d;
    public static final int help_title = 0x7f07001a;
    public static final int hello_world = 0x7f070002;
    public static final int menu_settings = 0x7f070003;
    public static final int net_er = 0x7f07000b;
    public static final int qrinfo1 = 0x7f070019;
    public static final int return_text = 0x7f070009;
    public static final int title_activity_about = 0x7f070011;
    public static final int title_activity_buy = 0x7f07000f;
    public static final int title_activity_cmcc = 0x7f07000d;
    public static final int title_activity_help = 0x7f070010;
    public static final int title_activity_km_main = 0x7f070020;
    public static final int title_activity_main_new = 0x7f07001e;
    public static final int title_activity_start = 0x7f07000a;
    public static final int title_activity_tab = 0x7f07000c;
    public static final int title_activity_yd_music_ = 0x7f07000e;
    public static final int title_txt = 0x7f070008;
    public static final int title_txt_1 = 0x7f070001;
    public static final int top_text = 0x7f070004;
    public static final int top_text1 = 0x7f070005;
}
