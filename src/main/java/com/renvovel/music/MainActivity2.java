/*
 * Hosts a WebView page plus a play panel, and offers ordering, gifting and downloading of
 * ringtones through the cmmusic SDK. A song is chosen either by the page, through JsInterface, or
 * by the next button. Either way musicid, picurl and the name views are set and sdk.startPrelisten
 * is called. taskHandler passes a what-400 response to go_play2, which stores the stream URL in
 * pfile and loads it into player; playbtn then starts playback. The buy button opens
 * showListDialog, which dispatches to buy_ring, buy_zs or down_xzzl. A successful download query
 * leads to s_download, whose task reports back through sdk_handler. onCreate must run first,
 * because every handler, view and helper used here is assigned there.
 */
package com.renvovel.music;

import app.util.ImageLoader;
import app.util.RandomSong;
import app.util.SdCardUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.player.MusicPlayer;
import com.evnelia.dialog.LoadingDialog;
import com.evnelia.task.MusicTaskController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends Activity {
	private WebView wv;
	private List songList = null;
	private ImageView songpic;
	TextView songname;
	TextView singername;
	private TextView txttitle;
	private TextView lenmsg;
	private Button btn_cha;
	private Button btn_chb;
	private ImageButton bf_buy_btn;
	ImageButton playbtn;
	private ImageButton nextbtn;
	private ImageButton myringbtn;
	private SeekBar skbProgress;
	private Handler taskHandler;
	/**
	 * Stream URL of the loaded song; the play button refuses to play while it is 4 characters or
	 * shorter, so the initial "" blocks playback.
	 */
	String pfile = "";
	int cpage = 0;
	/**
	 * Reset to 0 whenever taskHandler receives any message.
	 */
	int is_busy = 0;
	/**
	 * Created during field initialisation, so it posts to the thread that constructs the activity;
	 * JsInterface relies on it to touch views.
	 */
	Handler uiHandler = new Handler();
	private String homePageUrl = "file:///android_asset/renvovel.renvovel1";
	LoadingDialog dialog = null;
	MusicTaskController sdk;
	private String ringid="";
	LinearLayout playPanel;
	MusicPlayer player;
	/**
	 * Empty until a song is chosen. The buy button needs exactly 32 characters here, while the
	 * next button only needs a non-empty value.
	 */
	String musicid="";
	String picurl="";
	private InterfaceP6 downloadTask;
	private TextView progressMessage;
	/**
	 * The indexes match the `which` cases in showListDialog: 0 order, 1 gift, 2 download, 3 ring
	 * library. Index 4 falls to default and only closes the dialog.
	 */
	private String[] select_e = new String[] { "订购彩铃","赠送给TA","下载振铃" , "我的铃音库", "返回" };
	String durl;
	private Exit exit = new Exit(); 
	View.OnClickListener BuyOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Both a full 32-character id and a non-empty song name are needed before the action
			// list opens.
			if (musicid.length()!=32 || songname.getText().length()<1) {
				msgbox(getString(R.string.toast_txt6));
				return;
			}
			showListDialog();	
		}		
	};
	View.OnClickListener myRingOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			to_myring();
		}		
	};
	View.OnClickListener nextOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			if (musicid.length()<1) {
				msgbox(getString(R.string.toast_txt6));
				return;
			}
			// Any exception from the playing check or the pause is swallowed, so picking the next
			// song still goes ahead.
			try{if(player.mediaPlayer.isPlaying()){player.pause();}}catch(Exception e){}
			
            RandomSong song=new RandomSong();
            songname.setText(song.getTitle());
            singername.setText(song.getArtist());
            // The checksum becomes musicid and the song id becomes picurl, which go_play2 later
            // passes to ImageLoader.
            musicid = song.getChecksum();
            picurl=song.getSongId();
			sdk.startPrelisten(song.getChecksum());
		}		
	};
	/**
	 * Receives messages from the InterfaceP6 download task started in s_download. Codes -1, 1 and
	 * 3 show failure toasts, 102 reports the ring/ folder on the SD card, and other codes are
	 * ignored.
	 */
	Handler sdk_handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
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
				Toast.makeText(MainActivity2.this, "\r\n提示:歌曲下载完成\r\n存储位置:" + SdCardUtil.getSdCardPath() + "ring/", Toast.LENGTH_LONG).show();
				Toast.makeText(MainActivity2.this, "\r\n提示:歌曲下载完成\r\n存储位置:" + SdCardUtil.getSdCardPath() + "ring/", Toast.LENGTH_LONG).show();
				Toast.makeText(MainActivity2.this, "\r\n提示:歌曲下载完成\r\n存储位置:" + SdCardUtil.getSdCardPath() + "ring/", Toast.LENGTH_LONG).show();
				break;
			}
		}
	};
	/**
	 * Checks the response code by substring, and the first match wins. A code containing 999002 or
	 * 999004 shows a fixed message and stops, and 000000 loads the song. Anything else shows the
	 * SDK's own message.
	 */
	final void go_play2(CrbtPrelistenRsp info){
		String rs=info.getResCode();
		if (rs.indexOf("999002") > -1) {
			msgbox("\r\n提示:\r\n您选择的铃音暂时不能试听\r\n请选择其它铃音!");
			return;
		}
		else if (rs.indexOf("999004") > -1) {
			msgbox("系统繁忙，请稍候再试！");
			return;
		}
		else if (rs.indexOf("000000") > -1) {
			pfile=info.getStreamUrl();
			Log.d("picurl>>>>>>>",this.picurl);
			Bitmap imgSong = ImageLoader.loadImage(picurl, this);
			// When the image fails to load, the previous cover stays on screen.
			if (imgSong != null)
				songpic.setImageBitmap(imgSong);
			// Only loads the stream; playback starts later from the play button.
			this.player.load(pfile);
		}
		else
			msgbox(info.getResMsg());
	}
	
	
	
	final void msgbox(String s) {
		Toast.makeText(MainActivity2.this, s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The first press shows a hint and arms exit. A second press while exit.isExit() is still true
	 * closes the app through SysApplication.
	 */
	private void pressAgainExit() {
        if (exit.isExit()) {
        	SysApplication.getInstance().exit();
        } else {
            Toast.makeText(getApplicationContext(), "再按一次返回键退出程序！", 500).show();
            exit.doExitInOneSecond();
        }
    }
	
	/**
	 * Waits 500 ms, then opens MainActivity with the page_out animations and finishes this
	 * activity.
	 */
	final void returnToMain() {
	    Handler handler = new Handler();
	    Runnable r=new Runnable(){
	    public void run() {
	    Intent intent = new Intent(MainActivity2.this,MainActivity.class);
		startActivity(intent);
	    overridePendingTransition(R.anim.page_out1, R.anim.page_out2);
		finish();					
	    }};
	    handler.postDelayed(r, 500);
	 }	
	
	/**
	 * Deletes an existing file with the same name first, so a repeated download replaces it. If
	 * the file check throws, it shows a failure toast and starts no download.
	 */
	final void s_download(String durl, String mfilename){
		try {
			File f = new File(SdCardUtil.getSdCardPath() + "ring/" + mfilename);
			if (f.exists()) {
				msgbox("您将下载的文件已经存在!");
				f.delete();
			}
		} catch (Exception e) {
			Toast.makeText(this, "操作失败!", Toast.LENGTH_LONG).show();
			return;
		}		
		 ProgressDialog pd = new ProgressDialog(this);  
		 pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);        
	     pd.setMessage(mfilename);        
	     pd.setTitle("正在下载"); 
	     pd.setIcon(android.R.drawable.ic_dialog_info);
	     pd.setMax(100);
	     pd.setProgress(0);
	     pd.getWindow().getAttributes().alpha = 0.7f;
	     // The dialog cannot be cancelled, and nothing here dismisses it; it is handed to
	     // InterfaceP6 together with sdk_handler.
	     pd.setCancelable(false);  
	     pd.show(); 
	     
		new InterfaceP6(getBaseContext(),sdk_handler,pd,  durl, mfilename).Execute();
	}
	
	
	  
	 
	final void showListDialog() {
		AlertDialog dlg = new AlertDialog.Builder(this).setTitle("["+songname.getText()+"]").setItems(select_e,
		 new DialogInterface.OnClickListener() {
		 public void onClick(DialogInterface dialog, int which) {
			 switch (which) {
				case 0:
					buy_ring(musicid);
					break;
				case 1:
					buy_zs(musicid);
					break;
				case 2:
					down_xzzl(musicid);
					break;
				case 3:
					to_myring();
					break;
				default:
					break;
				}
		 }
		 }).create();
		 // Sets transparency on the created dialog's window before it is shown.
		 dlg.getWindow().getAttributes().alpha = 0.7f;
		 dlg.show();
	 }	 
	
	private void to_about() {
		startActivity(new Intent(this, AboutActivity.class));
		overridePendingTransition(R.anim.page_in, R.anim.page_out2);
	}
	private void to_help() {
		startActivity(new Intent(this, HelpActivity.class));
		overridePendingTransition(R.anim.page_in, R.anim.page_out2);
	}


	final void to_myring() {
		startActivity(new Intent(this, BuyActivity.class));
		overridePendingTransition(R.anim.page_in, R.anim.page_out2);
	}	
	
	/**
	 * Orders the ringback for mid. A null response or null code is dropped silently. A code
	 * containing 000000 shows a success dialog; any other code shows the SDK message.
	 */
	public void buy_ring(String mid){
		RingbackManagerInterface.buyRingBack(this, mid, new CMMusicCallback<Result>() {
			@Override
			public void operationResult(Result resp) {
				if (resp == null || resp.getResCode() == null)
					return;
				if (resp.getResCode().indexOf("000000") > -1) {
					new AlertDialog.Builder(MainActivity2.this).setTitle("订购结果").setMessage("彩铃订购成功！").setPositiveButton("确认", null).show();
					return;
				}
				new AlertDialog.Builder(MainActivity2.this).setTitle("订购结果").setMessage(resp.getResMsg()).setPositiveButton("确认", null).show();
			}
		});	
	}
	/**
	 * Code 301001 is checked before 000000. Unknown codes show the whole response's toString in a
	 * dialog.
	 */
	public void buy_zs(String mid){
		RingbackManagerInterface.giveRingBack(this, mid, new CMMusicCallback<Result>() {
			@Override
			public void operationResult(Result resp) {
				if (resp == null || resp.getResCode() == null)
					return;
				if (resp.getResCode().indexOf("301001") > -1)
					msgbox("彩铃赠送没有成功\n1.请确认手机号是否正确;\n2.赠送彩铃需要开通彩铃功能！");
				else if (resp.getResCode().indexOf("000000") > -1)
					msgbox("彩铃赠送成功！");
				else
					new AlertDialog.Builder(MainActivity2.this).setTitle("赠送彩铃").setMessage(resp.toString()).setPositiveButton("确认", null).show();
			}
		});			
	}
	public void down_xzzl(String mid){
		 // Checks for a mounted SD card before any network query, since the file would be written
		 // under the SD card path.
		 if(!SdCardUtil.isSdCardMounted()){msgbox("\r\n下载提示:\r\n没有检测到存储卡，不能完成下载操作!");return;}
		VibrateRingManagerInterface.queryVibrateRingDownloadUrl(this, mid, new CMMusicCallback<DownloadResult>() {
			@Override
			public void operationResult(DownloadResult resp) {
				if (resp == null || resp.getResCode() == null)
					return;

				String rs = resp.getResCode();
				if (rs.indexOf("400001") > -1|| rs.indexOf("400002") > -1) {
					msgbox(" \r\n该振铃暂时不提供下载，请稍候再下载！");
					return;
				} else if (rs.indexOf("400003") > -1) {
					msgbox(" \r\n你的手机号已经超过下载次数限制！");
					return;
				} else if (rs.indexOf("000000") > -1) {
					// The file name is read from songname when the callback fires, so it uses
					// whatever song is shown at that moment.
					s_download(resp.getDownUrl(),songname.getText() + ".mp3");
					return;
				} else {
					msgbox(resp.getResMsg());
					return;
				}
			}
		});	  
	}	
	
	public void loadUrl(String url) {
		dialog.show();
		this.durl = url;
		if (url != null && url.startsWith("file:///android_asset/")) {
			this.wv.addJavascriptInterface(new JsInterface(this),"DoInterFace_CALL");
		} else {
			this.wv.removeJavascriptInterface("DoInterFace_CALL");
		}
		this.wv.loadUrl(durl);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		SysApplication.getInstance().addActivity(this);
		playPanel=(LinearLayout)findViewById(R.id.playPanel);
		
		dialog = new LoadingDialog(this);
        // The LoadingDialog created on the line above is replaced by the one from create; only the
        // second is used afterwards.
        dialog = LoadingDialog.create(this);
        dialog.setMessage("数据加载,请稍候......");
		this.skbProgress = (SeekBar) this.findViewById(R.id.skbProgress);
		this.songpic = (ImageView) this.findViewById(R.id.imgimage);		
		this.songname = (TextView) this.findViewById(R.id.songname2);	
		this.singername = (TextView) this.findViewById(R.id.sname);
		bf_buy_btn = (ImageButton) this.findViewById(R.id.buybtnxx);
		playbtn = (ImageButton) this.findViewById(R.id.playbtn);
		myringbtn = (ImageButton) this.findViewById(R.id.myringbtn);
		nextbtn = (ImageButton) this.findViewById(R.id.nextbtn);
		lenmsg = (TextView) this.findViewById(R.id.lenmsg);
		btn_cha = (Button) this.findViewById(R.id.btn_cha);
		btn_chb = (Button) this.findViewById(R.id.btn_chb);
		txttitle = (TextView) this.findViewById(R.id.txttitle);
		txttitle.setText(R.string.page_txt);
		btn_cha.setFocusable(true);
		btn_chb.setFocusable(false);
		btn_cha.setTag(0);
		btn_cha.setTag(1);
		btn_cha.setBackgroundColor(Color.parseColor("#90ffffff"));
		btn_chb.setBackgroundColor(Color.parseColor("#90a5e85d"));	
        btn_cha.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				returnToMain();
			}
		});	
		
		playbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Pauses when playing. Otherwise it plays only once go_play2 has set pfile, and
				// shows a hint if no song is loaded yet.
				if(player.mediaPlayer.isPlaying()){player.pause();}else{
					if(pfile.length()>4){
						player.play();
						playbtn.setImageResource(R.drawable.playbtn_play);
					}
					else{Toast.makeText(MainActivity2.this, "请在列表中单需要播放的音乐", Toast.LENGTH_LONG).show();}
				}
			}
		});
		nextbtn.setOnClickListener(nextOnClickListener);
		bf_buy_btn.setOnClickListener(BuyOnClickListener);
		myringbtn.setOnClickListener(myRingOnClickListener);		

		// Handles results sent by sdk. What 300 only logs, and shows a failure toast when obj is
		// null and cpage is at most 1. What 400 must carry a CrbtPrelistenRsp for go_play2. What
		// -1 shows obj's text, or post_error when obj is null.
		this.taskHandler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				Log.d("YdMusic", msg.what+"");
				MainActivity2.this.is_busy=0;
				switch (msg.what) {
				case 300:
					if (msg.obj != null) {
						Log.d("resp111111",msg.obj.toString());
					} else {
						Log.d("obj", "nnnnnnnn");
						if (MainActivity2.this.cpage <= 1)
							MainActivity2.this.msgbox("获取音乐资源失败！");
					}
					break;
				case 400:
					if (msg.obj == null) {
						MainActivity2.this.msgbox("您选择的音乐暂时不能试听，请选择其它音乐！");
						return;
					}
					CrbtPrelistenRsp pres = (CrbtPrelistenRsp) msg.obj;
					System.out.println(pres.toString());		
					MainActivity2.this.go_play2(pres);
					break;
				case -1:
					MainActivity2.this.msgbox(msg.obj == null ? getString(R.string.post_error) : msg.obj.toString());
					break;
				}
			}
		};

		// The controller gets taskHandler, so it has a handler to report its results through.
		sdk = new MusicTaskController(MainActivity2.this,taskHandler);
		
		// Player states drive the play button icon: messages 0 and 2 set playbtn_stop, and 1 and
		// 30 set playbtn_play.
		player = new MusicPlayer(MainActivity2.this, skbProgress,null, lenmsg, new Handler() {
				public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 0:
					playbtn.setImageResource(R.drawable.playbtn_stop);
					break;
				case 1:
					playbtn.setImageResource(R.drawable.playbtn_play);
					break;
				case 2:
					playbtn.setImageResource(R.drawable.playbtn_stop);
					break;
				case 30:
					playbtn.setImageResource(R.drawable.playbtn_play);
					break;
				}
			}
		});	
		songList = new ArrayList();
		this.wv = (WebView) this.findViewById(R.id.webview_index);
		this.wv.getSettings().setSupportZoom(false);
		this.wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.wv.getSettings().setBuiltInZoomControls(false);
		this.wv.getSettings().setJavaScriptEnabled(true);
		this.wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
		// Attached before the first load, which matches the rule in loadUrl because homePageUrl is
		// an asset URL.
		this.wv.addJavascriptInterface(new JsInterface(this),"DoInterFace_CALL");
		dialog.show();
		this.wv.loadUrl(homePageUrl);
		// 绑定WebViewClient 处理WebView 请求
		this.wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				durl = url;
				loadUrl(durl);
				return true;
			}

			@Override
			public void onPageFinished(WebView arg0, String arg1) {
				dialog.dismiss();
			}
		});
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main2, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Failures while releasing the player or cancelling notification 0 are ignored so that
		// super.onDestroy still runs.
		try{this.player.release();}catch(Exception e){}
		try {
			SysApplication.getInstance().nm.cancel(0);
		} catch (Exception o) {
		}
		super.onDestroy();
	}
	   
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {    
        // The back key is always consumed here and routed to the press-again exit.
        if( keyCode== KeyEvent.KEYCODE_BACK){
        	pressAgainExit();
        	return true;
         }  
        else
        	return super.onKeyDown(keyCode, event);
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_b:
			to_about();
			break;
		case R.id.menu_c:
			to_help();
			break;
		case R.id.menu_aa:
			Toast.makeText(MainActivity2.this, "\n您当前使用的客户端已经是最新版本！\n",
			Toast.LENGTH_SHORT).show();
			break;
		case R.id.menu_d:	
			pressAgainExit();
			break;
		}
		// Returns the superclass result even for items already handled above.
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPause() { 
		// Posts the ongoing notification and pauses playback whenever the activity leaves the
		// foreground.
		showNotification(); 
		try{if(player.mediaPlayer.isPlaying()){player.pause();}}catch(Exception e){} 
		super.onPause();  
	} 
	 
	@Override
	protected void onResume() {
		try {
			// Removes notification 0, the one showNotification posts, once the activity is visible
			// again.
			if (SysApplication.getInstance().nm != null)
				SysApplication.getInstance().nm.cancel(0);
		} catch (Exception o) {
		}
		super.onResume();
	}	

	/**
	 * Cancels any earlier notification 0 and stores the manager in SysApplication.nm so onResume
	 * and onDestroy can cancel it. It then posts an ongoing, non-clearable notification with a red
	 * light, showing the singer name. Tapping it opens MainActivity2.
	 */
	public void showNotification() {
		try {
			SysApplication.getInstance().nm.cancel(0);
		} catch (Exception o) {
		}
		SysApplication.getInstance().nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.nicon,
				getString(R.string.app_name_cut), System.currentTimeMillis());
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.ledARGB = Color.RED;
		notification.ledOnMS = 5000;
		notification.setLatestEventInfo(this,
				getString(R.string.app_name_cut), singername.getText(),
				PendingIntent.getActivity(this, 0, new Intent(this,	MainActivity2.class), 0));
		SysApplication.getInstance().nm.notify(0, notification);
	}
}
