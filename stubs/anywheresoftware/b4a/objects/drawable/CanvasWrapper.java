// Stand-in for the B4A runtime's CanvasWrapper: draws on a bitmap that becomes the view's background;
// with BitmapWrapper (the bitmap type Common.LoadBitmap returns) and PathWrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	private View target;
	private Canvas canvas;

	/**
	 * Draws on a bitmap of the view's size (its layout size when not laid out yet), laid over the view's
	 * current background.
	 */
	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = view.getWidth() > 0 || lp == null ? view.getWidth() : lp.width;
		int h = view.getHeight() > 0 || lp == null ? view.getHeight() : lp.height;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = view;
		Drawable drawing = new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap);
		Drawable old = view.getBackground();
		if (old == null) {
			view.setBackground(drawing);
		} else {
			LayerDrawable layers = new LayerDrawable(new Drawable[] { old, drawing });
			layers.setPaddingMode(LayerDrawable.PADDING_MODE_STACK);
			view.setBackground(layers);
		}
	}

	public void DrawPath(Path path, int color, boolean filled, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawPath(path, paint);
		target.invalidate();
	}

	/** Text size is in the same units as a label's text size (scaled by the screen density). */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(typeface);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, target.getResources().getDisplayMetrics()));
		paint.setColor(color);
		paint.setTextAlign(align);
		canvas.drawText(text, x, y, paint);
		target.invalidate();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes dir/fileName; dir may be File.getDirAssets(). */
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
				Bitmap b = BitmapFactory.decodeStream(in);
				if (b == null)
					throw new IOException("Cannot decode bitmap: " + fileName);
				setObject(b);
			}
		}
	}

	public static class PathWrapper extends AbsObjectWrapper<Path> {
		public void Initialize(float x, float y) {
			Path p = new Path();
			p.moveTo(x, y);
			setObject(p);
		}

		public void LineTo(float x, float y) {
			getObject().lineTo(x, y);
		}
	}
}
