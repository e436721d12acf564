package rules;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

/**
 * Listeners for a failed consent update: the error is only logged and never stops the app.
 */
public class ConsentErrorListeners
{
	/**
	 * A failure is logged at warning level as "code: message" under the tag MovieQuiz, and nothing
	 * else happens.
	 */
	public static final ConsentInformation.OnConsentInfoUpdateFailureListener FAILURE_LISTENER =
			formError -> Log.w("MovieQuiz", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
}
