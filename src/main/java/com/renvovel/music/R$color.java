package com.renvovel.music;

/**
 * Color resource IDs, listed by name, not by value. Each id packs the 0x7f app package byte, a
 * type byte (0x05 for colors) and an entry index, so 0x7f050018 is color entry 0x18. A value that
 * no longer matches the packaged table resolves to another color or throws
 * Resources.NotFoundException.
 */
public final class R$color {
    public static final int bf = 0x7f050018;
    public static final int bf_text = 0x7f050019;
    public static final int black = 0x7f050001;
    public static final int buy_fm_bk = 0x7f05001c;
    public static final int buy_singer = 0x7f05001e;
    public static final int buy_songname = 0x7f05001d;
    public static final int buy_zs = 0x7f05001f;
    public static final int buy_zs_txt = 0x7f050020;
    public static final int focustv = 0x7f050003;
    public static final int gd_btn = 0x7f050016;
    public static final int gd_btn_txt = 0x7f050017;
    public static final int gq_name_sel_text = 0x7f05000f;
    public static final int gq_name_text = 0x7f05000e;
    public static final int grayfont = 0x7f050005;
    public static final int greenfont = 0x7f050004;
    public static final int gs_name_sel_text = 0x7f050011;
    public static final int gs_name_text = 0x7f050010;
    public static final int jd_bar = 0x7f05001a;
    public static final int jd_bar_1 = 0x7f05001b;
    public static final int kaimi_aeaeae = 0x7f050006;
    public static final int morenfontcolor = 0x7f050002;
    public static final int s_dh = 0x7f050008;
    public static final int s_dh_bk = 0x7f050007;
    public static final int s_txt_ring = 0x7f050009;
    public static final int so = 0x7f050012;
    public static final int so_btn = 0x7f050014;
    public static final int so_btn_txt = 0x7f050015;
    public static final int so_txt = 0x7f050013;
    public static final int white = 0x7f050000;
    public static final int x_dh = 0x7f05000c;
    public static final int x_dh_bk = 0x7f05000b;
    public static final int x_dh_def = 0x7f05000a;
    public static final int x_dh_sel = 0x7f05000d;
}
