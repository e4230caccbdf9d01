/*
 * Lists every available language with a checkbox. A row is checked when AppCommonUtils.langueges
 * holds the string "<name>.<position>" for it. Tapping the text or clicking the checkbox toggles
 * that entry in the shared list but refuses to uncheck the last one left. Then the entry now last
 * in the list becomes current. The selection is saved as a JSON array, together with the current
 * language number, the selected index and the layout flag. The position suffix is what this class
 * and KeypadAdapter parse back into CurrentLang.
 */
package com.pelvotro.iphonekeyobard_iosemojis.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelvotro.iphonekeyobard_iosemojis.AppCommonUtils;
import com.pelvotro.iphonekeyobard_iosemojis.MyCustomTextView;
import com.pelvotro.iphonekeyobard_iosemojis.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class LangAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> LangName;
    private LayoutInflater infalter;

    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    public LangAdapter(Context context, ArrayList<String> LangName1) {
        mContext = context;
        LangName = LangName1;
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        edit = prefs.edit();

        infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Cuts the entry at the first "(" if present, otherwise at the first ".". For example,
     * "Hindi.4" gives "Hindi", and "English (UK).1" gives "English ". A string with neither
     * character throws StringIndexOutOfBoundsException.
     */
    public void setSelectLangName(String lang)
    {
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
        final ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            view = infalter.inflate(R.layout.lang_inflater, null);
            holder.Mediumtext = view.findViewById(R.id.tvNameForLangItem);

            holder.checkbox = view.findViewById(R.id.cbSelLangForLanInflater);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Refreshed on every bind, although the listeners use the captured position parameter
        // rather than this field.
        holder.position = position;
        holder.Mediumtext.setText(LangName.get(holder.position));

        // Membership is tested on the name plus its row index, so the same name saved with a
        // different index shows as unchecked.
        if (AppCommonUtils.langueges.contains(getItem(position) +"."+holder.position)) {
            holder.checkbox.setChecked(true);
        }else
        {
            holder.checkbox.setChecked(false);
        }

        // Each touch on the checkbox is forwarded to the label and consumed, so the checkbox never
        // toggles itself. The label's click handler flips the box and updates the list instead.
        holder.checkbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                holder.Mediumtext.onTouchEvent(motionEvent);
                return true;
            }
        });
         holder.Mediumtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label click does not change the checkbox, so the box is flipped here first
                // and the rest of the handler reads the new state.
                if (holder.checkbox.isChecked()) {
                    holder.checkbox.setChecked(false);
                }else {
                    holder.checkbox.setChecked(true);
                }
                AppCommonUtils.flg_lang_change = 0;
                if (holder.checkbox.isChecked()) {
                    AppCommonUtils.langueges.add(LangName.get(position) +"."+position);
                }
                else if (!holder.checkbox.isChecked())
                {
                    // At least one language always stays selected: when only one entry is left,
                    // the uncheck is undone and the list is left as it was.
                    if (AppCommonUtils.langueges.size()>1) {
                        AppCommonUtils.langueges.remove(LangName.get(position) +"."+position);
                    }else
                    {
                        holder.checkbox.setChecked(true);
                    }
                }
                AppCommonUtils.setLangAdapter(mContext);
                if (AppCommonUtils.langueges.size()==1)
                {
                    AppCommonUtils.flg_lang_change = 0;
                }

                // The last entry becomes current whichever row was tapped. With
                // ["English.0","Hindi.4"], temp is "4", CurrentLang becomes 4 and selectedLang
                // becomes 1. After a removal, current moves to whichever entry is now last.
                String temp =  AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1).substring(AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1).lastIndexOf(".")+1,AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1).length());
                AppCommonUtils.CurrentLang = Integer.parseInt(temp);
                AppCommonUtils.selectedLang = AppCommonUtils.langueges.size()-1;

                String langname = AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1);
                setSelectLangName(langname);

                AppCommonUtils.flg_lang_change = 0;

                // The flag has just been set to 0, so 0 is what gets stored under "layout".
                edit.putInt("layout", AppCommonUtils.flg_lang_change);
                // Saved as a JSON array of the "<name>.<position>" strings, in the order they were
                // added, which is the order selectedLang indexes into.
                edit.putString("SelectedLanguages",new JSONArray(AppCommonUtils.langueges).toString());
                edit.putInt("CurrLang", Integer.parseInt(temp));
                edit.putInt("SelectLang", AppCommonUtils.selectedLang);

                // commit writes synchronously, so the preferences are updated before the click
                // returns.
                edit.commit();



            }
        });

        // Runs when the checkbox itself performs a click. By then the box has already changed
        // state, so unlike the label handler it reads the state without flipping it first.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCommonUtils.flg_lang_change = 0;
                if (holder.checkbox.isChecked()) {
                    AppCommonUtils.langueges.add(LangName.get(position) +"."+position);
                }
                else if (!holder.checkbox.isChecked())
                {
                    // As in the label handler, the last remaining language cannot be removed, and
                    // the box is set back to checked.
                    if (AppCommonUtils.langueges.size()>1) {
                        AppCommonUtils.langueges.remove(LangName.get(position) +"."+position);
                    }else
                    {
                        holder.checkbox.setChecked(true);
                    }
                }
                AppCommonUtils.setLangAdapter(mContext);
                if (AppCommonUtils.langueges.size()==1)
                {
                    AppCommonUtils.flg_lang_change = 0;

                }


                // Again the entry now last in the list decides CurrentLang and selectedLang, not
                // the row that was clicked.
                String temp =  AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1).substring(AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1).lastIndexOf(".")+1,AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1).length());

                AppCommonUtils.CurrentLang = Integer.parseInt(temp);
                AppCommonUtils.selectedLang = AppCommonUtils.langueges.size()-1;

                String langname = AppCommonUtils.langueges.get(AppCommonUtils.langueges.size()-1);
                setSelectLangName(langname);


                AppCommonUtils.flg_lang_change = 0;

                edit.putInt("layout", AppCommonUtils.flg_lang_change);
                edit.putString("SelectedLanguages",new JSONArray(AppCommonUtils.langueges).toString());

                edit.putInt("CurrLang", Integer.parseInt(temp));
                edit.putInt("SelectLang", AppCommonUtils.selectedLang);

                // Stores the same four values as the label handler, synchronously.
                edit.commit();
            }
        });



        return view;
    }

    /**
     * The position field is written on each bind so the holder carries the row it last showed.
     */
    static class ViewHolder {

        protected MyCustomTextView Mediumtext;
        protected CheckBox checkbox;
        int position;
    }
}
