/*
 * Shows GridItems as grid cells, each with an image loaded through an ImageLoader, a title, and an
 * overflow button whose taps go to a supplied Handler. The adapter reports no items until
 * setMaxItems gets a nonzero value. setImageHeight rebuilds the shared image layout params and
 * passes the new height to the loader. getView reapplies those params to any recycled cell whose
 * image height differs.
 */
package com.lanvilor.multi.universal.smart.tv.remote.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvilor.multi.universal.smart.tv.remote.R;
import com.lanvilor.multi.universal.smart.tv.remote.Utils.util.ImageLoader;
import com.lanvilor.multi.universal.smart.tv.remote.ir.command.CommandConfig;

import sdk.device.model.GridItem;

import java.util.List;

/**
 * A special case grid adaptor that loads images.
 */
public class ImageGridAdapter extends ArrayAdapter<GridItem>  {
	private final Context context;
	private ImageLoader imageLoader;
	private List<GridItem> items;
	private int imageHeight;
	private int maxItems;
	/**
	 * Shared by every cell's image view; it starts as match-parent in both directions and becomes
	 * match-parent by imageHeight once a height is set.
	 */
	private FrameLayout.LayoutParams imageParams;
	Handler handler;

	/**
	 * Creates a new instance of the adapter.
	 * @param context The context
	 * @param imageLoader The image loader to use
	 * @param items The items
	 */
	public ImageGridAdapter(Context context, ImageLoader imageLoader,  List<GridItem> items, Handler handler) {
		super(context, R.layout.empty_device_list, items);
		imageHeight = 0;
		maxItems = 0;
		this.context = context;
		this.imageLoader = imageLoader;
		this.items = items;
		imageParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		this.handler = handler;
	}
	public int getItemCount() {
		return this.items.size();
	}
	 public int getMaxItems(){
			return maxItems;
	}
	/**
	 * Sets the image height
	 *
	 * @param height The height that images should be scaled
	 */
	public void setImageHeight(int height){
		// An unchanged height returns early, skipping the rebuild and the full
		// notifyDataSetChanged.
		if (height == imageHeight){
			return;
		}

		imageHeight = height;
		imageParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				imageHeight);

		imageLoader.setImageHeight(height);
		// Redraws the grid so that visible cells pick up the new params in getView.
		notifyDataSetChanged();
	}

	/**
	 * Sets the default maximum number of items
	 * @param max The maximum number of items
	 */
	public void setMaxItems(int max)
	{
		maxItems = max;
	}

	@Override
    public int getCount() {
		// While maxItems is 0, its starting value, the grid shows nothing whatever the list holds;
		// any other value shows every item, e.g. maxItems 1 with 5 items still gives 5.
		if (getMaxItems() == 0)
		{
			return 0;
		}
		return items.size();
    }

	private class GridViewHolder {
		ImageView icon;
		TextView title;
		ImageView overflowButton;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		GridViewHolder viewHolder;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.list_item_grid, null);
			viewHolder = new GridViewHolder();
			viewHolder.icon = convertView.findViewById(android.R.id.icon);
			viewHolder.title = convertView.findViewById(android.R.id.text1);
			viewHolder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
			viewHolder.icon.setLayoutParams(imageParams);
			viewHolder.overflowButton = convertView.findViewById(R.id.overflow_button);

			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (GridViewHolder) convertView.getTag();
		}

		// Cells recycled from before a height change still carry the old params, so their height
		// is compared and replaced.
		if (viewHolder.icon.getLayoutParams().height != imageHeight)
		{
			viewHolder.icon.setLayoutParams(imageParams);
		}

		GridItem item = getItem(position);
		viewHolder.title.setText(item.getTitle());
		// A new listener on each bind keeps the overflow tap tied to the item this cell now shows.
		viewHolder.overflowButton.setOnClickListener(new OverflowClickListener(this, item));

		// CommandConfig turns the item's image value into a URL, and the loader gets that URL
		// together with the target view.
		imageLoader.display(CommandConfig.getImageUrl(context, item.getImage()), viewHolder.icon);

		return convertView;
	}
}
