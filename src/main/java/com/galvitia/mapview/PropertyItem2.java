/*
 * Plain holder with no behavior: the constructor copies each argument into the like-named field
 * and keeps the search fragment that made the result.
 */
package com.galvitia.mapview;

/**
 * One search result, holding the values the detail screen is opened with.
 */
class PropertyItem2 {
    final SearchFragment fragment;

    /**
     * The empty-string initializers are always overwritten by the constructor, so a null argument
     * leaves the field null.
     */
    String id = "";
    String title = "";
    String imageUrl = "";
    String status = "";
    String linksData = "";
    String description = "";
    String brochure = "";
    String video = "";
    String virtualTour = "";
    String project = "";
    String propertyType = "";
    String price = "";
    String size = "";

    /**
     * The order differs from PropertyItem's: id comes second and description sixth, so code
     * copying values between the two must remap them.
     */
    public PropertyItem2(SearchFragment fragment, String id, String title, String imageUrl, String status,
            String linksData, String description, String brochure, String video, String virtualTour,
            String project, String propertyType, String price, String size){
        this.fragment = fragment;
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.status = status;
        this.linksData = linksData;
        this.description = description;
        this.brochure = brochure;
        this.video = video;
        this.virtualTour = virtualTour;
        this.project = project;
        this.propertyType = propertyType;
        this.price = price;
        this.size = size;
    }
}
