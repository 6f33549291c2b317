package com.galvitia.mapview;

import java.util.TimerTask;

/**
 * Timer task that clears backPressedOnce, which closes the window for exiting with a second BACK.
 */
class ExitFlagResetTask extends TimerTask
{

    private BackKeyListener parent;
    ExitFlagResetTask(BackKeyListener parent)
    {
        this.parent=parent;
    }
    @Override
    public void run() {

        HomeFragment.backPressedOnce=false;


    }

}
