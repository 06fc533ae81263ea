package com.android.volley;

/** Not a Volley class: a machine-renamed holder of the listener interface b_2 (Response.Listener). */
public final class d_2 {
    private d_2() {
    }

    /** Response.Listener of any response. */
    public interface b_2 extends Response.Listener<Object> {
    }
}
