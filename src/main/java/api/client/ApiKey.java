/*
 * Value key combining an API, its options and an account name, for use in hash-based collections.
 * The hash is computed once in the constructor from all three fields, and equals compares the same
 * three fields with null-tolerant equality, so any two equal keys report the same hash.
 */
package api.client;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    public final O options;
    public final int hash;
    public final String accountName;

    public ApiKey(Api<O> api, O options, String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        this.hash = Arrays.hashCode(new Object[] { api, options, accountName });
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey other = (ApiKey) obj;
        return Objects.equal(api, other.api) && Objects.equal(options, other.options) && Objects.equal(accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
