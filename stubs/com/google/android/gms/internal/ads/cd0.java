// Stand-in for the ad SDK's overlay delegate base: the callbacks its overlay activity makes.
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

import wrapper.ObjectWrapper;

public abstract class cd0 {

    public abstract void H(ObjectWrapper objectWrapper);

    public abstract void P(Bundle bundle);

    public abstract boolean Q();

    public abstract void e();

    public abstract void j4(int requestCode, int resultCode, Intent intent);

    public abstract void k();

    public abstract void l();

    public abstract void m();

    public abstract void n();

    public abstract void o2(Bundle bundle);

    public abstract void p();

    public abstract void q();

    public abstract void r();

    public abstract void y();

}
