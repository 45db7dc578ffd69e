/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification.
 * onMessageReceived stores the message and its data map in fields and reads an optional promoted
 * package name, icon URL and banner URL from that map. It downloads the images, then routes by
 * title. A title equal to "Tv Remote" in any case gives a plain notification opening
 * MD_Select_tv_Brands. Any other title gives a big-picture promotion opening Promotion_act, with
 * the package name as an extra. Both kinds post to one channel named after the app, under a random
 * id. Exceptions in the handler are swallowed, so a message without a notification part shows
 * nothing.
 */
package com.lanvilor.multi.universal.smart.tv.remote.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvilor.multi.universal.smart.tv.remote.MD_Select_tv_Brands;
import com.lanvilor.multi.universal.smart.tv.remote.Promotion_act;
import com.lanvilor.multi.universal.smart.tv.remote.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

public class FMS extends FirebaseMessagingService {
    /**
     * These fields hold per-message state. onMessageReceived clears the bitmaps and URLs for every
     * message, and each key lookup overwrites promoPackageName.
     */
    Bitmap appIcon;
    String appIconUrl;
    Bitmap banner;
    String bannerUrl;
    Map<String, String> messageData;
    String promoPackageName = null;
    RemoteMessage remoteMessage;

    /**
     * Opens src and decodes the response body on the calling thread. It returns null on any
     * IOException, including MalformedURLException, and BitmapFactory also yields null when the
     * bytes are not a decodable image.
     */
    public static Bitmap downloadBitmap(String src) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            return BitmapFactory.decodeStream(connection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tapping this notification opens MD_Select_tv_Brands. CLEAR_TOP removes activities above an
     * existing instance of it.
     */
    private void showDefaultNotification(String title, String notification) {
        Intent intent = new Intent(this, MD_Select_tv_Brands.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT gives a later notification its own extras; immutability is required
        // from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The app name serves as both channel id and channel name, so both notification kinds
        // share one channel and its importance setting.
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.tv_remote_icon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(notification);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26. Creating a channel that already exists is harmless.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // nextInt(971) gives 0 to 970, so ids run from 28 to 998. Distinct ids let several
        // notifications stay visible, but two equal draws replace one another.
        notificationManager.notify(new Random().nextInt(971) + 28, notificationBuilder.build());
    }

    /**
     * The banner becomes the expanded picture and the app icon the large icon. Either may be null
     * when its URL was absent or its download failed.
     */
    private void showPromotionNotification(String title, String notification, String packageName, Bitmap banner, Bitmap appIcon) {
        Intent intent = new Intent(this, Promotion_act.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Promotion_act reads the promoted package under "package_name"; the value is null when
        // the message data has no such key.
        intent.putExtra("package_name", packageName);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setSmallIcon(R.drawable.tv_remote_icon);
        // Reads the field, which holds the same bitmap the caller passes as appIcon.
        notificationBuilder.setLargeIcon(this.appIcon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(notification);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(banner);
        bigPictureStyle.bigLargeIcon(appIcon);
        notificationBuilder.setStyle(bigPictureStyle);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(new Random().nextInt(971) + 28, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            this.remoteMessage = remoteMessage;
            Log.d("ContentValues", "From: " + remoteMessage.getFrom());

            // Clearing the bitmaps and URLs first keeps a message without images from reusing
            // those of the previous message.
            this.messageData = remoteMessage.getData();
            this.appIcon = null;
            this.banner = null;
            this.bannerUrl = null;
            this.appIconUrl = null;

            // Map.get leaves the field null for a missing key. A caught NullPointerException
            // leaves the field unchanged.
            try {
                this.promoPackageName = messageData.get("fa_remote_promo_package_name");

            } catch (NullPointerException e) {
            }

            try {
                this.appIconUrl = messageData.get("fa_remote_promo_app_icon");

            } catch (NullPointerException e) {
            }

            try {
                this.bannerUrl = messageData.get("fa_remote_promo_app_banner");

            } catch (NullPointerException e) {
            }

            // Each download runs only when its URL is present. It blocks this handler until it
            // finishes or fails.
            if (this.bannerUrl != null) {
                this.banner = downloadBitmap(this.bannerUrl);
            }
            if (this.appIconUrl != null) {
                this.appIcon = downloadBitmap(this.appIconUrl);
            }

            // Routing by title: "TV REMOTE" or "tv remote" gives the default notification, while
            // "Tv Remote!" goes to the promotion path. A null notification or title throws here,
            // and the outer catch ends the handler before anything is shown.
            if (this.remoteMessage.getNotification().getTitle().equalsIgnoreCase("Tv Remote")) {
                showDefaultNotification(this.remoteMessage.getNotification().getTitle(), this.remoteMessage.getNotification().getBody());
            } else {
                showPromotionNotification("" + this.remoteMessage.getNotification().getTitle(), this.remoteMessage.getNotification().getBody(), this.promoPackageName, this.banner, this.appIcon);
            }
            // This runs only after a notification was posted, and only when the data map has at
            // least one entry.
            if (this.remoteMessage.getData().size() > 0) {
                Log.d("ContentValues", "Message data payload: " + this.remoteMessage.getData());
                handleDataPayload();
            }

            if (this.remoteMessage.getNotification() != null) {
                Log.d("ContentValues", "Message Notification Body: " + this.remoteMessage.getNotification().getBody());
            }
        } catch (Exception e2) {
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("ContentValues", "Refreshed token: " + token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

    private void handleDataPayload() {
    }
}
