/*
 * Supplies a grid with one tile per drawable name in the given list. Each name is looked up as a
 * drawable resource in the app's own package and painted as the tile's background. The int passed
 * to the constructor chooses which SimpleIME click handler receives the tapped position when the
 * finger lifts, so one class serves several emoji pages. Views are recycled through a tag holder,
 * but the image view is found again on every bind.
 */
package com.pelvotro.iphonekeyobard_iosemojis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvotro.iphonekeyobard_iosemojis.R;
import com.pelvotro.iphonekeyobard_iosemojis.SimpleIME;

import java.util.ArrayList;

public class EmojiAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> iconarr;
    private LayoutInflater infalter;
    /**
     * Overwritten on every getView call, so it only ever points at the image view of the row bound
     * most recently. The touch listener does not read it.
     */
    ImageView icon;
    class ViewHolder {

        RelativeLayout background;

    }

    /**
     * Chooses the SimpleIME callback on finger-up. The values 0 through 4 each map to a different
     * click method, and any other value makes taps do nothing.
     */
    int items;

    public EmojiAdapter(Context context, ArrayList<String> iconarr1, int item)
    {
        mContext = context;
        iconarr = iconarr1;
        items = item;
        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return iconarr.size();
    }

    @Override
    public String getItem(int i) {
        return iconarr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * Resolves the name through Resources.getIdentifier in this app's package, and the Class
     * argument is never read. A name with no matching drawable yields 0.
     */
    public int getResId(String drawableName, Class<?> c)
    {
        return mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName());
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            // Inflating without a parent means the root layout parameters in the item XML are not
            // resolved against the grid.
            view = infalter.inflate(R.layout.emoji_listitem, null);
            view.setTag(holder);

        }
        else
        {
            holder = (ViewHolder) view.getTag();

        }
        icon = view.findViewById(R.id.ivItemForEmoji);
        holder.background = view.findViewById(R.id.rlBgForEmoji);
        // Reset on every bind, because a recycled view keeps whatever background it had before.
        holder.background.setBackgroundColor(Color.TRANSPARENT);



            // If the name is unknown, the id is 0, and setBackgroundResource(0) clears the
            // background instead of throwing.
            icon.setBackgroundResource(getResId(iconarr.get(position), Drawable.class));


        // A new listener replaces the old one on each bind, so a recycled view reports its current
        // position and not a stale one.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_UP fires a click. Down and cancel events are taken without effect,
                // so a gesture that is cancelled never triggers one.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (items == 0) {
                        ((SimpleIME) SimpleIME.ims).clickevent(position);
                    }else if (items == 1) {
                        ((SimpleIME) SimpleIME.ims).clickeventfl(position);
                    }else if (items == 2) {
                        ((SimpleIME) SimpleIME.ims).clickeventfg(position);
                    }else if (items == 3) {
                        ((SimpleIME) SimpleIME.ims).clickeventcar(position);
                    }else if (items == 4) {
                        ((SimpleIME) SimpleIME.ims).clickeventsymbol(position);
                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {}

                // The view must consume ACTION_DOWN to receive the later ACTION_UP of the same
                // gesture, so every event returns true.
                return true;
            }
        });

        return view;
    }
}
