package com.galvitia.mapview;

/**
 * One news or event entry of the feed: the texts the list and the detail screens show, its
 * coordinates (events), its id and Type ("News" or "Events"), and whether it was opened before.
 */
class NewsItem {

	final NewsEventFragment fragment;

	String date;
	String title;
	String description;
	String imageUrl;
	String latitude;
	String longitude;
	String id;
	boolean isRead;
	String type;

	public NewsItem(NewsEventFragment fragment, String date, String title, String description, String imageUrl,
			String latitude, String longitude, String id, boolean isRead, String type)
	{
		this.fragment = fragment;
		this.date = date;
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
		this.latitude = latitude;
		this.longitude = longitude;
		this.id = id;
		this.isRead = isRead;
		this.type = type;
	}
}
