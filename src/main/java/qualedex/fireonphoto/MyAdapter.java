/*
 * Feeds a list of Model names to a list view, showing each row's name in white and in its own font
 * from assets. getView inflates a fresh row layout on each call and picks the font by row position
 * from a fixed table, so row i uses font i+1. getItem and getItemId both return the position
 * itself rather than the model.
 */
package qualedex.fireonphoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {

    private ArrayList<Model> mylist;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Indexed by row position, so positions run 0 to 21 against this table.
     */
    private String[] Fonts =
            {"fonts/font_1.ttf",
            "fonts/font_2.ttf",
            "fonts/font_3.ttf",
            "fonts/font_4.ttf",
            "fonts/font_5.ttf",
            "fonts/font_6.ttf",
            "fonts/font_7.ttf",
            "fonts/font_8.ttf",
            "fonts/font_9.ttf",
            "fonts/font_10.ttf",
            "fonts/font_11.ttf",
            "fonts/font_12.ttf",
            "fonts/font_13.ttf",
            "fonts/font_14.ttf",
            "fonts/font_15.ttf",
            "fonts/font_16.ttf",
            "fonts/font_17.ttf",
            "fonts/font_18.ttf",
            "fonts/font_19.ttf",
            "fonts/font_20.ttf",
            "fonts/font_21.ttf",
            "fonts/font_22.ttf"};


    Activity activity;

    public MyAdapter(Activity activity, ArrayList<Model> mylist,Context context)
    {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.activity = activity;
        this.mylist = mylist;
        this.context = context;
    }

    public int getCount() {
        return mylist.size();
    }

    public Object getItem(int position) {

        return position;
    }


    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // The recycled view argument is not reused; each call inflates and returns a new row.
        final View view1 = inflater.inflate(R.layout.activity_mylist, null);
        TextView textViewname = view1.findViewById(R.id.textViewName);
        textViewname.setText(mylist.get(position).getName());
        textViewname.setTextColor(Color.WHITE);

        // A Typeface is loaded from the asset file on every call.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(),Fonts[position]);
        textViewname.setTypeface(typeface);

        return view1;
    }

}
