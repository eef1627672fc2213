/*
 * Runs the settings screen, where the user picks simplified or traditional script, opens the
 * base-info screen, exits the app or checks for a newer version. The chosen script is stored both
 * in the BasicData singleton and in the CN column of the ver table through ZF.getDB(). A version
 * check starts a ChkThread, which sends a message to the main-looper handler to show a status line
 * and reads the server version into vstr. It then posts runnableChk, so chkVers compares vstr with
 * the installed version and shows a dialog on the main thread.
 */
package com.gz.fz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fd.cls.ComCk;
import com.fd.cls.getPY;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Set extends Activity {

	private RadioButton simplifiedRadio, traditionalRadio;
	/**
	 * Script choice: 0 means simplified and 1 means traditional, taken from the radio buttons in
	 * saveClick.
	 */
	private int langIndex = 0; 
	private TextView summaryText;
	private Handler handler = null;
	private String vstr="";  //服务器上的版本，由ChkThread在后台读取
	private TextView txtChk;
	private Button btnChk;
	View view;
    /**
     * Hands exit to the ExitApp singleton, to which each screen adds itself with addActivity;
     * backClick only finishes this screen.
     */
    private View.OnClickListener backExit = new View.OnClickListener() {

		public void onClick(View v) {
			ExitApp.getInstance().exit();
		}
	};

    private View.OnClickListener baseInfoClick = new View.OnClickListener() {

		public void onClick(View v) {
			startActivity(new Intent(Set.this, BaseInfo.class)); 
		}
	};
	    /**
	     * Every click starts a new ChkThread, because the network read in getInput cannot run on
	     * the main thread.
	     */
	    private View.OnClickListener chkClick = new View.OnClickListener() {

		public void onClick(View v) {
			new ChkThread().start();
		}
	};
	
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.set);
		RelativeLayout rl = findViewById(R.id.iSet);
		TextView tvTit = rl.findViewById(R.id.tvMTit);
		rl.findViewById(R.id.btnMClose).setOnClickListener(backClick);
	
		// The title is converted by getPY.toChar using the current script code ("cn" or "tw") from
		// BasicData.
		tvTit.setText(getPY.toChar("设 置",BasicData.initBasicData().getZh()));
		summaryText = findViewById(R.id.txtSM);
		txtChk=findViewById(R.id.txtChk);
		txtChk.setVisibility(View.GONE);
				
		simplifiedRadio = findViewById(R.id.radio0);
		simplifiedRadio.setOnClickListener(saveClick);
		traditionalRadio = findViewById(R.id.radio1);
		
		btnChk=findViewById(R.id.btnChk);
		btnChk.setOnClickListener(chkClick);
		btnChk.setText(getPY.toChar("检查新版本(建议在WIFI网络环境)", BasicData.initBasicData().getZh()));

		traditionalRadio.setOnClickListener(saveClick);
		TextView txtBaseInfo=findViewById(R.id.txtBaseInfo);
		txtBaseInfo.setOnClickListener(baseInfoClick);
		Button btnExit=findViewById(R.id.btnExit); 
		btnExit.setOnClickListener(backExit);

		// A getCn value of 0 means simplified, so that radio button is checked and the simplified
		// contact text is shown.
		if (BasicData.initBasicData().getCn() == 0) {
			simplifiedRadio.setChecked(true);
			summaryText.setText("疑问/建议,联系 E-mail：support@mail.example");
		} else {
			traditionalRadio.setChecked(true);
			summaryText.setText("疑問/建議,聯系 E-mail：support@mail.example");
		}

		ExitApp.getInstance().addActivity(this);
		// The handler is bound to the main looper, so messages sent from ChkThread run on the UI
		// thread; every message only reveals txtChk, and msg.obj is not read.
		handler = new Handler(getMainLooper()) {

			public void handleMessage(Message msg) {
				txtChk.setVisibility(View.VISIBLE);
			}
		};
		
		
		super.onCreate(savedInstanceState);
	}
	
	    //监听事件
		private View.OnClickListener backClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		};

	
		private View.OnClickListener saveClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Two radio buttons give the index: simplified checked gives 0, otherwise 1.
				langIndex = simplifiedRadio.isChecked() ? 0 : 1;
				if (langIndex==0) summaryText.setText("如有疑问请联系 \nE-mail：support@mail.example");
				else summaryText.setText("如有疑問請聯系 \nE-mail：support@mail.example"); 
				saveLang(langIndex, Set.this);
			}
		};

		/**
		 * Saves the language (0 simplified, 1 traditional) to ver.CN and tells that it takes effect
		 * after a restart; Help's radio buttons use it too.
		 */
		static void saveLang(int langIndex, Context context) {
				String sql ="Select * From ver";
				Cursor cr=null;

				// BasicData is updated before the database write, so the in-memory setting changes
				// even if the write fails.
				if(langIndex==0){
					BasicData.initBasicData().setZh("cn");
				}
				else {
					BasicData.initBasicData().setZh("tw");
				}
				BasicData.initBasicData().setCn(langIndex);
				try
				{    	
					cr= ZF.getDB().rawQuery(sql, null);
					// ver is treated as a single row: an empty table gets a new row, otherwise CN
					// is set on every row; langIndex is an int, so only digits enter the SQL.
					if(cr.getCount()==0){
						sql="Insert Into ver(CN) Values("+langIndex+")";
						ZF.getDB().execSQL(sql);
					}
					else{
						sql="Update ver Set CN="+langIndex;
						ZF.getDB().execSQL(sql);
					}
				}
				catch(Exception e)
				{
					// A failure is only logged; the restart message is still shown.
					Log.e("err",e.toString());
				}
				// The cursor is closed outside the try because rawQuery may have thrown and left
				// it null.
				if(cr!=null)
					cr.close();
	
				if (langIndex==0) ComCk.showMsg("退出并重新启动程序，设置生效", context);
				else ComCk.showMsg("退出並重新啟動程式，設置生效", context);
		}
	
		 /**
		  * Posted through the main-looper handler so chkVers, which builds dialogs, runs on the UI
		  * thread.
		  */
		 Runnable runnableChk = new Runnable() {
			public void run() {
				chkVers();
			}
		};
		 class ChkThread extends Thread{
				public void run() {
					Message msg=new Message();
	            	msg.obj="正在检查，请稍后";
		            handler.sendMessage(msg);
		            // vstr is written here on the background thread and read later by chkVers on
		            // the main thread.
		            vstr=getInput();  //在后台线程联网读取版本
		            // Posting only after getInput returns makes sure chkVers reads the finished
		            // vstr; the delay is 1 ms.
		            handler.postDelayed( runnableChk, 1);
				}
				
			}
		 /**
		  * Exact string comparison of the server text with the installed versionName: "2.1"
		  * against "2.1" gives the up-to-date dialog, while "2.2", or any other different text,
		  * offers the update.
		  */
		 void chkVers(){
				String version="";
				
				PackageManager packageManager=getPackageManager();
				try
				{
					PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
					version = packInfo.versionName;
				} 
				catch (PackageManager.NameNotFoundException e) 
				{
					e.printStackTrace();
				}
				// An empty vstr is how getInput reports a failed or empty read.
				if(vstr.equals("")){
					ComCk.showMsg("检查失败，请检查网络连接", this);
				}
				else if(vstr.equals(version) ){
					new AlertDialog.Builder(this).setTitle("信息提示").setIcon(R.drawable.logo)
		              .setMessage("当前已是最新版本,不用更新").setPositiveButton("确定", new DialogInterface.OnClickListener(){
		            	  @Override
		            	  public void onClick(DialogInterface dialog, int which) {
		            	  }
				
		              }).show(); 
		          }
				else    
				{	
					new AlertDialog.Builder(this).setTitle("版本检查提示").setIcon(R.drawable.logo)
			              .setMessage("有最新版本："+vstr+" 是否更新?"+"\n\n提示：\n下载完成后，重新安装时若提示安装失败，可能是您使用了被他人非法破解版的APP，请先卸载原APP，重新安装即可。")
			              .setPositiveButton("更新", new DialogInterface.OnClickListener(){
			            	  @Override
			            	  public void onClick(DialogInterface dialog, int which) {
			            		  // An ACTION_VIEW intent with the download address lets whatever
			            		  // app handles that URI open it.
			            		  Intent intent = new Intent();        //创建Intent对象 
		            		      intent.setAction("android.intent.action.VIEW");     //指定Intent的动作 
		            		      Uri content_url = Uri.parse("https://www.downloads.example/DM/食物与中药.apk");   //设置URL 
		            		  	  intent.setData(content_url);                 //设置Intent的data 
		            		  	  startActivity(intent);                //启动Activity 
	
			            	  }
					
			              })
			              .setNegativeButton("取消", new DialogInterface.OnClickListener(){
			            	  @Override
			            	  public void onClick(DialogInterface dialog, int which) {
			            	  }
					
			              }).show();         
			          }
				// Runs after every branch, so the checking status disappears once a result is
				// shown.
				txtChk.setVisibility(View.GONE);
			}
	 /**
	  * Returns the server's version text, or "" when any exception occurs during connecting or
	  * reading.
	  */
	 String   getInput()   {  
		   String   text   =   "";     
		   HttpURLConnection   conn   =   null;
		     //读取文本的路径  
		    try{  
		    	URL   url   =   new   URL("https://www.downloads.example/DM/ZFV.htm");  
		    	 
		       conn   =   (HttpURLConnection)   url.openConnection();
		       conn.setDoInput(true);   
		       conn.setConnectTimeout(10000);  
		       conn.setRequestMethod("GET");    
		       conn.setRequestProperty("accept",   "*/*");    
		       conn.connect();  
		       InputStream   dataStream   =   conn.getInputStream();//获取网络路径的输入流  
		   
		       // Only one read of up to 100 KB is taken, so the text is whatever the first read
		       // returns; an empty body makes len -1, the String constructor throws, and the
		       // result stays "".
		       int   bufferSize   =   1024   *   100;  
		       byte[]   buffer   =   new   byte[bufferSize];    
		       int   len   =   dataStream.read(buffer);    
		       text   =   new   String(buffer,   0,   len);    
		       conn.disconnect();    
		       dataStream.close();   
		    }catch(Exception   e){
		    }finally{
		       if(conn!=null) conn.disconnect();
		    }
		        // Only CRLF pairs are removed, for example "2.3\r\n" becomes "2.3".
		        return   text.replace("\r\n","");    
		   }

}
