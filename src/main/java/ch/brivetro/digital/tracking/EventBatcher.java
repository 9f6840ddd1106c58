package ch.brivetro.digital.tracking;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import ch.brivetro.digital.BrivetroException;
import ch.brivetro.digital.TDA;
import ch.brivetro.digital.models.BatchConfig;
import ch.brivetro.digital.utils.LogUtils;
import ch.brivetro.digital.utils.NetworkStateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

/**
 * Queues events per tracker and persists each one. Events are sent in batches grouped by endpoint
 * URL. Queue work and flushAsync run on one shared scheduler thread, so a flush sends the events
 * tracked before it.
 */
class EventBatcher {

    private static final String logTag = EventBatcher.class.getName();
    /**
     * The scheduler is static, so every batcher shares one thread and load and track tasks from
     * all trackers run in submission order.
     */
    private static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final EventPersister storage;
    private volatile EventList pendingEvents = new EventList();
    private final BatchConfig batchConfig;
    private ScheduledFuture pendingFlush;
    private final String trackerId;


    EventBatcher(final String trackerId, final BatchConfig cfg, final EventPersister persister) {
        this.trackerId = trackerId;
        this.batchConfig = cfg;
        this.storage = persister;
        // Loading is queued on the scheduler, so it runs before any track() task submitted
        // afterwards.
        loadPersistedEvents();
    }

    private Request buildRequest(final String destinationURL, final EventList events) {
        final Request request = Request.post(null, destinationURL);
        int numbOfEventsAddedToTheRequest = events.populateRequest(request);
        // Returns null when nothing was added, so no empty request is sent.
        return numbOfEventsAddedToTheRequest == 0 ? null : request;
    }

    private class RequestBatch {

        public Request request;
        private EventList events;

        private RequestBatch(Request request, EventList events) {
            this.request = request;
            this.events = events;
        }
    }

    private List<RequestBatch> buildRequests(final EventList events) {
        final List<RequestBatch> requests = new ArrayList<>();
        final Map<String, EventList> map = this.groupByEndpoint(events.getEvents());
        for (String destinationURL : map.keySet()) {
            final EventList eventsForEndpoint = map.get(destinationURL);
            if (eventsForEndpoint != null) {
                // At most maxBatchSize events per endpoint are sent each flush. The rest go back
                // to pendingEvents and storage for a later flush.
                final EventList batch = takeBatch(eventsForEndpoint);
                final Request request = buildRequest(destinationURL, batch);
                if (request != null) {
                    requests.add(new RequestBatch(request, batch));
                }
            }
        }
        return requests;
    }

    /**
     * Topics that resolve to the same URL share one list. Order across endpoints is not kept, but
     * events keep their order within each endpoint. An event whose topic gives no valid URL is
     * dropped alone.
     */
    private Map<String, EventList> groupByEndpoint(List<Event> events) {
        final Map<String, EventList> map = new HashMap<>();

        for (Event event : events) {
            final String eventTopic = event.getTopic();
            final String destinationURL;
            try {
                destinationURL = TDA.getEndpointUrl(trackerId, eventTopic);
            } catch (BrivetroException e) {
                continue;
            }
            EventList _events = map.get(destinationURL);
            if (_events == null) {
                _events = new EventList();
                map.put(destinationURL, _events);
            }
            _events.addEvent(event);
        }
        return map;
    }


    private void flushSafely(int flushReason) {
        try {

            // With no endpoint yet, pending events are kept until the settings name one. With
            // tracking disabled, in-memory pending events are dropped and the stored file is left
            // as it is.
            if (TextUtils.isEmpty(TDA.getEndpointUrl(trackerId))) {
                return;
            }
            if (!TDA.isEnabled()) {
                pendingEvents.clear();
                return;
            }

            try {
                flush(flushReason);
            } catch (Exception e) {
                Log.e(logTag, "Caught unexpected exception while flushing app events: ", e);
            }
        } catch (Exception e) {
            Log.e(logTag, "Caught unrealistic exception while flushing app events: ", e);
        }
    }

    private EventList takeBatch(EventList eventsToSend) {
        // Drain the pending list
        final List<Event> eventList = eventsToSend.getEvents();
        final int batchSize = this.batchConfig.getMaxBatchSize();

        EventList events = new EventList();
        Iterator<Event> iterator = eventList.iterator();
        // For example, with 25 events and a max batch size of 10, the first 10 are taken and 15
        // remain in eventsToSend.
        while (iterator.hasNext() && events.getSize() < batchSize) {
            events.addEvent(iterator.next());
            iterator.remove();
        }

        // If we didn't get the entire list, then keep the remaining events in the pending list
        if (eventsToSend.getSize() != 0) {
            pendingEvents.addEvents(eventsToSend.getEvents());
            storage.appendAll(eventsToSend, trackerId);
        }

        return new EventList(events);
    }

