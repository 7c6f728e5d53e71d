/*
 * Runs the main music screen: an asset page in a WebView lists songs, and the user can preview,
 * order, give or download a song. The page calls the DoInterFace_CALL bridge, or the next button
 * picks a RandomSong. Either way musicid, picurl and the name labels are set, and
 * sdk.startPrelisten is called. Its reply reaches taskHandler as message 400, and go_play2 then
 * loads the stream into mp. The buy menu reads the same musicid for the ringback and vibrate-ring
 * SDK calls. A vibrate-ring download runs through InterfaceP6, which reports to sdk_handler. sdk
 * and mp are created in onCreate, and every listener that uses them only runs after that.
 */
package com.renvovel.music;

import app.util.ImageLoader;
import app.util.RandomSong;
import app.util.SdCardUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.VibrateRingManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtPrelistenRsp;
import com.cmsc.cmmusic.common.data.DownloadResult;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.init.InitCmmInterface;
import com.player.MusicPlayer;
import com.evnelia.dialog.LoadingDialog;
import com.evnelia.task.MusicTaskController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity  {
    /**
     * Built in onCreate with the seek bar, the length label and playStatusHandler; the play, next,
     * pause and destroy paths all act on this one instance.
     */
    MusicPlayer mp;
    private TextView lenmsg;
    private TextView pmsg;
    private TextView txttitle;
	private InterfaceP6 downloadTask;
    private List songList = null;
    /**
     * Stream URL from the last successful preview; the play button refuses to play while it has 4
     * characters or fewer, so the initial empty string means nothing is loaded.
     */
    String pfile = "";
    /**
     * Read only by taskHandler's case 300; with its initial 0, the "resource failed" toast is
     * shown.
     */
    int cpage = 0;
    int is_busy = 0;
    /**
     * The bridge posts through this handler so that its label and visibility changes run on the
     * main thread; WebView calls JavaScript interface methods on a background thread.
     */
    Handler uiHandler = new Handler();
    private String homePageUrl="file:///android_asset/renvovel.renvovel";
    private String channelBPageUrl="file:///android_asset/renvovel.renvovel1";
    LoadingDialog dialog=null;
    private String ringid ="";
    private WebView  wv ;
    private Button btn_cha,btn_chb;
    String durl;
    LinearLayout lpn;
	

	
	private SeekBar skbProgress; 
	private ImageButton bf_buy_btn,myringbtn,nextbtn;
	ImageButton playbtn;
	private ImageView songpic;
	TextView songname,singername;
	/**
	 * The current selection, shared by the bridge, the next button, the buy menu and go_play2;
	 * picurl is what ImageLoader.loadImage receives.
	 */
	String musicid = "",picurl="";
	
	
	/**
	 * Item order must match the switch in showListDialog: indexes 0 to 3 map to order, give,
	 * download and library, and index 4 reaches the default case, so it only closes the list.
	 */
	private String[] select_e = new String[] { "订购彩铃","赠送给TA", "下载振铃", "我的铃音库", "返回" };
	
    /**
     * pressAgainExit asks exit.isExit() on each press; a false answer shows a toast and calls
     * doExitInOneSecond, and a true answer closes the app through SysApplication.
     */
    private Exit exit = new Exit();
    private void pressAgainExit() {
		if (exit.isExit()) {
			SysApplication.getInstance().exit();
		} else {
			Toast.makeText(getApplicationContext(), "再按一次返回键退出程序！",
					500).show();
			exit.doExitInOneSecond();
		}
	}
    /**
     * Opens the buy menu only when musicid is exactly 32 characters and a song name is shown; an
     * empty musicid, as at startup, gets the sel_msg toast instead.
     */
    View.OnClickListener BuyOnClickListener = new  View.OnClickListener(){
	public void onClick(View view) {
		if (musicid.length()==32 && songname.getText().length()>=1){
		showListDialog();			
		}else{
			msgbox(getString(R.string.sel_msg));
		}
	}
	};
	View.OnClickListener myRingOnClickListener = new  View.OnClickListener(){
		public void onClick(View view) {
			to_myring();
		}
		};	
	
    /**
     * Needs an earlier selection (musicid not empty), then swaps in a random song. The preview
     * result arrives later through taskHandler, so the picture and stream stay the old ones until
     * go_play2 runs.
     */
    View.OnClickListener nextOnClickListener= new  View.OnClickListener(){
        	public void onClick(View view) {  
        		if (musicid.length()<1){
        			msgbox(getString(R.string.sel_msg));
        		}else{
	        // Any exception from asking the player's state is swallowed, so the random pick still
	        // happens before anything has been loaded.
	        try{if (mp.mediaPlayer.isPlaying())
	        		mp.pause();
	        }catch(Exception e) {           
	        }
	        RandomSong song = new RandomSong();
	        songname.setText(song.getTitle());
	        singername.setText(song.getArtist());
	        musicid=song.getChecksum();
	        picurl= song.getSongId();
        	 sdk.startPrelisten(song.getChecksum());
        		}
        	}
        };  
        
	/**
	 * Chooses by substring search, in order: 999002, then 999004, then 000000. A code that
	 * contains "000000" anywhere counts as success. On success it stores the stream URL in pfile,
	 * sets the cover only when a bitmap comes back (otherwise the previous picture stays), and
	 * loads the stream into mp so the play button can start it.
	 */
	final void go_play2 (CrbtPrelistenRsp crbtPrelistenRsp){
	           if (crbtPrelistenRsp.getResCode().indexOf("999002")>-1) {
				  msgbox("\r\n提示:\r\n您选择的铃音暂时不能试听\r\n请选择其它铃音!");
				}else if (crbtPrelistenRsp.getResCode().indexOf("999004")>-1) {
				   msgbox("系统繁忙，请稍候再试！");	
				}else if (crbtPrelistenRsp.getResCode().indexOf("000000")>-1) {
				   pfile= crbtPrelistenRsp.getStreamUrl();
				   Log.d("picurl>>>>>>>", picurl);
				   Bitmap map =ImageLoader.loadImage(picurl,MainActivity.this);
				   if(map!=null){
				   songpic.setImageBitmap(map);
				   }
				   mp.load(pfile);	
				}else {
				   msgbox(crbtPrelistenRsp.getResMsg());
				   } 
	}
	
    final void msgbox(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
	
    
    


/**
 * Waits 500 ms on a main-thread Handler, then opens MainActivity2 with the fade and push-left-out
 * animations.
 */
final void switchToChannelB() {

        new Handler().postDelayed(new Runnable(){

                public void run() {

                    startActivity(new Intent(MainActivity.this, MainActivity2.class));

                    overridePendingTransition(R.anim.fade, R.anim.push_left_out);

                }
            },500 );

}
    

/**
 * s is the download URL and s2 the file name, saved under the SD card path plus "ring/". An
 * existing file of that name is deleted after a toast, and any exception there aborts before the
 * dialog appears.
 */
final void s_download(String s,String s2) {
	try{
		File file = new File(SdCardUtil.getSdCardPath() + "ring/"+ s2);
		 if(file.exists())
		 {
		 		msgbox("您将下载的文件已经存在!");	
		 		file.delete();//文件删除
		 } 			
	   }catch (Exception e) {
		   Toast.makeText(this, "操作失败!", Toast.LENGTH_LONG).show();
		   return;
	   }
	
		// The dialog runs 0 to 100, cannot be cancelled with back, and is handed to InterfaceP6
		// together with sdk_handler, which shows the result messages.
		ProgressDialog progressDialog = new ProgressDialog(MainActivity.this);// 获得一个进度条对象
		// 设置显示风格为水平显示
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage(s2);
		progressDialog.setTitle("正在下载");
		progressDialog.setIcon(android.R.drawable.ic_dialog_info);
		progressDialog.setMax(100);// 设置最大值
		progressDialog.setProgress(0);
		progressDialog.getWindow().getAttributes().alpha = 0.7f;//透明度
		progressDialog.setCancelable(false);// 是否可以按退回键取消
		progressDialog.show();
		new InterfaceP6(MainActivity.this.getBaseContext(),sdk_handler,progressDialog,s,s2).Execute(); 
	 
}	


    
  
 /**
  * Builds the buy menu titled with the song name in brackets; for a song "Rain" the title is
  * "[Rain]". Each action gets the current musicid.
  */
 final void showListDialog() {
	 
	    
		 AlertDialog.Builder builder = new AlertDialog.Builder(this);// 获得一个对话框建造器
		 
		 builder.setTitle("[" + songname.getText()+ "]");
		 builder.setItems(select_e, new DialogInterface.OnClickListener() {
		   public void onClick(DialogInterface dialog, int which) {
		             switch (which) {
					case 0:
						//订购彩铃
						buy_ring(musicid);
						break;
					case 1://赠送
						buy_zs(musicid);
						break;
					case 2:
						//下载振铃
						 down_xzzl(musicid);
						break;	
					case 3:
						to_myring();
						break;					
					default:
						break;
					}	         
		         }
		      });
		 AlertDialog alert = builder.create();// 通过建造器创建对话框
		// 设置对话框显示透明度
		 alert.getWindow().getAttributes().alpha = 0.7f;
		 alert.show();// 显示对话框
	 
}
  
 // 进入关于界面
 private void to_about() {
	     Intent it = new Intent(this, AboutActivity.class);
	     startActivity(it);
	     overridePendingTransition(R.anim.fade, R.anim.hold);
 }
 // 进入帮助界面
 private void to_help() {
	     Intent it = new Intent(this, HelpActivity.class);
	     startActivity(it);
	     overridePendingTransition(R.anim.fade, R.anim.hold);
 }
	final void to_myring() {
        Intent it = new Intent(this,BuyActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }
	
    /**
     * A null result or null code ends the callback with no feedback. A code containing "000000"
     * shows a success dialog, and any other code shows the server's message.
     */
    public void buy_ring(String ringId){
    	RingbackManagerInterface.buyRingBack(this, ringId,new CMMusicCallback<Result>() {
			
			@Override
			public void operationResult(Result result) {
				
				if (result==null  || result.getResCode() ==null ) {
					return;
				}
				String resCode = result.getResCode();
				if (resCode.indexOf("000000")>-1) {
					new AlertDialog.Builder(MainActivity.this).setTitle("订购结果")
					.setMessage("彩铃订购成功！").setPositiveButton("确认", null).show();
					
					

				}else {
					new AlertDialog.Builder(MainActivity.this).setTitle("订购结果")
					.setMessage(result.getResMsg()).setPositiveButton("确认", null).show();
					

				}
				
			}
		});
    }
    

    /**
     * 301001 is checked first and gets a toast about the phone number and the ringback feature. A
     * code containing 000000 is success, and anything else shows the full result.toString() in a
     * dialog.
     */
    public void buy_zs(String musicid){
		RingbackManagerInterface.giveRingBack(this, musicid,new CMMusicCallback<Result>() {
		
		@Override
		public void operationResult(Result result) {															
			if (result==null  || result.getResCode() ==null ) {
				return;
			}			
			final String resCode = result.getResCode();
			if (resCode.indexOf("301001")>-1) {
				msgbox("彩铃赠送没有成功\n1.请确认手机号是否正确;\n2.赠送彩铃需要开通彩铃功能！");
				return;
			}else if (resCode.indexOf("000000")>-1) {
				msgbox("彩铃赠送成功！");												
			}else {
				new AlertDialog.Builder(MainActivity.this).setTitle("赠送彩铃")
				.setMessage(result.toString()).setPositiveButton("确认", null).show();
			}
			return;
		}
	});
    }  
    
    
    /**
     * The SD card is checked before the SDK query so no request is made without storage. Codes
     * 400001 and 400002 mean unavailable, 400003 means the download limit is reached, and success
     * passes the URL and the song name plus ".mp3" to s_download; "Rain" becomes "Rain.mp3".
     */
    public void down_xzzl(String musicid) {
    	
    	if (!SdCardUtil.isSdCardMounted()){
    		msgbox("\r\n下载提示:\r\n没有检测到存储卡，不能完成下载操作!");
    		return;
    	}
		
    	VibrateRingManagerInterface.queryVibrateRingDownloadUrl(this, musicid, new CMMusicCallback<DownloadResult>() {
			@Override
			public void operationResult(DownloadResult result) {

				if (result == null || result.getResCode() == null) {
					return;
				}
				final String resCode = result.getResCode();
				if (resCode.indexOf("400001") > -1
						|| resCode.indexOf("400002") > -1) {
					msgbox(" \r\n该振铃暂时不提供下载，请稍候再下载！");
					return;
				}
				if (resCode.indexOf("400003") > -1) {
					msgbox(" \r\n你的手机号已经超过下载次数限制！");
					return;
				}
				if (resCode.indexOf("000000") > -1) {
					s_download(result.getDownUrl(),songname.getText()+".mp3");
							} else {
					msgbox(result.getResMsg());
				}
			}
		});
    }
    
   /**
    * Shows the loading dialog that onPageFinished later dismisses, and records the URL being
    * loaded.
    */
   public void loadUrl(String durl){
	   dialog.show();
	   this.durl=durl;
       wv.loadUrl(durl);
   }
 

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_main);
       SysApplication.getInstance().addActivity(this);
       lpn=(LinearLayout)findViewById(R.id.infoPanel);
       dialog = new LoadingDialog(this);
       dialog =LoadingDialog.create(this);
       dialog.setMessage("数据加载,请稍候......");      
       skbProgress = (SeekBar)this.findViewById(R.id.skbProgress);
       songpic = (ImageView)findViewById(R.id.songpic);
       songname = (TextView)findViewById(R.id.songname);
       txttitle = (TextView) findViewById(R.id.txttitle);
       txttitle.setText(R.string.app_main);
       singername = (TextView)findViewById(R.id.singername);
       bf_buy_btn = (ImageButton)findViewById(R.id.bf_buy_btn);
       playbtn  = (ImageButton)findViewById(R.id.playbtn);
       myringbtn  = (ImageButton)findViewById(R.id.myringbutton);
       nextbtn  = (ImageButton)findViewById(R.id.nextbtn);
       lenmsg= (TextView)findViewById(R.id.lenmsg);
       btn_cha=(Button)findViewById(R.id.button1); 
       btn_chb=(Button)findViewById(R.id.button2); 
       // Channel A starts highlighted (green with 0x90 alpha) and B white, marking this screen as
       // channel A; only B gets a click listener and opens MainActivity2.
       btn_cha.setFocusable(true);  
       btn_chb.setFocusable(false); 
       btn_cha.setTag(0);
       btn_cha.setTag(1);
       btn_cha.setBackgroundColor(Color.parseColor("#90a5e85d"));
       btn_chb.setBackgroundColor(Color.parseColor("#90ffffff"));
       // Initialises the music SDK before any preview, ringback or vibrate-ring call can run.
       InitCmmInterface.initSDK(this);
       
		// If mp is playing, it pauses; otherwise it plays only when a preview stream is loaded.
		// Only the play branch changes the icon here; the other icon changes come from
		// playStatusHandler.
		View.OnClickListener l_playbtn= new  View.OnClickListener(){
			public void onClick(View view) { 
				if (mp.mediaPlayer.isPlaying()) {
    				mp.pause();
    			}else{
				if (pfile.length()>4){
					mp.play();
					playbtn.setImageResource(R.drawable.yd_btn_play);
				}else{
					Toast.makeText(MainActivity.this,"请在列表中单需要播放的音乐",Toast.LENGTH_SHORT).show();
				}
    			}
			}
    		      
    	};
    	View.OnClickListener l_btn_chb= new  View.OnClickListener(){
			public void onClick(View view) { 
				 switchToChannelB();
			}
    		      
    	};
    	btn_chb.setOnClickListener(l_btn_chb);
       
       playbtn.setOnClickListener(l_playbtn);  
       nextbtn.setOnClickListener(nextOnClickListener);
       
       bf_buy_btn.setOnClickListener(BuyOnClickListener);
       myringbtn.setOnClickListener(myRingOnClickListener);
		// Receives MusicTaskController results and clears is_busy on every message. 300 only logs
		// a non-null body, 400 carries the preview response, -1 shows the error text or
		// post_error, and other codes are ignored.
		taskHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Log.d("YdMusic", msg.what+"");
					is_busy=0;
					switch (msg.what) {
					case 300:
						if (msg.obj ==null){
							Log.d("obj","nnnnnnnn");
							if (cpage<=1)
							    msgbox("获取音乐资源失败！");

							return;
						}
						Log.d("resp111111", msg.obj.toString());
						return;
					case 400:
						if (msg.obj ==null){
							msgbox("您选择的音乐暂时不能试听，请选择其它音乐！");
							return;
						}
						

						CrbtPrelistenRsp crbtPrelistenRsp = (CrbtPrelistenRsp) msg.obj;
						System.out.println(crbtPrelistenRsp.toString());
						go_play2(crbtPrelistenRsp);
						
						
						return;			
					case -1:
						msgbox(msg.obj == null ? getString(R.string.post_error) : msg.obj.toString());
						break;
					default:
						return;
					}

				}
			};
			// Created only after taskHandler is assigned, so the controller gets a non-null
			// handler; the bridge and the next button both start previews through it.
			sdk = new MusicTaskController(MainActivity.this, taskHandler);
			
			
	      	// Maps player status codes to the button icon: 0 and 2 show pause, 1 and 30 show play,
	      	// and any other code leaves it unchanged.
	      	@SuppressLint("HandlerLeak")
    		final Handler  playStatusHandler = new  Handler() {
		  	public void handleMessage(Message msg) {
		  		switch (msg.what) {
				case 0:
			  		playbtn.setImageResource(R.drawable.yd_btn_pause);
			  		break;
				case 1:
			  		playbtn.setImageResource(R.drawable.yd_btn_play);
			  		break;	
				case 2:
			  		playbtn.setImageResource(R.drawable.yd_btn_pause);
			  		break;	
				case 30:
			  		playbtn.setImageResource(R.drawable.yd_btn_play);
			  		break;		    			  		
				
				}
		  	}
    		};

		mp = new MusicPlayer(this, this.skbProgress, null, this.lenmsg,playStatusHandler);
    	
		songList = new ArrayList();
        wv = (WebView) findViewById(R.id.sdpush);     
        wv.getSettings().setSupportZoom(false);
        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv.getSettings().setBuiltInZoomControls( false);// 不支持放大缩小
        // JavaScript must be on for the asset page to call DoInterFace_CALL.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 网页通过 DoInterFace_CALL 调用，otype 为 10000 时显示并试听所选歌曲
        final class InterFace_Run1 {
			public void Execute(final int otype, final String songid, final String songname, final String singername,
					final String picurl) {
				uiHandler.post(new Runnable() {
					public void run() {
						if(otype==10000){
							lpn.setVisibility(View.VISIBLE);
							MainActivity.this.picurl=picurl;
							MainActivity.this.musicid=songid;
							MainActivity.this.songname.setText(songname);
							MainActivity.this.singername.setText(singername);
							sdk.startPrelisten(songid);
						}
					}
				});
			}
		}
		// One shared instance, so the WebViewClient can add the same bridge back when navigation
		// returns to an asset page.
		final InterFace_Run1 bridge = new InterFace_Run1();
		wv.addJavascriptInterface(bridge, "DoInterFace_CALL");
		// The dialog is shown before the first load and dismissed by onPageFinished.
		dialog.show();
        wv.loadUrl(homePageUrl);
        wv.setWebViewClient(new WebViewClient() {
			// Every navigation goes through loadUrl, which shows the loading dialog again;
			// returning true stops the WebView from loading the URL a second time by itself.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the app's own pages get the bridge.
				if (url.startsWith("file:///android_asset/")) {
					wv.addJavascriptInterface(bridge, "DoInterFace_CALL");
				} else {
					wv.removeJavascriptInterface("DoInterFace_CALL");
				}
				MainActivity.this.durl=url;
				loadUrl(durl);
				return true;
			}
			
			public void onPageFinished(WebView view, String url) {
				 
				dialog.dismiss();
			}
		
		});	
  }
