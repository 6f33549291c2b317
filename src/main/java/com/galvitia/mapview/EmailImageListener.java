package com.galvitia.mapview;

/**
 * Tap on the email icon: does what a tap on the email text does.
 */
class EmailImageListener extends EmailTextListener{

	EmailImageListener (RegionDetailFragment frag)
	{
		super(frag);
	}
}
