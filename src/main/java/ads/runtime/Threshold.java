/*
 * Immutable value holding a name, lower and upper bounds, a percent and a count. It gives them
 * value-based equality, hashing and a labelled string form.
 */
package ads.runtime;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class Threshold {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares.
        return Arrays.hashCode(new Object[]{this.name, Double.valueOf(this.maxBound), Double.valueOf(this.minBound), Double.valueOf(this.percent), Integer.valueOf(this.count)});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("name", this.name);
        builder.add("minBound", Double.valueOf(this.minBound));
        builder.add("maxBound", Double.valueOf(this.maxBound));
        builder.add("percent", Double.valueOf(this.percent));
        builder.add("count", Integer.valueOf(this.count));
        return builder.toString();
    }

    public Threshold(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Threshold)) {
            return false;
        }
        Threshold threshold = (Threshold) obj;
        // The name is compared null-safely, and bounds and count with primitive ==. Percent uses
        // Double.compare, so two NaN percents count as equal, while 0.0 and -0.0 do not.
        if (!Objects.equal(this.name, threshold.name) || this.maxBound != threshold.maxBound || this.minBound != threshold.minBound || this.count != threshold.count || Double.compare(this.percent, threshold.percent) != 0) {
            return false;
        }
        return true;
    }
}
