/*
 * Shows each ExtendedJakuDevice as a list row with a round colour badge, a title, its serial
 * number and a connected or not-connected status. For every row it asks DeviceStore for the
 * connected device and compares serial numbers to choose both the badge colour and the status
 * text. Taps on a row's overflow button reach the Handler given at construction through a
 * DeviceOverflowListener.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.ir.helpers.DeviceStore;
import com.lanvilor.multi.universal.smart.tv.remote.model.ExtendedJakuDevice;

import sdk.device.model.Device;

import java.util.List;

public class DeviceAdapter extends ArrayAdapter<ExtendedJakuDevice> {
    private Context context;
    /**
     * Package-private so DeviceOverflowListener can post overflow clicks to it.
     */
    Handler handler;

    public DeviceAdapter(Context context, List<ExtendedJakuDevice> items, Handler handler) {
        super(context, R.layout.device, items);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    private class DeviceViewHolder {
        ImageView icon;
        TextView title;
        TextView subtitle;
        TextView status;
        ImageView overflowButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DeviceViewHolder viewHolder;

        // A null convertView means there is no recycled row, so a new one is inflated and given a
        // holder; otherwise the holder stored in its tag is reused.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.device, null);
            viewHolder = new DeviceViewHolder();
            viewHolder.icon = convertView.findViewById(android.R.id.icon);
            viewHolder.title = convertView.findViewById(android.R.id.text1);
            viewHolder.subtitle = convertView.findViewById(android.R.id.text2);
            viewHolder.status = convertView.findViewById(R.id.text3);
            viewHolder.overflowButton = convertView.findViewById(R.id.overflow_button);

            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (DeviceViewHolder) convertView.getTag();
        }



        ExtendedJakuDevice device = getItem(position);
        Device connectedDevice = null;

        // Any failure while reading the connected device leaves it null, and every row is then
        // drawn as not connected.
        try {
            connectedDevice = DeviceStore.getConnectedDevice(context);
        }
        catch (Exception ex) {
            //Ignored exception
        }

        // generate the bitmap for the theme
        Resources res = parent.getContext().getResources();

        // The badge is a 70 by 70 pixel bitmap filled with a single colour.
        int size = 70;
        Bitmap theme = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        if (connectedDevice != null &&
                device.getSerialNumber().equals(connectedDevice.getSerialNumber()))
        {
            // this is the connected device, change the bg color
            theme.eraseColor(res.getColor(R.color.purple_200));
        }
        else
        {
            theme.eraseColor(res.getColor(android.R.color.transparent));
        }

        RoundedBitmapDrawable roundedTheme = RoundedBitmapDrawableFactory.create(res, theme);
        // A radius of half the larger side, 70 / 2 = 35, rounds the square into a circle.
        roundedTheme.setCornerRadius(Math.max(theme.getWidth(), theme.getHeight())/2);

        viewHolder.icon.setImageDrawable(roundedTheme);

        String title = device.getName();
        String deviceBrand = device.getBrand();
        String configRemoteName = device.getRemoteName();

        // A non-empty remote name replaces the device name; otherwise a non-empty brand is put in
        // front, e.g. brand "BrandX" and name "Living Room" give "BrandX (Living Room)".
        if (configRemoteName != null && !configRemoteName.equals(""))
        {
            title = configRemoteName;
        }
        else if (deviceBrand != null && !deviceBrand.isEmpty())
        {
            title = String.format("%s (%s)", deviceBrand, title);
        }

        viewHolder.title.setText(title);
        viewHolder.subtitle.setText("SN: " + device.getSerialNumber());

        // This is the same serial-number test used for the badge, so the status text and the badge
        // colour match.
        if (connectedDevice != null &&
                device.getSerialNumber().equals(connectedDevice.getSerialNumber()))
        {
            viewHolder.status.setText(R.string.connected);
        }
        else
        {
            viewHolder.status.setText(R.string.not_connected);
        }

        // A new listener is set on each bind so that a recycled row reports the device it shows
        // now, not the one it showed before.
        viewHolder.overflowButton.setOnClickListener(new DeviceOverflowListener(this, device));
        return convertView;
    }
}
