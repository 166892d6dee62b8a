/*
 * Builds the app's one screen: a FirePaintViewEraser over the decoded drawable picture goes into
 * the frame layout, a list is filled with 22 font rows, and MyAdmob is set up so that tapping any
 * row asks it for an interstitial.
 */
package qualedex.fireonphoto;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.ArrayList;

public class MainActivity extends Activity {
    /**
     * Package-private so tests can reach the view after the activity is set up.
     */
    FirePaintViewEraser eraser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        eraser = new FirePaintViewEraser(this,
                BitmapFactory.decodeResource(getResources(), R.drawable.picture));
        ((FrameLayout) findViewById(R.id.frame)).addView(eraser);

        ArrayList<Model> mylist = new ArrayList<>();
        for (int i = 1; i <= 22; i++) {
            Model model = new Model();
            model.setName("Font " + i);
            mylist.add(model);
        }
        final MyAdmob myAdmob = new MyAdmob(this);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new MyAdapter(this, mylist, this));
        // Every row makes the same request, and the tapped position is ignored.
        listView.setOnItemClickListener((parent, view, position, id) -> myAdmob.showAdmobInterstitial());

        myAdmob.createAdmobBanner(this);
        myAdmob.createAdmobInterstitial();
    }
}
