package com.renvovel.music;

public final class R$layout {
    public static final int activity_about = 0x7f030000;
    public static final int activity_help = 0x7f030001;
    public static final int activity_main = 0x7f030002;
    public static final int activity_main_activity0 = 0x7f030003;
    public static final int custom_progress = 0x7f030004;
    public static final int myring = 0x7f030005;
    public static final int seekbar_style = 0x7f030006;
    /**
     * Row layout for ToneAdapter; it must contain the views song_l, m_name, m_singer and m_vdate.
     */
    public static final int tone_music_t = 0x7f030007;
}
