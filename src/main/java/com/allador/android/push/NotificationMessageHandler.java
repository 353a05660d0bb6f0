/*
 * Builds and posts status-bar notifications for new messages, saved-search hits, expired sales,
 * broadcasts and new followers. Each public method gets the NotificationManager, builds a
 * notification through createNotificationBuilder and attaches a PendingIntent from
 * createNotificationAction, which opens a target activity on top of its parent back stack. When an
 * image URL is present, the saved-search, expired-sale and follow methods call notify from a Glide
 * SimpleTarget callback, so posting happens after the bitmap loads. The other paths post at once.
 * Message, broadcast and the other three kinds use ids 1347, 1348 and a shared 1346, and a new
 * notification replaces any showing one with the same id.
 */
package com.allador.android.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.allador.android.R;
import com.allador.android.entities.Instance;
import com.allador.android.entities.Message;
import com.allador.android.entities.Profile;
import com.allador.android.mvp.broadcast.BroadcastActivity;
import com.allador.android.mvp.message.messagethread.MessageThreadActivity;
import com.allador.android.mvp.mysales.details.MySaleDetailsActivity;
import com.allador.android.mvp.profile.ProfileActivity;
import com.allador.android.mvp.savedsearch.SavedSearchDetailsActivity;
import com.allador.android.util.DisplayImageUtil;
import com.allador.android.util.Log;

public class NotificationMessageHandler {

    private static final String TAG = "PushMessageHandler";

    /**
     * Only showMessageNotification sets this as the intent action, so code that compares against
     * it can recognise a message thread opened from a notification.
     */
    public static final String ACTION_NOTIFICATION_LAUNCH = "com.allador.android.push.ACTION_NOTIFICATION_LAUNCH";


    /**
     * Pushes a new message notification to the status bar.
     * Launches {@link MessageThreadActivity} when the message is opened.
     */
    public static void showMessageNotification(Context context, Message message) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Log.d(TAG, "Show MessageNotification");

        long threadId = message.getThreadId();
        String messageText = "";
        // Image messages have no text to show, so a localized placeholder sentence is used as the
        // body instead.
        if(message.isImageMessage()) {
            messageText = context.getString(R.string.sent_image_message);
        } else {
            messageText  = message.getMessage();
        }

