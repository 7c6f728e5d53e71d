/*
 * Adapts a list of Song objects. getCount reports the list size, and getView checks rviews by
 * position first. On a miss it reads that Song's play flag and stores myview under the position.
 * clear() empties the map. int2hms formats a millisecond count with the pattern 00:mm:ss and
 * returns its initial fallback string if formatting throws.
 */
package com.renvovel.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class songAdapter extends BaseAdapter{
	private Context c;
	private LayoutInflater layoutinflater;
	private View myview;
	private int index = 0;
	private Map rviews = new HashMap();
	private List infos ;
	public songAdapter(Context c, List inf) {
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
	 * Returns the position, not the Song at it.
	 */
	public Object getItem(int item) {
		return item;
	}

	public long getItemId(int id) {
		return id;
	}

	private String int2hms(int l) {
		String sh = "\u03b4\u05aa";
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
			((Song)infos.get(position)).getmIsPlay();
			rviews.put(position, myview);
		}		
		return myview;
	}

	

}
