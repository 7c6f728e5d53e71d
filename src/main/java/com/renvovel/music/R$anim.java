package com.renvovel.music;

/**
 * Animation resource IDs; each value must match the packaged resources, so never change one by
 * hand.
 */
public final class R$anim {
    public static final int buy_gif = 0x7f040000;
    public static final int d_p_roate = 0x7f040001;
    public static final int push_left_in = 0x7f040002;
    public static final int push_left_out = 0x7f040003;
    public static final int push_right_in = 0x7f040004;
    public static final int push_right_out = 0x7f040005;
}
