package com.galvitia.mapview;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

/**
 * BACK goes to the home page while zoomShowing is set. Otherwise it closes an open sliding menu,
 * or else a second BACK within two seconds exits.
 */
class BackKeyListener implements View.OnKeyListener
{

    private HomeFragment home;

    BackKeyListener(HomeFragment home)
    {

        this.home=home;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        boolean consumed =false;
        // Key-up events are not consumed and return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            // every key press is consumed, only BACK is handled
            consumed = true;

            switch (keyCode)
            {
                case KeyEvent.KEYCODE_BACK:
                    if(home.zoomShowing) {

                        home.zoomShowing = true;
                        home.showHomePage();

                    }else{
                        if(MyActivity.slidingMenu.isMenuShowing()){
                            MyActivity.slidingMenu.toggle();
                        }else{

                            // backPressedOnce marks the first BACK. ExitFlagResetTask clears it after
                            // 2000 ms, so exiting needs a second press inside that window.
                            if (HomeFragment.backPressedOnce == false) {
                                HomeFragment.backPressedOnce=true;

                                Toast.makeText(home.getActivity(), "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                                ExitFlagResetTask task = new ExitFlagResetTask(this);
                                home.slideTimer.schedule(task, 2000);
                            }else{
                                // System.exit ends the whole process, not just this activity.
                                System.exit(0);
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
        return consumed;
    }

}
