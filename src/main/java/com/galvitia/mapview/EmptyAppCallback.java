/*
 * Implements both methods of the callback interface with empty bodies, so every call has no
 * effect.
 */
package com.galvitia.mapview;

class EmptyAppCallback implements com.b.a.d {
    final MyActivity activity;

    EmptyAppCallback(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() { }

    @Override
    public void b() { }

}