//设置列表弹出菜单

public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
getMenuInflater().inflate(R.menu.main, menu);
return true;
}

/**
 * Releases the player and cancels notification 0; exceptions are ignored, for example when nm was
 * never set because onPause never ran.
 */
protected void onDestroy() {
	try{
		this.mp.release();
	} catch (Exception e2) {}
	try {
		SysApplication.getInstance().nm.cancel(0);
	} catch (Exception e2) {
	}
	super.onDestroy();
}

/**
 * Back is consumed and needs two presses to exit; other keys keep their default handling.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	pressAgainExit();
            return true;
        default:
            return super.onKeyDown(keyCode, event);
    }
}

/**
 * Exit from the menu follows the same two-press rule as the back key.
 */
public boolean onOptionsItemSelected(MenuItem menuitem) {		 
	switch (menuitem.getItemId()) {
	//关于	
	case R.id.item_about:
		to_about();
		break;			
	case R.id.item_help:	//帮助
		to_help();
		break;
	case R.id.item_newversion:	//版本升级
		Toast.makeText(this, "\n您当前使用的客户端已经是最新版本！\n", Toast.LENGTH_SHORT).show();
		break;	
	case R.id.item_exit:	//退出
		pressAgainExit();
		break;
		
	}
	return super.onOptionsItemSelected(menuitem);
}
/**
 * Posts the ongoing notification and pauses playback whenever the screen leaves the foreground.
 */
