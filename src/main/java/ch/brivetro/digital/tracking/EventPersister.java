/*
 * Stores each tracker's pending events as one Java-serialized EventList in an app-private file
 * whose name comes from normalizing the tracker id. Every change reads the whole stored list,
 * deletes the file and writes the full list back: append and appendAll add to what is stored, so
 * the stored list grows until delete or take clears it. The package-visible methods are
 * synchronized on the instance, so these read-modify-write steps do not interleave between threads
 * that share one persister.
 */
package ch.brivetro.digital.tracking;

import android.content.Context;

import androidx.annotation.NonNull;

import ch.brivetro.digital.utils.LogUtils;
import ch.brivetro.digital.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

class EventPersister {

    private static final String logTag = "ch.brivetro.digital.tracking.f";
    private final Context context;

    public EventPersister(final Context context) {
        this.context = context;
    }

    /**
     * Called only from synchronized methods. If opening or serializing fails, the possibly
     * half-written file is removed, so a later read finds no file and returns an empty list
     * instead of failing to deserialize.
     */
    private void write(final EventList events, final String trackerId) {
        String normalizedUrl = Utils.normalizeUrl(trackerId);
        ObjectOutputStream output = null;
        try {
            output = new ObjectOutputStream(new BufferedOutputStream(
                    context.openFileOutput(normalizedUrl, Context.MODE_PRIVATE)));
            output.writeObject(events);
        } catch (Exception e) {
            LogUtils.log(logTag, "Got unexpected exception while persisting events: ", e);
            try {
                context.getFileStreamPath(normalizedUrl).delete();
            } catch (Exception ignored) {
            }
        } finally {
            Utils.closeQuietly(output);
        }
    }

    synchronized void delete(final String trackerId) {
        try {
            String normalizedUrl = Utils.normalizeUrl(trackerId);
            context.getFileStreamPath(normalizedUrl).delete();
        } catch (Exception e) {
            LogUtils.log(logTag, "Got unexpected exception when removing events file: ", e);
        }
    }

    /**
     * Example: with two events stored, the file afterwards holds three, with the new event last.
     */
    synchronized void append(final Event event, final String trackerId) {
        EventList events = take(trackerId);
        events.addEvent(event);
        write(events, trackerId);
    }

    /**
     * The merged list is sorted by Event's own ordering, so events put back after a failed send
     * fall among the stored ones rather than at the end. A sort failure is only printed, and the
     * unsorted list is still written.
     */
    synchronized void appendAll(EventList events, final String trackerId) {
        EventList persistedEvents = take(trackerId);
        persistedEvents.addEvents(events.getEvents());
        try {
            Collections.sort(persistedEvents.getEvents());
        } catch (Exception e) {
            e.printStackTrace();
        }
        write(persistedEvents, trackerId);
    }

    /**
     * Never returns null, because read falls back to an empty list; the caller then owns the only
     * copy of the events until it writes them back.
     */
    @NonNull
    synchronized EventList take(final String trackerId) {
        final EventList persistedEvents = read(trackerId);
        delete(trackerId);//Remove the events from storage
        return persistedEvents;
    }

    /**
     * A missing file is the normal empty case. Any other open, read or cast error is logged. Both
     * cases give an empty list, so callers need no null check.
     */
    synchronized EventList read(final String trackerId) {
        EventList persistedEvents = null;
        ObjectInputStream input = null;
        FileInputStream fileInput = null;
        try {
            String normalizedUrl = Utils.normalizeUrl(trackerId);
            fileInput = context.openFileInput(normalizedUrl);
            input = new ObjectInputStream(new BufferedInputStream(fileInput));
            persistedEvents = (EventList) input.readObject();
        } catch (FileNotFoundException e) {
            // Nothing to read.
        } catch (Exception e) {
            LogUtils.log(logTag, "Got unexpected exception while reading events: ", e);
        } finally {
            Utils.closeQuietly(input);
            Utils.closeQuietly(fileInput);
        }

        if (persistedEvents == null) {
            persistedEvents = new EventList();
        }

        return persistedEvents;
    }
}
