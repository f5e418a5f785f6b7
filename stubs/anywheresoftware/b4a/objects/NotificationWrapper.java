// Stand-in for the B4A runtime's NotificationWrapper: a status-bar notification posted through NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;

public class NotificationWrapper {
	private static final String CHANNEL_ID = "default";
	private Context context;
	private int icon;
	private boolean light, autoCancel;
	private CharSequence title, body;
	private PendingIntent contentIntent;

	public void Initialize() {
		context = BA.applicationContext;
		icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
	}

	/** A drawable resource of the app by name; the app icon if there is no such drawable. */
	public void setIcon(String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		if (id != 0)
			icon = id;
	}

	public void setLight(boolean light) {
		this.light = light;
	}

	public void setAutoCancel(boolean autoCancel) {
		this.autoCancel = autoCancel;
	}

	/** Tapping the notification opens the activity module, with extra "Notification_Tag" = tag. */
	public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activityClass) {
		this.title = title;
		this.body = body;
		Intent intent = new Intent(context, (Class<?>) activityClass);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("Notification_Tag", String.valueOf(tag));
		contentIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	@SuppressWarnings("deprecation")
	public void Notify(int id) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder b;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notificações", NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableLights(light);
			nm.createNotificationChannel(channel);
			b = new Notification.Builder(context, CHANNEL_ID);
		} else {
			b = new Notification.Builder(context);
			if (light)
				b.setDefaults(Notification.DEFAULT_LIGHTS);
		}
		b.setSmallIcon(icon).setContentTitle(title).setContentText(body).setAutoCancel(autoCancel)
				.setContentIntent(contentIntent);
		nm.notify(id, b.build());
	}
}
