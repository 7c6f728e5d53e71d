/*
 * Stand-in for the music platform SDK (com.cmsc.cmmusic), which can't be had here.
 */
package com.cmsc.cmmusic.common;

public interface CMMusicCallback<T> {
	void operationResult(T result);
}
