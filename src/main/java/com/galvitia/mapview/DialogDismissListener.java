/*
 * Dismisses whichever dialog reports the click, whatever button index i was pressed.
 */
package com.galvitia.mapview;

import android.content.DialogInterface;

class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    DialogDismissListener(RouteClickListener routeclicklistener)
    {
        super();
        routeListener = routeclicklistener;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final RouteClickListener routeListener;
}
