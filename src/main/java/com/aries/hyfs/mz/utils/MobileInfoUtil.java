/*
 * Collects device identifiers: IMEI, Android ID and MAC address. Each public getter returns an
 * empty string instead of null when a value cannot be read, so callers can use the result
 * directly.
 */
package com.aries.hyfs.mz.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * 获取设备id得集合
 */
public class MobileInfoUtil {


    //获取IMEI
    public  String  getIMEI(Context context){
        TelephonyManager tm =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceID = "";
        if(tm != null){
            // Below API 26 the older getDeviceId is used, and from 26 on getImei. Both run only
            // when READ_PHONE_STATE is granted; otherwise the ID stays empty.
            if(android.os.Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
              //Android 8.0之前
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceID = tm.getDeviceId();
                }
            }else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    deviceID = tm.getImei();
                }
            }
        }
        // The telephony calls can return null, which becomes an empty string.
        if (deviceID == null){
             deviceID="";
        }
        return  deviceID;
    }
    //获取androidid
    public String  getAndroidID(Context  context){
       String  androidId =Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
       if (androidId == null) {
           androidId = "";
       }
       return androidId;
    }
    //获取mac
    public  String getMac(Context  context){
       String  mac = null;
        // Below API 23 the address comes from the Wi-Fi connection info; from 23 on it is parsed
        // from ip addr output. The second test is always true when it is reached.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 方法一
            mac = getLocalMacAddressFromWifiInfo(context);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 方法二
            mac = getMac();
        }
        if (mac != null) {
            // getMac() joins one address per interface with commas, and only the first is kept, so
            // "A,B" becomes "A".
            String ms[] =mac.split(",");
            if( ms.length >0){
                mac = ms[0];
            }
        }
        if (mac == null) {
            mac="";
        }
        return mac;
    }
    private String getLocalMacAddressFromWifiInfo(Context context) {

        WifiManager wifiMan = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();

        // getMacAddress can return null, which is turned into an empty string below.
        String mac = wifiInfo.getMacAddress();
        if (mac == null) {
            mac ="";
        }
        return mac;
    }

    // Android 6.0 以上通过 ip addr 命令获取
    public  String getMac() {
        String macSerial = "";
        String str = "";
        try {
            // Runs the shell command and scans its output for lines containing link/ether, which
            // hold an interface's hardware address as the second space-separated token.
            Process pp = Runtime.getRuntime().exec("ip addr");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            // Loops until readLine returns null at the end of the output.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    str = str.trim();
                    int index = str.indexOf("link/ether");
                    if (index != -1) {
                        String ma[] = str.split(" ");
                        if (ma.length >= 2) {
                            if (macSerial.equals("")) {
                                // For a trimmed line "link/ether X brd Y", split gives
                                // [link/ether, X, brd, Y], so X is taken; later matches are
                                // appended after a comma, giving "X1,X2".
                                macSerial = str.split(" ")[1];
                            } else {
                                macSerial = macSerial.concat(",").concat(str.split(" ")[1]);
                            }
                        }
                    }
                }
            }
            // If an IOException is thrown, these steps are skipped and whatever was gathered so
            // far, possibly an empty string, is returned.
            input.close();
            pp.destroy();
        } catch (IOException ex) {
            // 赋予默认值
        }
        if (macSerial == null) {
            macSerial = "";
        }
        return macSerial;
    }

}
