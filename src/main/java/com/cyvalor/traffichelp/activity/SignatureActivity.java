/*
 * Hosts a full-screen, landscape-only handwriting pad and turns what is drawn into a signature
 * image for the activity that started it. The pad's listener hides the hint texts once drawing
 * starts and tracks whether a signature exists in isSign. The commit button runs the checks:
 * enough recorded points, and a drawing that is not too small for the pad. It then crops the pad
 * bitmap to the drawn area with a margin, centres the crop on a white square and saves it as a
 * JPEG. The result intent carries PNG bytes of the square and the saved file path, while rejected
 * drawings go through reSign.
 */
package com.cyvalor.traffichelp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyvalor.traffichelp.R;
import com.cyvalor.traffichelp.utils.AppGotoSettingUtils;
import com.cyvalor.traffichelp.view.SignaturePad;
import com.cyvalor.traffichelp.widget.AuthLockDialog;
import com.cyvalor.traffichelp.widget.MyConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 手写签名
 */
public class SignatureActivity extends Activity implements CancelAdapt {
    /**
     * Appended to the app-specific external files directory, or to the internal files directory,
     * in saveBitmap to form the folder for saved signatures.
     */
    private static final String IN_PATH = "/jiaotongbang/pic/";
    private static final String SD_PATH = "/sdcard/jiaotongbang/pic/";
    SignaturePad mSignaturePad;
    TextView signature_notice_top;
    TextView signature_notice_bottom;

    /**
     * Full-size pad bitmap from the latest commit, recycled in onDestroy if still alive.
     */
    private Bitmap mBitmap;

