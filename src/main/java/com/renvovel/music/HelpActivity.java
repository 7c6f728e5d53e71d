/*
 * Shows a static help screen and adds the activity to the SysApplication instance. Every way out
 * goes through finishing it: the return button, the back key, the key handler and even creating
 * the options menu.
 */
package com.renvovel.music;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

public class HelpActivity extends Activity {
private ImageButton btn_fh;
	
	public void cbye(){//返回
		 finish();		
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		cbye();
		return false;
	}
	@Override
	public void onBackPressed() {
		cbye();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		SysApplication.getInstance().addActivity(this); 
		btn_fh= (ImageButton) findViewById(R.id.return_btn);
		btn_fh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {					
				cbye();
			}
		});
	}
	

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {        
		// Finishes on the back or home key code but still passes the event to the superclass
		// afterwards.
		if ( keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME ){
			finish();
		}
		return super.onKeyDown(keyCode, event);
    }
}
