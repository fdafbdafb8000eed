/*
 * Handles the owner's repeating message: for what 1 carrying ah.a, it calls the owner's a()
 * between aw.a().a(true) and aw.a().a(false), then may requeue itself.
 */
package com.google.android.gms.a;

import android.os.Handler;
import android.os.Message;

class aj implements Handler.Callback {
    final ah a;

    aj(ah owner) {
        this.a = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (1 == message.what && ah.a.equals(message.obj)) {
            aw.a().a(true);
            a.a();
            aw.a().a(false);
            // Requeued only when e_3 is positive and n is false; the delay is e_3 times 1000 ms,
            // e.g. 30 gives 30 seconds.
            if (!(this.a.e_3 <= 0 || this.a.n)) {
                this.a.l.sendMessageDelayed(this.a.l.obtainMessage(1, ah.a), this.a.e_3 * 1000);
            }
        }
        return true;
    }
}
