/*
 * Starts background music-service calls and shows a shared loading dialog while they run. Each
 * start method dismisses the dialog if it is showing, shows it again, then launches a task thread.
 * The task reads context, handler and ringId from this object, posts its result to the handler and
 * dismisses the dialog. Results come by message code: 100 for init, 400 for prelisten, 430 for the
 * ring box and 440 for setting the default, with -1 and -9 for errors.
 */
package com.evnelia.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.evnelia.dialog.LoadingDialog;
import com.evnelia.dialog.VersionHelper;

public class MusicTaskController {
	private String defaultCode = "000000";
	Handler handler = null;

	LoadingDialog loadingDialog = null;

	public String[] messages = new String[] { "初始化无线音乐数据完成！", "初始化无线音乐数据失败！",
			"加载用户信息完成", "加载用户信息失败，请重试！" };

	public int resultNone = 0;
	public int resultError = -1;
	public int resultTimeout = -2;

	public int resultOk = 1;
	public int resultPending = 2;
	public int resultCancelled = 3;


	private int mode = 1;
	private int timeout = 10;
	private int pageIndex = 0;
	private String extraA = "";

	private String extraB = "";

	private String extraC = "";
	private String extraD = "";


	String ringId = "";

	private int lastStatus = -1;


	private String extraE = "";


	private String extraF = "";


	private String extraG = "";
	private String extraH = "";
	public String[] memberTypes = { "非会员", "普通会员", "高级会员", "未知" };

	Context context;

	private VersionHelper versionHelper;

	public MusicTaskController(Context context, Handler aHandler) {
		this.context = context;
		this.handler = aHandler;
		loadingDialog = new LoadingDialog(context);
		loadingDialog = LoadingDialog.create(context);
		// This reaches the dialog just made, because create stored it as the shared instance that
		// setMessage writes to.
		loadingDialog.setMessage("数据加载,请稍候......");
		versionHelper = new VersionHelper(context);
	}

	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	public void startInit() {
		// 调用任务
		dismissLoading();
		loadingDialog.show();
		new InitTask(this).start();
	}

	public void startPrelisten(String aRingId) {
		// Set before the thread starts, so the task reads this ring id.
		this.ringId = aRingId;
		dismissLoading();
		loadingDialog.show();
		new PrelistenTask(this).start();
	}

	/**
	 * 查询彩乐园.
	 */
	public void startQueryBox() {

		Log.d("query_my_ring....", "*********");
		dismissLoading();
		loadingDialog.show();
		new QueryBoxTask(this).start();
	}

	public void startSetDefault(String aRingId) {
		this.ringId = aRingId;
		dismissLoading();
		loadingDialog.show();
		new SetDefaultTask(this).start();
	}

}
