package ch.brivetro.digital.tracking;

import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps event objects.
 */
class EventList implements Serializable {
    private static String TAG = EventList.class.getCanonicalName();
    private List<Event> events;

    public EventList() {
    	events = new ArrayList<Event>();
    }

    synchronized void addEvent(Event event) {
        events.add(event);
    }
    
    synchronized void addEvents(List<Event> eventList) {
        if (eventList == null)
            return;
        events.addAll(eventList);
    }

    synchronized List<Event> clear() {
        List<Event> clearedEvents = events;
        events = new ArrayList<Event>();
        return clearedEvents;
    }

    List<Event> getEvents() {
    	return events;
    }

    public int getSize() {
    	return events.size();
    }
    
    /**
     * Populates the payload of the given Request with the json representation of this EventList object
     * @param request the Request for which the payload will be set
     * @return the number of Events added to the payload
     */
    int populateRequest(Request request) {
    	List<Object> payloadList = new ArrayList<Object>();

        synchronized(this) {
        	for (Event e : events) {
        		try {
        			payloadList.add(e.toJSONObject());
                } catch (BrivetroException ex) {
                    LogUtils.log(TAG, "Could not serialize event " + ex, ex);
        		}
        	}
        }

        if (payloadList.size() == 0) {
            return 0;
        }

        request.setPayloadList(payloadList);
        
        return payloadList.size();
    }

    public EventList(EventList eventList) {
        this();
        events.addAll(eventList.getEvents());
    }
}
