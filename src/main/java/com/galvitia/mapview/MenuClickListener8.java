/*
 * On click, hides the fragment's soft keyboard and then calls MyActivity.navigateBack.
 */
package com.galvitia.mapview;

import android.view.View;

class MenuClickListener8 implements View.OnClickListener {
final AboutUsFragment fragment;
	
	MenuClickListener8(AboutUsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		fragment.hideKeyboard();
		MyActivity.navigateBack();
	}
}
