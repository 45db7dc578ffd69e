/*
 * Builds the app's notifications. One shows a capture in progress and reaches
 * ClientListenerService with a cancel extra. One reports a failure and opens CoreRemoteActivity.
 * One shows a connected remote and has a Close action that broadcasts KILL_SERVICE_ACTION. Each
 * builder first calls channel, so on API 26+ the shared channel exists before the notification is
 * built.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Wifi_remote.harshad.android.tv.remote;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanvilor.multi.universal.smart.tv.remote.R;

/**
 * Utility class that builds the notifications shown by the remote services.
 */
public abstract class NotificationHelper {

    /**
     * Each kind gets its own id, because posting a notification under an id already in use
     * replaces the one shown.
     */
    public static int capturingNotificationId = 370;
    public static int failedNotificationId = 369;
    /** Id of the "remote connected" notification. */
    public static int remoteNotificationId = 371;

    /** Broadcast of the notification's Close action; its receiver ends the connection. */
    public static final String KILL_SERVICE_ACTION = "com.google.android.tv.remote.KILL_SERVICE";

    private static final String CHANNEL_ID = "remote";

    /** Creates the notification channel (API 26+) and returns its id. */
    static String channel(Context context) {
      // Channels exist only from API 26. Creating a channel again with an id that already exists
      // adds no duplicate, so this can run before every build. On older versions the id is still
      // returned and is simply unused.
      if (Build.VERSION.SDK_INT >= 26) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
            context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
      }
      return CHANNEL_ID;
    }

    /** Returns a notification informing users that a bug report is being captured */
    public static Notification capturingNotification(Context context) {
      return buildNotification(context,
          new Intent(context, ClientListenerService.class).putExtra(
              "com.google.android.tv.remote.bug_report", "cancel"),
          context.getText(R.string.title_capturing), context.getText(R.string.cancel_bugreport));
    }

    /** Returns a notification informing users that the bug report capture failed */
    public static Notification failedNotification(Context context) {
      return buildNotification(context, new Intent(context, CoreRemoteActivity.class),
          context.getText(R.string.title_failed), "");
    }

    /**
     * Shared builder for the capturing and failed notifications. The intent must name a component,
     * because its class name chooses between a service and an activity PendingIntent.
     */
    private static Notification buildNotification(
        Context context, Intent intent, CharSequence title, CharSequence contentText) {
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel(context));
      // The failed notification opens the remote screen; the capturing one reaches the service.
      PendingIntent contentIntent = ClientListenerService.class.getName().equals(
          intent.getComponent().getClassName())
          ? PendingIntent.getService(context, 0, intent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
          : PendingIntent.getActivity(context, 0, intent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      // setDefaults(1) is NotificationCompat.DEFAULT_SOUND. With auto-cancel, tapping the
      // notification dismisses it and fires contentIntent.
      NotificationCompat.Builder normalNotification = builder.setDefaults(1)
          .setAutoCancel(true)
          .setSmallIcon(R.drawable.ic_notification)
          .setColor(
              context.getResources()
                  .getColor(
                      R.color.remote_input_background))
          .setTicker(title)
          .setContentTitle(title)
          .setContentText(contentText)
          .setContentIntent(contentIntent);

      return normalNotification.build();
    }

    /**
     * The broadcast is limited to this app's package, so only a receiver inside the app gets
     * KILL_SERVICE_ACTION. FLAG_IMMUTABLE stops holders of the PendingIntent from altering it.
     */
    private static PendingIntent killServiceIntent(Context context) {
        return PendingIntent.getBroadcast(
            context,
            0,
            new Intent(KILL_SERVICE_ACTION).setPackage(context.getPackageName()),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same target, request code 0 and flags as the failed notification's tap intent, so both
     * resolve to one matching PendingIntent.
     */
    private static PendingIntent mainActivityIntent(Context context) {
        return PendingIntent.getActivity(
            context,
            0,
            new Intent(context, CoreRemoteActivity.class),
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Notification remoteNotification(Context context, String clientName) {
        String title = context.getString(R.string.app_name);
        PendingIntent openMainActivityPendingIntent = mainActivityIntent(context);
        PendingIntent killServiceIntent = killServiceIntent(context);
        // Picks the stop icon by platform level: the light variant for API 20 and above, the dark
        // one for 19 and below.
        int killIcon = Build.VERSION.SDK_INT > 19
            ? R.drawable.ic_notifications_remotestop_light
            : R.drawable.ic_notifications_remotestop_dark;

        // High priority matters on devices before API 26. From 26 on, the channel's default
        // importance governs instead.
        NotificationCompat.Builder notification =
            new NotificationCompat.Builder(context, channel(context))
              .setContentTitle(title)
              .setSmallIcon(R.drawable.ic_notification)
              .setColor(context.getResources().getColor(R.color.remote_input_background))
              .setContentText(clientName)
              .setContentIntent(openMainActivityPendingIntent)
              .addAction(
                  killIcon,
                  context.getResources().getString(R.string.close_remote_control),
                  killServiceIntent)
              .setPriority(NotificationCompat.PRIORITY_HIGH);

        return notification.build();
    }
}
