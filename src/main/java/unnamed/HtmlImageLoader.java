/*
 * Serves as the image getter for Html.fromHtml. Each image tag gets an empty InlineImageDrawable
 * at once while ImageFetcher loads the URL. On success, the drawable is sized to the TextView's
 * line height and the text is reset. Requests hold only weak references, and their tickets are
 * kept so that cancel can stop them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 用于处理Html.fromHtml时，带图片的tag
 */
public class HtmlImageLoader implements Html.ImageGetter {

	private TextView textView;

	public HtmlImageLoader(TextView textView) {
		this.textView = textView;
	}

	@Override
	public Drawable getDrawable(String source) {
		InlineImageDrawable drawable = new InlineImageDrawable();
		loadImage(drawable, source);
		return drawable;
	}

	/**
	 * Cancels every ticket and drops the set; a later getDrawable starts a fresh set, so the
	 * loader stays usable.
	 */
	public void cancel() {
		if (tickets != null) {
			for (LoadTicket ticket : tickets) {
				ImageFetcher.getInstance().cancel(ticket);
			}
			tickets.clear();
			tickets = null;
		}
	}

	private Set<LoadTicket> tickets;

	private void loadImage(InlineImageDrawable drawable, String url) {
		// protocol-relative URLs get an explicit scheme
		if (url != null && url.startsWith("//")) {
			url = "http:" + url;
		}
		// A null or empty URL starts no request; the drawable then keeps no bitmap and draws
		// nothing.
		if (!TextUtils.isEmpty(url)) {
			if (tickets == null) {
				tickets = new HashSet<LoadTicket>();
			}
			Context context = textView.getContext().getApplicationContext();
			tickets.add(new ImageRequest(textView, drawable, url).load(context));
		}
	}

	static class ImageRequest {
		public WeakReference<TextView> textView;
		public WeakReference<InlineImageDrawable> drawable;
		private String url;

		public ImageRequest(TextView textView, InlineImageDrawable drawable, String url) {
			this.textView = new WeakReference<TextView>(textView);
			this.drawable = new WeakReference<InlineImageDrawable>(drawable);
			this.url = url;
		}

		public LoadTicket load(Context context) {
			ImageEventListener succListener = new ImageEventListener<ImageSuccessEvent>() {
				public boolean onHappen(ImageSuccessEvent succPhenixEvent) {
					BitmapDrawable bdrawable = succPhenixEvent.drawable;
					if (bdrawable != null) {
						Bitmap bitmap = bdrawable.getBitmap();
						if (bitmap != null && textView != null && drawable != null) {
							TextView textView = ImageRequest.this.textView.get();
							InlineImageDrawable drawable = ImageRequest.this.drawable.get();
							if (textView != null && drawable != null) {
								// prepare draw bound
								int bh = bitmap.getHeight();
								int bw = bitmap.getWidth();
								TextPaint tp = textView.getPaint();
								int bottom;
								Paint.FontMetricsInt fm = tp.getFontMetricsInt();
								// With ascent -30, descent 8 and a 200x100 bitmap, height is 38
								// and width is 76. With fm.bottom 10, the extra 2 pixels go into
								// setBounds but not into the drawn rect, so the line reserves 40
								// pixels while the image fills only the top 38.
								int height = fm.descent - fm.ascent;
								int width = height * bw / bh;
								bottom = fm.bottom - fm.descent;
								drawable.bitmap = bitmap;
								drawable.bounds = new Rect(0, 0, width, height);
								drawable.setBounds(new Rect(0, 0, width, height + bottom));
								// Setting the same text again makes the TextView lay out and draw
								// its spans with the new bounds.
								textView.setText(textView.getText());
							}
						}
					}
					return false;
				}
			};
			return ImageFetcher.getInstance().with(context).load(url)
					.succListener(succListener)
					.fetch();
		}
	}

	static class InlineImageDrawable extends BitmapDrawable {
		protected Bitmap bitmap;
		public Rect bounds;

		private InlineImageDrawable() {
		}

		@Override
		public void draw(Canvas canvas) {
			// Both fields stay null until the load succeeds, so the placeholder draws nothing;
			// after that, the bitmap is scaled into bounds.
			if (bitmap != null && bounds != null) {
				canvas.drawBitmap(bitmap, null, bounds, null);
			}
		}
	}
}
