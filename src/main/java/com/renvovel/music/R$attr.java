package com.renvovel.music;

/**
 * Holds attribute resource IDs; none are declared, so the class is empty.
 */
public final class R$attr {

}
