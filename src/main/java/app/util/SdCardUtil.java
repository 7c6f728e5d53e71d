/*
 * Static helpers that query the external storage state and, when it reports mounted, its root path
 * and free space.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public class SdCardUtil {
    /**
     * 获取SD卡的路径
     */
    public static String getSdCardPath()
    {
        boolean exist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (exist)
        {
            sdDir = Environment.getExternalStorageDirectory();
         }
        Log.i("sdcard",sdDir.toString()+"/");
        return sdDir.toString()+"/";
    }
    /**
     * return SD卡剩余空间<单位K>
     *
     * @return 0表示无sdcard
     */
    public static long getSdCardFreeSize()
    {
        // Unmounted storage and any exception from StatFs both fall through to return 0, so 0 does
        // not tell an absent card from a failure or a full card.
        if ("mounted".equals(Environment.getExternalStorageState()))
        {
            try
            {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long allBlocks = stat.getBlockCount();
                long availableBlocks = stat.getAvailableBlocks();
                // Free bytes divided by 1024 gives kilobytes, rounded down; for example 1000
                // available blocks of 4096 bytes give 4000.
                return (availableBlocks * blockSize) / 1024;
            }
            catch (Exception ex){
            }
        }
        return 0;
    }
    /**
     * 判断SD卡是否存在
     */
    public static boolean isSdCardMounted()
    {
        return "mounted".equals(Environment.getExternalStorageState());
    }

}
