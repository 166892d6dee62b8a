/*
 * Robolectric tests that drive FirePaintViewEraser with synthetic touch events and then check its
 * overlay bitmap, its matrix and what it draws. A one-finger drag should clear the overlay along
 * its path. A two-finger pinch should scale the matrix about the fingers' starting midpoint, and a
 * pinch that begins with the fingers nearly together should change nothing.
 */
package qualedex.fireonphoto;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirePaintViewEraserTest {
    private static final int ORANGE = Color.rgb(255, 140, 0);
    /**
     * Pointer index 1 placed in the action bits, so ORing it with a pointer action marks the
     * second finger.
     */
    private static final int SECOND = 1 << ACTION_POINTER_INDEX_SHIFT;
    private final FirePaintViewEraser eraser =
            Robolectric.setupActivity(MainActivity.class).eraser;

    /** A touch event with one pointer for each x, y pair. */
    private void touch(int action, float... xy) {
        // Integer division drops an odd trailing value, and each pointer id equals its index.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        eraser.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    private int drawnPixel(int x, int y) {
        // A fresh 470 by 470 bitmap on each call, so every read reflects the current matrix and
        // overlay.
        Bitmap drawn = Bitmap.createBitmap(470, 470, Bitmap.Config.ARGB_8888);
        eraser.draw(new Canvas(drawn));
        return drawn.getPixel(x, y);
    }

    @Test
    public void strokeClearsTheOverlayAlongItsPathAndTheUnderlayShows() {
        touch(ACTION_DOWN, 50, 50);
        touch(ACTION_MOVE, 150, 50);
        // Points 15 pixels off the path must be cleared and points 25 pixels off must not, so the
        // stroke's half-width lies between those.
        assertEquals(0, Color.alpha(eraser.overlay.getPixel(100, 50)));
        assertEquals(0, Color.alpha(eraser.overlay.getPixel(100, 65)));
        assertEquals(ORANGE, eraser.overlay.getPixel(100, 75));
        assertEquals(ORANGE, drawnPixel(100, 50));
    }

    @Test
    public void pinchScalesAboutTheFingersMidpoint() {
        touch(ACTION_DOWN, 100, 100);
        touch(ACTION_POINTER_DOWN | SECOND, 100, 100, 200, 100);
        touch(ACTION_MOVE, 100, 100, 250, 100);
        float[] values = new float[9];
        eraser.matrix.getValues(values);
        // The finger distance goes from 100 to 150, giving a scale of 1.5. The translation -75,
        // -50 is 150 and 100 each times (1 - 1.5), which is scaling about the first midpoint (150,
        // 100).
        assertEquals(1.5f, values[Matrix.MSCALE_X], 1e-4f);
        assertEquals(1.5f, values[Matrix.MSCALE_Y], 1e-4f);
        assertEquals(-75f, values[Matrix.MTRANS_X], 1e-3f);
        assertEquals(-50f, values[Matrix.MTRANS_Y], 1e-3f);
        assertEquals(ORANGE, drawnPixel(310, 310));

        Matrix before = new Matrix(eraser.matrix);
        // Lifts the second finger and puts it back 3 pixels from the first, then spreads to 30.
        // The matrix must stay as it was.
        touch(ACTION_POINTER_UP | SECOND, 100, 100, 250, 100);
        touch(ACTION_POINTER_DOWN | SECOND, 100, 100, 103, 100);
        touch(ACTION_MOVE, 100, 100, 130, 100);
        assertEquals(before, eraser.matrix);
    }
}
