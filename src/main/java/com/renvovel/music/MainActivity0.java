/*
 * Splash screen that shows a waiting text, checks the network and starts a MusicTaskController
 * with a Handler, where any message schedules the move to MainActivity. If the network check
 * fails, a dialog offers to quit or continue, and continuing also schedules the move.
 */
package com.renvovel.music;

import app.util.NetworkChecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toast;

import com.evnelia.task.MusicTaskController;

public class MainActivity0 extends Activity {
	private TextView txt;
	private void checkNetwork() {
		NetworkChecker networkChecker=new NetworkChecker(this);
		// NetworkChecker types below 101 are treated as having no connection.
		if (networkChecker.getNetworkType()<101){//检查网络是否连接成功
			update_failed("\r\n提示:\r\n网络连接失败,请检查手机的数据服务设置！\r\n");
		}
	}
	
	 /**
	  * Opens MainActivity after 2000 ms with the fade animation, then finishes this screen so it
	  * is not left behind MainActivity. Nothing opens once this screen is finishing, whether it
	  * has already opened MainActivity or the user chose to leave.
	  */
	 final void launchMainDelayed(){
		new Handler().postDelayed(new Runnable(){
            public void run() {
                if (MainActivity0.this.isFinishing()) return;
                MainActivity0.this.startActivity(new Intent(MainActivity0.this, MainActivity.class));
                MainActivity0.this.overridePendingTransition(R.anim.fade, R.anim.hold);//两个动画的选择
                MainActivity0.this.finish();
            }
        }, 2000);//欢迎图片的显示时间的设置
	 }
	 
	 
	 
	 
	 private void update_failed(String msg) {
		 AlertDialog.Builder builder =new AlertDialog.Builder(MainActivity0.this);
		 builder.setIcon(android.R.drawable.ic_menu_close_clear_cancel).setTitle("提示...")
		 .setMessage(msg);
			
		builder.setPositiveButton("退出客户端",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
	                   exit();
		        }
		});
		
		builder.setNegativeButton("继续",new DialogInterface.OnClickListener(){		       	
			 	@Override
			 	public void onClick(DialogInterface arg0, int arg1) {
		           arg0.cancel();
		           // Continuing schedules the same launch as the Handler does, so two runs can be
		           // posted; the first finishes this screen, and the isFinishing check stops the
		           // second.
		           launchMainDelayed();		           
			    }
			    }).create();
			       builder.show();
	}
	 
	 
	 public void exit(){  
	     finish();
    }
	    public void msgbox(int s){
 	     	// s is read as a string resource id, since the int overload of makeText is used.
 	     	Toast.makeText(getApplicationContext(), s, 2).show();
 	    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main0);
		
		((TextView)findViewById(R.id.loadtxt)).setText("请稍候.......");
		
		// Any message, whatever its what value, schedules the delayed launch; the Handler is
		// created in onCreate, so it runs on the main thread.
		Handler h=new Handler()
		{ 
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				launchMainDelayed();				
			}		               
		};
		
		//检查网络连接是否正常
		checkNetwork();
		
		// The controller is given this Handler so it can send messages back to this screen.
		MusicTaskController taskController = new MusicTaskController(MainActivity0.this, h);
		taskController.startInit();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main0, menu);
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
 				
	    // Back or Home finishes this screen, after which a pending delayed launch does nothing
	    // because isFinishing is true; Menu is consumed here.
	    if(keyCode==KeyEvent.KEYCODE_BACK||keyCode==KeyEvent.KEYCODE_HOME){    
	    	exit();
	    }else if(keyCode==KeyEvent.KEYCODE_MENU){
	    	return true;  
	    }
	    return super.onKeyDown(keyCode, event);  
	}
}
