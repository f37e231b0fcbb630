package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Utils {

    /**
     * Seconds from a server date ("yyyy-MM-dd HH:mm:ss", local time) until now. A missing or
     * unreadable date counts as now, so it gives 0.
     */
    public static long getElapsedSeconds(String date) {
        if (date == null)
            return 0;
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date).getTime();
            return (System.currentTimeMillis() - then) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
