package com.galvitia.mapview;

class ListItem2 {
    final VirtualTourFragment fragment;

    String title = "";
    String imageUrl = "";

    String category = "";
    String detail = "";

    public ListItem2(VirtualTourFragment fragment, String title, String imageUrl, String category, String detail){
        this.fragment = fragment;
        this.title = title;
        this.imageUrl = imageUrl;
        this.category = category;
        this.detail = detail;
    }
}
