/*
 * Shows a filterable list of template strings and passes the tapped one to
 * SimpleIME.onTemplateItemClick. The full list stays in labels and the shown subset in
 * filteredData. Both start as the same list object, and ItemFilter replaces filteredData with a
 * new prefix-matched list on each pass. Filtering also stores the normalized query in
 * AppCommonUtils.tempTemplateItem, and an empty result calls SimpleIME.templateAddFunction before
 * the list redraws.
 */
package com.pelvotro.iphonekeyobard_iosemojis.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.pelvotro.iphonekeyobard_iosemojis.AppCommonUtils;
import com.pelvotro.iphonekeyobard_iosemojis.MyCustomTextView;
import com.pelvotro.iphonekeyobard_iosemojis.R;
import com.pelvotro.iphonekeyobard_iosemojis.SimpleIME;

import java.util.ArrayList;
import java.util.Locale;

public class TemplateAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    /**
     * A single filter instance is kept and returned by getFilter, and its private constructor
     * means only this adapter creates it.
     */
    public ItemFilter mItemFilter = new ItemFilter();
    ArrayList<String> labels = new ArrayList<>();
    /**
     * Everything the list displays comes from here, not from labels. Both start as the same list,
     * and filtering replaces it.
     */
    public ArrayList<String> filteredData = new ArrayList<>();
    private LayoutInflater infalter;

    public TemplateAdapter(Context context, ArrayList<String> labels) {

        mContext = context;
        this.labels = labels;
        // Until the first filter result arrives, this is the same object as labels, so changes to
        // labels appear in the list at once.
        filteredData = labels;
        infalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Filter getFilter() {
        return mItemFilter;
    }

    @Override
    public String getItem(int i) {
        return filteredData.get(i);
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
            view = infalter.inflate(R.layout.template_listitem, null);
            holder.textView = view.findViewById(R.id.textView1);
            holder.llItem = view.findViewById(R.id.llItem);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }

        holder.textView.setText(filteredData.get(position));

        // Alternating rows: even positions use the drawable and odd positions a white fill.
        if (position % 2 == 0) {
            holder.llItem.setBackgroundResource(R.drawable.custom_key4);
        } else {
            holder.llItem.setBackgroundColor(Color.WHITE);
        }

        // Replaced on each bind so a recycled row inserts its current text. After inserting, it
        // makes the shared keyboard view visible again.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((SimpleIME) SimpleIME.ims).onTemplateItemClick(getItem(position));
                SimpleIME.keyboardView.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    class ViewHolder {
        LinearLayout llItem;
        MyCustomTextView textView;
    }

    public class ItemFilter extends Filter {
        private ItemFilter() {}

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Both the query and the items are lower-cased with Locale.US, so matching ignores
            // case. A null constraint throws NullPointerException here.
            String filterString = charSequence.toString().toLowerCase(Locale.US);
            // Only one leading space is removed: " hi" becomes "hi", but "  hi" becomes " hi" and
            // matches only items that begin with " hi".
            if (filterString.startsWith(" ")) {
                filterString = filterString.substring(1, filterString.length());
            }
            AppCommonUtils.tempTemplateItem = filterString;
            FilterResults results = new FilterResults();
            // Runs on the filter's worker thread and always reads the full list, so each pass
            // starts from every template rather than from the last result.
            final ArrayList<String> list = TemplateAdapter.this.labels;

            int count = list.size();
            final ArrayList<String> nlist = new ArrayList<String>(count);

            String filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Prefix match only, so an empty query keeps every item and "he" matches "Hello"
                // but not "Oh hello".
                if (filterableString.toLowerCase(Locale.US).startsWith(filterString)) {
                    nlist.add(filterableString);
                }
            }
            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Called on the UI thread, where filteredData is swapped for the new list before
            // notifyDataSetChanged redraws it.
            filteredData = (ArrayList<String>) results.values;
            // When no template matches, SimpleIME is told before the empty list is shown.
            if (filteredData.size() == 0) {
                ((SimpleIME) SimpleIME.ims).templateAddFunction();
            }
            TemplateAdapter.this.notifyDataSetChanged();
        }
    }

}
