/*
 * Click handler for AboutUsFragment whose onClick does nothing when the view is clicked.
 */
package com.galvitia.mapview;

import android.view.View;

class NoOpClickListener2
  implements View.OnClickListener
{
  final AboutUsFragment owner;

  NoOpClickListener2(AboutUsFragment fragment)
  {
    this.owner = fragment;
  }

  public void onClick(View v)
  {
  }
}
