/*
 * Lists the same user text rendered in many styles, with one row per entry of the array passed in,
 * and setName lets the caller change the text and mode. In type 1, each lowercase letter a–z is
 * replaced by the matching entry of the AppGlobles.nameStyle row for that position. In type 2, the
 * placeholder abc in the AppGlobles.decorative entry for that position is replaced by the text.
 */
package com.pelvotro.iphonekeyobard_iosemojis;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ViewTextStyleAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private String[] font;
    Context context;
    String text;
    int type;

    public ViewTextStyleAdapter(Context context, String[] values, String text, int type) {
        this.context = context;
        font = values;
        this.type = type;
        Log.e("type", "" + this.type);
        this.text = text;

        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return font.length;
    }

    @Override
    public Object getItem(int position) {
        return font[position];
    }

    /**
     * Replaces the text and mode, and notifyDataSetChanged redraws every visible row with the new
     * values.
     */
    public void setName(String text, int type) {
        this.text = text;
        this.type = type;

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // For types 1 and 2, each call inflates a fresh row and never reuses convertView.
        ViewHolder holder = null;
        if (type == 1) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.text_view_raw, null);

            holder.textView =

                    convertView.findViewById(R.id.textView);

            convertView.setTag(holder);
        } else if (type == 2) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.text_view_raw, null);
            holder.textView =
                    convertView.findViewById(R.id.textView);
            convertView.setTag(holder);
        }

        if (type == 1) {
            // Lowercasing first lets capital letters go through the same 26-entry table.
            char[] tmpChar = text.toLowerCase().toCharArray();

            holder.textView.setText(StyleMaker(tmpChar, AppGlobles.nameStyle[position]));
        } else if (type == 2) {
            holder.textView.setText(AppGlobles.decorative[position].replace("abc", text));
        }

        return convertView;
    }


    /**
     * Maps each char by its code: 'a' (97) to 'z' (122) index nameStyle 0–25. For example, "hi!"
     * becomes nameStyle[7] + nameStyle[8] + "!", since any other character passes through
     * unchanged.
     */
    private String StyleMaker(char[] input,
                              String[] nameStyle) {


        StringBuilder name = new StringBuilder();
        for (int j = 0; j < input.length; j++) {

            int num = input[j];
            if (((num - 97 >= 0) && (num - 97 <= 25))) {
                name.append(nameStyle[num - 97]);
            } else {
                name.append((char) num);
            }
        }

        return name.toString();

    }

    private static class ViewHolder {
        public TextView textView;
    }

}
