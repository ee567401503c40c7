/*
 * Receives either a JSON result or an error code with message.
 */
package net.melsatia;

import org.json.JSONObject;

public interface ResponseListener {
	void onSuccess(JSONObject data);

	void onFailure(int errorCode, String message);
}
