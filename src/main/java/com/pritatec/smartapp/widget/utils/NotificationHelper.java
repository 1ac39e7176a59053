/*
 * Creates the app's notification channels and posts notifications that open an activity when
 * tapped. On Android 8.0 and later, initChannels() must have run before showNotification(),
 * because a notification is only shown on a channel that exists. isNotificationEnabled() reports
 * whether the user allows notifications at all. Notifications on the call channel repeat their
 * sound.
 */
package com.pritatec.smartapp.widget.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.smarthome.mili.mihome.publics.activity.WelcomActivity;
import com.umeng.R;

import java.util.Arrays;
import java.util.List;

/**
 * 通知栏帮助类
 */
public final class NotificationHelper {

    /**
     * "miscellaneous" is the id Android uses for its own fallback channel; initChannels() does not
     * create it.
     */
    public static final String CHANNEL_DEFAULT = "miscellaneous";
    public static final String CHANNEL_ALARM = "mili.alarm";
    public static final String CHANNEL_CALL = "mili.call";

    public static void initChannels(Context context) {
        // Channels do not exist below Android 8.0, so nothing is done there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        } else {
            List<NotificationChannel> channels = Arrays.asList(createAlarmChannel(context)
                    , createCallChannel(context)
            );
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannels(channels);
            // Also removes any channel registered under the id "channel_id".
            nm.deleteNotificationChannel("channel_id");
        }
    }

    /**
     * Every notification is posted with id 1, so each new one replaces the one currently shown,
     * whatever its channel.
     */
    public static void showNotification(Context context, String channelId, String title, String content, Intent intent) {

        // With no intent given, tapping the notification opens WelcomActivity.
        if (intent == null) {
            intent = new Intent(context, WelcomActivity.class);
        }
        PendingIntent pendingIntent;
        // Request code 0 is used for every call. From API 23 the PendingIntent is immutable; in
        // both branches FLAG_UPDATE_CURRENT gives an existing matching PendingIntent this intent's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(com.smarthome.mili.mihome.R.drawable.icon)
                .setColor(0xFFFEDA26)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.smarthome.mili.mihome.R.drawable.icon))
                .setTicker(context.getString(R.string.app_name))
                .setContentIntent(pendingIntent)
                .build();

        // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the
        // notification shade is opened.
        if (CHANNEL_CALL.equals(channelId)) {
            notification.flags |= Notification.FLAG_INSISTENT;
        }

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(1, notification);

    }

    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On 8.0 and later, an app-wide importance of IMPORTANCE_NONE means notifications are
            // blocked. Otherwise the compat check decides, and on older versions it is the only
            // check.
            int importance = notificationManager.getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Alarm channel: default importance, red light and vibration. The call channel below differs
     * only in its id, name and blue light.
     */
    private static NotificationChannel createAlarmChannel(Context context) {
        String name = context.getString(com.smarthome.mili.mihome.R.string.notification_channel_alarm);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ALARM, name, NotificationManager.IMPORTANCE_DEFAULT);

        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);

        return channel;
    }

    private static NotificationChannel createCallChannel(Context context) {
        String name = context.getString(com.smarthome.mili.mihome.R.string.notification_channel_call);
        NotificationChannel channel = new NotificationChannel(CHANNEL_CALL, name, NotificationManager.IMPORTANCE_DEFAULT);

        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        channel.enableVibration(true);

        return channel;
    }
}
