package com.google.firebase.components;

/**
 * A {@link ComponentFactory} that will always return the same instance.
 */
final class c implements ComponentFactory {

	private final Object a;

	/**
	 * Creates an object that will always just return {@code value}.
	 *
	 * @param value the instance that must be returned for any dependency that requests it.
	 */
	private c(final Object value) {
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
		return new c(value);
	}

	/**
	 * Returns the same stored object every time; access$1700 runs on each call, not once per
	 * instance.
	 */
	@Override
	public Object create(final ComponentContainer container) {
		Component.access$1700(this.a, container);
		return this.a;
	}
}
