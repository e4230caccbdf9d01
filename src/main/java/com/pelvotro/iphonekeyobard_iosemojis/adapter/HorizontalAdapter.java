/*
 * Shows one button per entry of the given list, but the entries' text is never displayed. Each
 * button's background is a fixed drawable chosen by its position, and a click passes the position
 * to SimpleIME.gridLayoutClick. The button is looked up once at inflation and cached in the
 * holder, so recycled views skip the lookup.
 */
package com.pelvotro.iphonekeyobard_iosemojis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.pelvotro.iphonekeyobard_iosemojis.R;
import com.pelvotro.iphonekeyobard_iosemojis.SimpleIME;

import java.util.ArrayList;

public class HorizontalAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Only the size of this list is used here: it sets how many buttons appear.
     */
    ArrayList<String> ButtonName;
    private LayoutInflater infalter;

    public HorizontalAdapter(Context context, ArrayList<String> ButtonName1) {
        mContext = context;
        ButtonName = ButtonName1;
        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return ButtonName.size();
    }

    @Override
    public String getItem(int i) {
        return ButtonName.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            view = infalter.inflate(R.layout.cutom_grid_item, null);
            holder.btn = view.findViewById(R.id.btnItemForCustomGrid);
            view.setTag(holder);

        }
        else
        {
            holder = (ViewHolder) view.getTag();

        }

        // Positions 0 through 4 each get their own drawable. From position 5 on no background is
        // set, so a recycled button keeps the drawable of the position it last showed.
        switch (position) {

            case 0:
                holder.btn.setBackgroundResource(R.drawable.lay1);
                break;
            case 1:
                holder.btn.setBackgroundResource(R.drawable.lay2);
                break;
            case 2:
                holder.btn.setBackgroundResource(R.drawable.lay3);
                break;
            case 3:
                holder.btn.setBackgroundResource(R.drawable.lay4);
                break;
            case 4:
                holder.btn.setBackgroundResource(R.drawable.lay5);
                break;

        }
        // A new listener on every bind keeps the reported position in step with the position the
        // view now shows.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SimpleIME) SimpleIME.ims).gridLayoutClick(position);
            }
        });

        return view;
    }
    /**
     * Caches the button found at inflation so binds after that skip findViewById.
     */
    static class ViewHolder {

        protected Button btn;
    }
}
