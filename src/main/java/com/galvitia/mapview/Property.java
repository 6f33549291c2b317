package com.galvitia.mapview;

/**
 * One row of the first-level property lists: a project or area with its units' JSON in linkData.
 */
class Property {
    final PropertyFragment fragment;

    String region = "";
    String title = "";
    String description = "";
    String imageUrl = "";
    String linkData = "";

    public Property(PropertyFragment fragment, String region, String title, String description, String imageUrl, String linkData){
        this.fragment = fragment;
        this.region = region;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.linkData = linkData;
    }
}
