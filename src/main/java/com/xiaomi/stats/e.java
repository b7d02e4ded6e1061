/*
 * Collects statistics entries in a shared cache and packs them into size-limited packets while
 * reporting is switched on. The single instance is reached through a(). It must be initialised
 * with the service and connection before f() or b() runs, since both read the connection listener
 * created there. a(int) switches reporting on for a capped interval, d() switches it off once that
 * interval has passed, and e() builds a packet only when reporting is on and the cache holds
 * entries. Adding entries and building packets are both synchronized on the instance, so they
 * never interleave.
 */
package com.xiaomi.stats;

import com.xiaomi.channel.commonutils.stats.a$a;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.af;
import com.xiaomi.smack.l;
import com.xiaomi.smack.util.h;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;

import org.apache.thrift.protocol.l$a;

public class e {
   private long startTime;
   private d connectionListener;
   private String uuid;
   private boolean enabled = false;
   private com.xiaomi.channel.commonutils.stats.a cache = com.xiaomi.channel.commonutils.stats.a.a();
   /**
    * Milliseconds, set by a(int); it stays 0 until that method runs with a positive value.
    */
   private int interval;

   // Counter entries are wrapped into a new stat, other entries are taken as they are.
   private com.xiaomi.push.thrift.b a(a$a entry) {
      com.xiaomi.push.thrift.b stat = null;
      // When entry.a is 0 but entry.c is not a stat, this returns null and b() drops the entry.
      if(entry.a == 0) {
         if(entry.c instanceof com.xiaomi.push.thrift.b) {
            stat = (com.xiaomi.push.thrift.b)entry.c;
         }
      } else {
         stat = this.f();
         stat.a(com.xiaomi.push.thrift.a.CHANNEL_STATS_COUNTER.a());
         stat.c(entry.a);
         stat.c(entry.b);
      }

      return stat;
   }

   public static e a() {
      return e$a.a;
   }

   // Moves cached stats, newest first, into a packet until the serialized size exceeds maxSize.
   private com.xiaomi.push.thrift.c b(int maxSize) {
      ArrayList stats = new ArrayList();
      com.xiaomi.push.thrift.c packet = new com.xiaomi.push.thrift.c(this.uuid, stats);
      if(!com.xiaomi.channel.commonutils.network.d.e(this.connectionListener.a_3)) {
         packet.a(com.xiaomi.push.service.f.d(this.connectionListener.a_3));
      }

      org.apache.thrift.transport.b buffer = new org.apache.thrift.transport.b(maxSize);
      org.apache.thrift.protocol.f protocol = (new l$a()).a(buffer);

      // The packet header is written first, so its bytes count toward maxSize before any entry is
      // added.
      try {
         packet.b(protocol);
      } catch (org.apache.thrift.f ignored) {
         ;
      }

      LinkedList linkedlist;

      try {
         for(linkedlist = this.cache.c(); linkedlist.size() > 0; linkedlist.removeLast()) {
            a$a entry = (a$a)linkedlist.getLast();
            com.xiaomi.push.thrift.b stat = this.a(entry);
            if(stat != null) {
               stat.b(protocol);
            }

            // The entry that crosses the limit has already been written to the buffer, but it is
            // not added to the packet, and the break skips its removeLast.
            if(buffer.a_() > maxSize) {
               break;
            }

            // A null result is still removed by removeLast but never reaches the packet.
            if(stat != null) {
               stats.add(stat);
            }
         }
      } catch (NoSuchElementException nosuchelementexception) {
         ;
      } catch (org.apache.thrift.f thriftException) {
        ;
      }

      com.xiaomi.channel.commonutils.logger.b.a("stat approximate size = " + buffer.a_());
      return packet;
   }

   static d b() {
      return e$a.a.connectionListener;
   }

   private void g() {
      // A running timer is not restarted; only a zero startTime is replaced.
      if(this.startTime == 0L) {
         this.startTime = System.currentTimeMillis();
      }

   }

   private void h() {
      // Once more than interval milliseconds have passed since startTime, reporting switches off.
      if(this.enabled && System.currentTimeMillis() - this.startTime > (long)this.interval) {
         this.enabled = false;
         this.startTime = 0L;
      }

   }

   // Interval in seconds, capped at seven days.
   public void a(int seconds) {
      // Zero or negative values change nothing, and reporting stays as it was.
      if(seconds > 0) {
         this.enabled = true;
         int interval = 604800000;
         // For example, 3600 becomes 3,600,000 ms, while 700000 exceeds 604800 and is cut to
         // 604,800,000 ms; the cap also keeps seconds * 1000 within int range.
         if(seconds <= 604800) {
            interval = seconds * 1000;
         }

         // The timer starts when it is not running, also after reporting ran out with the same
         // interval.
         if(this.interval != interval) {
            this.interval = interval;
         }
         this.g();
      }

   }

   public synchronized void a(XMPushService xmpushservice, l connection) {
      this.connectionListener = new d(xmpushservice);
      this.uuid = "";
      // With a null connection, the listener object is still created but is registered nowhere.
      if(connection != null) {
         connection.a(this.connectionListener);
      }

      af.a().a(new f(this));
   }

   synchronized void a(com.xiaomi.push.thrift.b stat) {
      this.cache.a(stat);
   }

   public boolean c() {
      return this.enabled;
   }

   boolean d() {
      // Expiry is applied before the check, so an elapsed interval returns false even when entries
      // are cached.
      this.h();
      return this.enabled && this.cache.b() > 0;
   }

   synchronized com.xiaomi.push.thrift.c e() {
      com.xiaomi.push.thrift.c packet = null;
      if(this.d()) {
         int maxSize;
         // The chosen value becomes the buffer capacity and the stop threshold in b().
         if(com.xiaomi.channel.commonutils.network.d.e(h.a())) {
            maxSize = 750;
         } else {
            maxSize = 375;
         }

         packet = this.b(maxSize);
      }

      return packet;
   }

   com.xiaomi.push.thrift.b f() {
      com.xiaomi.push.thrift.b stat = new com.xiaomi.push.thrift.b();
      stat.a(com.xiaomi.channel.commonutils.network.d.f(this.connectionListener.a_3));
      stat.a_3 = 0;
      stat.c_3 = 1;
      // Timestamp in whole seconds since the epoch, narrowed to int.
      stat.d((int)(System.currentTimeMillis() / 1000L));
      // The value of e() on the listener's b is copied only when b is set; otherwise that field is
      // left unset.
      if(this.connectionListener.b != null) {
         stat.e(this.connectionListener.b.e());
      }

      return stat;
   }
}
