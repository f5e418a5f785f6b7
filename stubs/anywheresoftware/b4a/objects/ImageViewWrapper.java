// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView showing a bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			ImageView iv = new ImageView(ba.context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			setObject(iv);
		}
		super.innerInitialize(ba, eventName, keepOldObject);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** FILL stretches the bitmap over the view, CENTER shows it centred at its own size, others fit it inside. */
	public void setGravity(int gravity) {
		ImageView.ScaleType type;
		if (gravity == Gravity.FILL)
			type = ImageView.ScaleType.FIT_XY;
		else if (gravity == Gravity.CENTER)
			type = ImageView.ScaleType.CENTER;
		else
			type = ImageView.ScaleType.FIT_CENTER;
		getObject().setScaleType(type);
	}
}
