/*
 * Merges several child adapters into one list, with a header row holding the section name before
 * each one. Sections keep the order they were added in. Every position method walks them in that
 * order, subtracting each section's size (child count plus one header) until the position falls
 * inside a section. Headers take view type 0 and are disabled, and each child's types are shifted
 * up past the header type and the types of earlier sections.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.lanvilor.multi.universal.smart.tv.remote.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedAdapter extends BaseAdapter {
    public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
    public final ArrayAdapter<String> headers;

    public SectionedAdapter(Context context) {
        headers = new ArrayAdapter<String>(context, R.layout.list_item_header);
    }

    /**
     * Adding a name that is already present appends another header but replaces the earlier
     * adapter in place, so headers and sections then differ in length.
     */
    public void addSection(String section, Adapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }

    @Override
    public int getCount() {
        int total = 0;
        for (Adapter adapter : sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            // Example: sections of 2 and 3 items give 0 header, 1-2 items, 3 header, 4-6 items;
            // position 5 becomes 2 after subtracting 3, which is item 1 of the second section.
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return section;
            if (position < size) return adapter.getItem(position - 1);

            // otherwise jump into next section
            position -= size;
        }
        // Positions past the last section yield null.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // assume that headers count as one, then total all sections
        int total = 1;
        for (Adapter adapter : sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows, which have type 0, are reported as disabled.
        return (getItemViewType(position) != 0);
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return 0;
            if (position < size) return type + adapter.getItemViewType(position - 1);

            // otherwise jump into next section
            position -= size;
            // Offsets add up so that type ranges don't overlap; with two single-type sections, the
            // first's items get type 1 and the second's get type 2.
            type += adapter.getViewTypeCount();
        }
        // -1 is returned for positions past the last section.
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionNum = 0;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return headers.getView(sectionNum, convertView, parent);
            if (position < size) return adapter.getView(position - 1, convertView, parent);

            // otherwise jump into next section
            position -= size;
            sectionNum++;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the flattened position.
        return position;
    }
}
