/*
 * Captures one analytics event when it is constructed: topic, parameters, the session id and count
 * from an optional SessionInfo, the universal id, and a timestamp in whole seconds. toJSONObject
 * builds the outgoing map. Each optional field is checked against requiredProperties at
 * serialization time, and userId, clientRef, userAgent and appId are read from TDA then, not at
 * creation. compareTo orders events by timestamp.
 */
package ch.brivetro.digital.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.brivetro.digital.TDA;
import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.network.UserAgentProvider;
import ch.brivetro.digital.utils.UniversalIdUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * This class is only a value object (Java Bean). Well formatted flat structure used for analytics
 */
public class Event implements Serializable, Comparable<Event> {
	
	private static final String TAG = Event.class.getCanonicalName();

	private final UUID sessionId;
	private final String topic;
	private final Map<String, Object> params;
    private final long timestamp;
    private final long sessionCount;
    private final String universalIdentifier;
	private final Set<String> requiredProperties;

    protected Event(String topic, Map<String, Object> params,
					@Nullable Set<String> requiredProperties,
					@Nullable SessionInfo sessionInfo) throws BrivetroException{
		this.topic = topic;
		// Without a session, the id is null and the count is -1; toJSONObject leaves both out.
		this.sessionId = sessionInfo != null ? sessionInfo.getSessionId() : null;
        this.sessionCount = sessionInfo != null ? sessionInfo.getSessionCount() : -1;
		this.universalIdentifier = UniversalIdUtils.getInstance().getUniversalId();
		// The caller's map reference is stored as is, so later changes to it show up in
		// messageData.
		this.params = params;
		// Timestamps are in whole seconds, so events created within the same second compare as
		// equal.
		this.timestamp = System.currentTimeMillis() / 1000;

		this.requiredProperties = requiredProperties;
	}

	static Event messageEvent(String topic,
							  Map<String, Object> params,
							  @Nullable Set<String> requiredProperties,
							  @Nullable SessionInfo sessionInfo) throws BrivetroException {
		return new Event(topic, params, requiredProperties, sessionInfo);
	}

	public String getTopic() {
		return topic;
	}

	public Map<String, Object> toJSONObject() throws BrivetroException {
		Map<String, Object> map = new HashMap<>();
		map.put("messageType", topic);
		map.put("ts", timestamp);

		if (TDA.shouldParameterBeAdded("sessionId", requiredProperties) && sessionId != null) {
			map.put("sessionId", sessionId.toString());
		}

        // The logged-in user is looked up when the event is serialized, not when it was created.
        if (TDA.shouldParameterBeAdded("userId", requiredProperties) && TDA.getLoggedInUserId() != null) {
            map.put("userId", TDA.getLoggedInUserId());
        }

        // The -1 "no session" count is never sent.
        if (TDA.shouldParameterBeAdded("sessionCount", requiredProperties) && sessionCount >= 0) {
            map.put("sessionCount", sessionCount);
        }

		if (TDA.shouldParameterBeAdded("clientRef", requiredProperties)) {
			String clientRef = TDA.getClientRef();
			if (clientRef != null) {
				map.put("clientRef", clientRef);
			}
		}

		if (TDA.shouldParameterBeAdded("sdkVersion", requiredProperties)) {
			map.put("sdkVersion", "1.2.1");
		}

		if (TDA.shouldParameterBeAdded("userAgent", requiredProperties)) {
			map.put("userAgent", UserAgentProvider.getInstance().getUserAgent());
		}

		if (TDA.shouldParameterBeAdded("universalId", requiredProperties)) {
			// A null universal id is sent as "" when requested.
			map.put("universalId", universalIdentifier == null ? "" : universalIdentifier);
		}

		map.put("platform", "android");
		// platform, appId and messageData are always present, and messageData is null when no
		// parameters were given. A BrivetroException from getApplicationIdAndroid propagates to
		// the caller; EventList logs it and skips that event.
		map.put("appId", TDA.getApplicationIdAndroid());
		map.put("messageData", params);

        return map;
	}

	@Override
	public int compareTo(@NonNull Event event) {
		// Ascending order by timestamp in seconds.
		return Long.valueOf(timestamp).compareTo(event.timestamp);
	}
}
