package app.dispatch;

import com.yandex.mobile.ads.impl.im;
import com.yandex.mobile.ads.impl.j71;
import com.yandex.mobile.ads.impl.mp0;

import java.io.IOException;

/**
 * Static helpers that forward sample data calls to a j71 track output.
 */
public final class ExtractorIo {
    /** Reads sample data from the given source into the output. */
    public static int readSample(j71 input, im buffer, int readFlags, boolean untilEnd) throws IOException {
        // Returns whatever the j71 output returns for this read. The flags and untilEnd are passed
        // through unchanged.
        return input.a(buffer, readFlags, untilEnd);
    }

    /** Appends sample data to the output. */
    public static void writeSample(j71 output, int size, mp0 format) {
        // Forwards size and format as given. No checks are made here on a zero or negative size.
        output.b(size, format);
    }
}
