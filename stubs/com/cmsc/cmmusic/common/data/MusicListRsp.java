/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here. The app only
 * casts to this type.
 */
package com.cmsc.cmmusic.common.data;

public class MusicListRsp {
}
