package com.renvovel.music;

/**
 * View IDs for findViewById. The same name can exist in two resource types with unrelated values:
 * song_l here is 0x7f0a001d, while R$drawable.song_l is 0x7f02002c. Passing the drawable constant
 * finds no view.
 */
public final class R$id {
    public static final int Ltitle = 0x7f0a0007;
    public static final int Ltitle2 = 0x7f0a000a;
    public static final int action_settings = 0x7f0a0026;
    public static final int bf_buy_btn = 0x7f0a0013;
    public static final int bf_next_btn = 0x7f0a0015;
    public static final int bf_play_btn = 0x7f0a0014;
    public static final int btn_cha = 0x7f0a000b;
    public static final int btn_chb = 0x7f0a000c;
    public static final int channel_top = 0x7f0a0001;
    public static final int lenmsg = 0x7f0a0012;
    public static final int list1 = 0x7f0a001b;
    public static final int lpn = 0x7f0a000e;
    public static final int m_name = 0x7f0a001e;
    public static final int m_singer = 0x7f0a001f;
    public static final int m_vdate = 0x7f0a0020;
    public static final int menu_about = 0x7f0a0023;
    public static final int menu_chkupdate = 0x7f0a0024;
    public static final int menu_exit = 0x7f0a0025;
    public static final int menu_help = 0x7f0a0021;
    public static final int menu_sys = 0x7f0a0022;
    public static final int msgstr = 0x7f0a0019;
    public static final int myring_btn = 0x7f0a0009;
    public static final int no_ring_lin = 0x7f0a001c;
    public static final int oahprogressbar = 0x7f0a0017;
    public static final int return_btn = 0x7f0a0003;
    public static final int ring_lin = 0x7f0a001a;
    public static final int singer_name = 0x7f0a0011;
    public static final int skbProgress = 0x7f0a0016;
    /**
     * ToneAdapter finds the row's ImageView by this id inside tone_music_t.
     */
    public static final int song_l = 0x7f0a001d;
    public static final int song_name = 0x7f0a0010;
    public static final int song_pic = 0x7f0a000f;
    public static final int t1 = 0x7f0a0000;
    public static final int title_txt = 0x7f0a0002;
    public static final int txt1 = 0x7f0a0018;
    public static final int txtTitle = 0x7f0a0008;
    public static final int txt_about_img = 0x7f0a0004;
    public static final int txt_cp_info = 0x7f0a0006;
    public static final int txt_ver_info = 0x7f0a0005;
    public static final int wv = 0x7f0a000d;
}
