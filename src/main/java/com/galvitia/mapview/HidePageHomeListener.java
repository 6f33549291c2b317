/*
 * Sets rl_pagehome to GONE in the end callback of a hide animation, so the animation plays out
 * first and the layout then stops taking space and touches.
 */
package com.galvitia.mapview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

class HidePageHomeListener extends AnimatorListenerAdapter
{

    private HomeFragment home;

    HidePageHomeListener(HomeFragment home)
    {

        this.home=home;
    }
    @Override
    public void onAnimationEnd(Animator animation) {


        ((RelativeLayout)home.rootView.findViewById(R.id.rl_pagehome)).setVisibility(View.GONE);

    }

}