    private void handleResponse(Request request, Response okResponse, EventList events) {
        String errorReason = null;
        int reasonCode = 0;

        if (okResponse == null) {
            reasonCode = 3;
            errorReason = "Could not make a request (response was null)";
        } else if (!okResponse.isSuccessful()) {
            reasonCode = 2;
            errorReason = okResponse.code() + "," + okResponse.message();
        } else {
            errorReason = "Success";
        }

        if (TDA.isLoggingEnabled()) {
            LogUtils.log(logTag,
                    "Flush completed\nResult: %s\n  Events JSON: %s",
                    errorReason,
                    request.getPayload());
        }

        // if we are offline, we want to consider this also as a failure
        boolean isOfflineMode = NetworkStateUtils.isOffline();
        // A null response while offline counts as a failure and keeps the events. A null response
        // while online drops them.
        if (reasonCode == 3 && isOfflineMode) {
            reasonCode = 2;
        }

        // Check for failure.
        if (reasonCode == 2) {
            storage.appendAll(events, trackerId);
            EventList savedEvents = storage.read(trackerId);
            pendingEvents.clear();
            pendingEvents.addEvents(savedEvents.getEvents());
        }
    }


    private void loadPersistedEvents() {
        Runnable loadRunnable = new Runnable() {
            @Override
            public void run() {
                EventList loadedEvents = storage.read(trackerId);
                pendingEvents.addEvents(loadedEvents.getEvents());
            }
        };
        scheduler.execute(loadRunnable);
    }


    /**
     * Deletes the stored file, then snapshots and clears pendingEvents. Each failed batch is
     * written back by handleResponse. Synchronized so that two flushes never take the same
     * snapshot.
     */
    private synchronized void flush(int flushReason) {
        // Get rid of the persisted pending events
        storage.delete(trackerId);

        // Get the events to send and clear the list
        EventList eventsToSend = new EventList(pendingEvents);
        pendingEvents.clear();
        final List<RequestBatch> batches = buildRequests(eventsToSend);
        if (batches == null) {
            return;
        }
        for (RequestBatch requestBatch : batches) {
            if (requestBatch == null || requestBatch.request == null) {
                continue;
            }
            final Response response = requestBatch.request.runSync();
            handleResponse(requestBatch.request, response, requestBatch.events);
            if (response != null) {
                response.close();
            }
        }
    }

    public void track(final Event event) {
        if (!TDA.isEnabled()) {
            return;
        }

        Runnable flushTask = new Runnable() {
            @Override
            public void run() {
                // Cleared first so that a later track() can schedule the next timed flush.
                pendingFlush = null;
                final int flushType = EventTracker.getFlushType();
                // The flush type is checked again here, because it may have changed to
                // FLUSH_TYPE_MANUAL after this task was scheduled.
                if (flushType != EventTracker.FLUSH_TYPE_MANUAL) {
                    flushSafely(EventTracker.FLUSH_REASON_TIMER);
                }
            }
        };

        Runnable persistenceRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tracked event counts as an interaction for session timing.
                SessionManager.getInstance().onInteractionOccur();

                // The event is added to memory and to disk before any flush decision is made.
                pendingEvents.addEvent(event);
                storage.append(event, trackerId);

                final int flushType = EventTracker.getFlushType();
                final int numPendingEvents = pendingEvents.getSize();

                // With FLUSH_TYPE_MANUAL events only accumulate. FLUSH_TYPE_INSTANT flushes after
                // every event. Any other type flushes once batchSize is reached, or after
                // timeInterval seconds.
                if (flushType == EventTracker.FLUSH_TYPE_MANUAL) {
                    return;
                }

                if (flushType == EventTracker.FLUSH_TYPE_INSTANT) {
                    flushSafely(EventTracker.FLUSH_REASON_EXPLICIT);
                } else {
                    if (numPendingEvents >= batchConfig.getBatchSize()) {
                        flushSafely(EventTracker.FLUSH_REASON_EVENT_THRESHOLD);
                    } else if (pendingFlush == null) {
                        pendingFlush = scheduler.schedule(
                                flushTask,
                                batchConfig.getTimeInterval(),
                                TimeUnit.SECONDS);
                    }
                }
            }
        };

        scheduler.execute(persistenceRunnable);
    }

    public void flushAsync(int flushReason) {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                flushSafely(flushReason);
            }
        });
    }
}