    /**
     * Set by the pad's onSigned callback and cleared by onClear and reSign; commit only returns a
     * result while it is true.
     */
    boolean isSign;
    private AuthLockDialog authLockDialog;
    private MyConfirmDialog dialog;
    private AppGotoSettingUtils appGotoSettingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_signature);
        initView();
        initListener();
        appGotoSettingUtils = new AppGotoSettingUtils();
    }

    protected void initView() {
        mSignaturePad = findViewById(R.id.signature_pad);
        signature_notice_top = findViewById(R.id.signature_notice_top);
        signature_notice_bottom = findViewById(R.id.signature_notice_bottom);

        // All three buttons share onViewClicked, which dispatches on the clicked view's id.
        findViewById(R.id.tv_commitSignature).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.tv_restartSignature).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.iv_sign_close).setOnClickListener(v -> onViewClicked(v));
    }

    protected void initData() {

    }

    protected void initListener() {
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Hints stay hidden until reSign makes them visible again; a plain pad clear does
                // not restore them.
                signature_notice_top.setVisibility(View.INVISIBLE);
                signature_notice_bottom.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSigned() {
                isSign = true;
            }

            @Override
            public void onClear() {
                isSign = false;
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_sign_close) {
            finish();
        } else if (id == R.id.tv_restartSignature) {
            // Restart does nothing on an already empty pad.
            if (!mSignaturePad.isEmpty()) {
                reSign();
            }
        } else if (id == R.id.tv_commitSignature) {
            // The bitmap covers the whole pad; the bounding box below is measured in the same
            // pixel space as allPoints.
            mBitmap = mSignaturePad.getSignatureBitmap();

            Toast toast = new Toast(this);
            // Red custom toast shown whenever a drawing is rejected as invalid.
            View toastRoot = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_red, findViewById(R.id.toast_layout_root));
            toast.setView(toastRoot);
            toast.setGravity(Gravity.CENTER, 0, 40);
            toast.setDuration(Toast.LENGTH_LONG);

            // Too few points: treat as an invalid signature
            if (mSignaturePad.allPoints.size() < 50){
                // A tap or very short stroke records under 50 points, so the pad is cleared and
                // the red toast shown instead of saving.
                reSign();
                Log.e("mSignaturePad", "mSignaturePad,size:" +  mSignaturePad.allPoints.size());
                toast.show();
                return;
            }

            // Seeding the box from the first point is safe because the check above guarantees at
            // least 50 points.
            float pointLeft = mSignaturePad.allPoints.get(0).x;
            float pointRight = mSignaturePad.allPoints.get(0).x;
            float pointTop = mSignaturePad.allPoints.get(0).y;
            float pointBottom = mSignaturePad.allPoints.get(0).y;

            // Bounding box of all drawn points
            for (int i = 0; i < mSignaturePad.allPoints.size(); i++) {
                if (pointLeft > mSignaturePad.allPoints.get(i).x) {
                    pointLeft = mSignaturePad.allPoints.get(i).x;
                } else if (pointRight < mSignaturePad.allPoints.get(i).x) {
                    pointRight = mSignaturePad.allPoints.get(i).x;
                }
                if (pointTop > mSignaturePad.allPoints.get(i).y) {
                    pointTop = mSignaturePad.allPoints.get(i).y;
                } else if (pointBottom < mSignaturePad.allPoints.get(i).y) {
                    pointBottom = mSignaturePad.allPoints.get(i).y;
                }
            }
            // Any failure while cropping, saving or encoding is only logged, so the activity stays
            // open with no result set.
            try {
                float width = pointRight - pointLeft;
                float height = pointBottom - pointTop;

                Log.e("mSignaturePad", "mSignaturePad11111111111111111 width:" + width + ",height:" + height
                        + ",top:" + pointLeft + ",:" + pointTop + ",bottom:" + pointRight + ",:" + pointBottom + ",getHeight:"
                        + mSignaturePad.getHeight() + ",:" + mSignaturePad.getWidth());

                // The crop gets a 10 px margin on each side, clamped at 0; for example pointLeft 4
                // gives left 0 rather than -6.
                int left = (int) pointLeft - 10 > 0 ? (int) pointLeft - 10 : 0;
                int top = (int) pointTop - 10 > 0 ? (int) pointTop - 10 : 0;
                // Adding 20 covers both the left and right margin, and likewise for height.
                int w = (int) width + 20;
                int h = (int) height + 20;

                // Keeps the crop inside the bitmap: with a bitmap width of 1000, left 700 and w
                // 320, w shrinks to 300.
                if (w + left > mBitmap.getWidth())
                    w = mBitmap.getWidth() - left;
                if (h + top > mBitmap.getHeight())
                    h = mBitmap.getHeight() - top;

                // Signature too small relative to the pad
                if ((width + 20)*2 < mSignaturePad.getWidth() && (height*2 < mSignaturePad.getHeight())){
                    // Rejected only when both sizes are under half the pad: on a 1000x500 pad,
                    // width 300 and height 200 give 640 < 1000 and 400 < 500, so rejected; height
                    // 260 gives 520, which passes.
                    reSign();
                    Log.e("mSignaturePad", "mSignaturePad,size:" +  width + ",:" + height + ",size:" + mSignaturePad.allPoints.size());
                    toast.show();
                    return;
                }

                Bitmap cropped = Bitmap.createBitmap(mBitmap, left, top, w, h);

                // Center the cropped signature on a white square
                int w1;
                // The square's side is the crop's longer side, so nothing is cut off.
                if (cropped.getHeight() > cropped.getWidth()) {
                    w1 = cropped.getHeight();
                } else {
                    w1 = cropped.getWidth();
                }
                Bitmap bitmap=Bitmap.createBitmap(w1, w1, Bitmap.Config.ARGB_8888);
                Canvas canvas=new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                // Integer offsets centre the crop; a 320x180 crop on a 320 square is drawn at (0,
                // 70).
                canvas.drawBitmap(cropped, (w1-cropped.getWidth())/2, (w1-cropped.getHeight())/2, null);

                // A drawing that passed the point checks can still lack isSign if onSigned never
                // fired; then the pad is cleared and the user is asked to sign.
                if (bitmap != null && isSign && !mSignaturePad.isEmpty()) {
                    // The file is written before the pad is cleared; if writing fails, imgFilePath
                    // is null but the result is still returned.
                    imgFilePath = saveBitmap(SignatureActivity.this, bitmap);
                    mSignaturePad.clear();

                    Bundle bundle = new Bundle();
                    // Bytes must be encoded before bitmap.recycle below, since a recycled bitmap
                    // cannot be compressed.
                    bundle.putByteArray("bitmap_byte",getBytesByBitmap(bitmap));
                    bundle.putString("imgFilePath",imgFilePath);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);

                    setResult(RESULT_OK, intent);
                    bitmap.recycle();
                    finish();
                }else {
                    mSignaturePad.clear();
                    ToastUtils.showShort("请签名");
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("mSignaturePad", "mSignaturePad 签名出错:" +e.getMessage());
            }
        }
    }

    /**
     * 生成随机文件名
     */
    private static String generateFileName() {
        // A random UUID gives each saved signature a fresh file name, so earlier files are never
        // overwritten.
        return UUID.randomUUID().toString();
    }

    /**
     * 保存bitmap到本地
     */
    public static String saveBitmap(Context context, Bitmap mBitmap) {
        // Returns the absolute path of the written JPEG (quality 70), or null if creating or
        // writing the file throws IOException.
        String savePath;
        File filePic;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = context.getExternalFilesDir(null) + IN_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        try {
            filePic = new File(savePath + generateFileName() + ".jpg");
            if (!filePic.exists()) {
                // Creates the folder on first use; createNewFile only runs when the random name is
                // not already taken.
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            // Try-with-resources closes the stream even when compress or flush throws.
            try (FileOutputStream fos = new FileOutputStream(filePic)) {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", ">>>>>>>>异常：" + e.getMessage());
            return null;
        }
        return filePic.getAbsolutePath();
    }

    private void reSign() {
        // Clears the pad, resets isSign and shows the hints again, putting the screen back to its
        // initial state.
        mSignaturePad.clear();
        isSign = false;
        signature_notice_top.setVisibility(View.VISIBLE);
        signature_notice_bottom.setVisibility(View.VISIBLE);
    }



    /**
     * 将bitmap 图片转换为 二进制byte[]
     */
    public  byte[] getBytesByBitmap(Bitmap bm) {
        // The buffer is presized to the bitmap's raw byte count, an upper bound for most PNG
        // output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bm.getByteCount());
        // PNG is lossless, so the quality value 60 has no effect here.
        bm.compress(Bitmap.CompressFormat.PNG, 60, baos);
        return baos.toByteArray();
    }

    @Override
    protected void onDestroy() {
        // Only the full pad bitmap is recycled here; the square bitmap is recycled right after use
        // in onViewClicked.
        super.onDestroy();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
    }

    //友盟公共指标
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics library can track how long this page
        // is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Dismisses any earlier lock dialog before building a new one; its OK button opens the app's
     * system settings page and then closes the dialog.
     */
    private void showAuthLockDialog() {
        try {
            // On the first call authLockDialog is still null, and the catch absorbs that.
            authLockDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        authLockDialog = new AuthLockDialog(this, this, new AuthLockDialog.AuthLockListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.authOk) {
                    PermissionUtils.launchAppDetailsSettings();

                    authLockDialog.dismiss();
                } else if (v.getId() == R.id.authCancel) {
                    authLockDialog.dismiss();
                }
            }
        });
        authLockDialog.show();
        // The text, button labels and hidden title are set after show is called.
        authLockDialog.setContent("权限被拒绝并设置为不再询问，请前往设置中开启")
                .setNoText("下次再说").setOkText("去设置").setTitleVisibility(View.GONE);
    }

    private void showTipDialog() {
        // Non-cancellable confirm dialog: the left button only closes it, while the right one
        // closes it and opens the app's settings page.
        dialog  = new MyConfirmDialog(this, false,
               "温馨提示",
                getString(R.string.permission_white_external_hint),
                "下次再说",
                "去设置",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null && dialog.isShowing()) dialog.dismiss();
                        PermissionUtils.launchAppDetailsSettings();
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Path of the last saved signature file, also put into the result bundle under "imgFilePath".
     */
    String imgFilePath;
}
