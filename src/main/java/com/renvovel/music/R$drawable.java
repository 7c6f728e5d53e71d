package com.renvovel.music;

/**
 * Drawable IDs, type byte 0x02, running in name order from 0x7f020000 to 0x7f020031. Code must use
 * these constants, never a literal such as 0x7f02000d, since the resource table owns the values.
 */
public final class R$drawable {
    public static final int about = 0x7f020000;
    public static final int about_ico = 0x7f020001;
    /**
     * The eleven ad_loading frames have consecutive ids, 0x7f020002 to 0x7f02000c. That order
     * comes only from their names, so do not step through frames with id + n arithmetic; list the
     * constants instead.
     */
    public static final int ad_loading01 = 0x7f020002;
    public static final int ad_loading02 = 0x7f020003;
    public static final int ad_loading03 = 0x7f020004;
    public static final int ad_loading04 = 0x7f020005;
    public static final int ad_loading05 = 0x7f020006;
    public static final int ad_loading06 = 0x7f020007;
    public static final int ad_loading07 = 0x7f020008;
    public static final int ad_loading08 = 0x7f020009;
    public static final int ad_loading09 = 0x7f02000a;
    public static final int ad_loading10 = 0x7f02000b;
    public static final int ad_loading11 = 0x7f02000c;
    public static final int app_log = 0x7f02000d;
    public static final int back_normal = 0x7f02000e;
    public static final int back_selected = 0x7f02000f;
    public static final int bf_next = 0x7f020010;
    public static final int bf_pause = 0x7f020011;
    public static final int bf_play = 0x7f020012;
    public static final int bf_prev = 0x7f020013;
    public static final int buy_gif1 = 0x7f020014;
    public static final int buy_gif2 = 0x7f020015;
    public static final int dh_m = 0x7f020016;
    public static final int exit_ico = 0x7f020017;
    public static final int get = 0x7f020018;
    public static final int help_ico = 0x7f020019;
    public static final int ic_launcher = 0x7f02001a;
    public static final int local_split = 0x7f02001b;
    public static final int migu_checked = 0x7f02001c;
    public static final int migu_compact_close = 0x7f02001d;
    public static final int migu_compact_logo = 0x7f02001e;
    public static final int migu_contract_press = 0x7f02001f;
    public static final int migu_edit_del = 0x7f020020;
    public static final int migu_icon_extend = 0x7f020021;
    public static final int migu_icon_shrink = 0x7f020022;
    public static final int migu_piccode = 0x7f020023;
    public static final int migu_piccode_refresh = 0x7f020024;
    public static final int migu_unchecked = 0x7f020025;
    public static final int my_ring_pic = 0x7f020026;
    public static final int no_ring = 0x7f020027;
    public static final int pbar_d1 = 0x7f020028;
    public static final int return_pic = 0x7f020029;
    public static final int ring_ico = 0x7f02002a;
    public static final int seek_dot = 0x7f02002b;
    public static final int song_l = 0x7f02002c;
    public static final int song_l_sel = 0x7f02002d;
    public static final int song_pic = 0x7f02002e;
    public static final int title_bg = 0x7f02002f;
    public static final int title_line = 0x7f020030;
    public static final int update_ico = 0x7f020031;
}
