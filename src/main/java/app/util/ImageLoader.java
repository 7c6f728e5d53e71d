package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class ImageLoader {
    
    /**
     * Reads images/<name>.jpg from the app assets; returns null if it is missing or undecodable.
     */
    public static Bitmap loadImage(String name, Context c){
    	
        AssetManager am = c.getAssets();
    	Bitmap bmp = null;
    	try {
			 InputStream in = am.open("images/" + name + ".jpg");
			 bmp = BitmapFactory.decodeStream(in);
			 in.close();
		} catch (Exception e) {
		}
		 
		return bmp;

    }
}
