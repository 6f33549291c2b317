/*
 * Holds one row's title, description and image URL for ItemListAdapter; the constructor's empty
 * defaults are overwritten at once, so null arguments stay null.
 */
package com.galvitia.mapview;

class ListItem
{

    final DetailFragment fragment;
    String title;
    String description;
    String imageUrl;

    public ListItem(DetailFragment detailFragment, String itemTitle, String itemDescription, String itemImageUrl)
    {
        fragment = detailFragment;
        title = "";
        description = "";
        imageUrl = "";
        title = itemTitle;
        description = itemDescription;
        imageUrl = itemImageUrl;
    }


}
