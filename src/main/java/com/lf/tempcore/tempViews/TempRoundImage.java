/*
 * Clips the ImageView's drawing to a circle centred in the view.
 */
package com.lf.tempcore.tempViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形 ImageView（按宽高中较小者裁成圆）
 */
public class TempRoundImage extends ImageView {
    private final Path mPath = new Path();

    public TempRoundImage(Context context) {
        super(context);
    }

    public TempRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TempRoundImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        mPath.reset();
        // The radius is half the shorter side: a 200 by 100 view gets a circle at (100, 50) with
        // radius 50. The path is reset each draw, so size changes apply.
        mPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Restoring to this count removes only this clip. The background is drawn before onDraw,
        // so it is not clipped.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
