/*
 * Backs a list view of ring-tone entries. The constructor keeps the caller's list, getCount
 * reports its size, and getView inflates one row per position and fills in the name, singer and
 * validity date from the ToneInfo there. Each built row is cached by position in rviews and
 * returned unchanged on later calls, ignoring convertView, until clear() empties the cache.
 */
package com.renvovel.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.data.ToneInfo;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToneAdapter extends BaseAdapter{
	private Context c;
	private LayoutInflater layoutinflater;
	private View myview;
	private int index = 0;
	/**
	 * Maps position to built row; a changed list still shows the old rows for positions already
	 * built, until clear() runs.
	 */
	private Map rviews = new HashMap();
	private List infos ;
	public ToneAdapter(Context c, List inf) {
		this.c = c;		
		layoutinflater = LayoutInflater.from(c);		
	 	infos = inf;
	}
	public void clear(){
		rviews.clear();
	}

	public int getCount() {
		return infos.size();
	}

	/**
	 * Returns the position itself, not the ToneInfo at it.
	 */
	public Object getItem(int item) {
		return item;
	}

	public long getItemId(int id) {
		return id;
	}

	/**
	 * Formats the value as milliseconds using the minute and second fields after a literal 00:
	 * prefix; if formatting throws, the fallback text is returned.
	 */
	private String int2hms(int l) {
		String sh = "未知";
		String string = "00:mm:ss";
		 try {
			SimpleDateFormat format = new SimpleDateFormat(string);
			sh = format.format(l);					
		} catch (Exception e) {
		}
		 return sh;		
	}
	public void setIndex(int i){
		index = i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		myview=(View)rviews.get(position);		
		if(myview==null)
		{
			myview=layoutinflater.inflate(R.layout.tone_music_t, null);
						
			ImageView mPic =(ImageView)myview.findViewById(R.id.song_l);
			TextView mName =(TextView)myview.findViewById(R.id.m_name);
			TextView mSinger =(TextView)myview.findViewById(R.id.m_singer);
			TextView mVdate =(TextView)myview.findViewById(R.id.m_vdate);
			mName.setText(((ToneInfo)infos.get(position)).getToneName());
			mSinger.setText(((ToneInfo)infos.get(position)).getSingerName());
			String td= ((ToneInfo)infos.get(position)).getToneValidDay();
			if(td==null) td="";
			// A dash at index 0, or no dash, keeps the value; a dash further in blanks it. An 8-
			// or 9-character value is split at 4 and 6, so 12345678 becomes 1234-56-78 and a ninth
			// character is dropped.
			if(td.indexOf("-")<1)
			{
				if(td.length()>=8 && td.length()<10)// yyyyMMdd
				{
					td=td.substring(0, 4)+"-"+td.substring(4, 6)+"-"+td.substring(6, 8);
				}	
			}
			else
			{
				td="";
			}
			
			mVdate.setText(td);
			//True表示滚动
			mName.setSelected(true);
			// Cached after filling so the next call for this position skips inflation and view
			// lookups.
			rviews.put(position, myview);
		}		
		return myview;
	}

	

}
