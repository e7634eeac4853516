/*
 * Robolectric tests of several small helpers. They iterate a data buffer forward and backward and
 * then close it, check that the running application is not reported as an instant app, pick a
 * localized service name for the device locale, and check that a tag logger puts its sub-tags
 * before the message.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.telephony.mbms.ServiceInfo;
import android.util.Log;

import app.data.AbstractDataBuffer;
import app.instantapp.InstantAppDetector;
import app.locale.LocaleNames;
import app.log.TagLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SupportJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dataBufferIsIteratedBothWaysAndReleased() {
        // The rows stand in for a DataHolder, whose class the test runtime cannot load.
        List<String> rows = Arrays.asList("a", "b", "c");
        // Passing null as the holder works here only because get and getCount read the list, so
        // the expected sequence below can come only from these overrides.
        AbstractDataBuffer<String> buffer = new AbstractDataBuffer<String>(null) {
            @Override
            public String get(int i) {
                return rows.get(i);
            }

            @Override
            public int getCount() {
                return rows.size();
            }
        };
        List<String> names = new ArrayList<>();
        for (String name : buffer) {
            names.add(name);
        }
        // The reverse pass appends after the forward pass, so the three rows appear forward and
        // then backward: a, b, c, c, b, a.
        buffer.reverseIterator().forEachRemaining(names::add);
        assertEquals(Arrays.asList("a", "b", "c", "c", "b", "a"), names);
        // A fresh reverse iterator is drained with a no-op consumer, so by the Iterator contract a
        // further next must throw NoSuchElementException.
        Iterator<String> done = buffer.reverseIterator();
        done.forEachRemaining(n -> { });
        assertThrows(NoSuchElementException.class, done::next);

        // close is expected to mark the buffer closed even though its holder is null.
        buffer.close();
        assertTrue(buffer.isClosed());
    }

    @Test
    public void runningAppIsNotAnInstantApp() {
        // An application that is installed the normal way in Robolectric is expected not to be
        // reported as instant.
        assertFalse(InstantAppDetector.isInstantApp(context));
    }

    @Test
    public void localeNamePicksTheDeviceLocale() {
        Map<Locale, String> names = new LinkedHashMap<>();
        names.put(Locale.FRENCH, "Bonjour");
        names.put(Locale.US, "Hello");
        ServiceInfo info = new ServiceInfo(names, "class", new ArrayList<>(names.keySet()), "id", new Date(), new Date());
        // Robolectric's default locale is en-US, so the US entry is expected even though the
        // French entry was inserted first.
        assertEquals("Hello", LocaleNames.selectNameForLocale(context, info));
    }

    @Test
    public void taggedLoggerPrefixesSubTags() {
        // The tag comes first and then the sub-tags; the expected message joins the sub-tags with
        // commas in brackets before the formatted text, at WARN level.
        new TagLogger("Tag", "one", "two").warn("count=%d", 3);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("[one,two] count=3", item.msg);
    }
}
