/*
 * Binds one tile per drawable name, resolving each name as a drawable in the app package and using
 * it as the tile background. On finger-up it hands the tapped position to
 * SimpleIME.clickeventHeartEmoji. Unlike EmojiAdapter, there is just one handler, so the int given
 * to the constructor must be 0 for taps to have any effect.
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

public class EmojiHeartAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> iconarr;
    private LayoutInflater infalter;
    ImageView icon;
    class ViewHolder {

        RelativeLayout background;

    }

    /**
     * Any value other than 0 leaves every tile unresponsive to taps.
     */
    int items;

    public EmojiHeartAdapter(Context context, ArrayList<String> iconarr1, int item)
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
     * Looks up the drawable id by name in this app's package and ignores the Class argument. An
     * unknown name gives 0.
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
            view = infalter.inflate(R.layout.emoji_listitem, null);
            view.setTag(holder);

        }
        else
        {
            holder = (ViewHolder) view.getTag();

        }
        icon = view.findViewById(R.id.ivItemForEmoji);
        holder.background = view.findViewById(R.id.rlBgForEmoji);
        // Cleared on every bind, because a recycled view still carries its earlier background.
        holder.background.setBackgroundColor(Color.TRANSPARENT);



            // A 0 id from an unmatched name clears the background rather than failing.
            icon.setBackgroundResource(getResId(iconarr.get(position), Drawable.class));


        // Replaced on each bind so that a recycled view sends its current position.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {

                // Only ACTION_UP triggers the heart handler. Down and cancel events are swallowed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (items == 0) {
                        ((SimpleIME) SimpleIME.ims).clickeventHeartEmoji(position);
                    }

                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {}

                // Returning true for ACTION_DOWN is what keeps the following ACTION_UP coming to
                // this listener.
                return true;
            }
        });

        return view;
    }
}
