/*
 * Turns Firebase Cloud Messaging pushes into system notifications with a custom layout, and
 * records refreshed push tokens. onMessageReceived takes either the data map (parsed into a
 * Ver117AlarmMessage) or the bare notification title and body. Both reach handleAlarm, which
 * advances the shared notification id and creates the static NotificationManagerCompat on first
 * use. It then calls showNotification, which builds the channel and layout, may download a
 * thumbnail, and posts the result. showNotification depends on handleAlarm having set
 * notificationManager first, so it should only be reached through handleAlarm.
 */
package com.beldevo.push.Tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.beldevo.R;
import com.beldevo.application.activity.Ver117LaunchActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.camera.Logger;
import app.alarm.push.token.PushTokenStore;
import app.core2.AppConfig;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class FcmMessageService extends FirebaseMessagingService {


    public final static String LOG_TAG = "MessageService";

    /**
     * Shared by every instance and created lazily in handleAlarm; showNotification dereferences it
     * when posting, so it must be set before that call.
     */
    public static NotificationManagerCompat notificationManager;
    /**
     * Cycled by handleAlarm through 1 to 19: the first alarm gets 1, and the step that would give
     * 20 resets it to 1. At most 19 notifications coexist, and the next one replaces id 1.
     */
    public static int notificationId = 0;

    /**
     * Set to the service itself in the constructor and passed on by the notification-only branch
     * of onMessageReceived.
     */
    private Context context;

    public int counter = 0;

    public FcmMessageService() {

        context = this;

    }

    /**
     * Vibrates for t milliseconds through the system vibrator service.
     */
    public static void vibrate2(Context context, long t) {

        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(t);

    }

    /**
     * Only the camera name, notification body, small image URL and alarm time reach the
     * notification; the camera name becomes the title.
     */
    public void showAlarmNotification(Ver117AlarmMessage alarmMessage){


        int  AlarmEvent= alarmMessage.AlarmEvent;
        String title = alarmMessage.CameraName;
        String body = alarmMessage.body;
        String smallImg = alarmMessage.AlarmSmallImg;

        String alarm_time = alarmMessage.AlarmTime;


        handleAlarm(this,title,body,smallImg,alarm_time);


    }


    /**
     * 下载图片数据,返回位图信息
     */
    public Bitmap downloadBitmap(String imgUrl) {

        // An empty or null URL yields no bitmap, so the notification keeps the layout's default
        // image.
        if(TextUtils.isEmpty(imgUrl)){

            return null;
        }

        // When AppConfig.enabled is false no download is attempted and the notification goes out
        // without a thumbnail.
        if(!AppConfig.enabled){
            return null;
        }




        InputStream in = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;

        // Any exception (malformed URL, connection or read failure) gives null. decodeStream also
        // returns null when the bytes are not an image. The finally block disconnects on both
        // paths.
        try {
            // 先将url转换成URL对象
            URL url = new URL(imgUrl);
            // 再通过HttpURLConnection的操作下载图片
            conn = (HttpURLConnection) url.openConnection();
            // 设置获取数据超时时间。
            conn.setConnectTimeout(6000);
            // 允许请求输入
            conn.setDoInput(true);
            // 不使用缓存
            conn.setUseCaches(false);
            // 设置请求属性
            conn.setRequestProperty("Accept-Encoding", "identity");
            // 获取输入流
            in = conn.getInputStream();
            // 再将流转换成位图
            bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in));
            // 关闭输入流
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null)
                conn.disconnect();
        }
        return bitmap;
    }


    public void sendModifyScreenBroadcast() {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.MODIFYSCREEN");

        sendBroadcast(intent);

    }

    /**
     * Builds and posts one notification under the current notificationId, with title and message
     * in a custom layout. A tap opens the launch activity.
     */
    public void showNotification(
            Context context,
            String title,
            String message,
            String icon_url,
            String time
    ) {

        Logger.log(LOG_TAG, "title: " + title + "   message: " + message + " time:" + time);

        Intent mIntent = null;
        mIntent = new Intent(context, Ver117LaunchActivity.class);
        // Request code 0 with the same intent means every notification shares one PendingIntent.
        PendingIntent pending = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_IMMUTABLE);


        RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);



        NotificationCompat.Builder notifyBuilder = null;


        // From API 26 a notification must belong to a channel, so the high-importance "MessageId"
        // channel carries the vibration, light and sound settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            String NOTIFICATION_CHANNEL_ID = "MessageId";


            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Alarm", NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            channel.enableVibration(true);

            channel.setVibrationPattern(new long[]{100, 200, 300});

            channel.enableLights(true);

            AudioAttributes att = new AudioAttributes.Builder()

                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)

                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)

                    .build();

            channel.setSound(

                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),

                    att);


            // Creating a channel whose id already exists does not change its sound or vibration,
            // so these settings only take effect the first time.
            if (notificationManager != null) {

                notificationManager.createNotificationChannel(channel);

            }

            notifyBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);

        } else {


            notifyBuilder = new NotificationCompat.Builder(context);

        }


        RemoteViews mRemoteViews =

                new RemoteViews(context.getPackageName(), R.layout.lay_ver117notification);


        mRemoteViews.setImageViewResource( R.id.ver117_icon,   R.drawable.ic_ver117my_icon);

        mRemoteViews.setTextViewText( R.id.ver117_title,   title);


        // Full-width punctuation becomes ASCII, e.g. "【门口】有人！" becomes "[门口]有人!". A null message
        // throws here; onMessageReceived's catch logs it and nothing is posted.
        message=message.replaceAll("【","[");
        message=message.replaceAll("：",":");
        message=message.replaceAll("，",",");
        message=message.replaceAll("。",".");
        message=message.replaceAll("】","]");
        message=message.replaceAll("！","!");

        mRemoteViews.setTextViewText(R.id.content, message);


        // The download runs synchronously before posting, so a slow server delays the notification
        // until the connection ends or times out.
        Bitmap bitmap = downloadBitmap(icon_url);

        if (bitmap != null) {

            mRemoteViews.setImageViewBitmap( R.id.ver117_iv_img, bitmap);
        }

        // Public visibility shows the full content on the lock screen.
        notifyBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

        // setContent replaces the standard view with the custom RemoteViews; title and text are
        // still set for contexts that use the standard fields.
        notifyBuilder.setContentTitle(title).setSmallIcon( R.drawable.ic_ver117setting)

                .setContentText(message)

                .setContentIntent(pending)

                .setColor(ContextCompat.getColor(context,  R.color.color_ver117_colorPrimary1))

                .setContent(mRemoteViews);


        // Reusing an id still on screen replaces that notification instead of adding another.
        notificationManager.notify(notificationId, notifyBuilder.build());


    }


    /**
     * Sends an implicit broadcast with a custom PLAY action.
     */
    public void sendPlayBroadcast() {

        Intent intent = new Intent();

        intent.setAction("android.intent.action.PLAY");

        sendBroadcast(intent);
    }


    /**
     * devName becomes the notification title and strJson its message text; time is only logged.
     */
    public void handleAlarm(Context context, String devName, String strJson,String icon_url,String time) {


        notificationId++;

        if(notificationId==20){
            notificationId=1;
        }

        if (notificationManager == null) {

            notificationManager = NotificationManagerCompat.from(context);
        }


        showNotification(context, devName, strJson,icon_url,time);


    }


    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {


        Logger.log(LOG_TAG, "RemoteMessage onMessageReceived ");

        try {
            Map<String, String> data = remoteMessage.getData();
            // A message with no data entries is shown only if it has a notification block, with no
            // image and no time.
            if (data.size() <= 0) {
                Logger.log(LOG_TAG, " remoteMessage.getData()=null");
                if (remoteMessage.getNotification() != null) {


                    String title = remoteMessage.getNotification().getTitle();
                    String body = remoteMessage.getNotification().getBody();

                    Logger.log(LOG_TAG, "getTitle(): " + title);

                    handleAlarm(context, title, body,"","");

                }


            } else {



                // Each key is read by name; a missing string key leaves its field null.
                Ver117AlarmMessage alarmMessage;
                alarmMessage = new Ver117AlarmMessage();
                alarmMessage.DevUmid = data.get("DevUmid");
                alarmMessage.CameraId = data.get("CameraId");
                alarmMessage.CameraName = data.get("CameraName");
                alarmMessage.AlarmId = data.get("AlarmId");
                // Integer.parseInt throws NumberFormatException when AlarmEvent or DevChNo is
                // missing or not numeric. The outer catch then logs it and the message is dropped.
                alarmMessage.AlarmEvent = Integer.parseInt(data.get("AlarmEvent"));
                alarmMessage.AlarmTime = data.get("AlarmTime");
                alarmMessage.DevChNo = Integer.parseInt(data.get("DevChNo"));
                alarmMessage.AlarmSmallImg = data.get("AlarmSmallImg");

                RemoteMessage.Notification n = remoteMessage.getNotification();


                // A data message is shown only when it also has a notification block; data-only
                // messages are just logged.
                if (n != null) {
                    Logger.log(LOG_TAG, "Notification getBody: " + n.getBody());
                    alarmMessage.title = n.getTitle();
                    alarmMessage.body = n.getBody();

                    showAlarmNotification(alarmMessage);
                }


                // Ver117AlarmMessage does not override toString, so this logs the default
                // class-name-and-hash form.
                Logger.log(LOG_TAG, "Message Data Body: " + alarmMessage.toString());





            }



            String from = remoteMessage.getFrom();

            if (from != null) {


                Logger.log(LOG_TAG, "From: " + from);

            }



        } catch (Exception ex) {


            // Any failure while parsing or posting ends here, so one bad message cannot crash the
            // service.
            Logger.log(LOG_TAG, "" + ex.getMessage());

        }


    }

    /**
     * Keeps the refreshed token only in the static PushTokenStore.token field; this method does
     * nothing else with it.
     */
    @Override
    public void onNewToken(String refreshToken) {


        super.onNewToken(refreshToken);


        Logger.log(LOG_TAG, "Token ID received");


        PushTokenStore.token = refreshToken;


    }

}
