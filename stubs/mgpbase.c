/* Stand-in for the music platform SDK's native library libmgpbase.so, which can't be had here.
 * MiGuApplication only loads it; the app calls nothing in it, so it is empty. */
