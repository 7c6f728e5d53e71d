package com.renvovel.music;

/**
 * Menu resource IDs; values must match the packaged menu resources.
 */
public final class R$menu {
    public static final int main = 0x7f090000;
    public static final int main_activity0 = 0x7f090001;
}
