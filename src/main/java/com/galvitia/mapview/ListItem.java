package com.galvitia.mapview;

/**
 * One row of ItemListAdapter. An empty imageUrl makes the adapter show the placeholder image
 * instead.
 */
class ListItem
{

    final PropertyThirdFragment fragment;
    String title;
    String description;
    String imageUrl;

    public ListItem(PropertyThirdFragment propertythirdfragment, String s, String s1, String s2)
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
