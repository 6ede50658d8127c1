/*
 * Runs on the looper it is given and turns each what-0 message into a call to
 * EventDispatcher.enqueueEvents. Batches are therefore written to the queue one at a time, in the
 * order they were sent. Any other what value throws.
 */
package com.cydanix.tracker.dispatcher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cydanix.tracker.event.AbsWikiaEvent;

import java.util.List;

class DispatcherHandler extends Handler {

    private EventDispatcher mDispatcher;

    public DispatcherHandler(Looper looper, EventDispatcher dispatcher) {
        super(looper);
        mDispatcher = dispatcher;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // dispatch message sent by EventDispatcher.dispatch
            case 0:
                // This unchecked cast relies on obj being the event list passed to obtainMessage
                // by EventDispatcher.dispatch.
                List<AbsWikiaEvent> values = (List<AbsWikiaEvent>) msg.obj;
                mDispatcher.enqueueEvents(values);
                break;
            default:
                throw new IllegalArgumentException("You have to provide correct message to DispatcherHandler");
        }
    }
}
