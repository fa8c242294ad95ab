/*
 * Supplies a list widget with one row per ItemInfo, each row showing the item's title and subtitle
 * in two text views. getView inflates a row layout only when no recycled view is passed in, caches
 * both text views in a ViewHolder stored as the row's tag, and on reuse takes the holder back from
 * that tag, so every recycled view must have been created by this adapter.
 */
package com.bytedance.tools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.model.ItemInfo;

import java.util.List;

public class ItemInfoAdapter extends BaseAdapter {
    private Context context;
    private List<ItemInfo> items;

    public ItemInfoAdapter(Context context, List<ItemInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id does not follow an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemInfo info = items.get(position);
        View v;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.n, parent, false);
            ViewHolder holder = new ViewHolder(v);
            holder.title.setText(info.getTitle());
            holder.subtitle.setText(info.getSubtitle());
            v.setTag(holder);
        } else {
            v = convertView;
            // The cast depends on the recycled view having been inflated above, where setTag
            // stored its holder.
            ViewHolder holder = (ViewHolder) v.getTag();
            holder.title.setText(info.getTitle());
            holder.subtitle.setText(info.getSubtitle());
        }
        return v;
    }

    public static class ViewHolder {
        TextView title;
        TextView subtitle;

        ViewHolder(View v) {
            title = v.findViewById(R.id.a0);
            subtitle = v.findViewById(R.id.X);
        }
    }
}
