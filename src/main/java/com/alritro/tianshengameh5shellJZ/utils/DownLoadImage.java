/*
 * Downloads an image from a URL, decodes it to a Bitmap, saves it as a JPEG in the public DCIM
 * directory and registers it with the system gallery. downLoadImg starts a new thread for the
 * network work and calls saveImageToGallery on that same thread. saveImageToGallery posts its
 * Toast back to the UI thread. Errors are caught and printed, and the caller gets no result or
 * callback.
 */
package com.alritro.tianshengameh5shellJZ.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DownLoadImage {

        public static void downLoadImg(Context context, String filePath) {
        // A null or empty path does nothing and starts no thread.
        if (!TextUtils.isEmpty(filePath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.e("cycycy--->filePath","filePath："+filePath);
                        // Drops the first and last character, so a wrapped value such as [abc]
                        // becomes abc. A path shorter than two characters makes substring throw,
                        // which the catch below absorbs.
                        String fileURL=filePath.substring(1,filePath.length()-1);
                        URL url = new URL(fileURL);
                        Log.e("cycycy--->filePath","fileUrl："+fileURL);

                        InputStream stream = url.openConnection().getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        saveImageToGallery(context,bitmap);
                        Log.e("cycycy--->","保存成功");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * 保存bitmap到相册里面去
     */
    private static void saveImageToGallery(Context context, Bitmap bmp) {
        //先把bitmap保存到本地sd中，在通过MediaStore插入系统图库
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // This method runs on the download thread, so the Toast is posted to the UI thread,
            // and the method returns without saving.
            ThreadUtils.runOnUiThread(() -> Toast.makeText(context, "sdcard未使用", Toast.LENGTH_SHORT).show());
            return;
        }
        //生成路径
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
        if (!appDir.exists()) {
            // mkdir creates only the last directory level.
            appDir.mkdir();
        }
        //文件名为时间
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // Quality 100 is the highest JPEG setting.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            //将图片插入系统图库。
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Sits in finally, so the media-scan broadcast for the written file is sent even
                // when insertImage throws FileNotFoundException.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
