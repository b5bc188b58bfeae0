/*
 * Immutable value holding an optional integer code, a required payload and a required priority,
 * with equality and hashing based on all three fields.
 */
package com.google.android.datatransport;

import androidx.annotation.Nullable;

final class AutoValue_Event<T> extends Event<T> {
	private final Integer code;
	private final T payload;
	private final Priority priority;

	/**
	 * Code may be null, but a null payload or priority throws NullPointerException, so later
	 * methods never null-check them.
	 */
	AutoValue_Event(@Nullable Integer code, T payload, Priority priority) {
		this.code = code;
		if (payload == null) {
			throw new NullPointerException("Null payload");
		} else {
			this.payload = payload;
			if (priority == null) {
				throw new NullPointerException("Null priority");
			} else {
				this.priority = priority;
			}
		}
	}

	@Nullable
	public Integer getCode() {
		return this.code;
	}

	public T getPayload() {
		return this.payload;
	}

	public Priority getPriority() {
		return this.priority;
	}

	public String toString() {
		return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
	}

	public boolean equals(Object o) {
		boolean equal = true;
		if (o != this) {
			if (o instanceof Event) {
				Event<?> that = (Event)o;
				// Code is compared null-safely, and the other object may be any Event, not only
				// this class.
				if ((this.code != null ? !this.code.equals(that.getCode()) : that.getCode() != null) || !this.payload.equals(that.getPayload()) || !this.priority.equals(that.getPriority())) {
					equal = false;
				}
			} else {
				equal = false;
			}
		}

		return equal;
	}

	public int hashCode() {
		// Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, and a null
		// code adds 0.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.code == null ? 0 : this.code.hashCode();
		h$ *= 1000003;
		h$ ^= this.payload.hashCode();
		h$ *= 1000003;
		h$ ^= this.priority.hashCode();
		return h$;
	}
}
