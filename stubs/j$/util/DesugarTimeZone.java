// Stand-in for the D8 desugared library's j$.util.DesugarTimeZone (a build-time name, not served):
// hands on to java.util.TimeZone.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
    private DesugarTimeZone() {}

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
