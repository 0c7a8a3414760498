/*
 * Builds a share sheet with six target containers and a More button in the cancel slot, and runs
 * the image sharing behind them. Listener classes call back into package-private members such as
 * share, shareWeibo, shareBitmap, dismissProgress and invokeCallback. In loadFromUrl mode an image
 * is fetched asynchronously under a spinner, and a load callback finishes the share. In the other
 * mode the code sends prebuilt WeChat and Weibo requests or draws a QR code locally. Image shares
 * go out as an ACTION_SEND intent aimed at WeChat, after the bitmap is stored in MediaStore or on
 * external storage; progressDialog is shared state that showProgress replaces and the callbacks
 * close.
 */
package com.taobao.ju.android.ui.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.selrovel.openapi.message.IILWMessage;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.jui.dialog.util.WeiBoAPI;
import com.taobao.ju.android.common.jui.dialog.util.WeixinAPI;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.ui.AlertUtils;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.h5.activity.JuWindVaneActivity;
import com.taobao.ju.android.common.jui.imageview.ExtendImageView;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.verify.Verifier;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;

/**
 * 分享弹层 <br/>
 */
public class ShareDialog extends AlertUtils {
	/**
	 * Prebuilt WeChat request that share sends as-is when loadFromUrl is false and width or height
	 * is zero; only the first full constructor sets it.
	 */
	private SendMessageToWX.Req weixinRequest;
	/**
	 * Prebuilt Weibo request that shareWeibo sends when loadFromUrl is false.
	 */
	private com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest weiboRequest;
	/**
	 * Selects the mode for share and shareWeibo: true fetches an image from a URL before sharing,
	 * false uses the prebuilt requests or a locally drawn QR code.
	 */
	private boolean loadFromUrl = false;
	/**
	 * Makes trackShareClick use the coupon tracking parameter instead of the general share one.
	 */
	private boolean fromCoupon = false;
	/**
	 * Message that SelrovelClickListener hands to SelrovelAPI.
	 */
	IILWMessage shareMessage;
	/**
	 * Optional intent that MoreClickListener starts; when it is null, that button only fires the
	 * callback and tracking.
	 */
	Intent moreIntent;
	/**
	 * Set only by the two full constructors; used for tracking, resources, the MediaStore insert
	 * and startActivity.
	 */
	Activity activity;
	/**
	 * Current loading spinner; showProgress replaces it, and the load callbacks close it through
	 * dismissProgress.
	 */
	private ProgressDialog progressDialog;
	private String imageUrl;
	String title;
	String description;
	String shareText;
	String qrContent;
	String link;
	/**
	 * width and height are read only in share, where their ranges choose the path; see the
	 * branches there.
	 */
	int width;
	int height;
	String left = "0.0";
	String top = "0.0";
	String qrWidth = "0.0";
	/**
	 * With dataType "url" this holds an image URL; with any other non-empty dataType it holds
	 * base64 image data, optionally after a "base64," marker.
	 */
	private String base64Str;
	private String dataType;
	
	private String shareBackgroundUrl;

	private String shareWirelessPicUrl;

