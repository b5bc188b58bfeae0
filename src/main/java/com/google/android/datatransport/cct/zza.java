/*
 * Wraps a zzc instance as a retries Function that forwards each input to zzc.access$2900.
 */
package com.google.android.datatransport.cct;

import com.google.android.datatransport.runtime.retries.Function;

final class zza implements Function {
	private final zzc zza;

	private zza(zzc backend) {
		this.zza = backend;
	}

	public static Function zza(zzc backend) {
		return new zza(backend);
	}

	public Object apply(Object input) {
		// Input must be a zzc.zza, or the cast throws ClassCastException.
		return zzc.access$2900(this.zza, (zzc.zza)input);
	}
}
