/*
 * Shows a photo on a screen-sized overlay bitmap and erases it under touch strokes, so the scaled
 * underlay copy shows through, while two-finger gestures zoom the view. onTouch drives everything.
 * It passes each event to the scale detector, extends one shared Path and repaints it into the
 * overlay with a clearing paint, and updates the shared matrix on pinches. onDraw then paints the
 * underlay and the overlay through that matrix.
 */
package qualedex.fireonphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Draws the picture in the overlay and lets the user wipe it away with touch strokes. Where the
 * overlay is cleared, the underlay shows through once the view has been touched.
 */
class FirePaintViewEraser extends View implements View.OnTouchListener {

    /**
     * Set on the first touch and never cleared, so the underlay stays hidden only until then.
     */
    private boolean isTouched = false;
    Bitmap overlay;
    Bitmap underlay;
    Paint paint = new Paint();
    Canvas overlayCanvas;
    Path drawPath = new Path();
    /**
     * ZOOM lasts from a second finger landing more than 5 px from the first until any finger
     * lifts; while it is set, moves rescale the matrix.
     */
    int mode = NONE;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    PointF start = new PointF();
    PointF mid = new PointF();
    /**
     * Finger spacing when the pinch started; it is the divisor for later spacings.
     */
    float oldDist = 1f;
    /**
     * Holds the matrix as it stood at the pinch start, so each move scales from it instead of
     * compounding on the previous move.
     */
    Matrix savedMatrix = new Matrix();
    Matrix matrix = new Matrix();
    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(
            getContext(),
            new ScaleListener());

    public FirePaintViewEraser(Context context, Bitmap bm) {
        super(context);

        setFocusableInTouchMode(true);

        this.setOnTouchListener(this);
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        int dw = displayMetrics.widthPixels;
        int dh = displayMetrics.heightPixels;

        // ARGB_8888 keeps an alpha channel, so cleared pixels become transparent rather than
        // black.
        overlay = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
        // The underlay is stretched to a square whose side is the screen width, while the photo in
        // the overlay is drawn at its own size from the top-left corner.
        underlay = Bitmap.createScaledBitmap(bm, dw, dw, false);

        overlayCanvas = new Canvas();
        overlayCanvas.setBitmap(overlay);
        overlayCanvas.drawBitmap(bm, 0, 0, paint);
        // With CLEAR the paint's color and alpha make no difference; the stroke just zeroes every
        // pixel it covers.
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.STROKE);

        // The stroke clears pixels of the overlay bitmap
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        invalidate();
    }

    protected void onDraw(Canvas canvas) {

        // Both bitmaps are drawn through the pinch zoom's matrix; the underlay shows once the view
        // is touched.
        canvas.concat(matrix);
        if(isTouched) {
            canvas.drawBitmap(underlay, 0, 0, null);
        }
        // The overlay is drawn last so that it stays on top of the underlay.
        canvas.drawBitmap(overlay, 0, 0, null);
    }

    public boolean onTouch(View v, MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        isTouched = true;
        // The detector sees every event first, and its onScale sets the matrix; the pinch code
        // below may then overwrite it in the same move.
        scaleGestureDetector.onTouchEvent(event);
        paint.setStrokeWidth(40);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each new stroke starts a subpath, but the path is never reset, so every redraw
                // repaints all earlier strokes too.
                drawPath.moveTo(eventX, eventY);
                overlayCanvas.drawPath(drawPath, paint);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only when the fingers are more than 5 px apart, which keeps oldDist
                // well away from zero as a divisor.
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(eventX, eventY);
                overlayCanvas.drawPath(drawPath, paint);
                invalidate();
                if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 5f) {
                        matrix.set(savedMatrix);
                        // Example: fingers 100 px apart at the start and 150 px now give a scale
                        // of 1.5, applied around the starting midpoint.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        v.invalidate();
        // Returning true keeps the remaining events of the gesture coming to this listener.
        return true;
    }
    /**
     * Midpoint of pointers 0 and 1. Like spacing, it needs two pointers, which POINTER_DOWN and
     * the ZOOM state ensure.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Straight-line distance between the first two pointers; for example, offsets of 30 and 40
     * give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0)
                - event.getX(1);
        float y = event.getY(0)
                - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = detector.getScaleFactor();
            // getScaleFactor is the ratio since the previous scale event. It is clamped to
            // 0.1–5.0, and setScale then replaces the whole matrix, scaling about the origin with
            // no zoom carried over.
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f));
            matrix.setScale(mScaleFactor, mScaleFactor);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector go on reporting this gesture to onScale.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }


}
