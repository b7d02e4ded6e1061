/*
 * Records one statistics entry for a single client bind attempt. a() registers the object as a
 * state listener on the binder and captures the service's current connection. The listener
 * callback stores only the first change away from binding, and it posts a b job to the service on
 * every call. c() detaches the listener and uses the stored state and reason to fill a stat from
 * the e singleton, which it then adds to that singleton's cache. a() must run before c(), because
 * c() reads the connection that a() stores.
 */
package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.w$b;
import com.xiaomi.push.service.w$b$a;
import com.xiaomi.push.service.w$c;

class a implements w$b$a {
   private com.xiaomi.smack.a connection;
   private int reason;
   private w$b binder;
   private boolean changed = false;
   /**
    * Starts as binding from the constructor; while changed stays false, c() writes nothing.
    */
   private w$c state;
   private XMPushService service;

   a(XMPushService xmppushservice, w$b clientBinder) {
      this.service = xmppushservice;
      this.state = w$c.binding;
      this.binder = clientBinder;
   }

   private void unregister() {
      this.binder.b(this);
   }

   // Turns the outcome of the first bind attempt into a stat entry.
   final void c() {
      // Detaching first means later state changes no longer reach this object, even when no entry
      // is written.
      this.unregister();
      // An attempt that never left binding writes no entry, and neither does reason 11.
      if (this.changed && this.reason != 11) {
         com.xiaomi.push.thrift.b stat = e.a().f();
         switch(this.state) {
         case unbind:
            if (this.reason == 17) {
               stat.b_3 = com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT.a();
            } else if (this.reason == 21) {
               stat.b_3 = com.xiaomi.push.thrift.a.BIND_TIMEOUT.a();
            } else {
               // For any other unbind reason, c.c applied to the connection listener's value
               // supplies the type and a detail; a NullPointerException there drops the whole
               // entry.
               try {
                  c$a result = c.c(e.b().a());
                  stat.b_3 = result.a.a();
                  stat.c(result.b);
               } catch (NullPointerException nullpointerexception) {
                  stat = null;
               }
            }
            break;
         case binded:
            stat.b_3 = com.xiaomi.push.thrift.a.BIND_SUCCESS.a();
            break;
        // Any other new state keeps the stat exactly as f() built it, and b_3 is not set here.
        default:
        	break;
         }

         if (stat != null) {
            // Uses the connection captured in a(); without that call, this dereferences null.
            stat.b(this.connection.c());
            stat.d(this.binder.b_3);
            stat.c_3 = 1;
            try {
               // The parsed int is narrowed to a byte, so "300" is stored as 44 (300 - 256).
               stat.a((byte)Integer.parseInt(this.binder.h));
            } catch (NumberFormatException numberformatexception) {
               // a non-numeric value is left unset
               ;
            }

            e.a().a(stat);
         }
      }

   }

   void a() {
      this.binder.a(this);
      this.connection = this.service.g();
   }

   @Override
   public void a(w$c oldState, w$c newState, int reason) {
      // only the first change away from "binding" is recorded
      if(!this.changed && oldState == w$c.binding) {
         this.state = newState;
         this.reason = reason;
         this.changed = true;
      }

      // The job is posted on every callback, including those after the first recorded change.
      this.service.a(new b(this, 4));
   }
}
