/*
 * Shows the user's ringback tones and lets them set a default tone, delete a tone, refresh the
 * list, or buy or give a chosen song through RingbackManagerInterface. onCreate builds the list
 * and starts a box query on MusicTaskController. The controller posts its results to taskHandler
 * as messages keyed by what, and a 430 result fills the list through go_disp. Each result swaps
 * which of the two panels is visible, the empty panel or the list panel. Tapping an entry stores
 * toneid and tonename, and the action dialog then acts on them. Result codes are matched by
 * substring with indexOf, not by equality.
 */
package com.renvovel.music;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.ChartListRsp;
import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.common.data.ToneInfo;
import com.evnelia.task.MusicTaskController;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class BuyActivity extends Activity {
	private TextView title_txt;
	private ImageButton return_btn;
	private TextView buy_songname;
	private TextView buy_singer;
	private Button buy_btn;
	private Button buy_zs_btn;
	private Button my_ring_btn;
    /**
     * Set when a list entry is tapped, then read by the actions in showListDialog1; it is null
     * until the first tap.
     */
    public String toneid;
	private String music_id;
	private String song_name;
	private String singer;
	private String vdate;
	private String price;
	private String my_mobile;
	private int ringid;
	private String purl = "";
	 MusicTaskController sdk ;
	 LinearLayout no_ring_lin;
	 LinearLayout ring_lin;
	/**
	 * Holds the tapped entry's singer name, not the tone name, and is used as the action dialog's
	 * title.
	 */
	public String tonename;

	/**
	 * The index order must match the switch in showListDialog1: 0 sets the default, 1 deletes, 2
	 * refreshes, and 3 falls to default so the dialog just closes.
	 */
	private String[] select_e = { "设置为默认铃音", "删除铃音", "刷新","返回" };
	public String tmpcode="";
	 public ListView tonelistview;
	 public ToneAdapter toneAdapter;
	 /**
	  * This is the same list object handed to toneAdapter in onCreate, so whatever go_disp puts
	  * here is what the ListView shows.
	  */
	 List toneinfo_list;
	 public ToneInfo toneinfo;
	 public ImageView song_pic;
	
//Check Buttons Click Events
	final void event(int bn_id) {
		// The tag of the clicked view picks the case; return_btn is given tag 1, so tapping it
		// ends the activity.
		switch (bn_id) {
		case 1: //返回按钮
			finish();	
			break;
		case 2:	//购买按钮			
			// An id shorter than 2 characters counts as no song chosen, and one shorter than 10
			// counts as not orderable. For example, "12345" has 5 characters, passes the first
			// check and gets the second message.
			if ( music_id.length()<2){
				msgbox("您没有选择歌，请返回并选择一首歌曲！");
				break;
			}
			if ( music_id.length()<10){
				msgbox("您选择的歌曲暂时不能订购,\n请选择其它歌曲！");
				break;
			}			
			buy_ring(music_id);	
			break;
		case 3:		//赠送按钮
			if ( music_id.length()<2){
				msgbox("您没有选择歌，请返回并选择一首歌曲！");
				break;
			}
			if ( music_id.length()<10){
				msgbox("您选择的歌曲暂时不能赠送,\n请选择其它歌曲！");
				break;
			}	
			buy_zs(music_id);
			break;
		case 4:
			sdk.startQueryBox();
			break;
		}
	}	



	private void go_buy(){
		 Log.d("bat****", "buy");
	}
	
	private void go_my_ring(){	
		 Log.d("bat****", "myring");
	}

	private void go_zs(){
		 Log.d("bat****", "zs");
	}
	
	/**
	 * Builds a one-button modal dialog, so it must be called on the UI thread, as the handler and
	 * the callbacks here do.
	 */
	final void msgbox(String msg) {
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(msg)
				.setPositiveButton("确认", null).show();
	}
		
	final void showListDialog1() {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("["+tonename+"]")
				.setItems(select_e, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case 0: // 设置默认铃音
								sdk.startSetDefault(toneid);
								break;
							case 1: // 删除铃音
								delete_ring(toneid);
								break;
							case 2: // 刷新
								sdk.startQueryBox();
								break;
							default:
								break;
						}
					}
				}).create();
		// The alpha is set on the created dialog's window before show, which makes the menu
		// slightly translucent.
		alertDialog.getWindow().getAttributes().alpha = 0.9f;
		alertDialog.show();
	}
	 public void buy_ring(String cid){		 	
		    RingbackManagerInterface.buyRingBack(this,cid, new CMMusicCallback<Result>() {
				public void operationResult(Result result) {
					// Any code containing 000000 counts as success; every other code shows the
					// platform's own message.
					if (result.getResCode().indexOf("000000")>-1){						
						new AlertDialog.Builder(BuyActivity.this)
						.setTitle("订购结果")
						.setMessage("彩铃订购成功！")
						.setPositiveButton("确认", null)
						.show();
					}else{
						new AlertDialog.Builder(BuyActivity.this)
						.setTitle("订购结果")
						.setMessage(result.getResMsg())
						.setPositiveButton("确认", null)
						.show();
					}
			}});			    
	 }
	 public void buy_zs(String toneId){			 
		    RingbackManagerInterface.giveRingBack(this,toneId, new CMMusicCallback<Result>() {
				public void operationResult(Result result) {
				// A null result shows nothing. Code 301001 is checked first and shows a hint about
				// the phone number and the ringback service. Codes it does not recognise show the
				// whole result object as text.
				if ( result!=null ){
					if (result.getResCode().indexOf("301001")>-1){
						msgbox("彩铃赠送没有成功\n1.请确认手机号是否正确;\n2.赠送彩铃需要开通彩铃功能！");
					}else if (result.getResCode().indexOf("000000")>-1){
						msgbox("彩铃赠送成功！");
					}else {				
						new AlertDialog.Builder(BuyActivity.this)
						.setTitle("赠送彩铃")
						.setMessage(result.toString())
						.setPositiveButton("确认", null)
						.show();
					}
				}
				
			}});
		}
	 /**
	  * Created as a field during construction on the main thread, so its messages are handled
	  * there and may touch views and dialogs.
	  */
	 Handler taskHandler = new Handler(){
	      public void handleMessage(Message msg){
	      	super.handleMessage(msg);
	          switch(msg.what)
	          {
	          	// Both error codes show a message and fall back to the empty panel; -1 uses the
	          	// text of the message object when there is one.
	          	case -1:
	          		msgbox(msg.obj == null ? getString(R.string.post_error) : msg.obj.toString());
	          		no_ring_lin.setVisibility(View.VISIBLE);
	          		ring_lin.setVisibility(View.GONE);          	
	          		break;
	          	case -9:
	          		msgbox(getString(R.string.post_error));  		
	          		no_ring_lin.setVisibility(View.VISIBLE);
	          		ring_lin.setVisibility(View.GONE);
	          		break;      		          		
	      		case 400:
	      			if (msg.obj==null)
	          		break;
	      			ChartListRsp mChartListRsp1 = (ChartListRsp) msg.obj;
	          		break;
	          	case 410:
	          		// For 410 only, an empty payload also switches the screen to the empty panel.
	          		if (msg.obj==null){
	          			no_ring_lin.setVisibility(View.VISIBLE);
	          			ring_lin.setVisibility(View.GONE);
		          		break;
	          		}
	          		ChartListRsp mChartListRsp = (ChartListRsp) msg.obj;
	          		break;
	          	case 420:
	          		if (msg.obj==null)
	          		break;
            		ChartListRsp mChartListRsp2 = (ChartListRsp) msg.obj;
	          		break;
	      		case 450:
	      			    if (msg.obj==null)
	          		  break;
	      		      	ChartListRsp mChartListRsp3 = (ChartListRsp) msg.obj;
	          		  break;	  		
	          	case 430://查询彩铃
	          		if ( msg.obj==null)
	          			break;
	          		CrbtListRsp mCrbtListRsp = (CrbtListRsp)msg.obj;
	          		tmpcode=mCrbtListRsp.getResCode().trim();//返回码
	          		// The busy codes 999013 and 999004 are tested before success, so a busy reply
	          		// always shows the retry message and the empty panel.
	          		if ( tmpcode.indexOf("999013")>-1||tmpcode.indexOf("999004")>-1){
	          			msgbox("["+tmpcode+"]\n网络繁忙\n请稍候重试！");
	          			no_ring_lin.setVisibility(View.VISIBLE);
	  	          		ring_lin.setVisibility(View.GONE);
	          		}else if ( tmpcode.indexOf("000000")>-1){
	          			no_ring_lin.setVisibility(View.GONE);
	          			ring_lin.setVisibility(View.VISIBLE);
	          			go_disp(mCrbtListRsp);
	          		}else{
	          			no_ring_lin.setVisibility(View.VISIBLE);
	          			ring_lin.setVisibility(View.GONE);
	          			msgbox(mCrbtListRsp.getResMsg());
	          		}
	          		break;
	          	case 440://设置默认铃音
	          		if ( msg.obj==null)
	          			break;
	          		Result rs = (Result)msg.obj;
	          		// The same busy check applies to setting the default; other failures show only
	          		// the bare result code.
	          		if ( rs.getResCode().indexOf("999013")>-1||rs.getResCode().indexOf("999004")>-1){
	          			msgbox("["+rs.getResCode()+"]\n网络繁忙\n请稍候重试！");
	          			no_ring_lin.setVisibility(View.VISIBLE);
	  	          		ring_lin.setVisibility(View.GONE);
	          		}else if ( rs.getResCode().indexOf("000000")>-1){
	          			msgbox("默认铃音设置成功！");
	          		}else{
	          			msgbox(rs.getResCode());
	          		}
	          		break;
	          	default:
	          		break;

	          }
	       }
	 };
	 public void delete_ring(final String cid){
		 // The platform is called on a worker thread and the result is shown on the UI thread. A
		 // null result or null code shows nothing at all.
		 new Thread() { public void run() {
		 final Result res = RingbackManagerInterface.deletePersonRing(BuyActivity.this, cid);
		 runOnUiThread(new Runnable() { public void run() {
		if ( res!=null&&res.getResCode()!=null){
			if ( res.getResCode().indexOf("999002")>-1){
				msgbox("您操作的铃音不存在\n请选择其它铃音!");
			}else if ( res.getResCode().indexOf("000000")>-1){
				// Re-queries so the list reflects the deletion. The new list arrives through
				// taskHandler as what 430.
				sdk.startQueryBox();
				 new AlertDialog.Builder(BuyActivity.this).setTitle("删除铃音结果")
							.setMessage("铃音已经成功删除！")
							.setPositiveButton("确认", null)
							.show();
		    }else{
		    	 new AlertDialog.Builder(BuyActivity.this).setTitle("删除铃音结果")
					.setMessage(res.getResMsg())
					.setPositiveButton("确认", null)
					.show();
		    }
		}
		 }});
		 }}.start();
	}
	 /**
	  * Replaces the shared list's contents with every ToneInfo in the response, in order, then
	  * tells the adapter to redraw.
	  */
	 public void go_disp(CrbtListRsp mCrbtListRsp){	
		toneinfo_list.clear();
		for ( int i=0;i<mCrbtListRsp.getToneInfos().size();i++){
			toneinfo_list.add((ToneInfo)mCrbtListRsp.getToneInfos().get(i));
		}
		toneAdapter.clear();
		toneAdapter.notifyDataSetChanged();    		
	} 
	 
