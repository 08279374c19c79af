/*
 * Covers plist parsing, the dp-to-pixel corner radii of CustomGradientDrawable, and StringUtility
 * helpers under Robolectric. parse() wraps XML text in a byte stream for PListParser, whose
 * isValidPList and root fields are then read. The plist test shows which Java value each element
 * type becomes. The gradient test runs at xhdpi, where one dp is two pixels. The string test
 * switches the default locale between US and Germany and restores it in a finally block.
 */
package vn.net.zalnenor.base.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import vn.net.zalnenor.base.lib.drawable.CustomGradientDrawable;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    private static PListParser parse(String xml) {
        // getBytes uses the platform default charset, which is enough for the ASCII documents used
        // here.
        return new PListParser(new ByteArrayInputStream(xml.getBytes()));
    }

    @Test
    public void plistBecomesATreeOfMapsAndLists() {
        // The document holds one of each value type: string, integer, true, date, data, array and
        // real.
        PListParser parser = parse("<?xml version=\"1.0\"?><plist version=\"1.0\"><dict>"
                + "<key>name</key><string>Euro</string><key>teams</key><integer>24</integer>"
                + "<key>open</key><true/><key>kickoff</key><date>2016-06-10T19:00:00Z</date>"
                + "<key>logo</key><data>RXVy\n\tbw==</data><key>groups</key><array><string>A</string><real>1.5</real></array>"
                + "</dict></plist>");
        assertTrue(parser.isValidPList);
        HashMap<?, ?> root = (HashMap<?, ?>) parser.root;
        assertEquals("Euro", root.get("name"));
        // An integer element becomes a boxed Integer, while a real element becomes a Float, as the
        // 1.5f check below shows.
        assertEquals(24, root.get("teams"));
        assertEquals(true, root.get("open"));
        assertEquals(new Date(1465585200000L), root.get("kickoff"));
        // The line break and tab inside the data element must be ignored for the bytes to come out
        // as those of "Euro".
        assertArrayEquals("Euro".getBytes(), (byte[]) root.get("logo"));
        ArrayList<?> groups = (ArrayList<?>) root.get("groups");
        assertEquals("A", groups.get(0));
        assertEquals(1.5f, groups.get(1));
    }

    @Test
    public void aDocumentThatIsNotAPlistGivesNoTree() {
        // The root element is html, not plist, so the document is refused even though a valid dict
        // sits inside.
        PListParser parser = parse("<html><dict><key>a</key><string>b</string></dict></html>");
        assertFalse(parser.isValidPList);
        assertNull(parser.root);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void gradientCornersAreConvertedFromDp() {
        CustomGradientDrawable drawable = new CustomGradientDrawable(new int[]{Color.RED}, RuntimeEnvironment.getApplication())
                .setTopLeftRadius(new float[]{4, 5})
                .setBottomRightRadius(new float[]{2.5f, 1});
        // The top-left pair fills indices 0 and 1 and the bottom-right pair fills 4 and 5. At
        // xhdpi, 4 and 5 dp become 8 and 10 pixels, and the corners left unset stay 0.
        assertArrayEquals(new float[]{8, 10, 0, 0, 4, 2, 0, 0}, drawable.getCornerRadii(), 0f);
    }

    @Test
    public void stringHelpersFollowTheirComments() {
        assertTrue(StringUtility.isEmpty(null));
        assertTrue(StringUtility.isEmpty(""));
        assertEquals("102", StringUtility.getId("vac1o2"));
        // An empty input gives null, not an empty string.
        assertNull(StringUtility.getId(""));
        assertEquals(1.0f, StringUtility.normalizeValue(12.34f, 9), 0f);
        assertEquals(5.6f, StringUtility.normalizeValue(5.55f, 9), 0f);
        // The hyphens are dropped to give a date that compares as text: "2016-06-10" becomes
        // "20160610".
        assertEquals("20160610", StringUtility.convertDateStringToDbType("2016-06-10"));
        // Đ has no Unicode decomposition into D plus an accent, so it needs its own mapping
        // besides the stripping of marks.
        assertEquals("Da Nang", StringUtility.unAccent("Đà Nẵng"));
        // 12.34 keeps one digit after the dot here.
        assertEquals("12.3", StringUtility.formatValue2DigitAfterDot(12.34f));
        Locale locale = Locale.getDefault();
        try {
            for (Locale each : new Locale[]{Locale.US, Locale.GERMANY}) {
                // German formatting uses a comma as the decimal separator, so the same parts with
                // '.' must come out under both locales.
                Locale.setDefault(each);
                assertArrayEquals(new String[]{"3", ".4", "6"}, StringUtility.splitNumberToThreePart(3.456));
                assertArrayEquals(new String[]{"7", ".0"}, StringUtility.splitNumberToTwoPart(7.0));
            }
        } finally {
            // The saved locale is restored so that later tests run under the usual default.
            Locale.setDefault(locale);
        }
    }
}
