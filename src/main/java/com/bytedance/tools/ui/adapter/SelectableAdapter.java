/*
 * Shows a list of SelectableItem names with one row marked as selected, tracking that row by its
 * index. setSelectedPosition and setItems both call notifyDataSetChanged so the list redraws.
 * getView inflates every row anew and ignores convertView, so no marker is carried over from a
 * recycled row.
 */
package com.bytedance.tools.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.tools.R;
import com.bytedance.tools.model.SelectableItem;

import java.util.List;

public class SelectableAdapter extends BaseAdapter {
    /**
     * Starts at 0, and setItems does not reset it, so callers must keep it inside the current
     * list's size before calling getSelectedItem.
     */
    private int selectedPosition = 0;
    private Context context;
    private List<SelectableItem> items;

    public SelectableAdapter(Context context, List<SelectableItem> items) {
        this.context = context;
        this.items = items;
    }

    public SelectableItem getSelectedItem() {
        return items.get(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setItems(List<SelectableItem> items) {
        this.items = items;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.N, parent, false);
        TextView name = v.findViewById(R.id.y0);
        name.setText(items.get(position).getName());
        if (position == selectedPosition)
            v.findViewById(R.id.V).setVisibility(View.VISIBLE);
        return v;
    }
}
