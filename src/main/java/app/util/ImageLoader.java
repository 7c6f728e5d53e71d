package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageLoader {
    
    /**
     * Reads images/<qq>.jpg from the app assets; returns null if it is missing or undecodable.
     */
    public static Bitmap loadImage(String qq, Context c){
    	
        AssetManager am = c.getAssets();
    	Bitmap bmp = null;
    	try {
			 bmp = BitmapFactory.decodeStream(am.open("images/" + qq + ".jpg"));
		} catch (Exception e) {
		}
		 
		return bmp;

    }
}