	/**
	 * Passes the activity only to the base dialog; the activity field and all share content keep
	 * their defaults, and no share views are built.
	 */
	public ShareDialog(Activity activity) {
		super(activity);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

    public void setLeft(String left) {
        this.left = left;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setShareBackgroundUrl(String shareBackgroundUrl){
        this.shareBackgroundUrl = shareBackgroundUrl;
    }

    public void setQrWidth(String qrWidth) {
        this.qrWidth = qrWidth;
    }

	public void setBase64Str(String base64Str) {
		this.base64Str = base64Str;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}


	/**
	 * Non-loading mode: shareText takes the title argument while the title field stays null, and
	 * the prebuilt WeChat and Weibo requests are kept for share and shareWeibo.
	 */
	public ShareDialog(Activity activity, IILWMessage shareMessage,
			SendMessageToWX.Req weixinRequest,
			com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest weiboRequest,
			Intent moreIntent,
			int width,
			int height,
			String qrContent,
			String title,
			String link,
			String description) {
		super(activity);
		this.activity = activity;
		this.shareMessage = shareMessage;
		this.moreIntent = moreIntent;
		this.description = description;
		this.shareText = title;
		this.qrContent = qrContent;
		this.link = link;
		this.weixinRequest = weixinRequest;
		this.weiboRequest = weiboRequest;
		this.width = width;
		this.height = height;
		setupShareViews();
	}

	/**
	 * Loading mode when loadFromUrl is true: desc1 becomes the title field and desc2 the
	 * description used in WeChat and Weibo requests, while the title argument goes to shareText.
	 */
	public ShareDialog(Activity activity, IILWMessage shareMessage,
			Intent moreIntent, boolean loadFromUrl,
			String qrContent,
			String title,
			String link,
			String desc1,
			String desc2,
			String imageUrl,
			int width, int height) {
		super(activity);
		this.activity = activity;
		this.shareMessage = shareMessage;
		this.moreIntent = moreIntent;
		this.loadFromUrl = loadFromUrl;
		this.imageUrl = imageUrl;
		this.title = desc1;
		this.description = desc2;
		this.shareText = title;
		this.qrContent = qrContent;
		this.link = link;
		this.width = width;
		this.height = height;
		setupShareViews();
	}

	private Callback callback;

	public void setCallback(final Callback callback) {
		this.callback = callback;
	}

	/**
	 * Called by click handlers after their share attempt; if no callback is set, nothing happens.
	 */
	final void invokeCallback() {
		if (callback != null) {
			callback.call();
		}
	}

	private void showProgress() {
		// Closes any earlier spinner first, so an older one is not left on screen once the field
		// is overwritten.
		dismissProgress();
		progressDialog = new ProgressDialog(context, ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("正在加载");
		progressDialog.show();
	}
	
	public void setFromCouponShare(boolean isFromCoupon){
		this.fromCoupon = isFromCoupon;
	}

	public void setShareWirelessPicUrl(String shareWirelessPicUrl) {
		this.shareWirelessPicUrl = shareWirelessPicUrl;
	}

	final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void show() {
		// The exposure event is recorded after the base dialog is shown, on every call.
		super.show();
		TrackFacade.ext(JExtParamBuilder.make(UTCtrlParam.SHARE_DIALOG));
	}

	void trackShareClick(View v, String title) {
		// Coupon shares log under SHARE_COUPON and others under SHARE; both carry the button
		// title, e.g. "分享来往".
		if(fromCoupon){
			TrackFacade.click(
					v,
					JParamBuilder.make(activity, UTCtrlParam.SHARE_COUPON).add(
							ParamType.PARAM_TITLE.getName(), title));
		}else{
			TrackFacade.click(
					v,
					JParamBuilder.make(activity, UTCtrlParam.SHARE).add(
							ParamType.PARAM_TITLE.getName(), title));
		}
		// A status event with the value "success" is recorded for every tracked click, whether or
		// not the share went through.
		TrackFacade.ext(JExtParamBuilder.make(UTCtrlParam.SHARE_STATUS).add(
				ParamType.PARAM_STATUS.getName(), "success").add(
				ParamType.PARAM_TITLE.getName(), title));
	}

	private void setupShareViews() {
		setTitle("分享到");
		// The base dialog's cancel slot holds the More button, wired to MoreClickListener.
		setCancelButton("更多", new MoreClickListener(this));
		View view = View.inflate(context, R.layout.jhs_share_custom_view, null);
		// If inflation yields null, the dialog has no share targets; otherwise all six containers
		// must exist in the layout, since their lookups are used without null checks.
		if (view != null) {
			View selrovel = view.findViewById(R.id.jhs_share_container_selrovel);
			View weibo = view.findViewById(R.id.jhs_share_container_weibo);
			View weixin = view.findViewById(R.id.jhs_share_container_weixin);
			View pengyouquan = view
					.findViewById(R.id.jhs_share_container_pengyouquan);
			View qrcode = view.findViewById(R.id.jhs_share_container_qrecode);
			View clipboard = view
					.findViewById(R.id.jhs_share_container_clipboard);
			selrovel.setOnClickListener(new SelrovelClickListener(this));
			weibo.setOnClickListener(new WeiboShareListener(this));
			weixin.setOnClickListener(new WeixinShareListener(this));
			pengyouquan.setOnClickListener(new TimelineShareListener(this));
			qrcode.setOnClickListener(new QrCodeShareListener(this));
			clipboard.setOnClickListener(new ClipboardShareListener(this));
			setCustomView(view);
		}
	}

	void setShareResult2(final String status, boolean isShare2App) {
	    // Only a JuWindVaneActivity host receives the status; any other activity makes this do
	    // nothing.
	    if (activity instanceof JuWindVaneActivity) {
	        ((JuWindVaneActivity) activity).setShareResult(status, isShare2App);
	    }
	}

	/**
	 * In loading mode, either dimension in 1..9998 selects the image source in this order:
	 * base64Str loaded as a URL, then inline base64 data, then imageUrl. The second size check is
	 * tried only when the first fails, so width 300 with height 0 takes only the first.
	 */
	final void share(boolean isShare2App) {
		if (loadFromUrl) {
			showProgress();
			if((width > 0 && width < 9999) || (height > 0 && height < 9999)){
				if(!TextUtils.isEmpty(dataType) && "url".equals(dataType) && !TextUtils.isEmpty(base64Str)) {
					loadAndShare(isShare2App, base64Str, true);
				} else if(!TextUtils.isEmpty(dataType) && !"url".equals(dataType) && !TextUtils.isEmpty(base64Str)) {
					// Keeps whatever follows "base64,", so "data:image/png;base64,AAAA" becomes
					// "AAAA". Without the marker the whole text is decoded.
					String data = base64Str.contains("base64,") ? base64Str.substring(base64Str.indexOf("base64,")+7) : base64Str;
					Bitmap b = Base642Bitmap(data.getBytes());
					dismissProgress();
					shareBitmap(isShare2App, b);
				} else if(!TextUtils.isEmpty(imageUrl)) {
					loadAndShare(isShare2App, imageUrl, true);
				} else {
					dismissProgress();
				}
			} else if (width == 0 || height == 0) {
				if (TextUtils.isEmpty(imageUrl)) {
					dismissProgress();
				} else {
					loadAndShare(isShare2App, imageUrl, false);
				}
			}
		} else {
		    // When both dimensions are non-zero, the wireless picture is tried first and the QR
		    // image is used only if no picture URL is set; otherwise the prebuilt WeChat request
		    // is sent.
		    if (width != 0 && height != 0) {
		        if (!shareWirelessPic(isShare2App)) {
		            shareUrlImage(isShare2App);
		        }
			} else {
				WeixinAPI.sendRequestToWeiXin(isShare2App, weixinRequest);
			}
		}
	}
	
	private boolean shareWirelessPic(boolean isShare2App) {
	    // Returns true as soon as the asynchronous load has started, so share skips the QR
	    // fallback whatever the load later yields.
	    boolean isShared = false;
	    if (!TextUtils.isEmpty(shareWirelessPicUrl)) {
	        String imageFullPath = ImageUrlHelper.getImageFullPath(shareWirelessPicUrl, ImageUrlHelper.Type.ITEMDETAIL_SHARE);
	        showProgress();
	        ExtendImageView.loadDrawableByUrl(context, imageFullPath, new ShareImageCallback(this, isShare2App));
	        isShared = true;
	    }
	    return isShared;
	}

	private void shareUrlImage(boolean isShare2App){
		// Without qrContent nothing is shared; with no background URL the QR image is shared at
		// once, otherwise the background loads first and QrImageCallback takes over.
		if(!TextUtils.isEmpty(qrContent)) {
			if(TextUtils.isEmpty(shareBackgroundUrl)) {
				shareQrImage(isShare2App);
			} else {
				showProgress();
				ExtendImageView.loadDrawableByUrl(context, shareBackgroundUrl, new QrImageCallback(this, isShare2App));
			}

		}
	}

	final void shareQrImage(boolean isShare2App) {
		// Draws a 200x200 QR code with a 40x40 logo on white; if encoding fails the result is null
		// and shareBitmap does nothing.
		Bitmap qrBitMap = createQrBitmap(qrContent, 200, 200, 40, 40, true);
		shareBitmap(isShare2App, qrBitMap);
	}

	private void loadAndShare(boolean isShare2App, String url, boolean forTimeline) {
		// With forTimeline true, ShareImageLoadCallback passes the bitmap to shareBitmap; with
		// false, it builds a WeChat request.
		ExtendImageView.loadDrawableByUrl(context, url, new ShareImageLoadCallback(this, forTimeline, isShare2App));
	}

	/**
	 * base64转为bitmap
	 * @param data
	 * @return
     */
	public Bitmap Base642Bitmap(byte[] data){
		// Any decode failure, including bad base64 text, is logged and returns null; BitmapFactory
		// also returns null for bytes that are not an image.
		Bitmap bitmap = null;
		try {
			data = Base64.decode(data, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		}catch (Exception e) {
			JuLog.e("ShareDialog", e.getMessage());
		}
		return bitmap;
	}

	void shareBitmap(boolean isShare2App, Bitmap bitmap) {
		// isShare2App is passed on as the timeline flag, so true selects WeChat's timeline screen.
		saveAndShareImage(bitmap, isShare2App);
	}

	private void saveAndShareImage(Bitmap bitmap, boolean isTimeline) {
		// A null bitmap ends here with no message to the user.
		if (bitmap != null) {
			Intent shareIntent = new Intent();
			ComponentName comp = isTimeline ? new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
			: new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
			shareIntent.setComponent(comp);
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setType("image");
			String url = "";
			try {
				// MediaStore is tried first; an exception or an empty result switches to writing a
				// PNG file on external storage.
				url = MediaStore.Images.Media.insertImage(
						activity.getContentResolver(), bitmap, null, null);
			} catch (Exception e) {
				JuLog.e("ShareDialog", e.toString(), e);
			}
			Uri uri = null;
			if (TextUtils.isEmpty(url)) {
				File dir = Environment.getExternalStorageDirectory();
				String state = Environment.getExternalStorageState();
				// If external storage is not mounted, the user gets a toast and nothing is sent.
				if (!state.equals(Environment.MEDIA_MOUNTED)) {
					Toast.makeText(activity, "微信保存并分享图片失败，请插入sdcard再试",
							Toast.LENGTH_LONG).show();
					return;
				}
				String saveDirName = dir.getAbsolutePath() + "/SharePic/";
				File f1 = new File(saveDirName);
				if(!f1.exists())
					f1.mkdir();
				// The file is named after the current time in milliseconds plus .png, inside a
				// SharePic folder at the storage root; a failed write leaves uri null, so nothing
				// is sent.
				String fname = System.currentTimeMillis() + ".png";
				File file = new File(f1, fname);
				try {
					FileOutputStream fos = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					fos.close();
					uri = Uri.fromFile(file);
				} catch (Exception e) {
					JuLog.e("ShareDialog", e.getMessage());
				}
			} else {
				uri = Uri.parse(url);
			}
			if (uri != null) {
				try {
					// Launch failures, e.g. when no matching WeChat screen is installed, are
					// logged and shown to the user as a toast.
					shareIntent.putExtra("android.intent.extra.STREAM", uri);
					shareIntent.putExtra("Kdescription", description);
					activity.startActivity(shareIntent);
				} catch (Exception e) {
					JuLog.e("ShareDialog", e.toString(), e);
					Toast.makeText(activity,
							"对不起，分享出现问题，我们会尽快解决",Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	void copyToClipboard(String txt, Context context) {
		ClipboardManager clip = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// txt must not be null because it is trimmed before copying; leading and trailing
		// whitespace is dropped.
		clip.setText(txt.trim()); // 复制
	}

	final Bitmap createQrBitmap(String url, int qrWidth, int qrHeight,
			int logoWidth, int logoHeight, boolean whiteBG) {
		// Scales the app's QR logo to logoWidth by logoHeight, e.g. a 120x120 icon with 40 and 40
		// gets a scale of 1/3 on both axes; encoding errors are logged and return null.
		Resources res = activity.getResources();
		Drawable logoDrawable = res.getDrawable(R.drawable.jhs_icon_jhs_qrcode);
		Bitmap bitmap = ((BitmapDrawable) logoDrawable).getBitmap();
		Matrix matrix = new Matrix();
		float scaleX = (float) logoWidth / (float) bitmap.getWidth();
		float scaleY = (float) logoHeight / (float) bitmap.getHeight();
		matrix.setScale(scaleX, scaleY);
		Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, false);
		Bitmap qrCodeBitmap = null;
		try {
			qrCodeBitmap = createBitmap(url, qrWidth, qrHeight, logoWidth,
					bitmap1, whiteBG);
		} catch (Exception e) {
			JuLog.e("ShareDialog", e.getMessage());
		}
		return qrCodeBitmap;
	}

	final void showQrDialog(String url, int qrWidth, int qrHeight,
			int logoWidth, int logoHeight) {
		Bitmap qrBitmap = createQrBitmap(url, qrWidth, qrHeight, logoWidth,
				logoHeight, true);
		// The QR dialog is shown even if encoding failed and the bitmap is null.
		QrShareDialog qrDialog = new QrShareDialog(activity, qrBitmap);
		qrDialog.show();
	}

	public Bitmap createBitmap(String url, int w, int h, int logoWidth,
			Bitmap bitmap, boolean whiteBG) throws WriterException {
		com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
		Bitmap bitmap1 = null;
		// Empty text returns null before any encoding.
		if (TextUtils.isEmpty(url)) {
			return bitmap1;
		}
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// Error correction level H keeps the code readable while the logo covers its centre.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		com.google.zxing.common.BitMatrix bitMatrix = writer.encode(url,
				BarcodeFormat.QR_CODE, w, h, hints);
		// The matrix can differ from the requested size, so all later math uses its actual
		// dimensions.
		w = bitMatrix.getWidth();
		h = bitMatrix.getHeight();
		int halfW = w / 2;
		int halfH = h / 2;
		int[] pixels = new int[w * h];
		// Example: w 200 and logoWidth 40 give halfW 100 and offset 20, so columns 81..119 read
		// logo columns 1..39; rows use the same window, which is also sized from logoWidth.
		int offset = logoWidth / 2;

		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				if (x > halfW - offset && x < halfW + offset && y > halfH - offset
						&& y < halfH + offset) {
					pixels[y * w + x] = bitmap.getPixel(x - halfW + offset, y - halfH
							+ offset);
				} else {
					if (bitMatrix.get(x, y)) {
						pixels[y * w + x] = 0xff000000;
					} else {
						// With whiteBG false these pixels keep the array's default 0, which is
						// fully transparent in ARGB_8888.
						if (whiteBG) {// 如果二维码不需要白色背景，就不要设置背景色就可以了
							pixels[y * w + x] = 0xffffffff;
						}
					}
				}
			}
		}
		bitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap1.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap1;
	}

	/**
	 * x and y are fractions of the back image's size: a 600x800 back with x 0.25 and y 0.5 puts
	 * the front's top-left at (150, 400). A null or recycled input returns null, and the result
	 * has the back image's size, so any overflow is clipped.
	 */
	final Bitmap overlayBitmap(Bitmap backBitmap, Bitmap frontBitmap, float x,
			float y) {
		if (backBitmap == null || backBitmap.isRecycled() || frontBitmap == null
				|| frontBitmap.isRecycled()) {
			return null;
		}
		Bitmap bitmap;
		int backBitmapWidth = backBitmap.getWidth();
		int backBitmapHeight = backBitmap.getHeight();
		bitmap = Bitmap.createBitmap(backBitmapWidth, backBitmapHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(backBitmap, 0, 0, null);
		canvas.drawBitmap(frontBitmap, backBitmapWidth * x, backBitmapHeight * y,
				null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return bitmap;
	}

	/**
	 * The More and Selrovel handlers invoke this whether or not sharing succeeded.
	 */
	public interface Callback {
		Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

		void call();
	}

	final void shareWeibo() {
		// The Weibo app is registered before either path sends a request.
		WeiBoAPI.registerAPP(activity);
		// Loading mode fetches imageUrl and lets WeiboImageLoadCallback build the request, while
		// an empty URL only closes the spinner; otherwise the prebuilt weiboRequest is sent.
		if (loadFromUrl) {
			showProgress();
			if (TextUtils.isEmpty(imageUrl)) {
				dismissProgress();
			} else {
				ExtendImageView.loadDrawableByUrl(context, imageUrl, new WeiboImageLoadCallback(this));
			}
		} else {
			WeiBoAPI.shareAll(activity, weiboRequest);
		}
	}
}
