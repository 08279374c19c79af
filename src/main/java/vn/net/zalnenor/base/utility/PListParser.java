/*
 * Reads an XML property list from a stream into plain Java objects: dict becomes HashMap, array
 * becomes ArrayList, and integer, real, string, true/false, data and date become Integer, Float,
 * String, Boolean, byte[] and Date. The constructor runs parse at once. Parse walks the
 * pull-parser events and keeps the open containers on containerStack, so each value is added to
 * the innermost one, under the last key read when that container is a map. The outermost container
 * ends up in root. Any error stops parsing and is only printed, leaving whatever was built so far.
 */
package vn.net.zalnenor.base.utility;

import android.util.Base64;
import android.util.Xml;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;

public class PListParser {
    /**
     * Set once the plist start tag is seen; it stays false if the stream fails or another element
     * comes first, and parse never resets it.
     */
    public Boolean isValidPList = false;
    /**
     * Open dict and array objects, innermost on top; each parse call creates a new stack.
     */
    Stack<Object> containerStack = null;
    /**
     * Outermost container of the document, or null if none was opened; parse does not clear it, so
     * a later call keeps an earlier result.
     */
    public Object root = null;

    public PListParser(InputStream inputStream) {
        this.parse(inputStream);
    }

    /**
     * Adds obj to the innermost open container: it is appended for an ArrayList or stored under
     * key for a HashMap. With no open container the value is dropped, and the exact class check
     * matches only the two types parse creates.
     */
    @SuppressWarnings("unchecked")
    private void pushObjectToTopContainer(String key, Object obj) {
        // Send key when the container is Map
        if (!containerStack.empty()) {
            Object topContainer = containerStack.peek();
            if (topContainer != null) {
                if (topContainer.getClass() == ArrayList.class) {
                    ((ArrayList<Object>) topContainer).add(obj);
                } else if (topContainer.getClass() == HashMap.class) {
                    ((HashMap<String, Object>) topContainer).put(key, obj);
                }
            }
        }
    }

    /**
     * Never throws: any exception, including PListInvalidException, non-numeric text, bad Base64
     * or an unparsable date, ends the loop and is printed, leaving root and its containers partly
     * filled.
     */
    public void parse(InputStream inputStream) {
        XmlPullParser parser = Xml.newPullParser();

        try {
            // A null encoding lets the parser work out the encoding from the stream itself.
            parser.setInput(inputStream, null);
            int eventType = parser.getEventType();
            boolean done = false;
            containerStack = new Stack<Object>();
            String currentTag = null;
            // Last key text read; it is not cleared after use, and array containers ignore it.
            String key = null;
            // Stops at end of input or at the closing plist tag, so nothing after that tag is
            // read.
            while (eventType != XmlPullParser.END_DOCUMENT && !done) {

                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        currentTag = parser.getName();
                        name = currentTag;
                        // Tag names are matched ignoring case, so PLIST or Dict also count.
                        if (name.equalsIgnoreCase(PListConstants.TAG_PLIST)) {
                            isValidPList = true;
                        } else if (!isValidPList) {
                            // Any element before plist aborts parsing through the catch below.
                            throw new PListInvalidException("File not valid PList.");
                        } else {
                            if (name.equalsIgnoreCase(PListConstants.TAG_DICT)) {
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                // A new container is first linked into its parent, under the
                                // current key when the parent is a dict, then pushed so that later
                                // values go into it.
                                pushObjectToTopContainer(key, map);
                                containerStack.push(map);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_PLIST_ARRAY)) {
                                ArrayList<Object> arrayList = new ArrayList<Object>();
                                pushObjectToTopContainer(key, arrayList);
                                containerStack.push(arrayList);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_KEY)) {
                                key = parser.nextText();
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_INTEGER)) {
                                // Text such as "42" becomes 42; non-numeric text throws and ends
                                // parsing.
                                Integer value = new Integer(parser.nextText());
                                pushObjectToTopContainer(key, value);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_STRING)) {
                                String value = parser.nextText();
                                pushObjectToTopContainer(key, value);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_BOOL_FALSE)) {
                                pushObjectToTopContainer(key, false);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_BOOL_TRUE)) {
                                pushObjectToTopContainer(key, true);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_DATA)) {
                                String data = parser.nextText();
                                byte[] dataBytes = Base64.decode(data, Base64.DEFAULT);
                                pushObjectToTopContainer(key, dataBytes);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_DATE)) {
                                // Plist dates are ISO 8601 in UTC, for example 2016-06-10T19:00:00Z.
                                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                                isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                // Trimming lets whitespace around the date text pass; text in
                                // another layout throws and ends parsing.
                                Date date = isoFormat.parse(parser.nextText().trim());
                                pushObjectToTopContainer(key, date);
                            } else if (name.equalsIgnoreCase(PListConstants.TAG_REAL)) {
                                // Text is trimmed and stored as a Float, so "0.5" gives 0.5f.
                                Float realValue = Float.valueOf(parser.nextText().trim());
                                pushObjectToTopContainer(key, realValue);
                            }

                            // Only the first container opened becomes root; nested ones leave it
                            // unchanged.
                            if (root == null) {
                                root = containerStack.peek();
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if (name.equalsIgnoreCase(PListConstants.TAG_DICT) || name.equalsIgnoreCase(PListConstants.TAG_PLIST_ARRAY)) {
                            if (!containerStack.empty()) {
                                // Closing a container sends later values back to its parent; the
                                // empty check ignores an end tag that has no open container.
                                containerStack.pop();
                            }
                        } else if (name.equalsIgnoreCase(PListConstants.TAG_PLIST)) {
                            // Closing plist ends the loop before any further event is read.
                            done = true;
                        }
                        break;
                }

                // nextText leaves the parser on the element's own end tag, so this call moves past
                // it; only dict, array, plist and other tags without text reach the END_TAG case.
                eventType = parser.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Thrown by parse for a tag that comes before plist; parse catches it itself, so it never
     * reaches callers.
     */
    public class PListInvalidException extends Exception {
        private static final long serialVersionUID = 1L;

        public PListInvalidException(String message) {
            super(message);
        }

    }

    /**
     * Element names parse recognises; any other tag adds no value, though tags nested inside it
     * are still handled.
     */
    public class PListConstants {
        public static final String TAG_PLIST = "plist";
        public static final String TAG_DICT = "dict";
        public static final String TAG_PLIST_ARRAY = "array";
        public static final String TAG_KEY = "key";
        public static final String TAG_INTEGER = "integer";
        public static final String TAG_STRING = "string";
        public static final String TAG_BOOL_FALSE = "false";
        public static final String TAG_BOOL_TRUE = "true";
        public static final String TAG_DATA = "data";
        public static final String TAG_DATE = "date";
        public static final String TAG_REAL = "real";
    }
}
