/*
 * Carries the values of one favourite, together with the FavouriteFragment it belongs to, as plain
 * mutable fields.
 */
package com.galvitia.mapview;

/**
 * One row of t_favourite, holding the values the detail screen is opened with.
 */
class FavouriteItem {
    final FavouriteFragment fragment;

    /**
     * These empty defaults never last: the only constructor assigns every field, so a null
     * argument leaves its field null rather than empty.
     */
    String id = "";
    String title = "";
    String imageUrl = "";
    String status = "";
    String linksData = "";
    String description = "";
    String brochureUrl = "";
    String videoUrl = "";
    String virtualUrl = "";
    String project = "";
    String type = "";
    String price = "";
    String size = "";

    public FavouriteItem(FavouriteFragment fragment, String id, String title, String imageUrl, String status,
            String linksData, String description, String brochureUrl, String videoUrl, String virtualUrl,
            String project, String type, String price, String size){
        this.fragment = fragment;
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.status = status;
        this.linksData = linksData;
        this.description = description;
        this.brochureUrl = brochureUrl;
        this.videoUrl = videoUrl;
        this.virtualUrl = virtualUrl;
        this.project = project;
        this.type = type;
        this.price = price;
        this.size = size;
    }
}
