/*
 * Writes a bitmap as a JPEG at quality 80 into an images folder under the app's private files
 * directory, creating the folder if needed.
 */
package com.mirilin.suishoupai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public class BitMapUtils {
    private static  String TAG = "BitMapUtils";

/*   保存bitmap到指定目录
    *     @return 保存目录
            */
public static String saveBitmap(String fileName, Bitmap bitmap, Context context) {
    // Returns the folder path, not the file path, and returns it even when the write failed. For
    // fileName a.jpg the file is filesDir/images/a.jpg and the return value is filesDir/images/.
    // The caller must append the name itself.
    Log.d(TAG, "save Bitmap--Ready to save picture");

    String savePath=context.getFilesDir()+"/images/";
    Log.d(TAG, "save Bitmap: save Path = " + savePath);
    // The mkdirs result is ignored. The existence check below decides whether a write is
    // attempted.
    new File(savePath).mkdirs();
    if (!FileUtils.isFileExists(savePath)) {//判断要保存的路径下是否有此文件夹
        Log.d(TAG, "save Bitmap: TargetPath isn't exist");
    } else {//如果有这个文件夹,写入文件
        // A file with the same name is overwritten.
        File file = new File(savePath, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            Log.d(TAG, "save Bitmap: The picture is save to your phone!");
        } catch (Exception e) {
            Log.d(TAG, "saveBitmap: "+e.getMessage());
            e.printStackTrace();
        }
    }

    return savePath;
}
}
