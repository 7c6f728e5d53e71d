package com.renvovel.music;

public final class R {

}
