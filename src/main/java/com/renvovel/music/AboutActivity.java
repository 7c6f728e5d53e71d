/*
 * Shows an about screen with the installed version name; the back button, the back key and the
 * options menu each close it.
 */
package com.renvovel.music;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnelia.dialog.VersionHelper;

public class AboutActivity extends Activity {
	
	private ImageButton btn_fh=null;
	private TextView txt_ver_info=null;

	public void cbye() {
		this.finish();//结束本次的activity,关闭窗口
	}

	public void onBackPressed() {
		cbye();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		SysApplication.getInstance().addActivity(this);
		
		btn_fh = (ImageButton) this.findViewById(R.id.btn_fh);
		txt_ver_info= (TextView) this.findViewById(R.id.txt_ver_info);

		btn_fh.setOnClickListener(new View.OnClickListener()//退出按钮
        {
         public void onClick(View v)
         {
        	 cbye();
         }
        });
		
	 VersionHelper helper=new VersionHelper(this);
	 String  version=helper.getVersionName();
		
	 // If the version lookup failed, getVersionName returns "", so the label shows with nothing
	 // after it.
	 txt_ver_info.setText("版本号:"+version);
		
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Opening the menu finishes the screen, and returning false keeps the menu from being
		// shown.
		cbye();
		return false;
	}

	
}