        // This is the only notification type here that sets a sound explicitly, using the device's
        // default notification tone.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = createNotificationBuilder(context,message.getSenderName(),messageText);
        mBuilder.setSound(soundUri);
        Intent resultIntent = MessageThreadActivity.initFromThreadId(context, threadId);
        resultIntent.setAction(ACTION_NOTIFICATION_LAUNCH);
        PendingIntent resultPendingIntent = createNotificationAction(context, resultIntent);
        mBuilder.setContentIntent(resultPendingIntent);
        // Because the id is fixed, a newer message replaces the previous message notification
        // instead of adding another one.
        mNotificationManager.notify(1347, mBuilder.build());
    }

    /**
     * Pushes a new savedsearch notification to the status bar.
     * Launches {@link SavedSearchDetailsActivity} when the message is opened.
     */
    public static void showSavedSearchNotification(Context context, long savedSearchId, String savedSearchQuery , Instance instance) {
        Log.d(TAG, "Show SavedSearchNotification");

        final NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Built as the resource string, a space, the query and "!", so a query of "bike" yields
        // the resource text followed by " bike!".
        String notifTitle = context.getString(R.string.notification_savedsearch_title) + " " +  savedSearchQuery + "!";
        final NotificationCompat.Builder mBuilder = createNotificationBuilder(context, notifTitle , instance.getTitle());
        Intent resultIntent = SavedSearchDetailsActivity.init(context,savedSearchId);
        PendingIntent resultPendingIntent = createNotificationAction(context, resultIntent);
        mBuilder.setContentIntent(resultPendingIntent);

        // With an image URL, the notification is posted from the Glide callback once the
        // bitmap is ready, or without a large icon if the load fails. Without one, a bundled
        // placeholder is used and the notification is posted at once.
        if(instance.getImageUrl() != null) {
            Log.d(TAG, DisplayImageUtil.getImageUrl(instance.getImageUrl(), 300));
            // The builder and manager are declared final because this anonymous target captures
            // them and posts the notification later, on Glide's callback.
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    mBuilder.setLargeIcon(bitmap);
                    mNotificationManager.notify(1346, mBuilder.build());
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // A failed image load still posts the notification, just without a large icon.
                    mNotificationManager.notify(1346, mBuilder.build());
                }
            };
            DisplayImageUtil.displayImageTarget300(instance.getImageUrl(), target);

        } else {
            // With no image URL, a bundled drawable is decoded so the notification still has a
            // large icon.
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.image_missing_small);
            mBuilder.setLargeIcon(icon);
            mNotificationManager.notify(1346, mBuilder.build());
        }
    }

    /**
     * Pushes a notification about an expired sale to the status bar.
     */
    public static void showExpiredSaleNotification(Context context, Instance instance) {
        final NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        final NotificationCompat.Builder mBuilder = createNotificationBuilder(context,
                context.getString(R.string.notification_expiredsale_title),
                context.getString(R.string.notification_expiredsale_message));

        Intent resultIntent = MySaleDetailsActivity.initFromInstance(context, instance);
        PendingIntent pendingIntent = createNotificationAction(context, resultIntent);
        mBuilder.setContentIntent(pendingIntent);

        if(instance.getImageUrl() != null) {
            // This target overrides only onResourceReady, so the notification is posted only when
            // the bitmap is delivered there.
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    mBuilder.setLargeIcon(bitmap);
                    mNotificationManager.notify(1346, mBuilder.build());
                }
            };
            DisplayImageUtil.displayImageTarget300(instance.getImageUrl(), target);
        } else {
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.image_missing_small);
            mBuilder.setLargeIcon(icon);
            mNotificationManager.notify(1346, mBuilder.build());
        }

    }


    /**
     * Pushes a broadcast message notification to the status bar.
     * Launches {@link BroadcastActivity} when the message is opened.
     */
    public static void showBroadcastNotification(Context context, long broadcastId, String message) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Broadcasts get no large icon and no explicit sound. Their own id 1348 keeps them from
        // replacing the other kinds.
        NotificationCompat.Builder mBuilder = createNotificationBuilder(context, context.getString(R.string.broadcast_title), message);
        Intent resultIntent = BroadcastActivity.initFromId(context, broadcastId);
        PendingIntent pendingIntent = createNotificationAction(context,resultIntent);
        mBuilder.setContentIntent(pendingIntent);
        mNotificationManager.notify(1348, mBuilder.build());
    }

    public static void showFollowNotification(Context context, Profile profile) {
        Log.d(TAG, "Showing notificatioN!");
        final NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The display name is prefixed to the localized text, e.g. a display name "Sam" yields
        // "Sam " followed by the follow message string.
        String message = profile.getDisplayName() + " " + context.getString(R.string.notification_follow_message);

        final NotificationCompat.Builder mBuilder = createNotificationBuilder(context,context.getString(R.string.notification_follow_title),message);
        Intent resultIntent = ProfileActivity.init(context,profile);
        PendingIntent pendingIntent = createNotificationAction(context,resultIntent);
        mBuilder.setContentIntent(pendingIntent);

        if(profile.getImageUrl() != null) {
            // As with expired sales, only onResourceReady is overridden here, so posting waits for
            // the profile bitmap.
            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                    mBuilder.setLargeIcon(bitmap);
                    mNotificationManager.notify(1346, mBuilder.build());
                }
            };
            DisplayImageUtil.displayImageTarget300(profile.getImageUrl(), target);
        } else {
            // Followers without an image URL get the user placeholder drawable rather than the
            // generic missing-image one.
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(),R.drawable.placeholder_user);
            mBuilder.setLargeIcon(icon);
            mNotificationManager.notify(1346, mBuilder.build());
        }
    }


    /**
     * The text is set both as content text, shown when collapsed, and as BigTextStyle text, shown
     * in full when expanded. Auto-cancel removes the notification once it is tapped.
     */
    private static NotificationCompat.Builder createNotificationBuilder(Context context, String title, String message) {
         return new NotificationCompat.Builder(context)
                 .setSmallIcon(R.drawable.notification_icon)
                 .setContentTitle(title)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                 .setContentText(message)
                 .setAutoCancel(true);
    }

    /**
     * addNextIntentWithParentStack puts the target's declared parent activities beneath it, so
     * Back leads to them rather than out of the app. Every call uses request code 0 with
     * FLAG_UPDATE_CURRENT. An existing PendingIntent whose intent matches by action, data and
     * component is therefore reused with its extras replaced by the newest ones.
     */
    private static PendingIntent createNotificationAction(Context context, Intent intent)  {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);

        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        return resultPendingIntent;
    }

}
