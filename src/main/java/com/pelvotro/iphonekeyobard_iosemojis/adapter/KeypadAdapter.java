/*
 * Lists languages as one row each and highlights the row whose index equals
 * AppCommonUtils.selectedLang. Tapping a row's text makes that row selected and parses the number
 * after its last dot into AppCommonUtils.CurrentLang. It also derives
 * AppCommonUtils.selectLangName and asks SimpleIME to switch keyboards. Both indices are then
 * written to default shared preferences, and the list redraws so the highlight moves.
 */
package com.pelvotro.iphonekeyobard_iosemojis.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvotro.iphonekeyobard_iosemojis.AppCommonUtils;
import com.pelvotro.iphonekeyobard_iosemojis.MyCustomTextView;
import com.pelvotro.iphonekeyobard_iosemojis.R;
import com.pelvotro.iphonekeyobard_iosemojis.SimpleIME;

import java.util.ArrayList;

public class KeypadAdapter extends BaseAdapter {

    Context cxt;
    ArrayList<String> LangName;
    private LayoutInflater infalter;

    public KeypadAdapter(Context context, ArrayList<String> LangName) {
        cxt = context;
        this.LangName = LangName;
        // One editor is created here and reused by every click, and each click commits the values
        // it has just put.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        edit = prefs.edit();

        infalter = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Declared after the constructor but assigned in it, so they are set before any view is bound.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;

    /**
     * Keeps the text before the first "(" if there is one, otherwise the text before the first "."
     * For example, "English (US).3" gives "English " with its trailing space, and "Hindi.5" gives
     * "Hindi". A name with neither character makes indexOf return -1, and substring throws
     * StringIndexOutOfBoundsException.
     */
    public void setSelectLangName(String lang) {
        if (lang.contains("(")) {
            AppCommonUtils.selectLangName = lang.substring(0, lang.indexOf("(", 0));
        } else {
            AppCommonUtils.selectLangName = lang.substring(0, lang.indexOf(".", 0));
        }
    }



    @Override
    public int getCount() {
        return LangName.size();
    }

    @Override
    public String getItem(int i) {
        return LangName.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {

            view = infalter.inflate(R.layout.keypad_lang_item, null);
            holder = new ViewHolder();
            holder.Mediumtext = view.findViewById(R.id.tvLangForKeypadLangItem);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        // entries have the form "<name>.<language id>"
        holder.Mediumtext.setText(LangName.get(position).substring(0,LangName.get(position).lastIndexOf(".")));

        // The index is a static shared with other code, so at most one row is highlighted. If the
        // index falls outside this list, none is.
        if (AppCommonUtils.selectedLang == position) {
            view.setBackgroundResource(R.drawable.patti_bg_selected);
        } else {
            view.setBackgroundResource(R.drawable.patti_bg_unselected);
        }

        holder.Mediumtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppCommonUtils.selectedLang = position;
                // Takes the digits after the last dot, so "French.2" gives 2. An entry without a
                // dot parses the whole string, and if the suffix is not numeric,
                // NumberFormatException is thrown.
                AppCommonUtils.CurrentLang = Integer.parseInt(LangName.get(position).substring(LangName.get(position).lastIndexOf(".")+1,LangName.get(position).length()));


                setSelectLangName(LangName.get(position));
                ((SimpleIME) SimpleIME.ims).SetSelectKeyBoard();

                edit.putInt("CurrLang", AppCommonUtils.CurrentLang);
                edit.putInt("SelectLang", AppCommonUtils.selectedLang);
                // commit writes synchronously before returning. notifyDataSetChanged then rebinds
                // every row, so the old highlight is cleared and the new one drawn.
                edit.commit();
                notifyDataSetChanged();
            }
        });


        return view;
    }
    /**
     * Holds the label found at inflation so recycled rows reuse it.
     */
    static class ViewHolder {

        protected MyCustomTextView Mediumtext;
    }


}
