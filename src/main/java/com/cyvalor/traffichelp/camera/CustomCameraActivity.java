/*
 * Full-screen camera screen that shows a live preview in a CameraSurfaceView beside an overlay
 * with the user's name, the current time and date, and the location. Bitmaps that arrive as
 * BitmapEvent on EventBus are kept as the latest frame. The ok button works in two steps. The
 * first press stops the preview and shows layoutBg and the no button. The second press puts the
 * latest frame, rotated, into layoutBg, snapshots screenshotLay as a JPEG and returns the bytes to
 * the caller under "imgfile". The no button and onResume both put the screen back into the live
 * preview state.
 */
package com.cyvalor.traffichelp.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.base.MainApp;
import com.cyvalor.traffichelp.utils.LocationUtils;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomCameraActivity extends Activity implements View.OnClickListener{


    private CameraSurfaceView mCameraSurfaceView;
    private FrameLayout layout_aspect;

    private TextView no;
    private TextView ok;
    private TextView back;


    private ImageView layoutBg;
    private int mOrientation; //图像的角度


    private static final int REQUEST_CAMERA = 1;
    private String addr;
    private String userName;

    private RelativeLayout screenshotLay;
    private TextView customCameraTime,customCameraDate,customCameraAddr,customCameraName;


    /**
     * Latest frame from a BitmapEvent, null until the first one arrives; if it is still null,
     * takePic throws inside its try and shows the failure toast.
     */
    private Bitmap mCurrentBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置为全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_custom_camera);

        layout_aspect = findViewById(R.id.layout_aspect);
        no = findViewById(R.id.no);
        no.setOnClickListener(this);
        ok = findViewById(R.id.ok);
        ok.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        layoutBg = findViewById(R.id.layoutBg);

        screenshotLay=findViewById(R.id.screenshotLay);
        customCameraTime=findViewById(R.id.customCaneraTime);
        customCameraDate=findViewById(R.id.customCaneraDate);
        customCameraAddr=findViewById(R.id.customCaneraAddr);
        customCameraName=findViewById(R.id.customCaneraName);

        layoutBg.setVisibility(View.GONE);
        no.setVisibility(View.GONE);


        // The preview view is built in code and placed inside the layout_aspect container, not
        // declared in the layout file.
        mCameraSurfaceView = new CameraSurfaceView(this);
        layout_aspect.addView(mCameraSurfaceView);
        mOrientation = CameraUtils.calculateCameraPreviewOrientation(CustomCameraActivity.this);

        userName=getIntent().getStringExtra("name");

        // Registering here lets onMessageEvent receive frames; onDestroy unregisters, so this
        // pairing must stay balanced.
        EventBus.getDefault().register(this);


        initDate();



    }

    /**
     * Fills the overlay labels in order: name, time, date, then location. An exception at any step
     * is logged, and the labels after it stay unset; a failed location lookup also leaves
     * MainApp.addr unchanged.
     */
    private void   initDate(){
        try {
            customCameraName.setText(userName);
            customCameraTime.setText(DateTimeUtils.getCurTimeStr());
            customCameraDate.setText(DateTimeUtils.getCurDateStr());
            addr=LocationUtils.getInstance().getLocations(this);
            customCameraAddr.setText(addr);
            MainApp.addr=addr;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen always restarts the preview and resets the buttons, even if it
        // was paused while a capture was waiting for confirmation.
        CameraUtils.startPreview();
        try {
            no.setVisibility(View.GONE);
            ok.setText("拍照");
            layoutBg.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraUtils.stopPreview();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() ==  R.id.no){
            no.setVisibility(View.GONE);
            ok.setText("拍照");
            layoutBg.setVisibility(View.GONE);
            CameraUtils.startPreview();
        }else if(view.getId() == R.id.ok){
            // The button text is the state: "拍照" means the preview is live and "确认" means the
            // preview is frozen and waiting for confirmation. The same literals are also set in
            // onResume and in the no handler, so all of them must change together.
            if(ok.getText().toString().equals("拍照")){
                no.setVisibility(View.VISIBLE);
                ok.setText("确认");
                layoutBg.setVisibility(View.VISIBLE);
                try {
                    CameraUtils.stopPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(ok.getText().toString().equals("确认")){
                // A press is dropped when ClickUtils.isClickAllowed() returns false, so takePic
                // does not run for it.
                if (!ClickUtils.isClickAllowed())return;
                //存储

                takePic();

            }
        }else if(view.getId() == R.id.back){

            finish();

        }

    }

    /**
     * MAIN thread mode writes mCurrentBitmap on the UI thread, where takePic reads it. Any event
     * type reaches this method, but only BitmapEvent is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event){

        if(event instanceof BitmapEvent){
            BitmapEvent bitmapEvent = (BitmapEvent)event;
            mCurrentBitmap=bitmapEvent.getBitmap();
        }
    }



    /**
     * 描述：拍照.
     */
    public void takePic() {


        try {

            // Rotating by 90 degrees swaps the dimensions; for example, a 1920x1080 frame becomes
            // 1080x1920 before it is shown.
            layoutBg.setImageBitmap(matrixBitmap(mCurrentBitmap,90));
            screenshotLay.setDrawingCacheEnabled(true);
            screenshotLay.buildDrawingCache();

            // createBitmap copies the drawing cache, so the JPEG is made from a separate bitmap.
            Bitmap bitmap=Bitmap.createBitmap(screenshotLay.getDrawingCache());



            try {
                System.gc();/*喊话垃圾回收*/
            } catch (Exception e) {
                e.printStackTrace();
            }


            ByteArrayOutputStream baos=  new ByteArrayOutputStream();
            // The JPEG is written at quality 60 into memory, and the whole byte array travels in
            // the result Intent.
            bitmap.compress(Bitmap.CompressFormat.JPEG,60, baos);

            byte [] datas= baos.toByteArray();


            Intent data = new Intent();
            data.putExtra("imgfile", datas);
            setResult(RESULT_OK, data);
            finish();





        } catch (Exception e) {
            // Any failure here is logged and toasted, and the activity stays open so the user can
            // try again.
            e.printStackTrace();
            ToastUtils.showShort("上传照片失败，请重试！");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * @功能描述:图片旋转
     */
    public Bitmap matrixBitmap(Bitmap bmp,int deg){
        // Returns a rotated copy of the whole bitmap with filtering on; a null bitmap throws at
        // getWidth.
        Matrix matrix=new Matrix();
        matrix.postRotate(deg);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),bmp.getHeight(), matrix, true);
    }

}
