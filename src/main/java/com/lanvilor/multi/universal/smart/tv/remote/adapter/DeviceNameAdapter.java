/*
 * Lists DeviceName entries as two-line rows, with the label and a colon on the first line and the
 * value on the second. Rows use the platform's two-line list item layout, and recycled rows reuse
 * the text views cached in their tag.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.model.DeviceName;

import java.util.List;

public class DeviceNameAdapter extends ArrayAdapter<DeviceName> {
    private Context context;

    public DeviceNameAdapter(Context context, List<DeviceName> items) {
        super(context, android.R.layout.simple_list_item_2, items);
        this.context = context;
    }

    private class NameViewHolder {
        TextView label;
        TextView value;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NameViewHolder viewHolder;

        // Views are inflated and cached only when no recycled row is given; a recycled row's
        // holder comes from its tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, null);
            viewHolder = new NameViewHolder();
            viewHolder.label = convertView.findViewById(android.R.id.text1);
            viewHolder.value = convertView.findViewById(android.R.id.text2);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (NameViewHolder) convertView.getTag();
        }

        DeviceName entity = getItem(position);
        // For example, label "Model" and value "X1" show "Model:" above "X1".
        viewHolder.label.setText(entity.getLabel() + ":");
        viewHolder.value.setText(entity.getValue());

        return convertView;
    }
}
