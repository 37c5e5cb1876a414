/*
 * Static helpers used across the app. It provides MD5 hex digests, copying a bundled asset
 * database into the cache directory, deleting cache files, splitting arrays into chunks,
 * relative-time text, full-width to half-width character conversion, the minimum of an int array,
 * and a JSON summary of the device and app. The file and device helpers all get their Context from
 * App500.getContext(), so they need the application to be set up first.
 */
package com.bradano;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Util {
    //产生32位MD5码
    public static String MD5(String timestamp,Long nonce,String key)
    {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashes timestamp, nonce and key joined as text, with the platform default charset; a
            // null nonce becomes "null". Returns "" if MD5 is unavailable.
            byte[] results = md.digest((timestamp+nonce+key).getBytes());
            int length = results.length;
            String Md5Text="";
            for (int i = 0; i < length; i++) {
                // The 0xFF mask turns a signed byte into 0 to 255. Without it, a byte of -1 would
                // print as ffffffff instead of ff.
                int bt = results[i] & 0xFF;
                String hex = Integer.toHexString(bt);
                // Single-digit values get a leading zero so that each of the 16 digest bytes gives
                // exactly two characters; for example, 10 becomes 0a.
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                Md5Text += hex;
            }
            return Md5Text;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    //产生32位MD5码
    public static String MD5(String str)
    {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] results = md.digest(str.getBytes());
            int length = results.length;
            String Md5Text="";
            for (int i = 0; i < length; i++) {
                int bt = results[i] & 0xFF;
                String hex = Integer.toHexString(bt);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                Md5Text += hex;
            }
            return Md5Text;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    //将assets/db下的文件拷贝到缓存目录
    public static boolean CopyAssetToCache(String filename){
        try{
            File file_temp_path = App500.getContext().getCacheDir();
            if(!file_temp_path.exists()){
                file_temp_path.mkdirs();
            }

            File file_temp = new File(file_temp_path, filename);
            if(!file_temp.exists()){
                if(!file_temp.createNewFile())
                    return false;
            }else{
                // A cache file longer than 10 bytes is taken as a finished copy and is not copied
                // again; one of 10 bytes or fewer is overwritten.
                if(file_temp.length() > 10){    //已有内容则视为已拷贝
                    return true;
                }
            }
            // Both streams close automatically when the block ends, whether the copy succeeds or
            // fails.
            try (InputStream in = App500.getContext().getAssets().open("db/"+filename);
                 FileOutputStream out = new FileOutputStream(file_temp)) {
                byte[] buffer = new byte[1024];
                int length;
                while((length = in.read(buffer))!=-1){
                    out.write(buffer, 0, length);
                }
                out.flush();
            }
        }catch (Exception e){
            e.printStackTrace();
            // A part copy would pass for a whole one next time
            new File(App500.getContext().getCacheDir(), filename).delete();
            return false;
        }
        return true;
    }

    //均匀切割arr
    public static List<List<String>> splitArr(String[] init,int num){
        //将数组切割为若干份
        int splitNum = 0;
        // The chunk count is init.length divided by num, rounded up. For example, 7 items with num
        // 3 gives 3 chunks: [0..2], [3..5] and [6]. An empty array gives no chunks, and num 0
        // throws ArithmeticException.
        if(init.length%num==0){
            splitNum = init.length/num;
        }else {
            splitNum = init.length/num+1;
        }
        List<List<String>> results = new ArrayList<List<String>>();
        for(int n = 0; n < splitNum; n++)
        {
            int current = n * num;
            List<String> temp = new ArrayList<String>();
            // j stops at the array end, which is what keeps the last chunk short.
            for(int i = 0,j = current; i < num && j < init.length; i++,j++){
                    temp.add(init[j]);
            }
            results.add(temp);
        }
        return results;
    }

    //删除文件
    public static boolean deleteFile(String filename){
        File file_temp_path = App500.getContext().getCacheDir();
        if(!file_temp_path.exists()){
            file_temp_path.mkdirs();
        }

        File file_temp = new File(file_temp_path, filename);
        if(file_temp.exists()){
            if (file_temp.delete()){
                System.out.println("删除文件"+filename+"成功！");
                return true;
            }else {
                System.out.println("删除文件"+filename+"失败！");
                return false;
            }
        }
        return true;
    }

    /**
     * Gives relative-time text by the same rules as RecentAdapt.getTimeFormatText. For example, 3
     * days ago is more than DAY_IN_MILLIS, so it gives 3天前, and a null date gives null.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        String timeFormatText = null;
        Date currentTime = new Date();
        long intervalMilli = currentTime.getTime() - date.getTime();
        if(intervalMilli>32140800000L){
            timeFormatText = intervalMilli/32140800000L + "年前";
        }
        else if(intervalMilli>2678400000L){
            timeFormatText = intervalMilli/2678400000L + "个月前";
        }
        else if(intervalMilli>DateUtils.DAY_IN_MILLIS){
            timeFormatText = intervalMilli/DateUtils.DAY_IN_MILLIS + "天前";
        }
        else if (intervalMilli > DateUtils.HOUR_IN_MILLIS) {
            timeFormatText = intervalMilli/DateUtils.HOUR_IN_MILLIS + "小时前";
        }
        else if (intervalMilli > DateUtils.MINUTE_IN_MILLIS) {
            timeFormatText = intervalMilli/DateUtils.MINUTE_IN_MILLIS + "分钟前";
        }
        else{
            timeFormatText = "刚刚";
        }
        return timeFormatText;
    }

    //全角字符转半角
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Character 12288 is replaced by character 32.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters strictly between 65280 and 65375 are shifted down by 65248; for example,
            // 65313 becomes 65. Every other character is left as it is.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public static int findMin(int[] x){
        // Starting from x[0] means an empty array throws instead of returning a value.
        int min = x[0];
        for(int i:x){
            if(i<min){
                min=i;
            }
        }
        return min;
    }

    /**
     * Returns a JSON string with the keys Uid, brand, model, sdk_int, release_int and app_version,
     * filled from Build and from the helpers below.
     */
    public static String getHandSetInfo() {
        JSONObject handSetInfo = new JSONObject();
        handSetInfo.put("Uid", getUid());
        handSetInfo.put("brand", Build.BRAND);
        handSetInfo.put("model", Build.MODEL);
        handSetInfo.put("sdk_int", android.os.Build.VERSION.SDK_INT);
        handSetInfo.put("release_int",  Build.VERSION.RELEASE);
        //版本号
        handSetInfo.put("app_version", getAppVersionName(App500.getContext()));
        return handSetInfo.toJSONString();
    }

    /**
     * Reads versionName from the package manager. It returns "" when the name is empty, and also
     * on any error, since versionName starts as "".
     */
    private static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(App500.getContext().getPackageName(), 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getUid() {
        // The ANDROID_ID key is read through Settings.System.getString, and a null or empty result
        // is returned as "".
        String Uid = Settings.System.getString(App500.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(Uid)) {
            Uid="";
        }
        return Uid;
    }
}
