package com.renvovel.music;

/**
 * Dimension IDs for the activity margins; values must stay in step with the packaged resources.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 0x7f060000;
    public static final int activity_vertical_margin = 0x7f060001;
}
