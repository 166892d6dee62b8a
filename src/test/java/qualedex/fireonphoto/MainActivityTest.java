/*
 * Robolectric tests of MainActivity's whole screen. One renders the window and checks the picture,
 * the font list and where the banner sits. One checks each font row's text, colour and typeface,
 * one counts interstitial log entries after two taps, and one checks that the banner has loaded
 * and is visible.
 */
package qualedex.fireonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Runs the app's one screen and saves it as target/screen.png. */
    @Test
    public void startShowsPictureFontListAndBanner() throws Exception {
        View root = activity.getWindow().getDecorView();
        // Renders the whole window, decor included, into a bitmap of the window's size. The PNG
        // write throws if the target directory is missing.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] picture = new int[2];
        // Window coordinates of the eraser, so the point 100, 100 inside it can be found in the
        // screen bitmap.
        activity.eraser.getLocationInWindow(picture);
        assertEquals(Color.rgb(255, 140, 0), screen.getPixel(picture[0] + 100, picture[1] + 100));
        ListView listView = activity.findViewById(R.id.listView);
        assertTrue(listView.getChildCount() > 0);
        assertTrue(activity.findViewById(R.id.adView).getTop() > listView.getTop());
    }

    @Test
    public void fontListShowsEachNameInWhiteInItsOwnFont() {
        ListView listView = activity.findViewById(R.id.listView);
        assertEquals(22, listView.getAdapter().getCount());
        Paint paint = new Paint();
        float[] widths = new float[22];
        for (int i = 0; i < 22; i++) {
            // A null convertView makes the adapter build a new row, and the cast requires every
            // row to be a TextView.
            TextView row = (TextView) listView.getAdapter().getView(i, null, listView);
            assertEquals("Font " + (i + 1), row.getText().toString());
            assertEquals(Color.WHITE, row.getCurrentTextColor());
            paint.setTypeface(row.getTypeface());
            widths[i] = paint.measureText("Font 22");
            paint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/font_" + (i + 1) + ".ttf"));
            // Zero tolerance: the row's typeface must measure the sample exactly as the matching
            // fonts/font_N.ttf asset does.
            assertEquals(paint.measureText("Font 22"), widths[i], 0f);
        }
        // Two fonts that measure differently show that the per-row comparison can tell faces
        // apart.
        assertNotEquals(widths[0], widths[1], 0f);
    }

    @Test
    public void pickingAFontShowsTheInterstitialAndLoadsTheNext() {
        ListView listView = activity.findViewById(R.id.listView);
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        listView.performItemClick(listView.getChildAt(1), 1, 1);
        // Each InterstitialAd.show call logs one entry under this tag, so the test needs a show
        // from each of the two taps.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void bannerLoadsIntoAdView() {
        AdView adView = activity.findViewById(R.id.adView);
        // This is the colour AdView.loadAd sets, so it confirms that the banner's load ran.
        assertEquals(Color.rgb(0, 120, 215), ((ColorDrawable) adView.getBackground()).getColor());
        assertTrue(adView.isShown() && adView.getHeight() > 0);
    }
}
