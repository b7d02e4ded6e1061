package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.w$b;
import com.xiaomi.push.service.w$b$a;
import com.xiaomi.push.service.w$c;

/**
 * Records the first change a client binding makes away from "binding" and reports it at most once
 * as a stat. Call a() to register, then c() to report.
 */
class a implements w$b$a {
   private com.xiaomi.smack.a c_3;
   private int e_2;
   private w$b b;
   private boolean f = false;
   private w$c d;
   private XMPushService a_3;

   a(XMPushService xmppushservice, w$b clientBinder) {
      this.a_3 = xmppushservice;
      this.d = w$c.binding;
      this.b = clientBinder;
   }

   /**
    * Unregisters this listener, so later state changes no longer reach it.
    */
   private void b() {
      this.b.b(this);
   }

   // Turns the outcome of the first bind attempt into a stat entry.
   final void c() {
      // Unregistering first stops a late change from overwriting the recorded outcome during
      // reporting.
      this.b();
      // Nothing is reported if no change was recorded, or if the recorded reason is 11.
      if (this.f && this.e_2 != 11) {
         com.xiaomi.push.thrift.b stat = e.a().f();
         switch(this.d) {
         case unbind:
            if (this.e_2 == 17) {
               stat.b_3 = com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT.a();
            } else if (this.e_2 == 21) {
               stat.b_3 = com.xiaomi.push.thrift.a.BIND_TIMEOUT.a();
            } else {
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
        default:
        	break;
         }

         if (stat != null) {
            stat.b(this.c_3.c());
            stat.d(this.b.b_3);
            stat.c_3 = 1;
            try {
               stat.a((byte)Integer.parseInt(this.b.h));
            } catch (NumberFormatException numberformatexception) {
               // a non-numeric value is left unset
               ;
            }

            e.a().a(stat);
         }
      }

   }

   void a() {
      this.b.a(this);
      // The connection is taken at registration and read in c(), so a() must run before c().
      this.c_3 = this.a_3.g();
   }

   @Override
   public void a(w$c oldState, w$c newState, int reason) {
      // only the first change away from "binding" is recorded
      if(!this.f && oldState == w$c.binding) {
         this.d = newState;
         this.e_2 = reason;
         this.f = true;
      }

      // Posted on every change, including changes not recorded.
      this.a_3.a(new b(this, 4));
   }
}
