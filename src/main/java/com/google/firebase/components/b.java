package com.google.firebase.components;

/**
 * A {@link ComponentFactory} that will always return the same instance.
 */
final class b implements ComponentFactory {

	private final Object a;

	/**
	 * Creates an object that will always just return {@code value}.
	 *
	 * @param value the instance that must be returned for any dependency that requests it.
	 */
	private b(final Object value) {
		this.a = value;
	}

	/**
	 * Returns an instance of {@link ComponentFactory} that will always return {@code value}.
	 *
	 * @param value the value to be returned
	 *
	 * @return an instance of {@link ComponentFactory} that will always return {@code value}
	 */
	public static ComponentFactory a(final Object value) {
		return new b(value);
	}

	/**
	 * Returns the same stored object every time; access$1600 runs on each call, not once per
	 * instance.
	 */
	@Override
	public Object create(final ComponentContainer container) {
		Component.access$1600(this.a, container);
		return this.a;
	}
}
