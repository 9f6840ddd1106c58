/*
 * Buffers published events and delivers them to the handlers registered for each event's exact
 * class, with each handler's callback run on the executor it was registered with. The bus starts
 * in a queuing phase: publish only appends to the pending queue b. A single call to a() ends that
 * phase and replays the queued events, and every later publish dispatches at once. Subscription
 * changes and the queue swap happen under the object's lock, but dispatch runs outside it.
 * Delivery works by handing each handler's executor the runnable built by i.a for that entry and
 * event.
 */
package com.google.firebase.components;

import androidx.annotation.GuardedBy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Thread-safe event bus that dispatches each event to its subscribers on their executors.
 * Events published before the pending queue is drained are held back until then.
 */
class j implements Subscriber, Publisher {

	/**
	 * Keys are matched against event.getType() exactly, so a handler subscribed to a supertype
	 * gets no events of a subclass type. The inner maps are concurrent because their live entry
	 * sets are iterated by publish after the lock is released, while subscribe or unsubscribe may
	 * change them.
	 */
	@GuardedBy("this")
	private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> a = new HashMap<>();
	/**
	 * A non-null queue means events are still being held. Once a() sets it to null it is never
	 * recreated, so the null check in publish is what switches the bus to direct delivery.
	 */
	@GuardedBy("this")
	private Queue<Event<?>> b = new ArrayDeque<>();
	private final Executor c;

	j(final Executor executor) {
		this.c = executor;
	}

	/**
	 * Returns the live entry set of the type's handler map, or an empty set when nothing is
	 * subscribed to that type.
	 */
	private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> b(final Event<?> event) {
		final Map<EventHandler<Object>, Executor> handlers = this.a.get(event.getType());

		return handlers == null ? Collections.<Map.Entry<EventHandler<Object>, Executor>>emptySet() : handlers.entrySet();
	}

	static void access$1100(final Map.Entry<EventHandler<Object>, Executor> entry, final Event<?> event) {
		entry.getKey().handle(event);
	}

	/**
	 * The queue is detached and nulled under the lock, then replayed outside it, so handlers never
	 * run while the lock is held. A second call finds null and does nothing. An event published by
	 * another thread after the swap is delivered directly and may reach handlers before queued
	 * events still being replayed.
	 */
	void a() {
		Queue<Event<?>> localPendingEvents = null;

		synchronized (this) {
			if (this.b != null) {
				localPendingEvents = this.b;
				this.b = null;
			}
		}

		if (localPendingEvents != null) {
			for (final Event<?> event : localPendingEvents) {
				this.publish(event);
			}
		}
	}

	@Override
	public void publish(final Event<?> event) {
		// A null event fails here with NullPointerException before anything is queued or
		// delivered.
		Preconditions.checkNotNull(event);
		synchronized (this) {
			if (this.b != null) {
				this.b.add(event);
				return;
			}
		}

		// Each handler gets its own execute call, so a type with three handlers produces three
		// executor submissions for one event.
		for (final Map.Entry<EventHandler<Object>, Executor> entry : this.b(event)) {
			entry.getValue().execute(i.a(entry, event));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public synchronized <T> void subscribe(final Class<T> type, final Executor executor, final EventHandler<? super T> handler) {
		Preconditions.checkNotNull(type);
		Preconditions.checkNotNull(handler);
		Preconditions.checkNotNull(executor);
		// The inner map is created on the first subscription to a type. Subscribing the same
		// handler again replaces its executor rather than adding a second entry.
		if (!this.a.containsKey(type)) {
			this.a.put(type, new ConcurrentHashMap<EventHandler<Object>, Executor>());
		}
		this.a.get(type).put((EventHandler<Object>) handler, executor);
	}

	@Override
	public synchronized <T> void unsubscribe(final Class<T> type, final EventHandler<? super T> handler) {
		Preconditions.checkNotNull(type);
		Preconditions.checkNotNull(handler);
		if (!this.a.containsKey(type)) {
			return;
		}
		final Map<EventHandler<Object>, Executor> handlers = this.a
			.get(type);
		handlers.remove(handler);
		// A type whose last handler is removed loses its key, so the next subscribe creates a
		// fresh inner map.
		if (handlers.isEmpty()) {
			this.a.remove(type);
		}
	}

	@Override
	public <T> void subscribe(final Class<T> type, final EventHandler<? super T> handler) {
		// Registrations without an executor use the one given to the constructor.
		this.subscribe(type, this.c, handler);
	}
}
