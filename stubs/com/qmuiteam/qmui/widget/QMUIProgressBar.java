/** Stand-in for the QMUI library (not served): a bar drawing its progress (max 100) and the generated text. */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {
    private static final int MAX = 100;

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private QMUIProgressBarTextGenerator textGenerator;

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        textGenerator = generator;
        invalidate();
    }

    /**
     * This stub always draws a rounded bar in fixed colours with a fixed maximum of 100, while
     * QMUI's bar reads its type, colours and maximum from its layout attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float r = h / 2f;
        paint.setColor(0xFFE5E5E5);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFF1E88E5);
        rect.right = w * progress / (float) MAX;
        canvas.drawRoundRect(rect, r, r, paint);
        if (textGenerator != null) {
            String text = textGenerator.generateText(this, progress, MAX);
            if (text != null) {
                paint.setColor(0xFF333333);
                canvas.drawText(text, w / 2f, h / 2f - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
