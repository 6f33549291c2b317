/*
 * Holds one list row: a type string that the adapter and click listener branch on ("item" or
 * "addbutton"), plus a title, a description and an id string.
 */
package com.galvitia.mapview;

class CollectionItem
{
    final MyCollectionFragment fragment;
    String description = "";
    String id = "";
    String title;
    String type;

    public CollectionItem(MyCollectionFragment fragment, String type, String title, String description, String id)
    {
        this.fragment = fragment;
        // These defaults are overwritten at once by the arguments, so a null argument leaves its
        // field null.
        this.type = "";
        this.title = "";
        this.description = "";
        this.id = "";
        this.type = type;
        this.title = title;
        this.description = description;
        this.id = id;
    }
}
