/*
 * Plain holder with no behavior: the constructor copies each argument into the field of the same
 * name and keeps the list fragment that built the row, so no value is checked or converted here.
 */
package com.galvitia.mapview;

/**
 * One unit of the second-level property list, holding the values the detail screen is opened with.
 */
class PropertyItem {
    final SecondPropertiesFragment fragment;

    /**
     * These empty-string initializers are always overwritten by the constructor, so a null
     * argument leaves the field null, not empty.
     */
    String title = "";
    String description = "";
    String imageUrl = "";
    String status = "";
    String linksData = "";
    String virtualZip = "";
    String eBrochure = "";
    String video = "";
    String id = "";
    String project = "";
    String propertyType = "";
    String price = "";
    String size = "";

    public PropertyItem(SecondPropertiesFragment fragment, String title, String description, String imageUrl, String status,
            String linksData, String virtualZip, String eBrochure, String video, String id, String project,
            String propertyType, String price, String size){
        this.fragment = fragment;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.status = status;
        this.linksData = linksData;
        this.virtualZip = virtualZip;
        this.eBrochure = eBrochure;
        this.video = video;
        this.id = id;
        this.project = project;
        this.propertyType = propertyType;
        this.price = price;
        this.size = size;
    }
}