//Trap Back Key
	@Override
	public void onBackPressed() {
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ring_dx);
		// The controller must exist before the query at the end of onCreate and before any dialog
		// action, because each of them goes through sdk.
		sdk = new MusicTaskController(this, taskHandler);
	
		no_ring_lin = (LinearLayout) findViewById(R.id.no_ring_lin);
   	    ring_lin = (LinearLayout) findViewById(R.id.ring_lin);
		// Both panels stay hidden until the first query result decides which one to show.
		no_ring_lin.setVisibility(View.GONE);
		ring_lin.setVisibility(View.GONE);
		return_btn = (ImageButton) findViewById(R.id.return_btn);
		return_btn.setTag(1);		
		
		toneinfo_list = new ArrayList<ToneInfo>();
		tonelistview = (ListView) findViewById(R.id.tone_listview);
		toneAdapter = new ToneAdapter(BuyActivity.this,toneinfo_list);
		tonelistview.setAdapter(toneAdapter);
		tonelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {		  	
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position is used directly as an index into toneinfo_list, which relies on
				// the adapter showing the list in the same order.
				ToneInfo info = (ToneInfo) toneinfo_list.get(position);
				toneid = info.getToneID();
				tonename = info.getSingerName();
				showListDialog1();
			}
       });   	
	   return_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				event((Integer) v.getTag());
			}
		});   	
	   // Starts the first query; its result comes back through taskHandler as what 430.
	   sdk.startQueryBox();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

}
