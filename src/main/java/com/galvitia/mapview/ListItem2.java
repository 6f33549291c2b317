/*
 * Holder for one virtual tour entry: title, thumbnail URL, id and zip URL, plus the owning
 * fragment. The string fields start empty until the constructor assigns them.
 */
package com.galvitia.mapview;

class ListItem2 {
    final VirtualTourFragment fragment;

    String title = "";
    String imageUrl = "";

    String id = "";
    String zipUrl = "";

    public ListItem2(VirtualTourFragment fragment, String title, String imageUrl, String id, String zipUrl){
        this.fragment = fragment;
        this.title = title;
        this.imageUrl = imageUrl;
        this.id = id;
        this.zipUrl = zipUrl;
    }
}
