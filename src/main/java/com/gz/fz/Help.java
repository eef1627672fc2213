/*
 * Settings screen with a pair of language radio buttons, an exit button and an update check
 * against a version string read from a web server. searchTask, when run, calls fetchLatestVersion,
 * stores the result in latestVer and sends message 0 to messageHandler, which onCreate builds on
 * the main looper. checkForUpdate compares latestVer with the installed versionName and shows one
 * of three outcomes. Because searchTask reads messageHandler, it depends on onCreate having run
 * and onDestroy not yet having cleared it.
 */
package com.gz.fz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.cls.ComCk;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Help extends Activity {
	int flag = 0;
	TextView txtTit, txtSM, txtChk;
	RadioButton radio0;
	private RadioButton radio1;
	Handler messageHandler = null;
	/** The server's version, fetched off the main thread by searchTask. */
	String latestVer = "";
	private Button checkBtn;
	private View.OnClickListener closeListener = new HelpCloseListener(this), exitListener = new HelpExitListener(this),  checkBtnListener = new HelpCheckUpdateListener(this), radioListener = new HelpRadioListener(this);  
	Runnable searchTask = new Runnable() {
		@Override
		public void run() {
			// Fetches the version, then sends message 0 to the handler. If this runs before onCreate
			// has finished or after onDestroy, messageHandler is null.
			latestVer = Help.fetchLatestVersion();
			messageHandler.sendEmptyMessage(0);
		} 	
	};       

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		RelativeLayout helpView = findViewById( R.id.iHelp );
		txtTit = helpView.findViewById( R.id.tvMTit );
		Button closeBtn = helpView.findViewById( R.id.btnMClose );
		closeBtn.setOnClickListener(closeListener);
		txtSM = findViewById(R.id.txtSM);
		// Hidden at start; checkForUpdate hides it again after every outcome.
		txtChk = findViewById(R.id.txtChk); txtChk.setVisibility(View.GONE);
		radio0 = findViewById( R.id.radio0 ); radio0.setOnClickListener( radioListener );
		radio1 = findViewById( R.id.radio1 );
		checkBtn = findViewById(R.id.btnChk); checkBtn.setOnClickListener(checkBtnListener);
		radio1.setOnClickListener( radioListener );
		Button exitBtn= findViewById(R.id.btnExit); exitBtn.setOnClickListener(exitListener);
		// The radio button that starts checked follows the language setting. 0 picks radio0 and the
		// first contact text.
		if(BasicData.initBasicData().getCn() == 0)
		{
			radio0.setChecked( true );
			txtSM.setText( "疑问建议联系 E-mail：support@foodapp.example"  );
		}
		else
		{
			radio1.setChecked( true );
			txtSM.setText( "疑問建議聯系 E-mail：support@foodapp.example"  );
		}
		txtTit.setText("设置");
		ExitApp.getInstance().addActivity(this);	
		// Bound to the main looper so that the message sent from searchTask's thread is handled on
		// the UI thread.
		messageHandler = new HelpMessageHandler(this, getMainLooper());
	}
	
	/**
	 * Compares the server's version string with this package's versionName. If none was read, it
	 * says that the check failed; if they differ, it offers the update dialog. Otherwise it says the
	 * app is current.
	 */
	final void checkForUpdate()
	{
		// Stays empty if the package lookup fails, so any non-empty server version then counts as
		// different and the update dialog appears.
		String currentVer = "";
		PackageManager manager = this.getPackageManager();
		String pkName = this.getPackageName();		
		try {
			PackageInfo info = manager.getPackageInfo(pkName, 0);	
			// The version compared against is the versionName of this app's own package, matched
			// as exact text.
			currentVer = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {			
			e.printStackTrace();		
		}
		if (latestVer.equals(""))
			ComCk.showMsg("检查失败，请检查网络连接", this);
		else if (!latestVer.equals(currentVer))
		new AlertDialog.Builder(this)
			.setTitle("版本检查提示")
			.setIcon(R.drawable.logo)
			.setMessage("有最新版本："+latestVer+" 是否更新?\n\n提示：\n下载完成后，重新安装时若提示安装失败，可能是您使用了被他人非法破解版的APP，请先卸载原APP，重新安装即可。")
			.setPositiveButton("更新", new HelpUpdateListener(this))
			.setNegativeButton("取消", new HelpCancelListener(this))
			.show();
		else
			new AlertDialog.Builder(this)
			.setTitle("信息提示")
			.setIcon(R.drawable.logo)
			.setMessage("当前已是最新版本,不用更新")
			.setPositiveButton("确定", new HelpOkListener(this))
			.show();
		// Runs after any of the three outcomes, including the failure message.
		txtChk.setVisibility(View.GONE);				
	}
	
	 /**
	  * Makes one GET request with a ten-second connect timeout and reads the body with a single
	  * read into a 100 KB buffer, so only the bytes delivered by that first read are kept. Any
	  * exception, including an empty body where read returns -1 and the String constructor throws,
	  * leads to the empty string that checkForUpdate treats as a failed check.
	  */
	 private static String fetchLatestVersion()
	   {
				HttpURLConnection conn = null;
				try {
					URL url = new URL ( "https://www.foodapp.example/DM/ZFV.htm" )  ;
                    conn  = (HttpURLConnection) url.openConnection();
                    conn.setDoInput( true );
                    conn.setConnectTimeout( 10*1000 );//10秒超时
                    conn.setRequestMethod("GET");
                    conn.setRequestProperty("accept","*/*");
                    conn.connect();
                    InputStream in = conn.getInputStream();
                    byte[] buf = new byte[ 100*1024 ];
                    int len = in.read( buf );
                    String version = new String( buf, 0, len );
                    conn.disconnect();
                    in.close();
				 // Every CRLF pair is removed, so a body of "2.1\r\n" becomes "2.1" before
				 // comparison.
				 return version.replace( "\r\n", "" );	
				} catch (Exception e) {
					// 获取失败时返回空串
				} finally {
					// Runs on every path, so the connection is also released when an exception
					// skips the disconnect inside the try block.
					if (conn != null) conn.disconnect();
				}				
			return "";	
		}
	 
		public void onDestroy() {
			// Cleared before the empty layout is set; a searchTask finishing after this point
			// finds it null.
			messageHandler = null;
			setContentView(R.layout.view_null);
			super.onDestroy();
	    }
}
