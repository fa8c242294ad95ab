/*
 * Collects channel, device and network details into static fields and reports rewarded-video ad
 * events to a server. getChannelInfo fills mFirstchannel and mSubchannel from two calls to g.a,
 * falling back to "1" and "2". requestIPThred stores the response body of AppActivity.checkIpURL
 * on a background thread, and setDeviceId stores an id supplied by the caller. sendPostVideoStatus
 * reads all of these fields, so a call made before they are filled sends their empty starting
 * values; it returns early unless AppActivity.sendADDataToServer is set.
 */
package com.cocos.game;

import a.f.a.a.b_2;
import a.f.a.a.g;

import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ZTool {
    private static final String TAG = ZTool.class.getSimpleName();
    private static String mDeviceId = "";
    public static String mFirstchannel = "";
    public static String mIP = "";
    public static String mSubchannel = "";

    public static void getChannelInfo() {
        b_2 channelInfo = g.c(
                AppActivity.gActivity.getApplicationContext());
        Log.i("getChannelInfo"," channelInfo " + channelInfo);

        // When no channel info object comes back, both channel fields keep their current values.
        if (channelInfo != null) {
            channelInfo.a();

            channelInfo.b();
            String firstchannel = g.a(AppActivity.gActivity, "firstchannel");
            String subchannel = g.a(AppActivity.gActivity, "subchannel");
            // An empty result is replaced by a default, so a missing first channel is reported as
            // "1" and a missing sub channel as "2".
            mFirstchannel = firstchannel.equals("") ? "1" : firstchannel;
            mSubchannel = subchannel.equals("") ? "2" : subchannel;
            Log.i("getChannelInfo"," getChannelInfo subchannel" + subchannel + " firstchannel:" + firstchannel);

        }
    }

    public static void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public static void requestIPThred() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Until this thread finishes, mIP keeps its empty starting value, and any report
                // sent in the meantime carries that value.
                mIP = sendGetCheckip();
                Log.i(TAG,"requestIPThred:"+mIP);

            }
        }).start();
    }
    private static String sendGetCheckip()
    {
        HttpURLConnection conn = null;
        try {

            URL url = new URL(AppActivity.checkIpURL); //创建一个URL(统一资源定位符)对象
            conn = (HttpURLConnection) url.openConnection(); //创建一个HttpURLConnection对象
            Log.i(TAG,"sendGet---1:");

            conn.setRequestMethod("GET"); //设置请求方法为GET请求
            conn.setRequestProperty("User-Agent", "User-Agent");
            Log.i(TAG,"sendGet---3:");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    conn.getInputStream())); //获取请求结果
            StringBuffer strBuffer = new StringBuffer();
            String line = null;
            // Lines are joined with no separator, so a body of several lines becomes one string.
            while((line = reader.readLine()) != null){
                strBuffer.append(line);

            }
            reader.close();
            Log.i(TAG,"获取ip:"+strBuffer.toString());

            System.out.println(strBuffer.toString());
            return strBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                // Runs on both the success path and the failure path, releasing the connection.
                conn.disconnect(); //断开连接，出错时也关闭读取的流
            }
        }

    }

    public static void sendPostVideoStatus(String platform, String status) throws IOException {
        // When reporting is off the method does nothing, and not even the request is built.
        if (!AppActivity.sendADDataToServer) {
            return;
        }
        String imei = mDeviceId;
        String model = Build.MODEL;
        String carrier = Build.MANUFACTURER;
        Log.i(TAG, "sendPost imei:" + imei + " model:" + model + " carrier:" + carrier + " eCPM:" + AppActivity.getEcpm() + " status:" + status + " mIP:" + mIP+" mFirstchannel:"+mFirstchannel+" mSubchannel:"+mSubchannel);

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imei", imei)
                .addFormDataPart("first_channel", mFirstchannel)
                .addFormDataPart("sub_channel", mSubchannel)
                .addFormDataPart("first_app", AppActivity.gActivity.getResources().getString(RTool.getResId("string", "app_name")))
                .addFormDataPart("brand", carrier)
                .addFormDataPart("model", model)
                .addFormDataPart("status", status)
                .addFormDataPart("ip", mIP)
                .addFormDataPart("platform", platform)
                .addFormDataPart("adv_type", "Reward")
                .addFormDataPart("ecpm", AppActivity.getEcpm())
                .build();
        // The same details are sent twice: in the query string, joined as they are, and as
        // multipart form fields. The form also carries platform, ad type and eCPM, which the query
        // does not.
        String url = AppActivity.serverURL + "/api/reward/video?"
                + "imei=" + imei
                + "&first_channel=" + mFirstchannel
                + "&sub_channel=" + mSubchannel
                + "&first_app=" + AppActivity.gActivity.getResources().getString(RTool.getResId("string", "app_name"))
                + "&brand=" + carrier
                + "&model=" + model
                + "&status=" + status
                + "&ip=" + mIP;
        Request request = new Request.Builder()
                .url(url)
                .method("POST", body)
                .build();
        // The blocking execute runs on a new thread so the caller's thread is not held up; the
        // response is closed at once to release its connection, and its content is never read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    client.newCall(request).execute().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