protected void onPause()
{
	showNotification();
	try{	
		if (mp.mediaPlayer.isPlaying()) {
			mp.pause();
		}
	} catch (Exception e2) {}		
	super.onPause();			
}
/**
 * Removes the notification posted in onPause once nm has been set.
 */
protected void onResume(){
	try {	
		if (SysApplication.getInstance().nm!=null){
			SysApplication.getInstance().nm.cancel(0);
		}
	} catch (Exception e2) {}
	super.onResume();
	
}
/**
 * Cancels any earlier notification with id 0, then stores the NotificationManager in
 * SysApplication.nm so onResume and onDestroy can cancel the same id. The notification is ongoing
 * and cannot be cleared, shows the singer name, sets a red LED on for 5000 ms, and reopens
 * MainActivity when tapped.
 */
public void showNotification() {
	try {	
		SysApplication.getInstance().nm.cancel(0);
	} catch (Exception e2) {}
	SysApplication.getInstance().nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
	Notification notification= new Notification(R.drawable.note_logo, getString(R.string.app_name), System.currentTimeMillis());
	notification.flags |= Notification.FLAG_ONGOING_EVENT;
	notification.flags |= Notification.FLAG_NO_CLEAR;
	notification.flags |= Notification.FLAG_SHOW_LIGHTS;
	notification.flags |= Notification.FLAG_SHOW_LIGHTS;
	notification.flags |= Notification.FLAG_ONGOING_EVENT;
	notification.ledARGB = Color.RED;
	notification.ledOnMS =5000; //闪光时间，毫秒
	notification.setLatestEventInfo(MainActivity.this, getString(R.string.app_name),singername.getText(), PendingIntent.getActivity(MainActivity.this, 0,new Intent(MainActivity.this, MainActivity.class), 0));
	SysApplication.getInstance().nm.notify(0, notification);
	
	}
   
	/**
	 * Handles download messages from InterfaceP6, which receives this handler in s_download. -1, 1
	 * and 3 are failures, 0 reports initialisation, and 102 reports completion together with the
	 * ring/ folder path.
	 */
	Handler sdk_handler = new  Handler() {
  	public void handleMessage(Message msg) {
	  	super.handleMessage(msg);
	  switch (msg.what) {
		case -1:
			msgbox("信息加载失败,请稍候重试!");	 
			break;
		case 0:
			msgbox("初始化  成功");	 
			break;				
		case 1:
			msgbox("\r\n信息加载失败,请稍候重试!\n");	 
			break;
		case 3:
			msgbox("数据加载错误：\n请稍候重试!");	 
			break;
		case 102:	 
			Toast.makeText(MainActivity.this, "\r\n提示:歌曲下载完成\r\n存储位置:"+SdCardUtil.getSdCardPath()+"ring/",Toast.LENGTH_LONG).show();
			Toast.makeText(MainActivity.this, "\r\n提示:歌曲下载完成\r\n存储位置:"+SdCardUtil.getSdCardPath()+"ring/",Toast.LENGTH_LONG).show();
			Toast.makeText(MainActivity.this, "\r\n提示:歌曲下载完成\r\n存储位置:"+SdCardUtil.getSdCardPath()+"ring/",Toast.LENGTH_LONG).show();
			break;				
		default:
			break;
  }
  }
  };
  /**
   * Assigned in onCreate; the next button and the bridge call startPrelisten on it.
   */
  MusicTaskController sdk;
  @SuppressLint("HandlerLeak")
  private Handler taskHandler;
}
