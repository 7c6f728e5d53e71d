/*
 * Adapts a list of infoList entries, keyed by position. getView first looks the position up in
 * rviews; on a miss it splits the entry's name on dashes and stores myview under that position.
 * clear() empties the map, so every position is handled again.
 */
package com.renvovel.music;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class musicAdapter extends BaseAdapter{
	private Context c;
	private LayoutInflater layoutinflater;
	private View myview;
	private int index = 0;
	private Map rviews;
	private List infos ;
	public musicAdapter(Context c, List inf) {
		layoutinflater = LayoutInflater.from(c);
	 	this.c=c;	 	
	 	infos = inf;
	 	rviews = new HashMap(); 
	 	 
	}
	public void clear(){
		rviews.clear();
	}

	public int getCount() {
		return infos.size();
	}

	/**
	 * Returns the position, not the infoList entry.
	 */
	public Object getItem(int item) {
		return item;
	}

	public long getItemId(int id) {
		return id;
	}


	public void setIndex(int i){
		index = i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		myview=(View)rviews.get(position);
		
		if(myview==null)
		{
			String me = ((infoList)infos.get(position)).getM_name();
			// split takes a regex, but a lone dash has no special meaning: A-B gives two parts,
			// and a name with no dash gives one.
			String[] as = me.split("-");		
			int ial = as.length;
			
			rviews.put(position, myview);
		}
		
		return myview;
	}

	

}
