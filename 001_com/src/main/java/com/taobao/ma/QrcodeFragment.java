/*
 * Runs a camera code scanner: the camera opens once the fragment is resumed and the preview
 * surface exists. Each preview frame may be handed to a background decode task. Any decoded text
 * is routed to in-app navigation, a system view intent, a confirmation dialog or a text dialog,
 * and is then saved to scan history. Images picked from the gallery are decoded from their file
 * path and routed the same way. The flags mHasSurface, mDialogOn and mWaitingForNav, and the
 * previous task's finish flag, decide whether a frame is decoded. Torch changes are queued from
 * the UI and applied on the next preview frame, where the Camera object is at hand.
 */
package com.taobao.ma;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.taobao.windvane.config.WVServerConfig;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.scancode.common.object.ScancodeResult;
import com.taobao.android.scancode.common.object.ScancodeType;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.scan.ScanResources.DrawableIds;
import com.taobao.ju.android.scan.ScanResources.LayoutIds;
import com.taobao.ju.android.scan.ScanResources.StringIds;
import com.taobao.ju.android.scan.ScanResources.ViewIds;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ma.camera.CameraManager;
import com.taobao.ma.common.config.MaConfig;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.core.MaEngine;
import com.taobao.ma.decode.api.MaDecodeApi;
import com.taobao.ma.history.HistoryManager;
import com.taobao.ma.parser.core.FirstResultParser;
import com.taobao.ma.result.parser.FifthResultParser;
import com.taobao.ma.result.parser.FourthResultParser;
import com.taobao.ma.result.parser.SecondResultParser;
import com.taobao.ma.result.parser.SixthResultParser;
import com.taobao.ma.result.parser.ThirdResultParser;
import com.taobao.ma.ui.AnchorView;
import com.taobao.ma.ui.IKaDialogCallback;
import com.taobao.ma.ui.QrTextDialogFragment;
import com.taobao.ma.ui.QrUrlDialogFragment;
import com.taobao.ma.ui.IconFontManager;
import com.taobao.ma.ui.StatusBarHelper;
import com.taobao.ma.ui.UrlSafetyUtils;
import com.taobao.update.datasource.UpdateManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class QrcodeFragment extends Fragment implements Camera.PreviewCallback, SurfaceHolder.Callback, View.OnClickListener, QrcodeCallback {
    private final String TAG = "QrcodeFragment";
    private CameraManager mCameraManager;
    private boolean mHasSurface = false;
    private SurfaceHolder mSurfaceHolder;
    private SurfaceView mSurfaceView;
    private ImageView mLightImageView;
    private BarcodeDetectTask mBarcodeDetectTask;
    private static final int SELECT_PIC = 100;
    private AnchorView mAnchorView;
    /**
     * True while a result dialog is showing: set when a dialog is shown and cleared by
     * mIKaDialogCallback. While set, onPreviewFrame starts no decode and onQrcode drops results.
     */
    private boolean mDialogOn = false;
    private boolean mLightOn = false;
    /**
     * Set by the light button, or by closeCameraDriver when pausing with the torch on, and
     * consumed on the next preview frame by tryChangeLightState.
     */
    private boolean mShouldChangeLightState = false;
    /**
     * True until the first preview frame after the surface is created, when the camera is attached
     * to mAnchorView; surfaceDestroyed sets it again so a new surface re-attaches.
     */
    private boolean mCameraNeedSet = true;
    /**
     * Static and single-threaded, so every fragment instance shares one worker and frame decodes
     * run one after another, never in parallel.
     */
    public static final Executor BARCODEDETECT_EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate( @Nullable final Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // The decode engine is initialised on every fragment creation, with its debug flag taken
        // from EnvConfig.
        MaConfig config = new MaConfig();
        config.isDebug = EnvConfig.isDebug;
        MaEngine.init( config );
    }

    @Nullable
    @Override
    public View onCreateView( final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState ) {
        View qrFragmentView = inflater.inflate( LayoutIds.jhs_qrcode_fragment, container, false );
        mAnchorView = ( AnchorView ) qrFragmentView.findViewById( ViewIds.jhs_mascan_anchor_view );
        mSurfaceView = ( SurfaceView ) qrFragmentView.findViewById( ViewIds.jhs_mascan_surface_view );
        mSurfaceHolder = mSurfaceView.getHolder();

        initBackAndLight( qrFragmentView );
        initImageChooser( qrFragmentView );
        initHistoryBtn( qrFragmentView );

        //初始化摄像头
        mCameraManager = new CameraManager( getActivity() );

        //statusbar
        StatusBarHelper.handleActionBar( getActivity(), qrFragmentView.findViewById( ViewIds.jhs_cameraactivity_actionbar_parent ),
                                         qrFragmentView.findViewById( ViewIds.jhs_ll_caremaactivity_actionbar_status ) );
        return qrFragmentView;
    }

    private void initBackAndLight( View qrFragmentView ) {
        TextView backView = ( TextView ) qrFragmentView.findViewById( ViewIds.jhs_mascan_tv_back );
        backView.setTypeface( IconFontManager.getInstance().getTypeface( getActivity() ) );
        backView.setText( IconFontManager.getInstance().get( getActivity(), "back" ) );
        backView.getPaint().setFakeBoldText( true );
        backView.setOnClickListener( this );
        mLightImageView = ( ImageView ) qrFragmentView.findViewById( ViewIds.jhs_mascan_iv_light );
        mLightImageView.setImageDrawable( getResources().getDrawable( DrawableIds.jhs_mascan_ico_scan_light_off ) );
        mLightImageView.setOnClickListener( this );
    }

    private long mResumeTime;
    /**
     * Flips mLightOn and sends "torch" or "off" to the camera. The icon is then set from the flash
     * mode the camera reports back, not from mLightOn, so it follows what the hardware accepted;
     * any other reported mode leaves the icon unchanged. It runs on every preview frame but does
     * nothing unless a change is pending.
     */
    private void tryChangeLightState( Camera camera ) {
        if( mShouldChangeLightState ) {
            final Resources res = getResources();
            mLightOn = !mLightOn;

            boolean ok = true;
            Camera.Parameters parameters = camera.getParameters();
            String flashMode = mLightOn ? "torch" : "off";
            parameters.setFlashMode( flashMode );
            try {
                camera.setParameters( parameters );
            } catch( Exception e ) {
                Logger.e( TAG, e );
                ok = false;
            }

            if( !ok ) {
                // leave the request pending so the next frame tries again
                return;
            } else {
                flashMode = camera.getParameters().getFlashMode();
                if( Camera.Parameters.FLASH_MODE_TORCH.equals( flashMode ) ) {
                    mLightImageView.setImageDrawable( res.getDrawable( DrawableIds.jhs_mascan_ico_scan_light_on ) );
                } else if( Camera.Parameters.FLASH_MODE_OFF.equals( flashMode ) ) {
                    mLightImageView.setImageDrawable( res.getDrawable( DrawableIds.jhs_mascan_ico_scan_light_off ) );
                }
            }
        }
        // Reached only after a successful change or when no change was pending, so a failed
        // setParameters keeps the request queued.
        mShouldChangeLightState = false;
    }

    /**
     * 初始化图片选择器。
     */
    private void initImageChooser( View view ) {
        View decodeQrAlbumView = view.findViewById( ViewIds.jhs_mascan_iv_decode_qr_album );
        decodeQrAlbumView.setOnClickListener( this );
    }

    private void initHistoryBtn( View view ) {
        View decodeQrBtn = view.findViewById( ViewIds.jhs_mascan_history );
        decodeQrBtn.setOnClickListener( this );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded so onClick can ignore the back button for 1500 ms after resuming.
        mResumeTime = System.currentTimeMillis();
        // The callback is added on every resume and removed in surfaceDestroyed.
        mSurfaceHolder.addCallback( this );
        mSurfaceHolder.setType( SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );

        // If the surface outlived the pause, surfaceCreated will not fire again, so the camera is
        // reopened here; otherwise surfaceCreated opens it.
        if( mHasSurface ) {
            try {
                initCamera( mSurfaceHolder );
            } catch( Exception e ) {
                Logger.e( TAG, e );
            }
        }
        // The host activity is cast to CameraActivity, so this fragment must be hosted by one.
        CameraActivity cameraActivity = ( CameraActivity ) getActivity();
        if( cameraActivity != null ) {
            cameraActivity.showBoxsys();
        }
        // Clears the navigation gate set by naviToUrl, so frame decoding resumes when the user
        // comes back from the opened page.
        mWaitingForNav = false;
    }

    @Override
    public void onPause() {
        // The camera is released each time the fragment leaves the foreground and is reopened by
        // onResume or surfaceCreated.
        closeCameraDriver();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if( mAnchorView != null ) { mAnchorView.onDestroy(); }
    }

    /**
     * Opens the camera on the holder, starts the preview, then registers this fragment for preview
     * frames, in that order. Exceptions propagate to the callers, which log them.
     */
    private void initCamera( SurfaceHolder surfaceHolder ) throws Exception {
        if( mCameraManager != null ) {
            mCameraManager.openDriver( surfaceHolder );
            mCameraManager.startPreview();
            mCameraManager.requestPreviewFrame( this );
        }
    }

    /**
     * With the torch on, a toggle is queued and the off icon shown. On the first frame after the
     * camera reopens, tryChangeLightState flips mLightOn to false and requests "off", so the flag
     * matches again. The frame callback is cleared before stopping so no frame is delivered for a
     * closing camera.
     */
    private synchronized void closeCameraDriver() {
        if( mLightOn ) {
            mShouldChangeLightState = true;
            mLightImageView.setImageDrawable( getResources().getDrawable( DrawableIds.jhs_mascan_ico_scan_light_off ) );
        }
        if( mCameraManager != null ) {
            mCameraManager.requestPreviewFrame( null );
            mCameraManager.stopPreview();
            mCameraManager.closeDriver();
        }
    }

    @Override
    public void surfaceCreated( final SurfaceHolder holder ) {
        // The guard opens the camera only once per surface lifetime, even if this callback
        // repeats.
        if( !mHasSurface ) {
            mHasSurface = true;
            try {
                initCamera( mSurfaceHolder );
            } catch( Exception e ) {
                Logger.e( TAG, e );
            }
        }
    }

    @Override
    public void surfaceChanged( final SurfaceHolder holder, final int format, final int width, final int height ) {
    }

    @Override
    public void surfaceDestroyed( final SurfaceHolder holder ) {
        // Clearing mHasSurface stops onPreviewFrame from starting decodes and makes the next
        // onResume wait for surfaceCreated.
        mHasSurface = false;
        mSurfaceHolder.removeCallback( this );
        mCameraNeedSet = true;
    }

    @Override
    public void onPreviewFrame( final byte[] data, final Camera camera ) {
        // The AnchorView is attached from the first frame because that is where the live Camera
        // instance first arrives.
        if( mCameraNeedSet ) {
            mAnchorView.attachCamera( camera );
            mCameraNeedSet = false;
        }
        tryChangeLightState( camera );
        // A decode starts only when there is no task or the last one set finish, no dialog is
        // open, the surface exists and no navigation is pending. Frames arriving meanwhile are
        // dropped, and preview size and format are read per frame so the YUV buffer is read with
        // the current settings.
        if( ( mBarcodeDetectTask == null || mBarcodeDetectTask.finish ) && !mDialogOn && mHasSurface && !mWaitingForNav ) {
            final Camera.Size previewSize = camera.getParameters().getPreviewSize();
            mBarcodeDetectTask = new BarcodeDetectTask( this, previewSize.width, previewSize.height, camera.getParameters().getPreviewFormat(), data );
            mBarcodeDetectTask.executeOnExecutor( BARCODEDETECT_EXECUTOR );
        }
    }

    @Override
    public void onClick( final View view ) {
        if( view == mLightImageView ) {
            // The click only queues the change; the next onPreviewFrame applies it.
            mShouldChangeLightState = true;
            JuUserTrack.click( view.getContext(), TrackBuilder2.make( UTCtrlParam.SCAN_MENU_Light ), false );
        } else if( view.getId() == ViewIds.jhs_mascan_iv_decode_qr_album ) {
            // do show image choser
            showImageChooser();
            JuUserTrack.click( view.getContext(), TrackBuilder2.make( UTCtrlParam.SCAN_MENU_ScanPhotoLibrary ), false );
        } else if( view.getId() == ViewIds.jhs_mascan_tv_back ) {
            // Example: a tap 1200 ms after onResume is ignored, while a tap at 1600 ms finishes
            // the activity.
            if( System.currentTimeMillis() - mResumeTime > 1500 ) {
                JuUserTrack.click( view.getContext(), TrackBuilder2.make( UTCtrlParam.SCAN_BACK ), false );
                this.getActivity().finish();
            }
        } else if( view.getId() == ViewIds.jhs_mascan_history ) {
            JuNavigator.from( view.getContext() ).toUri( "jhs://go/ju/qrscan_history" );
            JuUserTrack.click( view.getContext(), TrackBuilder2.make( UTCtrlParam.SCAN_MENU_ShowScanningHistory ), false );
        }
    }

    /**
     * 判断是否拦截。
     *
     * @return 返回true表示拦截完成，终止后续所有操作。
     */
    private boolean needIntercept( String url ) {
        // Only text that begins exactly with {"dynamicdeploy": is parsed as JSON. If the nested
        // object has a non-empty "url", that URL is handed to UpdateManager and true is returned.
        // Parse errors or a missing nested object are caught and give false, so the text falls
        // through to normal routing.
        if( !TextUtils.isEmpty( url )
                && url.startsWith( "{\"dynamicdeploy\":" ) ) {
            try {
                String deployurl = null;
                JSONObject object = JSON.parseObject( url );
                JSONObject obj = object.getJSONObject( "dynamicdeploy" );
                String targetversion = obj.getString( "targetversion" );
                deployurl = obj.getString( "url" );
                if( !TextUtils.isEmpty( deployurl ) ) {
                    UpdateManager.getInstance().addUpdateInfo( deployurl );
                    Log.d( "update", "-->dynamicdeploy" );
                    return true;
                }
            } catch( Exception e ) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 显示图片选择器。
     */
    private void showImageChooser() {
        // The SELECT_PIC request code lets onActivityResult recognise the gallery's reply.
        final Intent intent = new Intent( Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
        startActivityForResult( intent, SELECT_PIC );
    }

    /**
     * 根据图片路径解码二维码。
     */
    private void executeDecodeQrImageFromPath( String path ) {
        // Decodes synchronously on the calling thread. A null result shows a toast; otherwise the
        // text goes through onQrcode exactly like a camera scan.
        final MaResult result = MaDecodeApi.decode( path );

        if( result == null ) {
            Toast.makeText( getActivity(), getResources().getString( StringIds.jhs_mascan_decode_pic_failed ),
                            Toast.LENGTH_LONG ).show();

        } else {
            onQrcode( result.getText() );
        }

    }

    @Override
    public void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {

        super.onActivityResult( requestCode, resultCode, data );

        // Only a successful pick that carries data is handled; a cancelled pick is ignored.
        if( requestCode == SELECT_PIC && resultCode == Activity.RESULT_OK && data != null ) {

            // handle image choose result
            // 先从MediaStore中取出相应的数据
            final Uri selectedImage = data.getData();
            final String[] filePathColumns = { MediaStore.Images.Media.DATA };
            String imagePath = null;
            try {
                // Resolves the picked content URI to a file path through the MediaStore DATA
                // column. If the query gives no cursor or throws, imagePath stays null and is
                // still passed on to the decoder.
                final Cursor c = getActivity().getContentResolver().query( selectedImage, filePathColumns, null, null, null );
                if( c != null ) {
                    c.moveToFirst();
                    final int columnIndex = c.getColumnIndex( filePathColumns[0] );
                    imagePath = c.getString( columnIndex );
                    c.close();
                }
            } catch( Exception e ) {
                Logger.e( TAG, e );
            }

            executeDecodeQrImageFromPath( imagePath );

        }
    }

    /**
     * Set when a navigation starts and cleared in onResume. While set, no frame decode starts, so
     * the same code is not handled again before the new page appears.
     */
    private boolean mWaitingForNav = false;

    private void naviToUrl( String url ) {
        try {
            mWaitingForNav = true;
            JuNavigator.from( getActivity() ).toUri( url );
        } catch( Exception e ) {
            // ignore
        }
    }

    /**
     * Stores the scanned text in history as a QR entry; the return value is always false.
     */
    private boolean saveTohistoryAndshowNetworkStatus( final String resultCode ) {
        final ScancodeResult result = new ScancodeResult();
        result.code = resultCode;
        result.type = ScancodeType.QR;
        HistoryManager.getInstance( getActivity() ).saveToHistory( result, true );
        return false;
    }

    private void showQrTextDialog( final String text ) {

        final QrTextDialogFragment dialogFragment = QrTextDialogFragment.newInstance( text );
        dialogFragment.show( getChildFragmentManager(), "" );
        // Cleared only through mIKaDialogCallback when the dialog is dismissed or cancelled.
        mDialogOn = true;

        dialogFragment.setKaCallback( mIKaDialogCallback );
    }

    private void showQrUrlDialog( final String url ) {

        final QrUrlDialogFragment dialogFragment = QrUrlDialogFragment.newInstance( url );
        dialogFragment.show( getChildFragmentManager(), "" );
        mDialogOn = true;

        dialogFragment.setKaCallback( mIKaDialogCallback );

    }

    @Override
    public void onQrcode( final String qrcode ) {
        if( mDialogOn ) {
            return;
        }
        final Activity activity = getActivity();
        if( activity == null || activity.isFinishing() ) {
            return;
        }
        // The raw decoded text is sent to tracking as the URL parameter.
        JuUserTrack.click( getContext(), TrackBuilder2.make( UTCtrlParam.SCAN_RESULT_BARCODE ).add( ParamType.PARAM_URL.getName(), qrcode ), false );

        // A deploy code finishes the activity after a 100 ms delay and returns early, so it is
        // never saved to history.
        if( needIntercept( qrcode ) ) {
            // 延时finish
            new Handler( Looper.getMainLooper() ).postDelayed( new Runnable() {
                @Override public void run() {
                    if( activity != null && !activity.isFinishing() ) {
                        activity.finish();
                    }
                }
            }, 100 );
            return;
        } else if( UrlSafetyUtils.isHttpUrl( qrcode ) ) {
            // for apk
            if( qrcode.endsWith( ".apk" ) ) {
                Uri uri = Uri.parse( qrcode );
                Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                activity.startActivity( intent );
            }
            // safe
            else if( WVServerConfig.isTrustedUrl( qrcode ) || WVServerConfig.isThirdPartyUrl( qrcode ) || qrcode.contains( "youku" ) ) {
                naviToUrl( qrcode );
            }
            // dangerous need
            else {
                showQrUrlDialog( qrcode );
            }
        } else if( qrcode != null && qrcode.startsWith( "jhs://" ) ) {
            naviToUrl( qrcode );
        } else {
            // show text dialog
            showQrTextDialog( qrcode );
        }

        // Every path except the deploy intercept reaches this line, the dialog cases included, so
        // the code is saved even if the user never confirms it.
        saveTohistoryAndshowNetworkStatus( qrcode );
    }

    /**
     * Dismiss and cancel both clear mDialogOn, which lets frame decoding and onQrcode run again.
     */
    private IKaDialogCallback mIKaDialogCallback = new IKaDialogCallback() {
        @Override public void onDismiss() {
            mDialogOn = false;
        }

        @Override public void onCancel() {
            mDialogOn = false;
        }
    };

    /**
     * Decodes one preview frame on BARCODEDETECT_EXECUTOR and reports the text to the callback on
     * the main thread.
     */
    public static class BarcodeDetectTask extends AsyncTask< Void, Void, MaResult > {
        /**
         * Held weakly so a queued task does not keep the fragment alive; if the fragment is gone,
         * the result is dropped.
         */
        WeakReference< QrcodeCallback > resultCallback;
        /**
         * Set on the main thread in onPostExecute and read by onPreviewFrame to decide whether a
         * new task may start; cancellation does not set it.
         */
        public boolean finish = false;
        int width;
        int height;
        int format;
        byte[] data;

        /**
         * The parser instances are shared by all tasks: they are registered before each decode and
         * all removed after it.
         */
        static FirstResultParser firstResultParser = new FirstResultParser();
        static SecondResultParser secondResultParser = new SecondResultParser();
        static ThirdResultParser thirdResultParser = new ThirdResultParser();
        static FourthResultParser fourthResultParser = new FourthResultParser();
        static FifthResultParser fifthResultParser = new FifthResultParser();
        static SixthResultParser sixthResultParser = new SixthResultParser();

        public BarcodeDetectTask( final QrcodeCallback callback, int width, int height, int format, byte[] data ) {
            this.resultCallback = new WeakReference< QrcodeCallback >( callback );
            this.width = width;
            this.height = height;
            this.format = format;
            this.data = data;
        }

        @Override protected MaResult doInBackground( final Void... arg0 ) {
            MaResult result = null;
            if( !isCancelled() ) {
                MaDecodeApi.registerResultParser( firstResultParser );
                MaDecodeApi.registerResultParser( secondResultParser );
                MaDecodeApi.registerResultParser( thirdResultParser );
                MaDecodeApi.registerResultParser( fourthResultParser );
                MaDecodeApi.registerResultParser( fifthResultParser );
                MaDecodeApi.registerResultParser( sixthResultParser );
                // The frame is wrapped as a YuvImage with the preview's format and size, and only
                // the QR, PRODUCT, EXPRESS and MEDICINE types are sought.
                result = MaDecodeApi.decode( new YuvImage( data, format, width, height, null ), null, MaType.QR, MaType.PRODUCT, MaType.EXPRESS, MaType.MEDICINE );
            }
            return result;
        }

        // 返回主线程
        @Override protected void onPostExecute( MaResult result ) {
            // The parsers are removed even when nothing was decoded, so every task works from its
            // own fresh registration.
            MaDecodeApi.removeAllResultParser();
            finish = true;
            final QrcodeCallback callback = resultCallback.get();
            if( result != null && callback != null ) {
                callback.onQrcode( result.getText() );
            }
        }

        @Override protected void onCancelled() {
            MaDecodeApi.removeAllResultParser();
        }
    }
}
