/*
 * Plain holder for one guide's title and description, plus the GuidesFragment that created it.
 */
package com.galvitia.mapview;

class GuideItem {
	
	final GuidesFragment fragment;
	
	String title;
	String description;
	
	public GuideItem(GuidesFragment fragment,String tittle,String des)
    {
		this.fragment =fragment;
		title = "";
		description = "";
		this.title = tittle;
		this.description = des;
        
    }
}
