/*
 * Starts the push service under Robolectric with a connection to a local address and clears the
 * collected stats before each test. The tests then drive bindings through bind and read the packet
 * that e.a().e() returns. They check which kinds it holds and in what order, the text kept for a
 * connection error, how many stats fit under a size limit, and that a packet is withheld after the
 * interval set through af.a().b.
 */
package com.xiaomi.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.af;
import com.xiaomi.push.service.w$b;
import com.xiaomi.push.service.w$c;
import com.xiaomi.push.thrift.b;
import com.xiaomi.push.thrift.c;
import com.xiaomi.smack.l;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The push service's part: bindings report their outcome through a, and e packs what it caches.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTest {

    private XMPushService service;

    @Before
    public void connect() {
        service = Robolectric.setupService(XMPushService.class);
        l connection = new l("push.server", "127.0.0.1");
        service.a(connection);
        e.a().a(service, connection);
        connection.b();
        // Each test starts from an empty list here, so earlier tests' stats do not show up in its
        // packet.
        com.xiaomi.channel.commonutils.stats.a.a().c().clear();
        // The last test lowers this value to 1, and every other test runs with 3600.
        af.a().b(3600);
    }

    private static List<Integer> kinds(c packet) {
        List<Integer> kinds = new ArrayList<>();
        for (b stat : packet.events()) {
            kinds.add(stat.kind());
        }
        return kinds;
    }

    private void bind(w$c outcome, int reason) {
        w$b binding = new w$b("user", "5");
        a stat = new a(service, binding);
        // a() is called on the stat before the binding changes state, and each binding ends with
        // an unbind whose reason is 17.
        stat.a();
        binding.a(outcome, reason);
        binding.a(w$c.unbind, 17);
    }

    @Test
    public void aBindThatSucceedsAndOneThatTimesOutEachGiveOneStat() {
        bind(w$c.binded, 0);
        bind(w$c.unbind, 21);
        c packet = e.a().e();
        // The kinds come out in the opposite order to the binds: the timeout first, then the
        // success.
        assertEquals("[" + com.xiaomi.push.thrift.a.BIND_TIMEOUT.a() + ", " + com.xiaomi.push.thrift.a.BIND_SUCCESS.a() + "]",
                kinds(packet).toString());
    }

    @Test
    public void anUnbindAfterAConnectionErrorGivesItsKindAndText() {
        ((l) service.g()).a(new java.net.SocketTimeoutException("read timed out"));
        bind(w$c.unbind, 3);
        b stat = e.a().e().events().get(0);
        assertEquals(com.xiaomi.push.thrift.a.BIND_TCP_READ_TIMEOUT.a(), stat.kind());
        // The stat's text is the exception's simple class name, a colon and its message.
        assertEquals("SocketTimeoutException: read timed out", stat.annotation());
    }

    private static int size(Object struct) throws Exception {
        org.apache.thrift.transport.b buffer = new org.apache.thrift.transport.b(64);
        org.apache.thrift.protocol.f protocol = new org.apache.thrift.protocol.l$a().a(buffer);
        if (struct instanceof b) {
            ((b) struct).b(protocol);
        } else {
            ((c) struct).b(protocol);
        }
        // Writes the struct through the protocol into a buffer with a starting size of 64 and
        // returns what a_() reports.
        return buffer.a_();
    }

    @Test
    public void thePacketHoldsTheStatsThatFitAndStopsAtTheLimit() throws Exception {
        for (int i = 0; i < 40; i++) {
            // Each of the 40 rounds passes what f() returns back into a().
            e.a().a(e.a().f());
        }
        c packet = e.a().e();
        int stat = size(packet.events().get(0));
        int limit = com.xiaomi.channel.commonutils.network.d.e(service) ? 750 : 375;
        // The stats left out of the packet are as many as b() counts.
        assertEquals(40 - packet.events().size(), com.xiaomi.channel.commonutils.stats.a.a().b());
        assertTrue(size(packet) <= limit);
        // The packet stays within the limit, and one more stat as large as the first would take it
        // over.
        assertTrue(size(packet) + stat > limit);
    }

    @Test
    public void reportingSwitchedOffGivesNoPacketUntilTheIntervalComesAgain() throws Exception {
        e.a().a(e.a().f());
        af.a().b(1);
        Thread.sleep(1100);
        // After b(1) and a wait of 1.1 seconds, e() gives null.
        assertNull(e.a().e());
        af.a().b(1);
        // Setting b(1) again gives a packet with the one stat added before, so that stat was held
        // back rather than dropped.
        assertEquals(1, e.a().e().events().size());
    }
}
