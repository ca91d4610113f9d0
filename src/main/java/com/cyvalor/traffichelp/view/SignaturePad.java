/*
 * Records a signature from touch: each down, move and up point is kept in allPoints and drawn onto
 * an offscreen bitmap sized to the view, which onDraw copies to the screen. The listener hears
 * when a stroke starts, when a finger lifts and when the pad is cleared; isEmpty stays false from
 * the first touch until clear.
 */
package com.cyvalor.traffichelp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写签名板：笔迹画在与控件同尺寸的 bitmap 上
 */
public class SignaturePad extends View {

    public interface OnSignedListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    // 当前签名的所有触摸点（控件坐标）
    public List<PointF> allPoints = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX, mLastY;
    private boolean mEmpty = true;
    private OnSignedListener mListener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize swaps in a new blank bitmap, so strokes drawn earlier vanish from screen
        // while allPoints keeps them; a zero size is skipped because createBitmap rejects it.
        if (w > 0 && h > 0) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mCanvas = new Canvas(mBitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mEmpty = false;
                mLastX = x;
                mLastY = y;
                allPoints.add(new PointF(x, y));
                // Before the first sizing mCanvas is null, so points are recorded but not drawn;
                // the dot makes a plain tap visible.
                if (mCanvas != null) mCanvas.drawPoint(x, y, mPaint);
                if (mListener != null) mListener.onStartSigning();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                allPoints.add(new PointF(x, y));
                // Move and up both join the previous point to the new one, so a stroke is a
                // polyline through the sampled points.
                if (mCanvas != null) mCanvas.drawLine(mLastX, mLastY, x, y, mPaint);
                mLastX = x;
                mLastY = y;
                if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) mListener.onSigned();
                break;
            default:
                // Other actions, such as cancel, are refused without a redraw, and the stroke just
                // ends at its last point.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    public void clear() {
        allPoints.clear();
        mEmpty = true;
        if (mBitmap != null) mBitmap.eraseColor(Color.TRANSPARENT);
        invalidate();
        if (mListener != null) mListener.onClear();
    }

    // 白底 + 笔迹，每次返回新的 bitmap
    public Bitmap getSignatureBitmap() {
        // The view must have been laid out with a nonzero size, since createBitmap throws for a
        // zero width or height.
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (mBitmap != null) canvas.drawBitmap(mBitmap, 0, 0, null);
        return result;
    }
}
