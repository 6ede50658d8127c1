// Stand-in for appunite rx-android-utils' activity actions (not served): an Action1 that finishes an activity.
package com.appunite.rx.android.widget;

import android.support.v4.app.FragmentActivity;

import rx.functions.Action1;

public final class RxActivityMore {

    private RxActivityMore() {
    }

    public static Action1<Object> finish(final FragmentActivity activity) {
        return new Action1<Object>() {
            @Override
            public void call(Object ignored) {
                activity.finish();
            }
        };
    }
}
