/*
 * Runs page JavaScript calls on the activity's uiHandler. Only action code 10000 acts: it shows
 * the play panel, stores the song fields and starts a prelisten through sdk.
 */
package com.renvovel.music;

import android.view.View;

// Exposed to the page's JavaScript as "DoInterFace_CALL".
final class JsInterface {
	final MainActivity2 activity;

    JsInterface(MainActivity2 activity) {
		this.activity = activity;
	}
    
public void Execute(final int vid,final String musicId,final String songName,final String singerName,final String imgurl){
	 activity.uiHandler.post(new Runnable(){

		@Override
		public void run() {
			// Any other vid is ignored without feedback.
			if(vid==10000){
				activity.playPanel.setVisibility(View.VISIBLE);
				activity.picurl=imgurl;
				activity.musicid=musicId;
				activity.songname.setText(songName);
				activity.singername.setText(singerName);
				activity.sdk.startPrelisten(musicId);
				}
		}
		 
	 });
	
 }
}
