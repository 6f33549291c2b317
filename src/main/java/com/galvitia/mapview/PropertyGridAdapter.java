/*
 * Backs the search results grid with a list of PropertyItem2, showing each item's title and a
 * square thumbnail. Thumbnails are looked up in the t_Img table by URL. A miss returns a
 * placeholder and starts an ImageDownloadTask7 thread, which stores the fetched bytes and then
 * calls notifyDataSetChanged, so the next getView finds the cached image.
 */
package com.galvitia.mapview;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class PropertyGridAdapter extends BaseAdapter
{
	final SearchFragment owner;
	private Context context;
	private ArrayList<PropertyItem2> items;
	private LayoutInflater inflater;
	/**
	 * Decoded once per adapter and returned whenever the image is uncached or its stored bytes do
	 * not decode.
	 */
	private Bitmap placeholder;

	public PropertyGridAdapter(SearchFragment owner, Context context,
			ArrayList items)
	{
		this.owner = owner;
		this.context = context;
		this.items = items;
		placeholder = BitmapFactory.decodeResource(owner.getResources(),
				R.drawable.thumsnail);
		inflater = ((LayoutInflater) owner.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE));
	}

	// Returns the cached image, or the placeholder while the image is
	// downloaded in the background
	private Bitmap loadImage(String url)
	{
		Bitmap bitmap = placeholder;

		Cursor cursor = MyActivity.database.findByStringField("t_Img",
				"ImageURL", url);

		Cursor cursor1 = MyActivity.database.selectAll("t_Img");

		// Only the first matching row is used; a null or undecodable blob keeps the placeholder.
		if (cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			byte[] blob = cursor.getBlob(cursor
					.getColumnIndex("ImageData"));
			if (blob != null)
				bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);
			if (bitmap == null)
				bitmap = placeholder;
			System.gc();
		}
		else
		{
			// The download thread inserts the bytes into t_Img and then posts NotifyAdapterTask,
			// which makes getView run this lookup again.
			Thread thread = new Thread(new ImageDownloadTask7(this, url));
			thread.start();
		}

		cursor1.close();
		cursor.close();

		System.gc();

		return bitmap;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	public PropertyItem2 getItemAt(int position)
	{
		return items.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		PropertyItem2 item = items.get(position);

		// A recycled view is reused as is; only a null convertView inflates a new item layout.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.gridview_item_favourite,
					null);

		// The thumbnail is scaled to (screenWidth - 90) / 2 pixels on both sides. For example, a
		// 720-pixel-wide screen gives 315 by 315.
		if (item != null)
		{
			((TextView) convertView.findViewById(R.id.txt_tittle))
					.setText(item.title);

			((ImageView) convertView.findViewById(R.id.img_logo))
					.setImageBitmap(Bitmap.createScaledBitmap(loadImage(item.imageUrl),
									(MyActivity.screenWidth - 90) / 2,
									(MyActivity.screenWidth - 90) / 2, false));
		}

		return convertView;
	}

}
