/*
 * Downloads one URL into a file under the SD card's "ring" folder on a DownloadThread, resuming
 * from a ".tmp" file when one over 1000 bytes exists. Execute starts the thread, and the thread
 * calls DownLoad, which writes to the temp file and then renames it to the destination name. The
 * fields filesize and downloadsize carry the total and received byte counts to ResultError.
 * ResultError moves the ProgressDialog and posts the final result code to the caller's Handler.
 */
package com.renvovel.music;

import app.util.SdCardUtil;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

public class InterfaceP6
{
	
	private String TAG="interfacermP6_ar";
	private String DownUrl;
	private String DestName;
	/**
	 * Length of an existing temp file, used both as the Range start and as the seek offset when
	 * appending.
	 */
	long tempfilesize=0;
	/**
	 * Bytes held so far, counting resumed bytes, so progress continues from the temp file's length
	 * rather than from zero.
	 */
	long downloadsize=0;
	/**
	 * Total expected size: this response's content length plus the resumed bytes, e.g. 3000 kept
	 * plus 7000 returned gives 10000.
	 */
	long filesize=0;
	DownloadThread downloadThread;
	private ProgressDialog progressDialog;
	private Handler handler=null;
	private Context context;
	
	public InterfaceP6(Context context,Handler returnhandle,ProgressDialog mdialog,String url,String destname)
	{
		this.context = context;		
		DownUrl=url;
		DestName=destname;
		handler=returnhandle;
		progressDialog=mdialog;
	}

	
	final void DownLoad()
	{
		HttpURLConnection httpcon = null;
        InputStream is = null;
        RandomAccessFile Raf=null;
        boolean bNeedFlag=false;
        int total=0;
        try
        {
        	String sdpath=SdCardUtil.getSdCardPath();
			String DirStr = sdpath+"ring";
	        File sdFileDir = new File(DirStr);
	        if(!sdFileDir.isDirectory())
				sdFileDir.mkdir();	        
		    String tempfilename=DestName+".tmp";
		    
	        File tempFile=new File(DirStr+"/",tempfilename);
	        
	        String str="";
	        // A temp file of 1000 bytes or less is deleted and fetched again from the start, while
	        // a larger one requests "bytes=N-" for the rest.
	        if(tempFile.exists()==true)
	        {
	        	tempfilesize=tempFile.length();	        	
	        	if(tempfilesize>1000)
	        	{
	        		bNeedFlag=true;
	        		str="bytes="+String.valueOf(tempfilesize)+"-"; 
	        		downloadsize=tempfilesize;	        		
	        	}else
	        	tempFile.delete();
	        }else
	        	downloadsize=0;
	        
	      //发起下载请求 ------
	        URL url = new URL(DownUrl);
	        httpcon = (HttpURLConnection)url.openConnection();
	        
	        if(bNeedFlag)
	        {
				httpcon.setRequestProperty("RANGE", str);      
	        };

            //得到网络数据----
			long filesize=httpcon.getContentLength();
			Log.d("httpcon",String.valueOf(httpcon.getResponseCode()));
			// A server that ignores the range answers 200 with the whole file, which replaces the
			// temp file instead of following it.
			if(bNeedFlag && httpcon.getResponseCode()!=HttpURLConnection.HTTP_PARTIAL)
			{
				bNeedFlag=false;
				downloadsize=0;
				tempFile.delete();
			}
			
			this.filesize=(int)(filesize+downloadsize);
			long fsize=filesize/1024;
			long sdsize=SdCardUtil.getSdCardFreeSize();
			Log.d("filesize/sdsize", String.valueOf(fsize)+"/"+String.valueOf(sdsize));
			// The remaining length is compared in 1024-byte units, so 20000 bytes becomes 19. Code
			// -9 reports the failure like -100.
			if(sdsize<fsize)
			{
				ResultError(-9);
				return ;
			}
			ResultError(0);
			
		    
		    is=httpcon.getInputStream();
			if(is!=null)
			{
				int readbyte;
				byte buf[] = new byte[1024];
				ResultError(0);
				// Opened with "rw" so existing bytes are kept; without the seek, writing would
				// start at offset 0 and overwrite the resumed part.
				Raf=new RandomAccessFile(DirStr+"/"+tempfilename,"rw");
				if(bNeedFlag)
					Raf.seek(tempfilesize);				
				total=0;			
				while((readbyte=is.read(buf))!=-1)
				{
					Raf.write(buf,0,readbyte);
					total+=readbyte;
					// Progress is updated only when the reported length is at least 1024 bytes,
					// since fsize is that length divided by 1024.
					if(fsize>0)
					{
						downloadsize+=readbyte;
						ResultError(1);
					}
				}				
			}
			Raf.close();
			
			File f1 = new File(DirStr+"/", tempfilename);
			File f2 = new File(DirStr+"/", DestName);			
			// The temp file replaces DestName; a failed rename is reported as a failure.
			if(f2.exists())
				f2.delete();
			if(!f1.renameTo(f2))//改名
				throw new IOException("rename failed");
						
			ResultError(2);
			
		}catch (ClientProtocolException e) 
		{
			e.printStackTrace();
			ResultError(-100);
        } catch (IOException e) 
        {
        	e.printStackTrace();
        	ResultError(-100);
        }catch (Exception e) 
        {
        	e.printStackTrace();
        	ResultError(-100);
        }
        finally
        {
        	// Raf is closed here only when the input stream was opened.
        	if (is != null)
        	{
	        	try
	        	{
	        		is.close();
	        		try
	        		{
	        			Raf.close();
	        		}catch(Exception e1){}
	        	}catch(Exception e){ e.printStackTrace();}
        	}
        	if (httpcon != null)
        		httpcon.disconnect();
        }
	}


	/**
	 * Code 0 sets the dialog maximum and 1 sets its progress. Code 2 sends what=102, and -9 and
	 * -100 send their own code as what, each dismissing the dialog. Other codes do nothing, and any
	 * exception here is swallowed.
	 */
	private void ResultError(int code)
	{
		try
		{
			switch(code)
			{
			case 0:
				progressDialog.setMax((int)filesize);
				break;
			case 1:
				progressDialog.setProgress((int)downloadsize);
				break;
			case 2:
				{
					Message msg = handler.obtainMessage(); 
					msg.what=102;
					handler.sendMessage(msg);
					progressDialog.dismiss();
				}
				break;
			case -9:
			case -100:
				Message msg = handler.obtainMessage(); 
				msg.what=code;
				handler.sendMessage(msg);
				progressDialog.dismiss();
				break;			
			}
		}catch(Exception e)
		{
		}
	}

	
	public void Destroy()
	{
		
	}
	
	/**
	 * Interrupts any earlier download thread and starts a new one on this object; it returns false
	 * in every path, so callers learn the outcome through the Handler messages.
	 */
	public boolean Execute()
	{
		try
		{
			if(downloadThread!=null)
			{
				downloadThread.interrupt();
				downloadThread=null;
			}
		}catch(Exception e)
		{
			try
			{
				Log.d("P6_Ex:",e.getMessage());
			}catch(Exception e2)
			{
				Log.d("P6_Ex:",e2.getMessage());
				return false;
			}
		}
		try
		{
			downloadThread = new DownloadThread(this);
			downloadThread.start();//开启下载线程
		}catch(Exception e)
		{
			Log.d("P6_Ex:",e.getMessage());
		}
		return false;
	}
}
