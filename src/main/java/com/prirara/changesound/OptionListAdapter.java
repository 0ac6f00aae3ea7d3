/*
 * List adapter for MainActivity's option entries. selectItem marks the entry at one index as
 * selected, clears the rest and refreshes the list. getView inflates a row or reuses a recycled
 * one through OptionItemHolder, then draws the title and icon. The icon gets a highlight
 * background when its entry is selected and a plain color otherwise.
 */
package com.prirara.changesound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.changesound.model.OptionItem;

import java.util.ArrayList;

final class OptionListAdapter extends BaseAdapter {
    final MainActivity activity;
    private Context context;
    private ArrayList items;

    public OptionListAdapter(MainActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * An index outside 0..size-1 clears every entry, leaving none selected.
     */
    public final void selectItem(int index) {
        for (int i = 0; i < items.size(); i++) {
            if (i == index) {
                ((OptionItem) items.get(i)).setSelected(true);
            } else {
                ((OptionItem) items.get(i)).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        OptionItemHolder holder;
        // A new row is inflated only when there is no recycled view; its holder rides in the tag,
        // so reuse skips findViewById.
        if (convertView == null) {
            holder = new OptionItemHolder(this);
            view = LayoutInflater.from(this.context).inflate(2130903050, parent, false);
            holder.title = (TextView) view.findViewById(2131230750);
            holder.icon = (ImageView) view.findViewById(2131230749);
            view.setTag(holder);
        } else {
            holder = (OptionItemHolder) convertView.getTag();
            view = convertView;
        }
        OptionItem item = (OptionItem) items.get(position);
        holder.title.setText(item.getName());
        holder.icon.setImageResource(item.getIcon());
        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if (item.isSelected()) {
            holder.icon.setBackgroundResource(2130837556);
        } else {
            holder.icon.setBackgroundColor(this.context.getResources().getColor(2131034118));
        }
        return view;
    }
}
