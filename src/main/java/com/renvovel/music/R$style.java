package com.renvovel.music;

/**
 * Style IDs; AppBaseTheme sorts first but holds entry 6, while AppTheme holds entry 0.
 */
public final class R$style {
    public static final int AppBaseTheme = 0x7f080006;
    public static final int AppTheme = 0x7f080000;
    public static final int CustomDialog = 0x7f080001;
    public static final int StyleFont = 0x7f080003;
    public static final int StyleFont2 = 0x7f080004;
    public static final int letv_tab_text = 0x7f080005;
    public static final int pDialog = 0x7f080002;
}
