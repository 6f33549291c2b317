package com.galvitia.mapview;

/**
 * One row of ItemListAdapter. An empty imageUrl makes the adapter show the placeholder image
 * instead.
 */
class ListItem
{

    final DetailFragment fragment;
    String title;
    String description;
    String imageUrl;

    public ListItem(DetailFragment propertythirdfragment, String s, String s1, String s2)
    {
        fragment = propertythirdfragment;
        title = "";
        description = "";
        imageUrl = "";
        title = s;
        description = s1;
        imageUrl = s2;
    }


}
