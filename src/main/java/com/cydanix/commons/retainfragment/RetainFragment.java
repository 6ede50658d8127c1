/*
 * Generic holder fragment that asks to be retained once created, so the object set on it outlives
 * activity recreation while the fragment stays in its manager. The object is null until setObject
 * is called.
 */
package com.cydanix.commons.retainfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Headless fragment kept across configuration changes that holds one object.
 */
public class RetainFragment<T> extends Fragment {

    private T object;

    public static <T> RetainFragment<T> newInstance() {
        return new RetainFragment<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
